package com.gyf.immersionbar;

/**
 * 沉浸式回调任务接口 （Immersion callback that can also be run as a Runnable）
 */
public interface ImmersionTask extends ImmersionCallback, Runnable {
}
