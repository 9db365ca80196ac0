/*
 * orDefault returns item unless it is null; then it returns defaultItem, which must itself be
 * non-null or requireNonNull throws.
 */
package com.obvoria.activity;

import java.util.Objects;

public final class NullDefaults {

    public static <T> T orDefault(T item, T defaultItem) {
        return item != null ? item : Objects.requireNonNull(defaultItem, "defaultObj");
    }
}
