package com.yqbsoft.laser.service.tool.util;

/**
 * Stand-in for the platform library's string helpers (outside code), written from the controllers' calls only.
 * isBlank takes any value (the controllers pass an Integer id) and looks at its text.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return null == str || str.isEmpty();
    }

    public static boolean isBlank(Object value) {
        return null == value || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
