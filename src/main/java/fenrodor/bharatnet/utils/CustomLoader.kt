/*
 * Wraps one Dialog in the CustomLoader style; show and hide both check isShowing first, so calling
 * either one twice in a row does nothing.
 */
package fenrodor.bharatnet.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.databinding.LoaderLayoutBinding

/**
 * A full-screen, non-cancelable progress dialog showing the loader animation.
 */
class CustomLoader(context: Context) {

    private val dialog = Dialog(context, R.style.CustomLoader).apply {
        setContentView(LoaderLayoutBinding.inflate(LayoutInflater.from(context)).root)
        // Back presses and outside taps cannot close it, so only hide ends it.
        setCancelable(false)
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun hide() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
