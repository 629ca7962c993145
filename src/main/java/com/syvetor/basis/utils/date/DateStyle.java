package com.syvetor.basis.utils.date;

/**
 * Date patterns used in names and logs.
 */
public enum DateStyle {

    YYYY_MM_DD("yyyy-MM-dd"),
    /**
     * No separators, for use inside names. Example: 09:30:05 gives 093005.
     */
    HH_MM_SS_MERGE("HHmmss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
