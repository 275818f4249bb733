// Stand-in for the XPopup library (com.lxj.xpopup), which is not served: a listener with empty
// callbacks, for subclasses that override only what they need.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onShow(BasePopupView popupView) {
    }
}
