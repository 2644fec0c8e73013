/*
 * The failures that collectors throw to say why a signal is missing: a check that did not pass,
 * or a native agent that is not known.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class CheckException : Exception()

internal class UnknownAgentException : Exception()

internal class PermissionDeniedException : Exception()

internal class PreconditionFailedException : Exception()

internal class EmptySignaturesException : Exception()
