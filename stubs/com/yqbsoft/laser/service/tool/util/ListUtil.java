package com.yqbsoft.laser.service.tool.util;

import java.util.Collection;

/**
 * Stand-in for the platform library's list helpers (outside code), written from the controllers' calls only.
 */
public class ListUtil {

    public static boolean isEmpty(Collection<?> list) {
        return null == list || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
