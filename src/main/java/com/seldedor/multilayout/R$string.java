/*
 * A single string resource identifier held in a non-instantiable class.
 */
package com.seldedor.multilayout;

public final class R$string {
    public static final int app_name = 2131886316;

    private R$string() {
    }
}
