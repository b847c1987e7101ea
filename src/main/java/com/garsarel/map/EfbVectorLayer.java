/*
 * Abstract layer holding EfbVector shapes. Adding, updating, removing, clearing and listing are
 * all left to subclasses.
 */
package com.garsarel.map;

import java.util.List;

public abstract class EfbVectorLayer extends EfbLayer {
    public abstract void add(EfbVector efbVector);

    public abstract void update(EfbVector efbVector);

    public abstract void remove(EfbVector efbVector);

    public abstract void clear();

    public abstract void update();

    public abstract List<EfbVector> getItemList();
}
