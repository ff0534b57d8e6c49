/*
 * Adapts a Kotlin function to a LiveData Observer so that a lambda can observe LiveData; onChanged
 * only invokes the wrapped function with the emitted value.
 */
package fenrodor.bharatnet.view.panchayatDept.agjModule.activities

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class AddAgjSamObserver : Observer<Any?>, FunctionAdapter {
    private val function: Function1<Any?, Unit>

    constructor(function: Function1<Any?, Unit>) {
        this.function = function
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    /**
     * Equality and hashCode follow the wrapped function, so two adapters around the same function
     * instance compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
