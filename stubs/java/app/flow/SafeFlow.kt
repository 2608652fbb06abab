// Stands in for kotlinx.coroutines.flow.SafeFlow (private in kotlinx-coroutines): the flow that runs its block.
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class SafeFlow<T>(val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>()
