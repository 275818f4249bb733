package com.hs.crystal.view.pop

import android.content.Context
import androidx.databinding.DataBindingUtil
import anim.AnimatedImageDrawable
import com.hotpot.crystal.R
import com.lxj.xpopup.core.CenterPopupView
import app.binding.ImageOnlyBinding
import loader.AssetLoader

class LoadingDialog(context: Context) : CenterPopupView(context) {
    private var binding: ImageOnlyBinding? = null
    private var drawable: AnimatedImageDrawable? = null

    override fun s3丨() {
        super.s3丨()
        binding = DataBindingUtil.丨zstttttt(popupImplView) as ImageOnlyBinding?
        binding?.ts3ztsz丨丨()
        // The animation is created once and reused each time the dialog is shown
        if (drawable == null) {
            drawable =
                AnimatedImageDrawable(AssetLoader(getContext(), "loading_anim.png"))
        }
        // Auto-play is off, so playback begins only at the explicit start below.
        drawable?.setAutoPlay(false)
        // Int.MAX_VALUE makes the loop count effectively unbounded while the dialog is shown.
        drawable?.setLoopLimit(Int.MAX_VALUE)
        // Stopping before attaching means every show restarts playback from a stopped state.
        drawable?.stop()
        binding?.icon?.setImageDrawable(drawable)
        drawable?.start()
    }

    override fun 丨z3t丨丨zt() {
        // The animation is stopped and released before the base class runs its own step.
        drawable?.stop()
        drawable?.release()
        super.丨z3t丨丨zt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_loading
    }
}
