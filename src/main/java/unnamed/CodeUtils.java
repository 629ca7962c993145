/*
 * Builds and checks short codes made of a check digit, a separator and an index, all derived from
 * a hex device key. The check digit is charWeight of the key's last character, and the index is
 * computeChecksumIndex over the key's last three characters. buildCode joins the two with a
 * separator string from StringDecoder, and decodeCode and isValidCode split on that same string.
 * decodeCode searches the 41 numbers that share an index for one whose last hex digit has the
 * given weight. isValidCode compares each code segment with the weight of this device's token.
 */
package unnamed;

import android.text.TextUtils;

public class CodeUtils {
    /**
     * getCurrentCheckDigit returns this when the device token is empty; charWeight itself only
     * yields values from 1 to 8.
     */
    public static final int INVALID_VALUE = -1;
    public static String buildCode(String deviceKey){
        return getCheckDigit(deviceKey) + StringDecoder.decode(new byte[]{}, new byte[]{}) +  computeChecksumIndex(deviceKey);
    }

    /**
     * Reads the last three characters as a hex number from 0 to 4095 and buckets it into groups of
     * 41, giving an index from 1 to 100. For example, a key ending in 0ff gives 255, and 255 / 41
     * = 6, so the index is 7. Null keys, keys shorter than three characters and any exception all
     * give 1.
     */
    public static int computeChecksumIndex(String deviceKey){
        try {
            if (!TextUtils.isEmpty(deviceKey) && deviceKey.length() >= 3) {
                char firstChar = deviceKey.charAt(deviceKey.length() - 3);
                char secondChar = deviceKey.charAt(deviceKey.length() - 2);
                char thirdChar = deviceKey.charAt(deviceKey.length() - 1);
                // 将三位16进制的字符转换成10进制整数
                int weightedSum = hexValue(firstChar) * 256 + hexValue(secondChar) * 16 + hexValue(thirdChar);
                return weightedSum / 41 + 1;
            }
            return 1;
        } catch (Exception err) {

        }
        return 1;
    }

    /**
     * Maps a character to a value from 1 to 8: letters from 'a' become (c - 'a') % 8 + 10, digits
     * become their value, then the result is taken mod 8 plus one. Because char is unsigned, the
     * result always lies in 1 to 8. For example, '7' gives 8, 'f' gives 15 % 8 + 1 = 8 and '9'
     * gives 2.
     */
    public static int charWeight(char c) {
        if (c >= 'a') {
            c = (char) ((c - 'a') % 8 + 10);
        } else {
            c -= '0';
        }
        try {
            return c % 8 + 1;
        } catch (Exception e) {

        }
        return 1;
    }

    public static String decodeCode(String code){
        String deviceKey = "";
        try {
            String[] seg = code.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int check = Integer.parseInt(seg[0]);
            int index = Integer.parseInt(seg[1]);
            // Index n covers the 41 numbers from (n - 1) * 41 to (n - 1) * 41 + 40, the same
            // bucket computeChecksumIndex assigns. For check 8 and index 7, the scan runs from 246
            // to 286 and stops at 247, hex f7, whose last digit weighs 8.
            int beginIndex = ((index - 1) * 41);
            int endIndex = beginIndex + 41 - 1;
            for (int i = beginIndex; i <= endIndex; i++) {
                String temp = Integer.toHexString(i);
                String digits = temp;
                if(charWeight(digits.charAt(digits.length() - 1)) == check){
                    // The result is the current time in milliseconds followed by the found hex
                    // digits. If no number matches, or the code lacks two numeric segments, the
                    // empty string is returned.
                    deviceKey = System.currentTimeMillis() + digits;
                    break;
                }
            }

        } catch (Exception err) {
        }

        return deviceKey;
    }

    public static int getCurrentCheckDigit() {
        String deviceKey = DeviceInfoHelper.getDeviceToken(AppHelper.getApplication());
        if (!TextUtils.isEmpty(deviceKey) && deviceKey.length() >= 1) {
            char lastChar = deviceKey.charAt(deviceKey.length() - 1);
            return charWeight(lastChar);
        }
        return INVALID_VALUE;
    }

    public static int getCheckDigit(String deviceKey){
        if (!TextUtils.isEmpty(deviceKey) && deviceKey.length() >= 1) {
            char lastChar = deviceKey.charAt(deviceKey.length() - 1);
            return charWeight(lastChar);
        }
        // Unlike getCurrentCheckDigit, an empty key yields 777 here, and buildCode places that
        // value into the code.
        return 777;
    }

    public static boolean isValidCode(String aDeviceKey){
        if(TextUtils.isEmpty(aDeviceKey)){
            return false;
        }

        // With no device token this is -1, so only a segment reading -1 is accepted.
        int checkDigit = getCurrentCheckDigit();
        String check = String.valueOf(checkDigit);

        try {
            String[] deviceKeys = aDeviceKey.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for(String deviceKey : deviceKeys){
                if(check.equals(deviceKey)){
                    return true;
                }
            }
        }catch (Exception err){

        }

        return false;
    }


    /**
     * Lowercase letters become 10 to 15. Digits map to their own value because '0' is 48, a
     * multiple of 16, so c % 16 leaves the digit.
     */
    public static int hexValue(char c) {
        if (c >= 'a') {
            c = (char) (c - 'a' + 10);
        }
        try {
            return c % 16;
        } catch (Exception e) {

        }
        return 1;
    }

}
