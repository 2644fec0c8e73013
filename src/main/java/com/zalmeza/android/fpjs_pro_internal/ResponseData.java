/*
 * Declares one fetch operation that returns either a response or an error, given a timeout, retry
 * count, attributes and label.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;

import java.util.Map;

public interface ResponseData {
    Outcome<ZalmeZaProResponse, com.zalmeza.android.fpjs_pro.Error> fetch(Long timeoutMillis, Integer retryCount, Map<String, ?> attributes, String label);
}
