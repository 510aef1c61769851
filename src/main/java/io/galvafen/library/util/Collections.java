/*
 * Emptiness checks for any Collection that treat a null reference as empty.
 */
package io.galvafen.library.util;

import java.util.Collection;

public class Collections {
    /**
     * True for null or empty.
     */
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    /**
     * A null collection gives false here.
     */
    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }
}
