/*
 * Owns what one identification needs: the app's context, the server address and the API key. It
 * makes the request client through its factory, and collects the device's signals, each through
 * its mapper, into the request's pages.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.io.File

internal class FingerprintRequests(
    val context: Context,
    val apiKey: String,
    val serverUrl: String,
) {
    /** The request's settings: the certificate chain sent, 10 s for the whole exchange, no retry. */
    val options = EncodeOptions(true, 10_000, 0, 0, false, 0, 1, 0, false, true, 0, 0, false, false)

    val events = EventQueue(EventUploader(RemoteApi(serverUrl), apiKey, ProfileEntryJsonCodec()))

    /** The sensor probe's settings: on, 10 samples within 200 ms at the fastest rate. */
    private val probeOptions = EncodeOptions(true, 200, SensorManager.SENSOR_DELAY_FASTEST, 10, false, 0, 0, 0, false, false, 0, 0, false, false)

    fun clientFactory(): () -> Any = { RequestClient(this, HttpTransport.create(RequestContext(), RandomXorCipherFactory.create())) }

    fun clientOutcome(): Outcome<RequestClient, Throwable> = ResultProvider(this).invoke()

    /** Runs one collector within the default timeout, well inside the request's own. */
    private fun <T> run(block: (SafeWithTimeoutProContext) -> T): Outcome<T, Throwable> = safeWithTimeout(DEFAULT_TIMEOUT_MS, block)

    private fun <T> valueOf(block: (SafeWithTimeoutProContext) -> T): T? = OutcomeValues.valueOrNull(run(block))

    /**
     * A signal that has no mapper of its own: its value, or Specific when a permission or check
     * stopped its collector and Unspecified when it failed.
     */
    private fun <T> signal(name: String, outcome: Outcome<T, *>): Result<T?> = when (outcome) {
        is SuccessResult -> Result.Success(name, outcome.value)
        is Err -> Result.Err(name, null, if (outcome.value is CheckException || outcome.value is PermissionDeniedException) StatusCode.Problem.Specific else StatusCode.Problem.Unspecified)
    }

    fun pages(certificates: CertificateHolder): List<Result<*>> {
        val resolver = ContentResolverProvider(context).contentResolver
        val battery = BatteryDataSource(context)
        val display = DisplayProvider(context)
        val memory = MemoryReader(context)
        val native = NativeDeviceInfo()
        val sim = SimInfo(context)
        val sensorManager = SensorManagerProvider(context).sensorManager
        val samples = sensorSamples(sensorManager)
        val locationPermissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).map {
            if (ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED) RandomSource.Primary else RandomSource.Secondary
        }
        val vpn: Outcome<Boolean?, Throwable> = run {
            ConnectivityManagerProvider(context)(it)!!.let { cm -> cm.getNetworkCapabilities(cm.activeNetwork)!!.hasTransport(NetworkCapabilities.TRANSPORT_VPN) }
        }
        return listOf(
            CertificateChainEncoder.encodeCertificateChain(certificates, options),
            // system and app
            StringResultFactory.fromString(valueOf { AndroidIdProvider(resolver).getAndroidId() }),
            IntegerResultMapper.map(run { ProcessorCount() }),
            signal("cpu", run { CpuInfo(CpuInfo2.parse(File("/proc/cpuinfo").readText())).info().let { mapOf("common" to it.getCommonInfo().toMap(), "processors" to it.sections().map { p -> p.toMap() }) } }),
            StringMapper.toStringResult(valueOf { SupportedAbi() }),
            FingerprintResultMapper.map(memory.getMemoryResult()),
            LongMapper.toStringResult(RootStatFsProvider()?.totalBytes),
            LongResultMapper.toResult(ExternalStatFsProvider(context)()?.totalBytes),
            signal("cacheDir", run(CacheDirProvider(context))),
            PlatformStringResultMapper.toStringResult(run { FileTextReader() }),
            ScreenHeightMapper.map(run { HeightLambda(display)() }),
            ScreenWidthMapper.map(run { WidthLambda(display)() }),
            signal("globalSetting", SettingsReader(resolver).readGlobalSetting()),
            IntSignalMapper.toSignal(valueOf { AutoTimeZoneSettingLambda(TimeZoneSource(context))() }),
            TagFactory.fromString(valueOf(TimeZoneIdLambda.INSTANCE)),
            LocaleResultFactory.create(valueOf(LanguageTagProvider.instance)),
            signal("packageName", run(PackageNameProvider(context))),
            StringResultConverter.toResult(valueOf(PackageInfoLookup(PackageSource(context), context.packageName))?.value),
            signal("glEsVersion", run { GlEsVersionProvider(ActivityManagerProvider(context)()!!).getGlEsVersion() }),
            ResultMapFactory.build(PermissionReader(valueOf(PackageManagerProvider(context)), context.packageName).readPermissions()),
            signal("userProfile", run { UserProfileProbe(UserManagerProvider(context)(it)).getSignalTriple().let { t -> mapOf("profiles" to t.count, "managed" to t.enabled, "system" to t.isActive) } }),
            // the native bridge
            IntegerResultMapper.toIntegerResult(run { ResultCodeLambda(ValueChecker(native))() }),
            NativeSupportMapper.map(run { SupportCheckLambda(DeviceComponents(context, native))() }),
            IntResultAdapter.map(ReflectiveResultProvider(native).probe()),
            StringResultMapper.map(ReflectiveCaller(native, context).fetchToken()),
            ListResultMapper.toListResult(run { ByteListProvider(SignatureSource(native))() }),
            MapResultMapper.toMapResult(run { FileTimestampsReader(FileTimestampsCollector(native))() }),
            // battery
            IntMapper.toIntResult(run { BatteryStatusReader(battery)() }),
            IntResultMapper.map(run { VoltageReader(battery)() }),
            IntResultConverter.convert(run { TemperatureReader(battery)() }),
            IntSignalConverter.toResult(run { CurrentNowReader(battery)() }),
            CountResultMapper.toCountResult(run { ChargeCounterReader(battery)() }),
            BooleanResults.toResult(run { PowerSaveModeReader(battery)() }),
            StringSignalMapper.toSignal(run { TechnologyReader(battery)() }),
            // audio
            IntResultFactory.create(RingerModeReader(valueOf(AudioManagerProvider(context))).readRingerMode()),
            // sensors, input devices and cameras
            SensorListSignalMapper.toSignal(SensorSource(sensorManager).sensors()),
            EntriesResultFactory.createEntries(samples),
            FloatListsSignalMapper.toSignal(samples),
            signal("sensorVendors", run { SensorProvider(sensorManager!!).pairs.map { listOf(it.first, it.second) } }),
            StringListSignalMapper.toSignal(run { InputManagerProvider(context)()!!.let { input -> input.inputDeviceIds.map { input.getInputDevice(it)!!.name } } }),
            signal("cameras", run { (ItemListSupplier(CameraSource(context))() as List<*>).map { (it as CameraInfo).let { c -> listOf(c.cameraName, c.cameraType, c.cameraOrientation) } } }),
            // telephony and network
            PhoneTypeMapper.toIntegerResult(run { PhoneTypeProvider(sim)() }),
            signal("simCountry", run { SimCountryIsoProvider(sim)() }),
            BooleanResultConverter.toResult(CallStateProvider(PhoneCallMonitor(context))()),
            CallStateMapper.toResult(run { callState(sim) }),
            signal("cells", when (val cells = CellInfoCollector(native, context).collectResult()) {
                is SuccessResult -> SuccessResult(cells.value.map { with(it) { listOf(type.name, registered, connectionStatus, timestampMillis, level, dbm, mcc, mnc, areaCode, cellId, pci, channel, psc, networkId, systemId) } })
                is Err -> cells
            }),
            BooleanResultMapper.map(run { NetworkAccessChecker.hasInternetAccess(context) }),
            with(BooleanMapper) { vpn.mapBoolean() },
            ResponseMapper.mapResult(NetworkReflectionHelper().listNetworkInterfaces()),
            signal("networkAddresses", when (val interfaces = NetworkAddressCollector().collectInterfaces()) {
                is SuccessResult -> SuccessResult(interfaces.value.map { listOf(it.getName(), it.getIpv4Addresses(), it.getIpv6Addresses()) })
                is Err -> interfaces
            }),
            // location
            StateListMapper.toBinaryList(locationPermissions),
            signal("locations", run { locations(it, locationPermissions) }),
            locationSignal("currentLocation", locationPermissions) { ctx -> LocationLookup(LocationInfoProvider(locationProvider(ctx)))(ctx) },
            locationSignal("fusedLocation", locationPermissions) { ctx -> LocationFetchFunction(locationProvider(ctx))(ctx) },
        )
    }

    /** A short run of accelerometer (primary) and gyroscope (secondary) readings; none without the sensor. */
    private fun sensorSamples(sensorManager: SensorManager?): ListHolder {
        val probe = sensorManager?.let { ProbeFactory(it, probeOptions).withFilter(probeOptions).createProbe() as DeviceProbe }
        fun samplesOf(type: Int): List<List<Float>> {
            val sensor = sensorManager?.getDefaultSensor(type) ?: return emptyList()
            @Suppress("UNCHECKED_CAST")
            return OutcomeValues.valueOrDefault(run { DeviceProbeCallable(probe!!, sensor).call() as List<List<Float>> }, emptyList())
        }
        return ListHolder(samplesOf(Sensor.TYPE_ACCELEROMETER), samplesOf(Sensor.TYPE_GYROSCOPE))
    }

    /** The phone's call state, as CallResult names it. */
    private fun callState(sim: SimInfo): CallResult = when (sim.telephonyManager!!.callState) {
        TelephonyManager.CALL_STATE_IDLE -> CallResult.Idle
        TelephonyManager.CALL_STATE_RINGING -> CallResult.Ringing
        TelephonyManager.CALL_STATE_OFFHOOK -> CallResult.Offhook
        else -> CallResult.Unknown
    }

    private fun requireLocationPermission(permissions: List<RandomSource>) {
        if (!permissions.contains(RandomSource.Primary)) throw CheckException()
    }

    /** One fix that a location source reads, when a location permission is granted. */
    private fun locationSignal(name: String, permissions: List<RandomSource>, read: (SafeWithTimeoutProContext) -> Location?) =
        signal(name, run { ctx ->
            requireLocationPermission(permissions)
            read(ctx)?.let { LocationData.fromLocation(it, permissions, 0, LocationMetadata(null, null)).asMap() }
        })

    private fun locationProvider(ctx: SafeWithTimeoutProContext) =
        LocationProvider(context, LocationManagerProvider(context)(ctx)!!, GeocoderProvider(context)(ctx))

    /** The last known fix of each provider, with the countries found at it; none without a permission. */
    private fun locations(ctx: SafeWithTimeoutProContext, permissions: List<RandomSource>): List<Map<String, Any?>> {
        requireLocationPermission(permissions)
        val provider = locationProvider(ctx)
        val providers = AllProvidersFunction(provider)(ctx)
        return providers.mapNotNull { LastKnownLocationFunction(provider, it)(ctx) }.map { location ->
            val countries = if (LocationProvider.isGeocoderAvailable()) {
                runCatching { provider.getAddressCountries(location.latitude, location.longitude, 1) }.getOrNull()
            } else {
                null
            }
            val elapsed = SystemClock.elapsedRealtime() - location.elapsedRealtimeNanos / 1_000_000
            LocationData.fromLocation(location, permissions, elapsed, LocationMetadata(countries, providers)).asMap()
        }
    }
}
