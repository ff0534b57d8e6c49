/*
 * Home screen of the recapture module with three buttons that navigate to online capture, the
 * drafts list or offline capture. Each button uses an action from RecaptureHomeFragmentDirections.
 */
package fenrodor.bharatnet.panchayatDept.view.recapture_house.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import fenrodor.bharatnet.bn2o.databinding.CommonHomepageActivityBinding
import fenrodor.bharatnet.panchayatDept.R

/**
 * A fragment for the home page of the reCapture house module.
 * This fragment displays navigation options for online capture, viewing the inbox,
 * and offline capture.
 */
class RecaptureHomeFragment: Fragment(R.layout.common_homepage_activity) {
    private var _binding: CommonHomepageActivityBinding?  = null
    /**
     * Valid only between onViewCreated and onDestroyView, since it throws while _binding is null.
     */
    private val binding: CommonHomepageActivityBinding
        get() = _binding!!
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonHomepageActivityBinding.bind(view)
        // Fills the application_version_new string resource with "9.6" as its format argument.
        binding.appVersionText.text = requireActivity().getString(R.string.application_version_new,"9.6" )
        binding.onlineImageCapture.setOnClickListener {
            findNavController().navigate(
               RecaptureHomeFragmentDirections.actionRecaptureHomeFragmentToRecaptureOnlineFragment()
            )

        }
        // Leads to RecaptureDraftsFragment, where saved drafts are viewed, deleted or uploaded.
        binding.viewDrafts.setOnClickListener {
            findNavController().navigate(
                RecaptureHomeFragmentDirections.actionRecaptureHomeFragmentToRecaptureDraftsFragment()
            )
        }
        binding.offlineImageCapture.setOnClickListener {
            findNavController().navigate(
                RecaptureHomeFragmentDirections.actionRecaptureHomeFragmentToRecaptureOfflineFragment()
            )
        }

    }
}
