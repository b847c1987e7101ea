/*
 * Base class for vector shapes, holding only a title and a description.
 */
package com.garsarel.map;

@Deprecated
public class EfbVector {

    /*
    * title
    */
    public String title;
    /*
    * content
    */
    public String description;

}
