/*
 * Sorts keys by String.compareTo, so uppercase letters precede lowercase; non-String input throws
 * ClassCastException.
 */
package com.jalrivia.dz.util;

import java.util.Comparator;

class ParamKeyComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareKeys((String) o1, (String) o2);
    }

    public int compareKeys(String key1, String key2) {
        return key1.compareTo(key2);
    }

}
