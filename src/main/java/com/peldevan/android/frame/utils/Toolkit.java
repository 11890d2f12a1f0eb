package com.peldevan.android.frame.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * 常用工具：空字符串、手机号校验，读取配置文件 config.properties
 */
public class Toolkit {
    /** 配置文件，放在类路径根目录（src/main/resources） */
    private static final String CONFIG_FILE = "config.properties";
    /** 大陆手机号：11位，1开头，第二位3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static Properties config;

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** 启动 cls 的 Intent，bundle 不为空时带上它 */
    public static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * 读取 config.properties 中 key 的值；没有这个文件或这个键时返回 ""
     */
    public static synchronized String getConfigProperties(String key) {
        if (config == null) {
            config = new Properties();
            InputStream in = Toolkit.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
            if (in != null) {
                try {
                    config.load(in);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return config.getProperty(key, "").trim();
    }
}
