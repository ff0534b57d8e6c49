/*
 * Home screen of the economic survey section: it shows a version line and sends three buttons to
 * online capture, saved drafts and offline capture through the generated navigation directions.
 * The binding follows the same set-in-onViewCreated, clear-in-onDestroyView pattern as the drafts
 * screen.
 */
package fenrodor.bharatnet.panchayatDept.view.economic_survey.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import fenrodor.bharatnet.bn2o.databinding.CommonHomepageActivityBinding
import fenrodor.bharatnet.panchayatDept.R

class EconomicHomeFragment : Fragment(R.layout.common_homepage_activity) {

    private var _binding: CommonHomepageActivityBinding? = null
    private val binding get() = _binding!!

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonHomepageActivityBinding.bind(view)

        // The version text is passed as a format argument to the application_version_new string
        // resource.
        binding.appVersionText.text = requireActivity().getString(R.string.application_version_new, "9.6")

        // Each click builds its directions object and navigates with findNavController, which
        // requires this fragment to be hosted in a navigation host.
        binding.onlineImageCapture.setOnClickListener {
            val action = EconomicHomeFragmentDirections.actionEconomicHomeFragmentToEconomicOnlineFragment()
            findNavController().navigate(action)
        }
        binding.viewDrafts.setOnClickListener {
            val action = EconomicHomeFragmentDirections.actionEconomicHomeFragmentToEconomicDraftsFragment()
            findNavController().navigate(action)
        }

        binding.offlineImageCapture.setOnClickListener {
            val action = EconomicHomeFragmentDirections.actionEconomicHomeFragmentToEconomicOfflineFragment()
            findNavController().navigate(action)
        }
    }
}
