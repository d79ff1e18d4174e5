/*
 * Masks password text by showing an asterisk for every character instead of the platform's default
 * mask. getInstance lazily creates one shared transformation and returns it on later calls, and
 * getTransformation wraps the field's text in a view whose length follows the source while each
 * character reads as '*'.
 */
package com.synotia.village.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    public static PasswordTransformationMethod getInstance() {

        if (sInstance != null) {

            return sInstance;

        } else {

            sInstance = new AsteriskPasswordTransformationMethod();

            return sInstance;

        }
    }

    private static AsteriskPasswordTransformationMethod sInstance;


    @Override
    public CharSequence getTransformation(CharSequence source, View view) {

        // A new wrapper is made on each call; it keeps a reference to the source, so its length
        // follows the field's text.
        return new AsteriskPasswordCharSequence(source);

    }


    private static class AsteriskPasswordCharSequence implements CharSequence {

        private CharSequence mSource;

        AsteriskPasswordCharSequence(CharSequence source) {

            mSource = source;

        }

        public int length() {

            return mSource.length();

        }


        public CharSequence subSequence(int start, int end) {

            return mSource.subSequence(start, end);

        }


        /**
         * The index is ignored, so every position, e.g. 0 through 5 for a six-character password,
         * reads as '*'.
         */
        public char charAt(int index) {

            return '*';

        }
    }
}
