package com.daimajia.swipe.util;

/**
 * Replacement for AndroidSwipeLayout's Attributes, written for this build: whether one row
 * (Single) or several (Multiple) may stay swiped open.
 */
public class Attributes {
    public enum Mode { Single, Multiple }
}
