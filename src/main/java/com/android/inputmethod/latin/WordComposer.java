/*
 * InputLogic appends to this buffer, trims it by code point and empties it.
 */
package com.android.inputmethod.latin;

/** The roman letters of the Hindi word being typed. */
public final class WordComposer {
    public final StringBuilder typedWord = new StringBuilder();
}
