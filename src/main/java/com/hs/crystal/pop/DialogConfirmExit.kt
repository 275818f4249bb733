package com.hs.crystal.pop

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hotpot.crystal.R
import com.lxj.xpopup.core.CenterPopupView
import app.binding.TwoTextViewBinding

/**
 * Only exit gets a handler, and it just closes the dialog; this class has no confirm
 * callback.
 */
class DialogConfirmExit(context: Context) : CenterPopupView(context) {
    private var binding: TwoTextViewBinding? = null

    override fun onCreate() {
        super.onCreate()
        // Binding is nullable, so no handler is attached if it is missing.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.executePendingBindings()
        binding?.exit?.setOnClickListener {
            onCancelClick(it)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_exit
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }
}
