/*
 * Three states: start, center and end.
 */
package com.synotia.village.enums;

public enum TranslationState {
    START,CENTER,END
}
