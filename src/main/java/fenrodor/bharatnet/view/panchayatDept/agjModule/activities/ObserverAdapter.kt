/*
 * Wraps a Kotlin function as a lifecycle Observer, passing each onChanged value straight to it.
 * Equality and hashing use the wrapped function, so two adapters around the same function compare
 * equal.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter(private val function: (Any?) -> Unit):Observer<Any?>,
        FunctionAdapter {
    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that also implements FunctionAdapter, not only this class.
        if (other is Observer<*> && other is FunctionAdapter)
            return functionDelegate == other.functionDelegate
        return false
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
