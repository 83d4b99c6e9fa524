// Stand-in for the broil support library's ByteTransformer (reversible byte/text encoding, Base64 here).
package com.broil.support.utils.hash;

import android.util.Base64;

public class ByteTransformer {

    public static String transform(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
