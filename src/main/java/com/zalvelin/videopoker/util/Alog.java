/*
 * Two logging entry points that take a message string; both bodies are empty, so nothing is
 * emitted.
 */
package com.zalvelin.videopoker.util;

public class Alog {

    public static void d(String message) {
    }

    public static void e(String message) {
    }
}
