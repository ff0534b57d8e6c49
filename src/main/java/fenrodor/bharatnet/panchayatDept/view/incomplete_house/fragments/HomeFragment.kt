/*
 * Shows the landing screen of the incomplete-house flow. It binds the layout when the view is
 * created and fills in a version label. Each of the three buttons (online capture, drafts and
 * offline capture) then navigates through its action from HomeFragmentDirections.
 */
package fenrodor.bharatnet.panchayatDept.view.incomplete_house.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import fenrodor.bharatnet.bn2o.databinding.CommonHomepageActivityBinding
import fenrodor.bharatnet.panchayatDept.R

class HomeFragment : Fragment(R.layout.common_homepage_activity) {

    /**
     * Holds the binding only while the view exists. The non-null accessor below throws if it is
     * used before onViewCreated or after onDestroyView.
     */
    private var _binding: CommonHomepageActivityBinding? = null
    private val binding get() = _binding!!

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy while the fragment
        // itself stays alive, for example on the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonHomepageActivityBinding.bind(view)

        // The literal "9.6" is substituted into the application_version_new format string.
        binding.appVersionText.text = requireActivity().getString(R.string.application_version_new, "9.6")

        binding.onlineImageCapture.setOnClickListener {
            val action = HomeFragmentDirections.actionHomeFragmentToOnlineFragment()
            findNavController().navigate(action)
        }

        binding.viewDrafts.setOnClickListener {
            val action = HomeFragmentDirections.actionHomeFragmentToDraftsFragment()
            findNavController().navigate(action)
        }

        binding.offlineImageCapture.setOnClickListener {
            val action = HomeFragmentDirections.actionHomeFragmentToOfflineFragment()
            findNavController().navigate(action)
        }
    }
}
