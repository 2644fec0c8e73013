/*
 * Declares native methods that gather device data. They take a Context, a file path or a list of
 * names, and return strings, int values, bytes, file timestamps and cell information. The matching
 * native library must be loaded before any call, or the call throws UnsatisfiedLinkError.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.telephony.CellInfo;

import com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps.FileTimestamps;

import java.util.List;

public final class NativeDeviceInfo {

    public final native String D8871(Context context);
    public final native int[] setPivotYN16904(Context context);

    public final native int sG29839();
    public final native Integer component8();

    public final native String vD14832N6715();
    public final native byte[] component13();

    public final native FileTimestamps component9(String path);
    public final native List<String> component5(List<String> names);

    public final native List<CellInfo> N14263A23323(Context context);
}
