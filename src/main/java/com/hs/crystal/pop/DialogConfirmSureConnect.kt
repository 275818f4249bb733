/*
 * Centered confirm/cancel popup whose listener is private and set through setConfirmListener.
 * onCreate binds the inflated layout and wires the two buttons. Sure runs the listener, if any,
 * and then dismisses, while cancel only dismisses.
 */
package com.hs.crystal.pop

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hotpot.crystal.R
import com.lxj.xpopup.core.CenterPopupView
import app.binding.TripleTextBinding

class DialogConfirmSureConnect(
    context: Context
) : CenterPopupView(context) {
    private var listener: OnConfirmListener? = null
    private var binding: TripleTextBinding? = null

    interface OnConfirmListener {
        fun onConfirm()
    }

    /**
     * Passing null removes the listener, after which sure only closes the dialog.
     */
    fun setConfirmListener(value: OnConfirmListener?) {
        listener = value
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.executePendingBindings()
        // sure confirms and cancel cancels; both close the dialog.
        binding?.sure?.setOnClickListener {
            onConfirmClick(it)
        }
        binding?.cancel?.setOnClickListener {
            onCancelClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_sure
    }

    /**
     * The listener runs before dismiss, so its code executes while the popup is still showing.
     */
    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
