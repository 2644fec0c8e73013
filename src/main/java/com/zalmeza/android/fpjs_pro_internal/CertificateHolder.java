/*
 * Wraps a certificate array for DeviceInfoSource.getCertificateInfo. The array is kept as given in
 * a public field.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.security.cert.Certificate;

public final class CertificateHolder {
    public final Certificate[] certificates;

    public CertificateHolder(Certificate[] certificates) {
        this.certificates = certificates;
    }
}
