/*
 * Centered popup that shows a user id with copy and cancel buttons. onCreate binds the inflated
 * layout, writes userId into it and wires both buttons. Copy runs confirmListener, if one is set,
 * and then dismisses, while cancel only dismisses. This class copies nothing itself; any action on
 * copy comes from confirmListener.
 */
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
    var confirmListener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun onConfirm()
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.executePendingBindings()
        // The text is taken from userId only when onCreate runs, so later changes to userId are
        // not shown by this code.
        binding?.userIdNum?.text = userId
        binding?.copy?.setOnClickListener {
            onConfirmClick(it)
        }
        binding?.cancel?.setOnClickListener {
            onCancelClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_copy_userid
    }

    private fun onConfirmClick(view: View) {
        confirmListener?.onConfirm()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
