/*
 * Shows the completed-house home screen with three buttons, which open online capture, the saved
 * drafts list and offline capture. Each button builds its `NavDirections` from
 * `CompletedHomeFragmentDirections` and passes it to the fragment's `NavController`. The view
 * binding lives only between `onViewCreated` and `onDestroyView`.
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import fenrodor.bharatnet.bn2o.databinding.CommonHomepageActivityBinding
import fenrodor.bharatnet.panchayatDept.R

class CompletedHomeFragment : Fragment(R.layout.common_homepage_activity) {
    private var _binding: CommonHomepageActivityBinding? = null
    /**
     * Throws if it is read outside the window in which the view exists.
     */
    private val binding get() = _binding!!
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CommonHomepageActivityBinding.bind(view)

        // The version text is filled into the `application_version_new` string resource as its
        // format argument.
        binding.appVersionText.text = requireActivity().getString(R.string.application_version_new, "9.6")

        binding.onlineImageCapture.setOnClickListener {
            val action = CompletedHomeFragmentDirections.actionCompletedHomeFragmentToCompletedOnlineFragment()
            findNavController().navigate(action)
        }

        binding.viewDrafts.setOnClickListener {
            val action =
                CompletedHomeFragmentDirections.actionCompletedHomeFragmentToCompletedDraftsFragment()
            findNavController().navigate(action)
        }

        binding.offlineImageCapture.setOnClickListener {
            val action =
                CompletedHomeFragmentDirections.actionCompletedHomeFragmentToCompletedOfflineFragment()
            findNavController().navigate(action)
        }

    }

}
