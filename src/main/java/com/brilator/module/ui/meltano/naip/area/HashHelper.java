/*
 * Combines an array's content hash with the class hash, as Arrays.hashCode(properties) * 31 +
 * clazz.hashCode().
 */
package com.brilator.module.ui.meltano.naip.area;

import java.util.Arrays;

public final class HashHelper {
    public static int combineHash(final Class<?> clazz, final Object[] properties) {
        final int prime = 31;
        return Arrays.hashCode(properties) * prime + clazz.hashCode();
    }
}
