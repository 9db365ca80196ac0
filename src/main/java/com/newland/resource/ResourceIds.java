/*
 * Groups static integer resource identifiers by kind: one drawable, one layout and an empty Id
 * group.
 */
package com.newland.resource;

/**
 * @brief 资源类
 */
public final class ResourceIds {
    public static final class Drawable2 {
        public static int drawableIcon = 2130837504;
    }

    public static final class Layout {
        public static int layoutMain = 2130903040;
    }

    public static final class Id {
    }
}
