/*
 * Finishes setting up the amount screen once Firebase sign-in completes. On success it reads one
 * Firestore document for the preset amounts and the card limit, stores them on the fragment and
 * its viewModel, and fills three amount titles. On every path (sign-in failure, read failure or
 * read success) it hides both progress views, shows the limit label built from defaultAmount, and
 * calls updateButtonState last.
 */
package app.aldador

import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.firestore.FirebaseFirestore
import com.quadero.subecharge.R
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment
import app.selberen.viewmodel.SelbeRenViewModel

class ConfigDependency(private val fragment: AldaDorAmountFragment) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        // When sign-in fails no read is attempted, so the label shows whatever defaultAmount the
        // fragment already held.
        if (!task.isSuccessful) {
            // Binding views are only touched while the fragment is visible, while
            // updateButtonState runs either way.
            if (fragment.isVisible) {
                val binding = fragment.binding
                binding.progressOne.visibility = View.GONE
                binding.titleTextOne.visibility = View.VISIBLE
                binding.containerFour.visibility = View.VISIBLE
                binding.labelTextOne.text =
                    fragment.getString(R.string.prepaid_card_limit, fragment.defaultAmount)
                binding.progressTwo.visibility = View.GONE
                binding.labelTextOne.visibility = View.VISIBLE
            }
            fragment.updateButtonState()
            return
        }

        FirebaseFirestore.getInstance()
            .collection("subecharge-amounts")
            .document("y0vXMUAAYnTNbfanK2SZ")
            .get()
            .addOnSuccessListener { result ->
                if (result.get("amounts") != null) {
                    // A document without an amounts field leaves selectedAmounts, serialNumbers,
                    // defaultAmount and defaultLimit unchanged.
                    fragment.selectedAmounts =
                        result.get("amounts") as List<String>
                    fragment.viewModel.serialNumbers =
                        fragment.selectedAmounts
                    if (fragment.isVisible) {
                        val binding = fragment.binding
                        // Reads indices 0, 1 and 2, so the list is expected to hold at least three
                        // entries, one per title view.
                        binding.titleTextTwo.text =
                            SelbeRenViewModel.AmountFormatter.formatAmount(fragment.selectedAmounts[0])
                        binding.titleTextThree.text =
                            SelbeRenViewModel.AmountFormatter.formatAmount(fragment.selectedAmounts[1])
                        binding.titleTextFour.text =
                            SelbeRenViewModel.AmountFormatter.formatAmount(fragment.selectedAmounts[2])
                    }
                    // cardType "DIGITAL" reads max-amount-digital and any other value reads
                    // max-amount. The result is cast to String and mirrored into
                    // viewModel.defaultLimit.
                    fragment.defaultAmount =
                        result.get(if (fragment.chargeArgs.cardType == "DIGITAL") {
                            "max-amount-digital"
                        } else {
                            "max-amount"
                        }) as String
                    fragment.viewModel.defaultLimit = fragment.defaultAmount
                }

                // Runs after the amounts branch, so the label is built from the freshly read
                // defaultAmount when the document supplied one.
                if (fragment.isVisible) {
                    val binding = fragment.binding
                    binding.progressOne.visibility = View.GONE
                    binding.titleTextOne.visibility = View.VISIBLE
                    binding.containerFour.visibility = View.VISIBLE
                    binding.labelTextOne.text =
                        fragment.getString(R.string.prepaid_card_limit, fragment.defaultAmount)
                    binding.progressTwo.visibility = View.GONE
                    binding.labelTextOne.visibility = View.VISIBLE
                }
                fragment.updateButtonState()
            }
            .addOnFailureListener {
                // A failed read falls back to the same display as a failed sign-in.
                if (fragment.isVisible) {
                    val binding = fragment.binding
                    binding.progressOne.visibility = View.GONE
                    binding.titleTextOne.visibility = View.VISIBLE
                    binding.containerFour.visibility = View.VISIBLE
                    binding.labelTextOne.text =
                        fragment.getString(R.string.prepaid_card_limit, fragment.defaultAmount)
                    binding.progressTwo.visibility = View.GONE
                    binding.labelTextOne.visibility = View.VISIBLE
                }
                fragment.updateButtonState()
            }
    }
}
