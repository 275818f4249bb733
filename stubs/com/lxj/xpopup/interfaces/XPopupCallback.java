// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: the popup listener the
// app passes to XPopup.Builder.setPopupListener.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Only onShow here, whereas XPopup's callback also has onCreated, beforeShow, onDismiss and more.
 */
public interface XPopupCallback {
    /** Called once the popup has been added over the activity. */
    void onShow(BasePopupView popupView);
}
