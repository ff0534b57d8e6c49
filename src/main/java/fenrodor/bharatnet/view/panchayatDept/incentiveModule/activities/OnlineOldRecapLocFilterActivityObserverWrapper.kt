/*
 * Each emitted value goes unchanged to the wrapped one-argument function, and FunctionAdapter
 * exposes that function so a new wrapper around it matches an existing one.
 */
package fenrodor.bharatnet.view.panchayatDept.incentiveModule.activities

import androidx.lifecycle.Observer

// Adapts a Kotlin function to a LiveData Observer; equality follows the wrapped function.
internal class OnlineOldRecapLocFilterActivityObserverWrapper(private val function: kotlin.Function1<Any?, kotlin.Unit>) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only Observers that are also FunctionAdapters can match; a plain Observer calling the
        // same function compares unequal.
        if (other !is Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter)
            return false

        return this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        // Hashing the same delegate keeps hashCode consistent with equals.
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function
}
