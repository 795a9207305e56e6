/*
 * Validates an 18-character resident ID number in a fixed order (format, then birth date, then
 * check character) and returns the first failing code. The getters slice the birth date and sex
 * digit out of the normalized string. They assume input that passed isCorrect, since shorter
 * strings throw StringIndexOutOfBoundsException.
 */
package dalbelia.com.dalbelia.utils;

import java.util.Calendar;

/**
 * 居民身份证号码（18 位）校验：长度与格式、出生日期、校验码；并取出生日期与性别
 */
public class IdCardUtils {

    /** 正确 */
    public static final int CORRECT = 0;
    /** 长度或格式错误（应为 17 位数字 + 数字或 X） */
    public static final int ERROR_LENGTH = 1;
    /** 出生日期错误 */
    public static final int ERROR_BIRTHDAY = 2;
    /** 校验码错误 */
    public static final int ERROR_CHECK_CODE = 3;

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private final String idCard;

    public IdCardUtils(String idCard) {
        // Null becomes an empty string, which fails the format check. A lowercase x is accepted
        // because of the upper-casing.
        this.idCard = idCard == null ? "" : idCard.trim().toUpperCase();
    }

    /**
     * @return 0 正确；1 长度或格式错误；2 出生日期错误；3 校验码错误
     */
    public int isCorrect() {
        if (!idCard.matches("\\d{17}[\\dX]")) {
            return ERROR_LENGTH;
        }
        int year = Integer.parseInt(getYear());
        int month = Integer.parseInt(getMonth());
        int day = Integer.parseInt(getDay());
        Calendar birth = Calendar.getInstance();
        // Non-lenient, so an impossible date such as month 13 or 30 February throws at
        // getTimeInMillis instead of rolling over into a valid date.
        birth.setLenient(false);
        birth.clear();
        birth.set(year, month - 1, day);
        try {
            birth.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return ERROR_BIRTHDAY;
        }
        // Birth years before 1900 and dates later than now are both rejected as birthday errors.
        if (year < 1900 || birth.after(Calendar.getInstance())) {
            return ERROR_BIRTHDAY;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits, mod 11, picks the expected last character. For
        // example, a sum of 100 gives 100 % 11 = 1, so the ID must end in '0'.
        return CHECK_CODES[sum % 11] == idCard.charAt(17) ? CORRECT : ERROR_CHECK_CODE;
    }

    public String getYear() {
        return idCard.substring(6, 10);
    }

    public String getMonth() {
        return idCard.substring(10, 12);
    }

    public String getDay() {
        return idCard.substring(12, 14);
    }

    /**
     * 性别：第 17 位奇数为男（1），偶数为女（2）
     */
    public String getSexValue() {
        // Meaningful only after validation. For example, a 17th digit of 3 gives 3 % 2 = 1, so the
        // result is "1".
        return (idCard.charAt(16) - '0') % 2 == 1 ? "1" : "2";
    }
}
