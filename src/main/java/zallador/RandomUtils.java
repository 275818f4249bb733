/*
 * Builds strings of decimal digits, each drawn independently from Math.random with leading zeros
 * kept; a zero or negative length gives an empty string.
 */
package zallador;

public class RandomUtils {
    public static String randomDigits(int length) {
        String result = "";
        for (int i = 0; i < length; i++) {
            result += (int) (Math.random() * 10);
        }
        return result;
    }

    public static String randomTenDigits() {
        return randomDigits(10);
    }
}
