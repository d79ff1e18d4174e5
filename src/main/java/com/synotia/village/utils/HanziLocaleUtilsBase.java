/*
 * Default hooks: the sort key is the unchanged name, and there are no lookup keys.
 */
package com.synotia.village.utils;

import java.util.Iterator;

public class HanziLocaleUtilsBase {

    public String getSortKey(final String name) {
        return name;
    }

    public Iterator<String> getNameLookupKeys(final String name) {
        return null;
    }
}
