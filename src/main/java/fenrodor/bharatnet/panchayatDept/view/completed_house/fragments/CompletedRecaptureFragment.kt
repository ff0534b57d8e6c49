/*
 * Fragment shown with the incomplete_recyclerview_fragment layout that reads its navigation
 * arguments through CompletedBeneficiaryFragmentArgs and holds a CompletedViewModel. Its view
 * binding sits in a nullable field cleared in onDestroyView.
 */
package fenrodor.bharatnet.panchayatDept.view.completed_house.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import fenrodor.bharatnet.bn2o.databinding.IncompleteRecyclerviewFragmentBinding
import fenrodor.bharatnet.panchayatDept.R
import fenrodor.bharatnet.panchayatDept.model.completed_model.CompletedBeneficiaryResponse
import fenrodor.bharatnet.panchayatDept.view.completed_house.adapters.CompletedBeneficiaryAdapter
import fenrodor.bharatnet.panchayatDept.viewmodel.CompletedViewModel

class CompletedRecaptureFragment : Fragment(R.layout.incomplete_recyclerview_fragment) {

    /**
     * viewModels() scopes the ViewModel to this fragment, so it survives configuration changes.
     */
    private val completedViewModel: CompletedViewModel by viewModels()
    /**
     * Resolved lazily from the fragment's arguments bundle on first access.
     */
    private val args: CompletedBeneficiaryFragmentArgs by navArgs()
    private var dataSource: String? = null
    private lateinit var completedBeneficiary: List<CompletedBeneficiaryResponse.DataTable>
    private lateinit var completedBeneficiaryAdapter: CompletedBeneficiaryAdapter

    private var _binding: IncompleteRecyclerviewFragmentBinding? = null
    /**
     * Throws NullPointerException whenever _binding is null, so read it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
