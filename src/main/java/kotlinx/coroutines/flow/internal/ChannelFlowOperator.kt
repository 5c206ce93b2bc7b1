@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Block that collectWithContextUndispatched runs in the new context: collects the upstream flow into the collector.
@Suppress("UNCHECKED_CAST")
internal fun <T> ChannelFlowOperator<*, T>.collectWithContextUndispatchedBlock(): suspend (FlowCollector<T>) -> Unit =
    { collector -> (this as ChannelFlowOperatorImpl<T>).flow.collect(collector) }
