package com.hs.crystal.pop

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hotpot.crystal.R
import com.lxj.xpopup.core.CenterPopupView
import app.binding.UserCardBaseBinding

class DialogConfirmCopy(
    context: Context,
    var userId: String
) : CenterPopupView(context) {
    private var binding: UserCardBaseBinding? = null
    /**
     * Optional; when null, tapping copy still closes the dialog without any callback.
     */
    var eventListence: OnConfirmListener? = null

    interface OnConfirmListener {
        fun onConfirm()
    }

    override fun s3丨() {
        super.s3丨()
        // Binding is nullable, so no click handlers are attached if it is missing.
        binding = DataBindingUtil.丨zstttttt(popupImplView) as UserCardBaseBinding?
        binding?.ts3ztsz丨丨()
        binding?.userIdNumText?.text = userId
        binding?.copyText?.setOnClickListener {
            onConfirmClick(it)
        }
        binding?.cancelImage?.setOnClickListener {
            onCancelClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_copy_userid
    }

    /**
     * The listener runs first, then the dialog closes.
     */
    private fun onConfirmClick(view: View) {
        eventListence?.onConfirm()
        zzstttst丨()
    }

    private fun onCancelClick(view: View) {
        zzstttst丨()
    }
}
