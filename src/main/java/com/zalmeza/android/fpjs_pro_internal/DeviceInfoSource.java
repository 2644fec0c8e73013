package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

public interface DeviceInfoSource {
    Map<String, Object> getCertificateInfo(CertificateHolder certificates);
    String getName();
    Map<String, String> getHeaders();
    HttpMethod getMethod();
}
