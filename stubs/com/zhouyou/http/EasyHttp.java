// Stand-in for RxEasyHttp's EasyHttp (com.zhouyou.http): the app only initialises it and sends no request through it.
package com.zhouyou.http;

import android.app.Application;

public class EasyHttp {

    public static void init(Application app) {
    }
}
