package com.hs.crystal.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.hs.crystal.view.pop.LoadingDialog
import popup.XPopup

open class BaseActivity : AppCompatActivity() {
    /**
     * Null until showLoading runs; each call replaces it with a new LoadingDialog, so
     * dismissLoading and onDestroy reach only the latest one.
     */
    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            丨3丨s丨()
            zzstttst丨()
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the activity is still intact.
        loadingDialog?.zzstttst丨()
        super.onDestroy()
    }

    fun dismissLoading() {
        loadingDialog?.zzstttst丨()
    }

    fun showLoading() {
        loadingDialog = XPopup.Builder(this).s丨t丨s3t(true).st丨tt丨3丨丨(true).tt(false).szt丨zt(LoadingDialog(this)) as LoadingDialog?
        loadingDialog?.z丨33zt3tt()
    }
}
