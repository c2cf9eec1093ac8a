/*
 * Turns a 24-character hexadecimal EPC into a product code that ends in a check digit, and cuts a
 * three-digit SKU out of scanned product codes. epcToean expands the hex into bits with
 * hexString2binaryString and reads two bit fields as decimal numbers. It joins them and appends a
 * check digit computed over the first 12 digits with alternating weights 1 and 3. codeCheck uses
 * the same weighting to verify 13-digit codes before taking their SKU digits, and handles 20-digit
 * codes separately. Rejected or unparsable input is reported with Util.showToast and an empty
 * string.
 */
package com.bramevia.malls.business.utils;

import android.text.TextUtils;

import com.bramevia.malls.business.MyApplication;

public class Epc2Ean {

    public static String epcToean(String SGTINstr) {
        if (TextUtils.isEmpty(SGTINstr)){
            Util.showToast(MyApplication.instance, "EPC码不能为空！");
            return "";
        }
        // 24 hex characters are 96 bits, which covers the highest bit index, 58, read below.
        if (SGTINstr.length() != 24){
            Util.showToast(MyApplication.instance, "请输入24位EPC码！");
            return "";
        }
        String SGTIN = "";
        try {
            String wrapAnsegInd = SGTINstr.substring(3, 9);
            String compPrefix = SGTINstr.substring(9, 14);

            //将EPC码转换为二进制，取出公司前缀和商品代码两段
            String sgtinStr = hexString2binaryString(SGTINstr);
            // Bits 14–37 (24 bits) are read as the company prefix and bits 38–57 (20 bits) as the
            // item reference, written with its leading zeros to 5 digits.
            String newCompPrefix = sgtinStr.substring(14, 38);
            String newItemRef = sgtinStr.substring(38, 58);

            //二进制转换为十进制
            Long cP = Long.parseLong(newCompPrefix, 2);
            Long iR = Long.parseLong(newItemRef, 2);
            //拼接成不含校验位的商品码
            SGTIN += "" + cP + String.format("%05d", iR);
            String itemRef = SGTIN.toString();

            //对前12位进行奇偶校验，计算得到校验位
            //checkDigText编码
            String checkDigText = "";
            String temp_1 = "";
            String temp_2 = "";
            // Even indexes 0–10 get weight 1 and odd indexes 1–11 weight 3; for 690123456789 that
            // is 6+0+2+4+6+8 = 26 and 3 × (9+1+3+5+7+9) = 102.
            temp_1 += Long.parseLong(itemRef.substring(0, 1)) + Long.parseLong(itemRef.substring(2, 3)) + Long.parseLong(itemRef.substring(4, 5)) + Long.parseLong(itemRef.substring(6, 7)) + Long.parseLong(itemRef.substring(8, 9)) + Long.parseLong(itemRef.substring(10, 11));
            temp_2 += 3 * (Long.parseLong(itemRef.substring(1, 2)) + Long.parseLong(itemRef.substring(3, 4)) + Long.parseLong(itemRef.substring(5, 6)) + Long.parseLong(itemRef.substring(7, 8)) + Long.parseLong(itemRef.substring(9, 10)) + Long.parseLong(itemRef.substring(11, 12)));
            // 128 % 10 = 8, so the check digit is 10 − 8 = 2 and the result is 6901234567892; a
            // remainder of 0 gives 0 rather than 10.
            Long verify = (Long.parseLong(temp_1) + Long.parseLong(temp_2)) % 10;
            if (verify == 0) {
                checkDigText = "0";
            } else {
                checkDigText = String.valueOf((10 - verify));
            }
            SGTIN = itemRef + checkDigText;
        } catch (Exception exc) {
            exc.printStackTrace();
            Util.showToast(MyApplication.instance, "EPC码错误，请校验！");
            SGTIN = "";
        }
        return SGTIN;
    }


