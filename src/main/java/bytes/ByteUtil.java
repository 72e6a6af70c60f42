/*
 * Static helpers for byte data: they compare two array ranges, check an offset and count against a
 * size, rethrow any Throwable without a throws clause, and swap the byte order of an int or short.
 */
package bytes;

import java.nio.charset.Charset;

public final class ByteUtil {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing the two values gives a negative result if either one is negative. Comparing size
        // - offset with byteCount avoids the overflow that offset + byteCount could hit. With size
        // 10, offset 8 and count 3, it throws because 2 < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", new Object[]{Long.valueOf(size), Long.valueOf(offset), Long.valueOf(byteCount)}));
        }
    }

    public static void throwUnchecked(Throwable throwable) {
        sneakyThrow(throwable);
        // Never reached: sneakyThrow always throws.
        throw null;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Throws any throwable, checked or not, without declaring it.
    public static <T extends Throwable> void sneakyThrow(Throwable throwable) {
        try {
            throw (T) throwable;
        } catch (Throwable th) {
            // Here T is inferred as RuntimeException, so the compiler accepts the throw, and
            // erasure lets the original throwable pass through unchanged.
            throw rethrowUnchecked(th);
        }
    }

    public static int reverseInt(int i) {
        // Each masked byte moves to its mirrored position, so 0x11223344 becomes 0x44332211.
        return (int) ((((long) i) & 255) << 24 | ((((long) i) & 4278190080L) >>> 24) | ((((long) i) & 16711680) >>> 8) | ((((long) i) & 65280) << 8));
    }

    public static short reverseShort(short s) {
        int i = s & 65535;
        return (short) (((i & 255) << 8) | ((65280 & i) >>> 8));
    }
}
