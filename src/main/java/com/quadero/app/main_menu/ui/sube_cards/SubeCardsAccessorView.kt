/*
 * Shows a list holding a physical card and an optional digital card, with one footer below that
 * follows whichever card the list reports as selected. init must run first. It stores the click
 * callbacks in lateinit fields, wires the list's selection listener and registers a one-shot
 * layout hook. Each submitSubeCardsFullStatus call maps the domain statuses into view statuses
 * that carry those callbacks. It hands them to the list, fills both footers and then reapplies
 * footer visibility. Submitting before init can throw, because several mapping branches read the
 * callback fields.
 */
package com.quadero.app.main_menu.ui.sube_cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cardstatus.SubeCardStatus
import com.quadero.app.databinding.SubeCardsAccessorLayoutBinding
import com.quadero.app.main_menu.BothSubeCardsFullStatus
import com.quadero.app.main_menu.PayMode
import com.quadero.app.main_menu.ui.sube_cards.list.SubeCardsRecyclerView
import com.quadero.app.main_menu.ui.sube_cards.list.SubeCardsRecyclerView.SelectedSelbeRen
import com.quadero.subecommons.data.PhysicalSelbeRenStatus
import app.cytevo.DigitalState.CardState.DisabledCardState
import app.cytevo.DigitalState.CardState.DisabledCardState.InUseCardState
import app.cytevo.DigitalState.CardState.UsableCardState
import app.cytevo.DigitalState.ErrorState.NoCardState
import app.cytevo.DigitalState.ErrorState.RegistrationInProgressState
import app.cytevo.DigitalState.ErrorState.UnavailableState
import app.cytevo.DigitalState.UnknownState
import app.logging.Logger2

class SubeCardsAccessorView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

/**
 * Assigned only in init. Reading any of these callbacks earlier throws
 * UninitializedPropertyAccessException.
 */
