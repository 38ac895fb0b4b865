/*
 * Process-wide Otto Bus singleton, created lazily under a class lock. The private constructor
 * makes getInstance the only way to obtain it.
 */
package com.common.frame.common.bus;

import com.squareup.otto.Bus;

/**
 * 类描述：全局单例事件总线<br>
 *
 */
public class AppBus extends Bus {

    private static AppBus instance;

    public static AppBus getInstance() {
        if (instance == null) {
            synchronized (AppBus.class) {
                if (instance == null) {
                    instance = new AppBus();
                }
            }
        }
        return instance;
    }

    private AppBus() {

    }

}