    /**
     * Returns three SKU digits cut from a 13- or 20-digit code, or an empty string when the code
     * is empty, of another length, non-numeric or fails its check.
     */
    public static String codeCheck(String GBcode) {
        if ("".equals(GBcode)) {
            Util.showToast(MyApplication.instance, "商品码不能为空！");
            return "";
        }
        if (GBcode.length() != 13 && GBcode.length() != 20) {
            Util.showToast(MyApplication.instance, "商品码错误！");
            return "";
        }
        String SKUCode = "";
        try {
            if (GBcode.length() == 13) {
                //13 位 （除校验位外的内容奇偶校验）
                String checkText_1 = "";
                String checkText_2 = "";
                String temp1 = "";
                String temp2 = "";
                temp1 += Long.parseLong(GBcode.substring(0, 1)) + Long.parseLong(GBcode.substring(2, 3)) + Long.parseLong(GBcode.substring(4, 5)) + Long.parseLong(GBcode.substring(6, 7)) + Long.parseLong(GBcode.substring(8, 9)) + Long.parseLong(GBcode.substring(10, 11));
                temp2 += 3 * (Long.parseLong(GBcode.substring(1, 2)) + Long.parseLong(GBcode.substring(3, 4)) + Long.parseLong(GBcode.substring(5, 6)) + Long.parseLong(GBcode.substring(7, 8)) + Long.parseLong(GBcode.substring(9, 10)) + Long.parseLong(GBcode.substring(11, 12)));
                // Same weighting as epcToean; the outer % 10 turns a complement of 10 back into 0,
                // so the result is always one digit.
                checkText_1 =String.valueOf((10 - (Long.parseLong(temp1) + Long.parseLong(temp2)) % 10) % 10);
                checkText_2 = GBcode.substring(GBcode.length() - 1);
                if (!checkText_2.equals(checkText_1)){
                    Util.showToast(MyApplication.instance, "商品码校验出错，请重新扫描！");
                    return "";
                }
                // Characters at indexes 4–6, e.g. 234 from 6901234567892.
                SKUCode = GBcode.substring(4, 7);
            } else if (GBcode.length() == 20) {
                //20位 （计算校验值，但不做比对）
                String checkText_1 = "";
                String checkText_2 = "";
                String temp4 = "";
                String temp5 = "";
                String temp6 = "";
                // Weight 1 on even indexes 0–18 and weight 3 on odd indexes 1–17, with index 19
                // left out; unlike the 13-digit branch, the sum mod 10 is not subtracted from 10.
                temp4 += Long.parseLong(GBcode.substring(0, 1)) + Long.parseLong(GBcode.substring(2, 3)) + Long.parseLong(GBcode.substring(4, 5)) + Long.parseLong(GBcode.substring(6, 7)) + Long.parseLong(GBcode.substring(8, 9)) + Long.parseLong(GBcode.substring(10, 11)) + Long.parseLong(GBcode.substring(12, 13)) + Long.parseLong(GBcode.substring(14, 15)) + Long.parseLong(GBcode.substring(16, 17)) + Long.parseLong(GBcode.substring(18, 19));
                temp5 += Long.parseLong(GBcode.substring(1, 2)) + Long.parseLong(GBcode.substring(3, 4)) + Long.parseLong(GBcode.substring(5, 6)) + Long.parseLong(GBcode.substring(7, 8)) + Long.parseLong(GBcode.substring(9, 10)) + Long.parseLong(GBcode.substring(11, 12)) + Long.parseLong(GBcode.substring(13, 14)) + Long.parseLong(GBcode.substring(15, 16)) + Long.parseLong(GBcode.substring(17, 18));
                temp6 += 3 * Long.parseLong(temp5);
                checkText_1 =String.valueOf((Long.parseLong(temp4) + Long.parseLong(temp6)) % 10);
                checkText_2 = GBcode.substring(GBcode.length() - 2, GBcode.length() - 1);
                // In 20-digit codes the SKU digits sit one place later, at indexes 5–7.
                SKUCode = GBcode.substring(5, 8);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            Util.showToast(MyApplication.instance, "商品码错误，请校验！");
        }
        return SKUCode;
    }

    /**
     * 将16进制的字符串，转换成二进制的字符串
     */
    public static String hexString2binaryString(String hexString) {
        // Odd length returns null; epcToean passes only 24 characters, so it gets 96 bits back or
        // a NumberFormatException on a non-hex character.
        if (hexString == null || hexString.length() % 2 != 0)
            return null;
        String bString = "";
        String newBString = "";
        for (int i = 0; i < hexString.length(); i++) {
            // Prefixing 0000 and then keeping the last four characters pads each hex digit to 4
            // bits: 3 gives 11, then 000011, then 0011.
            bString += "0000" + Integer.toBinaryString(Integer.parseInt(hexString.substring(i, i + 1), 16));
            bString = bString.substring(bString.length() - 4);
            newBString += bString;
            bString = "";
        }
        return newBString;
    }
}
