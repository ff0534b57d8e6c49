/*
 * Home screen of the incentive module. It shows a version label and wires three buttons to
 * navigation actions toward online capture, saved drafts and offline capture, using the direction
 * factories generated for this fragment.
 */
package fenrodor.bharatnet.panchayatDept.view.incentive.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import fenrodor.bharatnet.bn2o.databinding.CommonHomepageActivityBinding
import fenrodor.bharatnet.panchayatDept.R

class IncentiveHomeFragment : Fragment(R.layout.common_homepage_activity) {

    private var _binding: CommonHomepageActivityBinding? = null
    /**
     * Valid only while the view exists, because onDestroyView clears the backing field.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonHomepageActivityBinding.bind(view)

        // "9.6" fills the format argument of the application_version_new string resource.
        binding.appVersionText.text =
            requireActivity().getString(R.string.application_version_new, "9.6")

        binding.onlineImageCapture.setOnClickListener {
            // open online incentive capture
            val action =
                IncentiveHomeFragmentDirections.actionIncentiveHomeFragmentToIncentiveOnlineFragment()
            // Navigation goes through the fragment's NavController, and each action id must exist
            // in the navigation graph that hosts this fragment.
            this.findNavController().navigate(action)
        }

        binding.viewDrafts.setOnClickListener {
            // open incentive drafts
            val action =
                IncentiveHomeFragmentDirections.actionIncentiveHomeFragmentToIncentiveDraftsFragment()
            this.findNavController().navigate(action)
        }

        binding.offlineImageCapture.setOnClickListener {
            // open offline incentive capture
            val action =
                IncentiveHomeFragmentDirections.actionIncentiveHomeFragmentToIncentiveOfflineFragment()
            this.findNavController().navigate(action)
        }
    }
}
