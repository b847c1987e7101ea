/*
 * Returns MessageDigest instances by algorithm name and computes MD5 hashes of byte arrays,
 * turning the checked NoSuchAlgorithmException into an unchecked IllegalArgumentException.
 */
package digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    private static MessageDigest createDigest(String algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm);
    }

    public static MessageDigest getDigest(String algorithm) {
        try {
            return createDigest(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static MessageDigest getMd5Digest() {
        return getDigest("MD5");
    }

    public static byte[] md5(byte[] input) {
        // Gets a new digest on each call, so callers share no digest state; the result is the
        // 16-byte MD5 hash.
        return getMd5Digest().digest(input);
    }

}
