package com.hs.crystal

import com.lxj.xpopup.core.BasePopupView
import popup.LogUtils
import zallador.ActivityLauncher

class MainActivity3 : LogUtils() {
    override fun onShow(popupView: BasePopupView) {
        super.onShow(popupView)
        // The launcher is notified only after the base class has handled the show.
        ActivityLauncher.onPopupShow()
    }
}
