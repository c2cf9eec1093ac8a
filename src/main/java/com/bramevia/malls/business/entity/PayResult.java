/*
 * Splits a payment result string into key={value} parts and keeps only the resultStatus and result
 * values.
 */
package com.bramevia.malls.business.entity;

/**
 * 支付宝支付结果：PayTask.pay 返回的 resultStatus={..};memo={..};result={..}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Splits only at a semicolon that is followed by key={, so semicolons inside a value stay
        // in place. For example, "resultStatus={a};memo={};result={b;c}" gives a result of "b;c".
        for (String part : rawResult.split(";(?=\\w+=\\{)")) {
            int start = part.indexOf("={");
            // Parts that lack ={ or a closing brace are skipped. A key that never appears leaves
            // its getter returning null.
            if (start < 0 || !part.endsWith("}")) {
                continue;
            }
            String key = part.substring(0, start).trim();
            String value = part.substring(start + 2, part.length() - 1);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
