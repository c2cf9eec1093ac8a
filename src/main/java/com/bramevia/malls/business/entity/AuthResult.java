/*
 * Turns a raw result map into its three raw entries plus three values read out of the result
 * string. The constructor does all the parsing; the getters and toString only read.
 */
package com.bramevia.malls.business.entity;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus、result、memo 三项，result 形如
 * success=true&auth_code=..&result_code=200&alipay_open_id=..（removeBrackets 时去掉值两端的引号）
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            // A null map leaves every field null.
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            // Without a result string the three parsed values stay null.
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first '=', so a value may itself contain '='; a pair with no '=' is
            // skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // With removeBrackets a value like "\"200\"" becomes 200; a lone quote character is
            // kept, since the length must be at least 2.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Keys other than these three, such as success, are ignored.
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            } else if (key.equals("alipay_open_id")) {
                alipayOpenId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "};resultCode={"
                + resultCode + "};authCode={" + authCode + "};alipayOpenId={" + alipayOpenId + "}";
    }
}
