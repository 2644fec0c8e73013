package com.zalmeza.android.fpjs_pro_internal;

public interface ErrorFactory {
    com.zalmeza.android.fpjs_pro.Error createError(String key, String details, String extra);
}
