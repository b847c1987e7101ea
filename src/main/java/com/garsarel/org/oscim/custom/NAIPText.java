/*
 * Base for map label data: subclasses supply a color, a prefix bitmap, a type code and a
 * SPLIT_TAG-joined label string.
 */
package com.garsarel.org.oscim.custom;

import android.graphics.Bitmap;

import java.io.Serializable;

public abstract class NAIPText implements Serializable {
    public static final String SPLIT_TAG = "##&&";

    public abstract Integer getTextColor();

    public abstract Bitmap getPrefixBitmap();

    public abstract Integer getType();

    public abstract String getFinalString();

}
