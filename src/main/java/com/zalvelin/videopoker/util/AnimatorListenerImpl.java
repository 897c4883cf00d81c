package com.zalvelin.videopoker.util;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose methods all do nothing, so callers override only the ones they need.
 */
public class AnimatorListenerImpl extends AnimatorListenerAdapter {
}
