/*
 * Stand-in for the device's native library behind NativeDeviceInfo, which can't be had here: a
 * Robolectric shadow, registered in src/test/resources/robolectric.properties. It answers the
 * seven methods that the collectors call: the signature, file times and cell list from what the
 * Android framework gives, and plain values where nothing in the code says what the device
 * computes (result code 0, one support code 0, probe value 0, an empty token).
 */
package nativelib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps.FileTimestamps;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.zalmeza.android.fpjs_pro_internal.NativeDeviceInfo", isInAndroidSdk = false)
public class ShadowNativeDeviceInfo {
    @Implementation
    protected int sG29839() {
        return 0;
    }

    @Implementation
    protected int[] setPivotYN16904(Context context) {
        return new int[] {0};
    }

    @Implementation
    protected Integer component8() {
        return 0;
    }

    @Implementation
    protected String D8871(Context context) {
        return "";
    }

    /** The app's signing certificate, as the package manager gives it for the app's own package. */
    @Implementation
    @SuppressWarnings("deprecation")
    protected byte[] component13() throws PackageManager.NameNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Signature[] signatures = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        return signatures == null || signatures.length == 0 ? null : signatures[0].toByteArray();
    }

    /** Creation, last modified and last access time of the file, in milliseconds. */
    @Implementation
    protected FileTimestamps component9(String path) throws IOException {
        Path file = Paths.get(path);
        if (!Files.exists(file)) {
            return null;
        }
        BasicFileAttributes attributes = Files.readAttributes(file, BasicFileAttributes.class);
        return new FileTimestamps(new long[] {
            attributes.creationTime().toMillis(), attributes.lastModifiedTime().toMillis(), attributes.lastAccessTime().toMillis()});
    }

    @Implementation
    protected List<CellInfo> N14263A23323(Context context) {
        return context.getSystemService(TelephonyManager.class).getAllCellInfo();
    }
}
