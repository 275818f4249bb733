/*
 * Centered two-button popup for the dialog_choose_server layout that reports the sure choice
 * through the public confirmListener. Clicks only do something after onCreate has bound the view
 * and attached the handlers. Until then binding stays null and every call on it is skipped.
 */
package com.hs.crystal.view.pop

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hotpot.crystal.R
import com.lxj.xpopup.core.CenterPopupView
import app.binding.ThreeLabelBinding

class DialogChooseServer(context: Context) : CenterPopupView(context) {
    /**
     * Optional; when null, tapping sure only closes the dialog.
     */
    var confirmListener: OnConfirmListener? = null
    private var binding: ThreeLabelBinding? = null

    interface OnConfirmListener{
        fun onConfirm()
    }

    override fun onCreate() {
        super.onCreate()
        // bind attaches to the popupImplView the popup has already inflated instead of inflating a
        // new layout.
        binding = DataBindingUtil.bind(this.popupImplView)
        binding?.executePendingBindings()
        // sure confirms and cancel cancels; both close the dialog afterwards.
        binding?.sure?.setOnClickListener {
            onConfirmClick(it)
        }
        binding?.cancel?.setOnClickListener {
            onCancelClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_server
    }


    /**
     * The listener is called first, then the popup closes, so a listener that shows another popup
     * does so while this one is still open.
     */
    private fun onConfirmClick(view: View) {
        confirmListener?.onConfirm()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
