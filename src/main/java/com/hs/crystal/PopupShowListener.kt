/*
 * XPopup show callback that forwards each popup show to ActivityLauncher.onPopupShow. Other popup
 * events keep SimpleCallback's behavior.
 */
package com.hs.crystal

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import zallador.ActivityLauncher

class PopupShowListener : SimpleCallback() {
    override fun onShow(popupView: BasePopupView) {
        super.onShow(popupView)
        // The launcher is notified only after the base class has handled the show.
        ActivityLauncher.onPopupShow()
    }
}
