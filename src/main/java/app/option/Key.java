/*
 * Contract for objects used as cache keys: implementations must define value equality and hashing
 * and write their identity into a MessageDigest, encoding text with the shared UTF-8 CHARSET.
 */
package app.option;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    /**
     * Enforces an {@link Object#equals(Object)} implementation.
     */
    @Override
    boolean equals(Object o);

    /**
     * Enforces an {@link Object#hashCode()} implementation.
     */
    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest digest);


    /** The charset used to generate disk cache keys. */
    Charset CHARSET = Charset.forName("UTF-8");
}
