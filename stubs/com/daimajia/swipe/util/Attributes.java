// Replacement for AndroidSwipeLayout's Attributes, written for this build: whether one row
// (Single) or several (Multiple) may stay swiped open.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode { Single, Multiple }
}
