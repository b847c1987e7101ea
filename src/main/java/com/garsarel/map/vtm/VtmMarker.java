/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.garsarel.map.vtm;

public final class VtmMarker {
}
