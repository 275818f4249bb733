package com.hs.crystal

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.ProgressImageBinding
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import zallador.SpUtils

/**
 * The app's start: shows activity_index, then opens the privacy policy on the first entry and the
 * tap page after it.
 */
class LauncherActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ProgressImageBinding>(this, R.layout.activity_index)
        val firstEnter = SpUtils.getInstance().getBoolean2("COMMON_DATA", "firstEnter", true)
        val next = if (firstEnter) PrivacyPolicyActivity::class.java else StartIndexActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
