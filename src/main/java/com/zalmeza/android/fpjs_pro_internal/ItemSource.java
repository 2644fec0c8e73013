/*
 * Supplies a list of CameraInfo items through one accessor.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public interface ItemSource {
    List<CameraInfo> getItems();
}
