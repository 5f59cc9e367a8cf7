// Stand-in for App Inventor's runtime (the host program, not served by any registry): only what the extensions and the example use.
package com.google.appinventor.components.runtime.util;

// A blocks list.
public class YailList {

    private final Object[] items;

    private YailList(Object[] items) {
        this.items = items.clone();
    }

    public static YailList makeList(Object[] items) {
        return new YailList(items);
    }

    public String[] toStringArray() {
        String[] strings = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            strings[i] = String.valueOf(items[i]);
        }
        return strings;
    }
}
