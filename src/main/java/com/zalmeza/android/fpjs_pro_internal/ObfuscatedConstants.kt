/*
 * The names that the request, its signals and the answer use, each a constant object. Callers
 * read a name through value(), key(), tag(), getString(), get(), id() or vD14832N6715(), or the
 * tag and value properties: all give the same text.
 */
package com.zalmeza.android.fpjs_pro_internal

internal open class NamedConstant(private val name: String) {
    val value: String get() = name
    val tag: String get() = name
    fun value(): String = name
    fun key(): String = name
    fun tag(): String = name
    fun getString(): String = name
    fun get(): String = name
    fun id(): String = name
    fun vD14832N6715(): String = name
}

internal object ObfuscatedConstants {
    object GetRequestMethod : NamedConstant("GET")
    object PostRequestMethod : NamedConstant("POST")
    object PathPrefix : NamedConstant("api")
    object UnknownKey : NamedConstant("unknown")
    object Tags : NamedConstant("certificates")
    object StringResultTag : NamedConstant("androidId")
    object IntegerResult : NamedConstant("processorCount")
    object StringLabel : NamedConstant("abi")
    object MapResultTag : NamedConstant("memory")
    object iF17194E13054 : NamedConstant("availableMemory")
    object dt : NamedConstant("lowMemory")
    object eb : NamedConstant("memoryThreshold")
    object getContextMenuInfoA21117 : NamedConstant("rootStorageAvailable")
    object nL14774 : NamedConstant("externalStorageAvailable")
    object LongLabel : NamedConstant("rootStorageTotal")
    object TokenStrings : NamedConstant("externalStorageTotal")
    object PlatformStrings : NamedConstant("bootId")
    object FilePathStrings : NamedConstant("/proc/sys/kernel/random/boot_id")
    object ActionTag : NamedConstant("screenHeight")
    object ErrorStrings : NamedConstant("nativeInfo")
    object GlobalSettingName : NamedConstant("adb_enabled")
    object IntSignalKey : NamedConstant("autoTimeZone")
    object TimeZoneTag : NamedConstant("timeZone")
    object NameTags : NamedConstant("appDataDir")
    object IntLabel : NamedConstant("batteryStatus")
    object IntResultStrings : NamedConstant("batteryVoltage")
    object IntConverterStrings : NamedConstant("batteryTemperature")
    object IntSignal : NamedConstant("batteryCurrent")
    object CountKey : NamedConstant("batteryChargeCounter")
    object BooleanFlag : NamedConstant("powerSaveMode")
    object StringSignalKey : NamedConstant("batteryTechnology")
    object ResultType : NamedConstant("s")
    object Value : NamedConstant("v")
    object BooleanLabel : NamedConstant("vpn")
    object ExplicitStyle : NamedConstant("inCall")
    object BooleanResult : NamedConstant("internetAccess")
    object PhoneTypeKey : NamedConstant("phoneType")
    object Entry : NamedConstant("callState")
    object SignalKeys : NamedConstant("inputDevices")
    object SensorListSignalKey : NamedConstant("sensors")
    object SensorSummaryKey : NamedConstant("summary")
    object SensorCountKey : NamedConstant("count")
    object SensorNameKey : NamedConstant("name")
    object SensorVendorKey : NamedConstant("vendor")
    object SensorVersionKey : NamedConstant("version")
    object SensorTypeKey : NamedConstant("type")
    object SensorMaxRangeKey : NamedConstant("maxRange")
    object SensorResolutionKey : NamedConstant("resolution")
    object SensorPowerKey : NamedConstant("power")
    object SensorMinDelayKey : NamedConstant("minDelay")
    object SensorMaxDelayKey : NamedConstant("maxDelay")
    object SensorFifoMaxEventCountKey : NamedConstant("fifoMaxEventCount")
    object KeyFirst : NamedConstant("deviceId")
    object PlatformKey : NamedConstant("platform")
    object LocaleKey : NamedConstant("apiLevel")
    object KeyFourth : NamedConstant("firstSeen")
    object KeyFifth : NamedConstant("lastSeen")
    object KeySixth : NamedConstant("duration")
    object KeySeventh : NamedConstant("expires")
    object KeyThird : NamedConstant("sample")
    object KeySecond : NamedConstant("flags")
    object ChannelKey : NamedConstant("updated")
    object StateList : NamedConstant("locationPermissions")
    object Coordinates : NamedConstant("coordinates")
    object Altitude : NamedConstant("altitude")
    object Accuracy : NamedConstant("accuracy")
    object VerticalAccuracy : NamedConstant("verticalAccuracy")
    object IsMock : NamedConstant("mock")
    object Provider : NamedConstant("provider")
    object Time : NamedConstant("time")
    object ThirdKey : NamedConstant("grantedPermissions")
    object FourthKey : NamedConstant("elapsed")
    object MetadataPrimary : NamedConstant("countries")
    object MetadataSecondary : NamedConstant("providers")
    object ResultStrings : NamedConstant("nativeStatus")
    object FloatListsSignalKey : NamedConstant("gyroscope")
    object NetworkInterfacesTag : NamedConstant("networkInterfaces")
    object InterfaceStateKey : NamedConstant("name")
    object InterfaceUpKey : NamedConstant("up")
    object SetAutofillHints : NamedConstant("nativeSupport")
    object ContextMenuInfo : NamedConstant("nativeProbe")
    object PivotStrings : NamedConstant("fileTimestamps")
    object IntListKey : NamedConstant("signatures")
}