private lateinit var onNoPhysicalClick: () -> Unit
  private lateinit var onWithPhysicalClick: (String)-> Unit
  private lateinit var onDigitalUnknownClick: () -> Unit
  private lateinit var onNoDigitalClick: () -> Unit
  private lateinit var onAlreadyInUseClick: () -> Unit
  private lateinit var onWithDigitalClick: () -> Unit

  /**
   * Reassigned on every submit. Here it feeds both the log line and the list.
   */
  private lateinit var physicalSelbeRenViewStatus: SubeCardStatus.PhysicalSelbeRenStatus
  /**
   * Stays null when the full status has no digital part, and the list then receives null for the
   * digital card.
   */
  private var digitalSelbeRenViewStatus: SubeCardStatus.DigitalSelbeRenStatus? = null

  private val binding = SubeCardsAccessorLayoutBinding.inflate(
    LayoutInflater.from(getContext()),
    this,
    true
  )

  /**
   * Starts as PHYSICAL, so the physical footer shows until the list reports a selection.
   */
  private var selectedSelbeRen: SubeCardsRecyclerView.SelectedSelbeRen

  /**
   * The global layout listener fires on every layout pass and is never removed, so this flag is
   * what limits its work to the first pass.
   */
  private var adjustedBounds = false

  init {
    selectedSelbeRen = SubeCardsRecyclerView.SelectedSelbeRen.PHYSICAL
  }

  fun init(
    payMode: PayMode,
    onPayWithQr: () -> Unit,
    onNoPhysicalClick: () -> Unit,
    onWithPhysicalClick: (String) -> Unit,
    onDigitalUnknown: () -> Unit,
    onNoDigitalClick: () -> Unit,
    onAlreadyInUseClick: () -> Unit,
    onWithDigitalClick: () -> Unit
   ) {
     // Shows the selected footer once, after the card list has been laid out
     binding.subeCardsList.getViewTreeObserver().addOnGlobalLayoutListener {
       if (!adjustedBounds) {
         showSelectedSelbeRenFooter()
         adjustedBounds = true
       }
     }

    this.onNoPhysicalClick = onNoPhysicalClick
    this.onWithPhysicalClick = onWithPhysicalClick
    this.onDigitalUnknownClick = onDigitalUnknown
    this.onNoDigitalClick = onNoDigitalClick
    this.onAlreadyInUseClick = onAlreadyInUseClick
    this.onWithDigitalClick = onWithDigitalClick

    // Each selection from the list replaces selectedSelbeRen and switches the footers at once,
    // without waiting for a new status.
    binding.subeCardsList.init(object : SubeCardsRecyclerView.OnSelectSelbeRenListener {
      override fun onSelectSelbeRen(selectedSelbeRen: SelectedSelbeRen) {
        Logger2.debug("Selected SUBE Card: $selectedSelbeRen")
        this@SubeCardsAccessorView.selectedSelbeRen = selectedSelbeRen
        showSelectedSelbeRenFooter();
      }
    });
    // The digital footer receives the pay mode and QR callback only here, once per init call.
    binding.digitalSelbeRenFooterView.init(payMode, onPayWithQr)
  }

  /**
   * The value goes unchanged to the digital footer, which decides what each state means.
   */
  fun setNfcStatus(state: Int) {
    binding.digitalSelbeRenFooterView.showNfcStatus(state)
  }

  fun showSelectedSelbeRenFooter() {
    // Any value other than PHYSICAL or DIGITAL leaves both footers' visibility as it was.
    when (selectedSelbeRen) {
      SelectedSelbeRen.PHYSICAL -> enablePhysicalSelbeRenFooterView()
      SelectedSelbeRen.DIGITAL -> enableDigitalSelbeRenFooterView()
      else -> {}
    }
  }

  /**
   * GONE rather than INVISIBLE, so the hidden footer takes no space in the layout.
   */
  private fun enablePhysicalSelbeRenFooterView() {
    binding.digitalSelbeRenFooterView.visibility = View.GONE
    binding.physicalSelbeRenFooterView.visibility = View.VISIBLE
    binding.physicalSelbeRenFooterView.requestLayout()
  }

  private fun enableDigitalSelbeRenFooterView() {
    binding.physicalSelbeRenFooterView.visibility = View.GONE
    binding.digitalSelbeRenFooterView.visibility = View.VISIBLE
    binding.digitalSelbeRenFooterView.requestLayout()
  }

  /**
   * The order matters because setFooter changes footer contents. Running
   * showSelectedSelbeRenFooter last makes the visible footer match the current selection.
   */
  fun submitSubeCardsFullStatus(bothSubeCardsFullStatus: BothSubeCardsFullStatus) {
    setCardsList(bothSubeCardsFullStatus)
    setFooter(bothSubeCardsFullStatus)
    showSelectedSelbeRenFooter()
  }

  private fun setCardsList(bothSubeCardsFullStatus: BothSubeCardsFullStatus) {
    // isLoading is copied to a local because inside apply the name would resolve to the new
    // status's own property.
    physicalSelbeRenViewStatus = with (bothSubeCardsFullStatus.updatablePhysicalSelbeRenStatus) {
      val isLoading = isLoading
      // UpdatingAccount maps to a single shared object with no loading flag. Unknown gets the flag
      // set after it is built. WithCard passes a null amount when the balance is unknown.
      when (val selbeRenStatus = value) {
        is PhysicalSelbeRenStatus.Unknown ->
          SubeCardStatus.PhysicalSelbeRenStatus.Unknown().apply { this.isLoading = isLoading  }
        is PhysicalSelbeRenStatus.UpdatingAccount -> SubeCardStatus.PhysicalSelbeRenStatus.UpdatingAccount
        is PhysicalSelbeRenStatus.NoCard ->
          SubeCardStatus.PhysicalSelbeRenStatus.NoCard(onClickListener = onNoPhysicalClick, isLoading = isLoading)
        is PhysicalSelbeRenStatus.WithCard ->
          SubeCardStatus.PhysicalSelbeRenStatus.WithCard(isLoading, selbeRenStatus.cardNumber,
            selbeRenStatus.balance?.amount, selbeRenStatus.benefitStatus, onWithPhysicalClick)
      }
    }

    // A missing digital part sets the field to null instead of keeping the previous digital
    // status.
    digitalSelbeRenViewStatus = bothSubeCardsFullStatus.updatableDigitalSelbeRenFullStatus?.run {
      val isLoading = isLoading
      // The first matching branch wins. InUseCardState is a subtype of DisabledCardState, so it
      // must be tested first. Swapping the two branches would send in-use cards to
      // onWithDigitalClick instead of onAlreadyInUseClick.
      when (val digitalSelbeRenStatus = value.cardStatus) {
        is UnknownState ->
          SubeCardStatus.DigitalSelbeRenStatus.Unknown(onClickListener = onDigitalUnknownClick,
            isLoading = isLoading)
        is UnavailableState ->
          SubeCardStatus.DigitalSelbeRenStatus.WithoutCard.Unavailable(digitalSelbeRenStatus.message)
        is NoCardState ->
          SubeCardStatus.DigitalSelbeRenStatus.WithoutCard.NoCard(digitalSelbeRenStatus.message,
            onClickListener = onNoDigitalClick, isLoading = isLoading)
        is RegistrationInProgressState ->
          SubeCardStatus.DigitalSelbeRenStatus.WithoutCard.RegistrationInProgress(digitalSelbeRenStatus.message)
        is UsableCardState ->
          SubeCardStatus.DigitalSelbeRenStatus.WithCard(
            isLoading,
            digitalSelbeRenStatus.cardNumber,
            digitalSelbeRenStatus.balance,
            digitalSelbeRenStatus.status,
            onWithDigitalClick
          )
        is InUseCardState ->
          SubeCardStatus.DigitalSelbeRenStatus.Disabled(
            isLoading,
            digitalSelbeRenStatus.cardNumber,
            digitalSelbeRenStatus.balance,
            digitalSelbeRenStatus.status,
            onAlreadyInUseClick)
        is DisabledCardState ->
          SubeCardStatus.DigitalSelbeRenStatus.Disabled(isLoading, digitalSelbeRenStatus.cardNumber,
            digitalSelbeRenStatus.balance, digitalSelbeRenStatus.status, onWithDigitalClick)
      }
    }

    Logger2.debug("Physical SUBE Card: ${physicalSelbeRenViewStatus} -" +
      " Digital SUBE Card: ${digitalSelbeRenViewStatus}")

    binding.subeCardsList.submitBothSubeCardsSimpleStatus(
      physicalSelbeRenViewStatus, digitalSelbeRenViewStatus,
      bothSubeCardsFullStatus.mainCardType)
  }

  private fun setFooter(bothSubeCardsSimpleStatus: BothSubeCardsFullStatus) {
    // Unknown, UpdatingAccount and NoCard only hide the footer container. Only WithCard passes
    // data to the footer.
    when (val physicalStatus = bothSubeCardsSimpleStatus.updatablePhysicalSelbeRenStatus.value) {
      is PhysicalSelbeRenStatus.Unknown, is PhysicalSelbeRenStatus.UpdatingAccount,
      is PhysicalSelbeRenStatus.NoCard ->
        binding.physicalSelbeRenFooterView.binding.footerContainer.visibility = View.GONE
      is PhysicalSelbeRenStatus.WithCard ->
        with (binding.physicalSelbeRenFooterView) {
          // The first argument is true only when a balance is present. The quantity and amount are
          // copied into a new PendingCharges value.
          showPendingCharges(physicalStatus.balance != null,
            PhysicalSelbeRenStatus.WithCard.PendingCharges(
              physicalStatus.pendingCharges.quantity,
              physicalStatus.pendingCharges.amount
            ))
        }
    }

    // When there is no digital part, the digital footer keeps whatever it last showed. The first
    // argument is always false here.
    bothSubeCardsSimpleStatus.updatableDigitalSelbeRenFullStatus?.run {
      val digitalBenefitStatus = value.digitalSubeStatus
      binding.digitalSelbeRenFooterView
        .showStatus(false, digitalBenefitStatus)
    }
  }
}
