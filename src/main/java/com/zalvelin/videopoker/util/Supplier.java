/*
 * Generic one-method interface whose supply returns a value of type T.
 */
package com.zalvelin.videopoker.util;

public interface Supplier<T> {
    T supply();
}
