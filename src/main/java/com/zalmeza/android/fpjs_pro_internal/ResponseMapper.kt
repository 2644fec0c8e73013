/*
 * Turns a successful list of network interfaces into a list of maps, one per interface, holding
 * its name and up state, tagged with the NetworkInterfaces constant. An empty list still maps to
 * Success. An error outcome drops its throwable and becomes Result.Err, with null as its second
 * argument and the Unspecified problem code.
 */
package com.zalmeza.android.fpjs_pro_internal

/*
    Convert InterfaceInfo List to Map<String,Any> List
 */
object ResponseMapper {

    private val tag = NamedConstants.NetworkInterfaces.value

    @JvmStatic
    fun mapResult(result: Outcome<List<NetworkReflectionHelper.InterfaceInfo>, Throwable>): Result<List<Map<String, Any>>> =
        when (result) {
            is SuccessResult -> {
                val interfaces = result.value.map {
                    mapOf(
                        NamedConstants.InterfaceName.value to it.interfaceName(),
                        NamedConstants.InterfaceUp.value to it.isUp()
                    )
                }
                Result.Success(
                    tag,
                    interfaces
                )
            }
            is Err -> {
                Result.Err(
                    tag,
                    null,
                    StatusCode.Problem.Unspecified,
                )
            }
        }
}
