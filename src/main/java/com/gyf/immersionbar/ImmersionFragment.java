/*
 * Forwards lifecycle events (activity creation, configuration change, resume and view destruction)
 * to one ImmersionDelegate that getImmersionBar creates on its first call. Each forward is skipped
 * while no delegate exists. onDestroyView calls the delegate's onDestroy and then clears the
 * field, so a later getImmersionBar builds a fresh delegate.
 */
package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 隐藏Fragment界面（Invisible Fragment）
 *
 */
public final class ImmersionFragment extends Fragment {

    public ImmersionDelegate mImmersionDelegate;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mImmersionDelegate != null) {
            mImmersionDelegate.onActivityCreated(getResources().getConfiguration());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mImmersionDelegate != null) {
            mImmersionDelegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mImmersionDelegate != null) {
            mImmersionDelegate.onDestroy();
            mImmersionDelegate = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mImmersionDelegate != null) {
            mImmersionDelegate.onResume();
        }
    }

    /**
     * 通过代理获取 ImmersionBar （Get the ImmersionBar from the lazily created delegate）
     *
     * @param object the object the delegate is created for
     * @return ImmersionBar
     */
    public ImmersionBar getImmersionBar(Object object) {
        // The object is used only when no delegate exists yet, so a later call with a different
        // object still returns the bar of the first delegate.
        if (mImmersionDelegate == null) {
            mImmersionDelegate = new ImmersionDelegate(object);
        }
        return mImmersionDelegate.get();
    }
}
