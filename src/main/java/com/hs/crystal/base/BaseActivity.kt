/*
 * Base activity that makes the status bar transparent when created and keeps a reference to the
 * latest loading popup: showLoading builds and shows it, dismissLoading closes it, and onDestroy
 * closes it before the activity is torn down.
 */
package com.hs.crystal.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.hs.crystal.view.pop.LoadingDialog
import com.lxj.xpopup.XPopup

open class BaseActivity : AppCompatActivity() {
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            init()
        }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun showLoading() {
        // Each call builds a new popup that is destroyed once dismissed, and the back key can
        // close it but touching outside cannot.
        loadingDialog = XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(true).dismissOnTouchOutside(false).asCustom(LoadingDialog(this)) as LoadingDialog?
        loadingDialog?.show()
    }
}
