/*
 * Holds the server base URL in a public static field that any code can read or reassign.
 */
package com.Solderia.Fresh.common.config;

public class Config {

    /**
     * 服务器连接 根据服务器变更
     */
    public static class ConnectUrl {
        public static String url = "https://webapp01.shop.example:8081/";
    }
}
