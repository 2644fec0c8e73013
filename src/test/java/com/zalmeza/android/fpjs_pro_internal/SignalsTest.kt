/*
 * Runs the client's device identification under Robolectric against a local HTTPS identification
 * server, then checks the decoded request body that the server received last. Each test shapes the
 * emulated device through shadows (secure settings, package info, system services, sticky
 * broadcasts, granted permissions), calls identify, and reads each signal's value under "v" and
 * status code under "s". Where collection waits on the main looper or on sensor listeners,
 * identify runs on a worker thread while the test thread drives the looper or sends events. A new
 * server is started for each test by the rule before identify is called.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.input.InputManager
import android.location.Location
import android.media.AudioManager
import android.location.LocationManager
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import com.zalmeza.android.fpjs_pro.ZalmeZaProClient
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowInputDevice
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SignalsTest {
    @get:Rule
    val stub = StubServerRule()
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Blocks until the client returns an id, checks it against the server's own derivation from
     * the body it decoded, and returns that body for the signal checks.
     */
    private fun identify(): JSONObject {
        val response = runBlocking { ZalmeZaProClient(app, "key", stub.server.url()).getDeviceId() }
        // The id must be reproducible from the body alone, so hashing the same body again on this
        // side has to give the id the client received.
        assertEquals(server.IdentificationServer.deviceIdOf(stub.server.lastBody), response.deviceId)
        return stub.server.lastBody
    }

    /**
     * getJSONObject and get throw when the signal or its "v" is absent, which fails the test
     * rather than comparing against a default.
     */
    private fun JSONObject.value(key: String): Any = getJSONObject(key).get("v")
    private fun JSONObject.status(key: String): Int = getJSONObject(key).getInt("s")

    @Test
    fun systemSignalsComeFromTheDeviceAndOtherValuesGiveAnotherId() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            requestedPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.INTERNET)
            // The flags pair with the permissions in order, and the signal is expected to give
            // them back as a name-to-flag map.
            requestedPermissionsFlags = intArrayOf(2, 0)
        }
        val first = identify()
        assertEquals("{\"android.permission.CAMERA\":2,\"android.permission.INTERNET\":0}", first.value("permissions").toString())
        assertEquals("a1b2c3", first.value("androidId"))
        // These values are compared with what the JVM and Robolectric report, so the test holds on
        // any host.
        assertEquals(Runtime.getRuntime().availableProcessors(), first.value("processorCount"))
        assertEquals(app.resources.displayMetrics.heightPixels, first.value("screenHeight"))
        assertEquals(java.util.TimeZone.getDefault().id, first.value("timeZone"))
        assertEquals(app.packageName, first.value("packageName"))
        // Only the presence of lowMemory is checked, since the memory figures vary between runs.
        assertTrue(first.getJSONObject("memory").getJSONObject("v").has("lowMemory"))
        // NativeDeviceInfo answers through its stand-in in stubs/nativelib.
        listOf("nativeStatus", "nativeSupport", "nativeProbe", "nativeInfo").forEach { assertEquals(0, first.status(it)) }
        // Changing only ANDROID_ID must change the id, because androidId is not among the keys the
        // server leaves out of the hash.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "d4e5f6")
        assertNotEquals(server.IdentificationServer.deviceIdOf(first), server.IdentificationServer.deviceIdOf(identify()))
    }

    @Test
    fun batteryAndAudioSignalsReadTheDeviceAndBatteryFailsWithoutItsBroadcast() {
        // Before any battery broadcast has been sent, the battery signals can't be read, so
        // batteryVoltage carries the specific-problem status.
        assertEquals(StatusCode.Problem.Specific.code, identify().status("batteryVoltage"))
        app.getSystemService(AudioManager::class.java)!!.mode = AudioManager.MODE_IN_COMMUNICATION
        // The broadcast is sticky, so it is still held when the next identification reads the
        // battery state.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("voltage", 3800)
            .putExtra("temperature", 250).putExtra("status", 2).putExtra("technology", "Li-ion"))
        val body = identify()
        assertEquals(3800, body.value("batteryVoltage"))
        assertEquals(250, body.value("batteryTemperature"))
        assertEquals(2, body.value("batteryStatus"))
        assertEquals("Li-ion", body.value("batteryTechnology"))
        assertEquals(false, body.value("powerSaveMode"))
        // The ringerMode signal is expected to equal the audio mode set above,
        // MODE_IN_COMMUNICATION.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, body.value("ringerMode"))
    }

    @Test
    fun sensorsInputDevicesAndCamerasAreListed() {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensor).setName("accel-1")
        shadowOf(sensor).setMaximumRange(19.6f)
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(sensor)
        shadowOf(app.getSystemService(InputManager::class.java)).addInputDevice(ShadowInputDevice.makeInputDeviceNamed("touch-9"))
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("cam0", characteristics)
        val body = identify()
        val sensors = body.getJSONObject("sensors").getJSONObject("v")
        // A count of 1 shows that only the sensor added above is listed.
        assertEquals(1, sensors.getInt("count"))
        val first = sensors.getJSONArray("el").getJSONObject(0)
        assertEquals("accel-1", first.getString("name"))
        // A tolerance is needed because 19.6f widened to a double is not exactly 19.6.
        assertEquals(19.6, first.getDouble("maxRange"), 0.01)
        assertTrue(body.value("inputDevices").toString().contains("touch-9"))
        // Each camera is listed as its id, its facing as text and its orientation as a string.
        assertEquals("[[\"cam0\",\"front\",\"270\"]]", body.value("cameras").toString())
    }

    @Test
    fun telephonyNeedsThePhoneStatePermissionForTheCallState() {
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM)
        telephony.setSimCountryIso("fr")
        telephony.setCallState(TelephonyManager.CALL_STATE_RINGING)
        shadowOf(app.getSystemService(TelecomManager::class.java)).setIsInCall(true)
        // Without READ_PHONE_STATE, phone type and SIM country still come through, while inCall
        // and cells carry the specific-problem status.
        val denied = identify()
        // The expected phone type goes through the same state-code mapper as the collected value.
        assertEquals(StateCodeMapper.mapStateCode(PhoneType.Gsm), denied.value("phoneType"))
        assertEquals("fr", denied.value("simCountry"))
        assertEquals(StatusCode.Problem.Specific.code, denied.status("inCall"))
        assertEquals(StatusCode.Problem.Specific.code, denied.status("cells"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val granted = identify()
        // Once READ_PHONE_STATE is granted, the in-call flag from TelecomManager and the ringing
        // call state both come through.
        assertEquals(true, granted.value("inCall"))
        assertEquals(StatusCodeMapper.toStatusCode(CallResult.Ringing), granted.value("callState"))
    }

    @Test
    fun theNativeBridgeGivesTheSignatureFileTimesAndTheRegisteredCell() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("01ff"))
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        val identity = CellIdentityLteBuilder.newBuilder().setMcc("208").setMnc("01").setTac(77).setCi(1234).build()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setAllCellInfo(listOf(CellInfoLteBuilder.newBuilder().setRegistered(true).setCellIdentity(identity).build()))
        val body = identify()
        // The expected [1,255] shows each byte of the one signature as an unsigned number.
        assertEquals("[1,255]", body.value("signatures").toString())
        val cell = (body.value("cells") as JSONArray).getJSONArray(0)
        // Only positions 0, 1 and 6 to 9 of the cell entry are checked, against the type, the
        // registered flag and the values given to the builder above.
        assertEquals(listOf("LTE", true, "208", "01", 77, 1234), listOf(0, 1, 6, 7, 8, 9).map { cell.get(it) })
        val data = Environment.getDataDirectory()
        // Position 1 of the data directory's entry is its last-modified time in milliseconds; when
        // the directory doesn't exist, the entry is expected not to be an array, so both sides are
        // null.
        assertEquals(if (data.exists()) data.lastModified() else null, (body.getJSONObject("fileTimestamps").getJSONObject("v").get("data") as? JSONArray)?.getLong(1))
    }

    @Test
    fun locationsComeFromEachProviderOnlyWithThePermission() {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35; accuracy = 5f })
        manager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 40.7; longitude = -74.0 })
        val denied = identify()
        assertEquals("[1,1]", denied.value("locationPermissions").toString())
        // Without a location permission, the last-known locations are not read.
        assertEquals(StatusCode.Problem.Specific.code, denied.status("locations"))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The current fix comes through the main looper, which the test runs while it waits.
        val identification = Executors.newSingleThreadExecutor().submit<JSONObject> { identify() }
        while (!identification.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        // The loop ends only once identify has finished; get then rethrows any failure from the
        // worker, wrapped in an ExecutionException.
        val granted = identification.get()
        assertEquals("48.85,2.35", granted.getJSONObject("currentLocation").getJSONObject("v").getString("coordinates"))
        assertEquals("[0,1]", granted.value("locationPermissions").toString())
        val locations = granted.getJSONObject("locations").getJSONArray("v")
        assertEquals(2, locations.length())
        // Entries are keyed by provider, so the checks don't depend on the order of the array.
        val byProvider = (0 until locations.length()).map { locations.getJSONObject(it) }.associateBy { it.getString("provider") }
        assertEquals("48.85,2.35", byProvider.getValue("gps").getString("coordinates"))
        assertEquals(5.0, byProvider.getValue("gps").getDouble("accuracy"), 0.001)
        assertEquals("40.7,-74.0", byProvider.getValue("network").getString("coordinates"))
        assertEquals(1, byProvider.getValue("network").getInt("grantedPermissions"))
    }

    @Test
    fun aCurrentLocationRequestThatEndsWithoutAFixGivesNoLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val identification = Executors.newSingleThreadExecutor().submit<JSONObject> { identify() }
        while (!identification.isDone) {
            // Each pass moves the main looper's clock ahead by 31 seconds, so a pending
            // current-location request reaches any timeout up to that length without a fix.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
            Thread.sleep(2)
        }
        val current = identification.get().getJSONObject("currentLocation")
        // A request that ends without a fix still counts as a success, with a null value.
        assertEquals(StatusCode.Success.code, current.getInt("s"))
        assertTrue(current.isNull("v"))
    }

    @Test(timeout = 10_000)
    fun aLocationWaitGivesUpOnceItsTimeoutPasses() {
        // await on a holder that never receives a value must throw once 50 ms pass; the 10-second
        // test timeout fails the test if it blocks instead.
        assertThrows(IllegalStateException::class.java) { BlockingValueHolder<Location>().await(50L) }
    }

    @Test
    fun cpuInfoKeepsProcessorsApartFromCommonValuesAndDropsSpeeds() {
        val text = "processor : 0\nBogoMIPS : 38.40\nFeatures : fp asimd\n\nprocessor : 1\nBogoMIPS : 38.40\nFeatures : fp\n\nHardware : Board X\n"
        val info = CpuInfo(CpuInfo2.parse(text)).info()
        // Hardware sits outside any processor block and so lands in the common info; BogoMIPS is
        // dropped from both processor sections, while processor and Features keep their order.
        assertEquals(listOf("Hardware" to "Board X"), info.getCommonInfo())
        assertEquals(listOf(listOf("processor" to "0", "Features" to "fp asimd"), listOf("processor" to "1", "Features" to "fp")), info.sections())
        val processors = identify().getJSONObject("cpu").getJSONObject("v").getJSONArray("processors")
        // The collected cpu signal reads the host's /proc/cpuinfo, so the expected processor count
        // comes from the same file, and the host must have it.
        assertEquals(java.io.File("/proc/cpuinfo").readLines().count { it.startsWith("processor") }, processors.length())
    }

    @Test
    fun theSensorProbeSamplesTheAccelerometerWhileItListens() {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val manager = shadowOf(app.getSystemService(SensorManager::class.java))
        // Only an accelerometer is registered, so there is no gyroscope to sample.
        manager.addSensor(sensor)
        val identification = Executors.newSingleThreadExecutor().submit<JSONObject> { identify() }
        val event = SensorEventBuilder.newBuilder(sensor, floatArrayOf(0.5f, 9.8f, 0.1f)).build()
        while (!identification.isDone) {
            // Events are sent only once the probe has registered a listener, and are repeated
            // every 2 ms until identify has finished.
            if (manager.listeners.isNotEmpty()) manager.sendSensorEventToListeners(event)
            Thread.sleep(2)
        }
        val body = identification.get()
        assertEquals("[0.5,9.8,0.1]", body.getJSONObject("accelerometer").getJSONArray("v").getJSONArray(0).toString())
        // The first sample is the event's three values, and the signal holds 10 samples.
        assertEquals(10, body.getJSONObject("accelerometer").getJSONArray("v").length())
        assertEquals(StatusCode.Problem.Specific.code, body.status("gyroscope"))
    }
}
