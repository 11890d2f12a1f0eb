/*
 * Parses the Alipay SDK result string into status, result and memo by splitting on ';' and reading
 * each key={value} segment; only the status has a getter.
 */
package com.peldevan.android.frame.alipay;

/**
 * 支付宝 SDK 返回的结果串：resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // resultStatus has to be tested before result, since "resultStatus" also starts with
            // "result" and would otherwise be stored as result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    /** key={value} 中的 value */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        // A segment not shaped like key={...} yields "". Example: content "memo={ok}" with key
        // "memo" gives prefix "memo={" and returns "ok".
        if (!content.startsWith(prefix) || !content.endsWith("}")) {
            return "";
        }
        return content.substring(prefix.length(), content.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
