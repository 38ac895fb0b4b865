/*
 * Rewrites each outgoing OkHttp request before passing it down the chain. On every call it reads
 * three cached strings: the token, the token type and the language. It adds an authorization
 * header when both token values exist, unless the request opted out through its own "header"
 * header. It always adds a language header. It then drops the opt-out header and proceeds with the
 * rebuilt request.
 */
package com.Solderia.Fresh.common.interceptor;

import android.text.TextUtils;

import com.common.frame.common.FrameApplication;
import com.common.frame.common.utils.SpCacheUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 项目请求拦截器  实现请求头部的添加
 */
public class HeaderInterceptor implements Interceptor {

    private final Charset charset = Charset.forName("UTF-8");

    private final SpCacheUtil.Builder cacheBuilder;

    public HeaderInterceptor() {
        cacheBuilder = new SpCacheUtil.Builder();
        cacheBuilder.setContext(FrameApplication.getInstance());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request.method();
        Request.Builder reqBuilder = request.newBuilder();
        //设置url部分
        HttpUrl.Builder url = request.url().newBuilder();
        url.scheme(request.url().scheme());
        url.host(request.url().host());

        //get the token from SharedPreference
        String token;
        String tokenType;
        String language;
        // The builder's key is shared state. A concurrent call could change it between setKey and
        // getString, so each key/read pair runs under one lock.
        synchronized (cacheBuilder) {
            cacheBuilder.setKey("fresh_token_key");
            token = cacheBuilder.getString("");
            cacheBuilder.setKey("fresh_tokentype_key");
            tokenType = cacheBuilder.getString("");
            cacheBuilder.setKey("fresh_language_key");
            language = cacheBuilder.getString("");
        }

        String tag = request.header("header");

        // The opt-out only triggers on "false", compared without regard to case. With token "abc"
        // and type "Bearer", a request with no "header" value gets "authorization: Bearer abc".
        // One marked "FALSE" gets no authorization header.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(tokenType) && (TextUtils.isEmpty(tag) || !tag.equalsIgnoreCase("false"))) {
            reqBuilder.addHeader("authorization", tokenType + " " + token);
        }
        // The language header is added even when nothing is stored and the value is the empty
        // string.
        reqBuilder.addHeader("language", language);
        reqBuilder.method(request.method(), request.body());
        reqBuilder.url(url.build());
        // The marker header is only an instruction to this interceptor, so it is removed before
        // the request leaves.
        reqBuilder.removeHeader("header");
        request = reqBuilder.build();
        Response response = chain.proceed(request);
        return response;
    }
}
