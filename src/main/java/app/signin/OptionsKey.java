/*
 * A value key that wraps one nullable string, with equality and hash based only on that string;
 * EMPTY holds a null key.
 */
package app.signin;

import java.util.Arrays;

public final class OptionsKey implements com.google.android.gms.common.api.b_2 {

    public static final OptionsKey EMPTY = new OptionsKey(null);
    public final String key;


    public OptionsKey(String key) {
        this.key = key;
    }

    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof OptionsKey))
            return false;
        else
            return ObjectUtils.equal(key, ((OptionsKey)obj).key);
    }

    /**
     * The hash comes from a one-element array, so keys with the same string hash alike. A null key
     * hashes to 31 * 1 + 0 = 31.
     */
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {
            key
        });
    }
}
