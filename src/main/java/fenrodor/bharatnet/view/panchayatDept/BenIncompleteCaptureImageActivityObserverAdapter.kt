/*
 * Adapts a one-argument lambda to LiveData's Observer and passes each onChanged value straight to
 * it.
 */
package fenrodor.bharatnet.view.panchayatDept

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

// Wraps a lambda as a LiveData Observer; equality follows the wrapped lambda
internal class BenIncompleteCaptureImageActivityObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Any Observer that is also a FunctionAdapter wrapping the same lambda is equal, even if it is
     * another class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the delegate so that hashing stays consistent with equals.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
