/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, passing every emitted value
 * straight to it. Two wrappers compare equal when they hold the same function, so observer removal
 * can find it by the delegate.
 */
package fenrodor.bharatnet.view.panchayatDept

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OfflineIncompleteCaptureImageActivityObserverAdapter(
    private val function: Function1<*, Unit>
) : FunctionAdapter, Observer<Any?> {
    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit>).invoke(value)
    }

    /**
     * Equality and hashCode both depend only on the wrapped function, keeping them consistent when
     * the adapter is used in hashed collections.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
