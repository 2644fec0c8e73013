package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

public interface DeviceInfoSource {
    Map<String, Object> getBody(CertificateHolder certificates);
    String getUrl();
    Map<String, String> getHeaders();
    HttpMethod getMethod();
}
