/*
 * Single-method callback that receives one value of type T.
 */
package com.example.commonmodul.utile;

public interface Callback2<T> {
    void accept(T value);
}
