/*
 * Turns nullable process states into Result values named by SignalKey key names, so each
 * signal is reported either as a success carrying its converted value or as an error with reason
 * NotAvailable. Each public function picks a key and a check, then delegates to lookupValue,
 * mapValue or mapList. A check returning true means the value counts as absent. List states are
 * converted element by element into maps keyed by key names. Pair groups are split into all pairs,
 * pairs shared by every group, and per-group remainders.
 */
@file:JvmName("ResultFactories")

package com.zalmeza.android.fpjs_pro_internal

// Wraps a single signal value: a missing state or a value rejected by the check becomes an error result.
private fun <T : Any> mapValue(
    callCounter: ProcessState<out T>?,
    badKeyPart: String,
    methodVersion: (T) -> Boolean,
    transform: (T) -> Any,
): Result<Any> =
    if (callCounter != null && !methodVersion(callCounter.value)) {
        // The transform runs only when the state exists and the check passes, so it never sees a
        // null or flagged value.
        Result.Success(badKeyPart, transform(callCounter.value))
    } else {
        // A null state and a flagged value, such as an empty string, both end here with no cause
        // attached.
        Result.Err(badKeyPart, null, StatusCode.Problem.Specific)
    }

/**
 * Identity transform, so the stored value is reported unchanged.
 */
private fun <T : Any> lookupValue(
    callCounter: ProcessState<out T>?,
    badKeyPart: String,
    methodVersion: (T) -> Boolean,
): Result<Any> = mapValue(callCounter, badKeyPart, methodVersion) { it }

// Wraps a list signal value, converting each element with the given transform.
private fun <T, L : List<T>> mapList(
    callCounter: ProcessState<out L>?,
    badKeyPart: String,
    methodVersion: (L) -> Boolean,
    transform: (T) -> Any,
): Result<List<Any>> =
    if (callCounter != null && !methodVersion(callCounter.value)) {
        // An empty list still succeeds unless the given check flags it.
        Result.Success(badKeyPart, callCounter.value.map(transform))
    } else {
        Result.Err(badKeyPart, null, StatusCode.Problem.Specific)
    }

/**
 * The check always returns false, so any present list, even an empty one, succeeds; only a null
 * state gives NotAvailable.
 */
private fun <T> mapList(
    callCounter: ProcessState<out List<T>>?,
    badKeyPart: String,
    transform: (T) -> Any,
): Result<List<Any>> = mapList(callCounter, badKeyPart, { false }, transform)

fun labelResult(source: LabelState?): Result<Any> =
    lookupValue(source, SignalKey.Label.keyName()) { it.isEmpty() }

/**
 * A counter of 0L is treated as unavailable, so a zero count is never reported as a success.
 */
fun counterResult(source: CounterState?): Result<Any> =
    lookupValue(source, SignalKey.Counter.keyName()) { it == 0L }

fun timestampResult(source: TimestampState?): Result<Any> =
    lookupValue(source, SignalKey.Timestamp.keyName()) { it == 0L }

fun checkStep(source: SummaryState?): Result<Any> =
    lookupValue(source, SignalKey.Summary.keyName()) { it.isEmpty() }

fun titleResult(source: TitleState?): Result<Any> =
    lookupValue(source, SignalKey.Title.keyName()) { it.isEmpty() }

fun identifierResult(source: IdentifierState?): Result<Any> =
    lookupValue(source, SignalKey.Identifier.keyName()) { it.isEmpty() }

/**
 * The whole signal counts as absent only when it equals PairGroups.empty().
 */
fun pairGroupsResult(source: PairGroupsState?): Result<Any> =
    mapValue(source, SignalKey.PairGroups.keyName(), { it == PairGroups.empty() }) { signal ->
        val pairs = signal.pairs
        // Example: groups [[a=1,b=2],[a=1,b=3]] give size 2, and only (a,1) occurs twice, so
        // common is [(a,1)].
        val size = signal.groups.size
        // Pairs present in every group
        val common = signal.groups.flatten()
            .groupBy { it }
            .filterValues { it.size == size }
            .map { it.key }
        // Remainders are filtered by key alone, so with (a,1) common, a pair such as (a,5) in any
        // group is dropped too; the example above yields [[b=2],[b=3]].
        val commonKeys = common.map { it.first }.toSet()
        // Each group without the keys shared by all groups
        val distinct = signal.groups.map { group -> group.filter { !commonKeys.contains(it.first) } }
        // toMap keeps the last value when a key repeats.
        mapOf(
            SignalKey.Pairs.keyName() to pairs.toMap(),
            SignalKey.CommonPairs.keyName() to common.toMap(),
            SignalKey.DistinctPairs.keyName() to distinct.map { it.toMap() },
        )
    }

/**
 * Each item becomes a map of its type, value and details.
 */
fun itemsResult(source: ItemListState?): Result<List<Any>> =
    mapList(source, SignalKey.Items.keyName()) { item ->
        mapOf(
            SignalKey.Type.keyName() to item.type,
            SignalKey.Value.keyName() to item.value,
            SignalKey.Details.keyName() to item.details,
        )
    }

fun entriesResult(source: EntryListState?): Result<List<Any>> =
    mapList(source, SignalKey.Entries.keyName()) { entry ->
        mapOf(
            SignalKey.Name.keyName() to entry.name,
            SignalKey.Type.keyName() to entry.type,
        )
    }

fun recordsResult(source: RecordListState?): Result<List<Any>> =
    mapList(source, SignalKey.Records.keyName()) { record ->
        mapOf(
            SignalKey.Id.keyName() to record.id,
            SignalKey.Name.keyName() to record.name,
        )
    }

/**
 * A flag of 0 is treated as unavailable.
 */
fun flagResult(source: FlagState?): Result<Any> =
    lookupValue(source, SignalKey.Flag.keyName()) { it == 0 }

fun descriptionResult(source: DescriptionState?): Result<Any> =
    lookupValue(source, SignalKey.Description.keyName()) { it.isEmpty() }

fun tagResult(source: TagState?): Result<Any> =
    lookupValue(source, SignalKey.Tag.keyName()) { it.isEmpty() }
