package com.valmelin.land.tenant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Checks an 18-character mainland resident ID number: 17 digits (6 area, 8 birth date yyyyMMdd,
 * 3 sequence) and a check digit 0-9 or X computed with ISO 7064 MOD 11-2. A lower-case x is
 * taken as X.
 */
public class IdCardUtil {

    /** 正确 */
    private static final int CORRECT = 0;
    /** 长度或字符不对 */
    private static final int ERROR_FORMAT = 1;
    /** 出生日期不对 */
    private static final int ERROR_BIRTHDAY = 2;
    /** 校验码不对 */
    private static final int ERROR_CHECK_CODE = 3;

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private final String idCard;

    public IdCardUtil(String idCard) {
        this.idCard = idCard;
    }

    public boolean is18() {
        return idCard != null && idCard.length() == 18;
    }

    /**
     * 0 when the number is valid, otherwise ERROR_FORMAT, ERROR_BIRTHDAY or ERROR_CHECK_CODE.
     */
    public int isCorrect() {
        if (!is18() || !idCard.matches("\\d{17}[0-9Xx]")) {
            return ERROR_FORMAT;
        }
        if (getBirthday() == null) {
            return ERROR_BIRTHDAY;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES[sum % 11] != Character.toUpperCase(idCard.charAt(17))) {
            return ERROR_CHECK_CODE;
        }
        return CORRECT;
    }

    /**
     * True when the holder is 18 or older today. Read it only for a valid number.
     */
    public boolean isMatch18() {
        Calendar adult = Calendar.getInstance();
        adult.setTime(getBirthday());
        adult.add(Calendar.YEAR, 18);
        return !adult.after(Calendar.getInstance());
    }

    /**
     * "男" for an odd 17th digit, "女" for an even one, as GenderType names them. Read it only for
     * a valid number.
     */
    public String getSex() {
        return (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
    }

    /**
     * The birth date of characters 7-14, or null when it is no real date or lies in the future.
     */
    private Date getBirthday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(idCard.substring(6, 14));
        } catch (ParseException e) {
            return null;
        }
        if (birthday.after(new Date())) {
            return null;
        }
        return birthday;
    }
}
