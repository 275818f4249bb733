/*
 * Centered popup that plays an animated PNG from the app assets as a loading indicator. onCreate
 * binds the image view, prepares the drawable and starts it. onDismiss stops it so the animation
 * does not keep running after the popup closes.
 */
package com.hs.crystal.view.pop

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.hotpot.crystal.R
import com.lxj.xpopup.core.CenterPopupView
import app.binding.ImageOnlyBinding
import com.github.penfeizhou.animation.loader.AssetStreamLoader

class LoadingDialog(context: Context) : CenterPopupView(context) {
    private var binding: ImageOnlyBinding? = null
    private var drawable: APNGDrawable? = null

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.executePendingBindings()
        // The animation is created once and reused each time the dialog is shown
        if (drawable == null) {
            drawable =
                APNGDrawable(AssetStreamLoader(getContext(), "loading_anim.png"))
        }
        // With auto play off and the drawable stopped before it is attached, playback begins only
        // at the start call below. A loop limit of Int.MAX_VALUE makes it repeat with no practical
        // end.
        drawable?.setAutoPlay(false)
        drawable?.setLoopLimit(Int.MAX_VALUE)
        drawable?.stop()
        binding?.loading?.setImageDrawable(drawable)
        drawable?.start()
    }

    override fun onDismiss() {
        // The animation is stopped before the base class finishes dismissing.
        drawable?.stop()
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_loading
    }
}
