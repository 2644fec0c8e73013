/*
 * Owns what one identification needs: the app's context, the server address and the API key. It
 * makes the request client through its factory, and collects the device's signals, each through
 * its mapper, into the request's pages.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class FingerprintRequests(
    val context: Context,
    val apiKey: String,
    val serverUrl: String,
) {
    val options = EncodeOptions(true, DEFAULT_TIMEOUT_MS, 0, 0, false, 0, 1, 0, false, true, 0, 0, false, false)

    fun clientFactory(): () -> Any = { RequestClient(this, HttpTransport.create(RequestContext(), RandomXorCipherFactory.create())) }

    fun clientOutcome(): Outcome<RequestClient, Throwable> = ResultProvider(this).invoke()

    private fun <T> run(block: (SafeWithTimeoutProContext) -> T): Outcome<T, Throwable> = safeWithTimeout(options.timeoutMillis, block)

    private fun <T> valueOf(block: (SafeWithTimeoutProContext) -> T): T? = OutcomeValues.valueOrNull(run(block))

    /** A signal that has no mapper of its own: its value, or Unknown when its collector failed. */
    private fun <T> signal(name: String, outcome: Outcome<T, Throwable>): Result<T?> = when (outcome) {
        is SuccessResult -> Result.Success(name, outcome.value)
        is Err -> Result.Err(name, null, Info.Kind.Unknown)
    }

    fun pages(certificates: CertificateHolder): List<Result<*>> {
        val resolver = ContentResolverProvider(context).contentResolver
        val battery = BatteryDataSource(context)
        val display = DisplayProvider(context)
        val memory = MemoryReader(context)
        return listOf(
            CertificateChainEncoder.encodeCertificateChain(certificates, options),
            // system and app
            StringResultFactory.fromString(valueOf { AndroidIdProvider(resolver).getAndroidId() }),
            IntegerResultMapper.map(run { ProcessorCount() }),
            StringMapper.toStringResult(valueOf { SupportedAbi() }),
            FingerprintResultMapper.map(memory.getMemoryResult()),
            LongMapper.toStringResult(RootStatFsProvider()?.totalBytes),
            LongResultMapper.toResult(ExternalStatFsProvider(context)()?.totalBytes),
            signal("cacheDir", run(CacheDirProvider(context))),
            PlatformStringResultMapper.toStringResponse(run { FileTextReader() }),
            IntResultMapper2.toReading(run { HeightLambda(display)() }),
            IntResultMapper3.map(run { WidthLambda(display)() }),
            StringResultMapper.toStringResponse(SettingsReader(resolver).readGlobalSetting()),
            IntSignalMapper.toSignal(valueOf { AutoTimeZoneSettingLambda(TimeZoneSource(context))() }),
            TagFactory.fromString(valueOf(TimeZoneIdLambda.INSTANCE)),
            StringResultFactory2.create(valueOf(LanguageTagProvider.instance)),
            signal("packageName", run(PackageNameProvider(context))),
            StringResultConverter.toOutcome(valueOf(PackageInfoLookup(PackageSource(context), context.packageName))?.value),
            signal("glEsVersion", run { GlEsVersionProvider(ActivityManagerProvider(context)()!!).getGlEsVersion() }),
            ResultMapFactory.build(PermissionReader(valueOf(PackageManagerProvider(context)), context.packageName).readPermissions()),
            signal("userProfile", run { UserProfileProbe(UserManagerProvider(context)(it)).getSignalTriple().let { t -> mapOf("profiles" to t.count, "managed" to t.enabled, "system" to t.isActive) } }),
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
        )
    }
}
