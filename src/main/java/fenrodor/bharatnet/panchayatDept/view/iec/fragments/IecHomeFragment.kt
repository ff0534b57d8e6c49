/*
 * Home screen of the IEC section. It binds common_homepage_activity, fills in the version text,
 * and wires three buttons to online capture, offline capture and drafts. Each button navigates
 * through an IecHomeFragmentDirections action. The binding is valid only between onViewCreated and
 * onDestroyView.
 */
package fenrodor.bharatnet.panchayatDept.view.iec.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import fenrodor.bharatnet.bn2o.databinding.CommonHomepageActivityBinding
import fenrodor.bharatnet.panchayatDept.R

class IecHomeFragment : Fragment(R.layout.common_homepage_activity) {

    private var _binding: CommonHomepageActivityBinding? = null
    private val binding get() = _binding!!

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = CommonHomepageActivityBinding.bind(view)
        
        // Passes the literal as the argument to the application_version_new format string.
        binding.appVersionText.text = requireActivity().getString(R.string.application_version_new, "9.6")
        
        // Each click builds a NavDirections with no arguments and navigates from the current
        // destination; a second tap after the destination has changed may not find the action.
        binding.onlineImageCapture.setOnClickListener{
            val action = IecHomeFragmentDirections.actionIecHomeFragmentToIecOnlineFragment()
            findNavController().navigate(action)
        }

        binding.viewDrafts.setOnClickListener{
            val action = IecHomeFragmentDirections.actionIecHomeFragmentToIecDraftsFragment()
            findNavController().navigate(action)
        }

        binding.offlineImageCapture.setOnClickListener{
            val action = IecHomeFragmentDirections.actionIecHomeFragmentToIecOfflineFragment()
            findNavController().navigate(action)
        }
    }
}
