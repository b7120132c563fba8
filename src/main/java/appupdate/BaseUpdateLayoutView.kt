/*
 * Gives a ResourceFragment its layout and its message, retry and processing-animation views, all
 * taken from one ActivityBinding that inflateLayout creates.
 */
package appupdate

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.telvania.nssacommons.view.ResourceFragment
import databinding.ActivityBinding

abstract class BaseUpdateLayoutView<DataType>: ResourceFragment<DataType>() {

  lateinit var binding: ActivityBinding

  final override fun inflateLayout(inflater: LayoutInflater): View {
    binding = ActivityBinding.inflate(inflater)
    return binding.root
  }

  /**
   * Reads binding, so calling it before inflateLayout throws because the lateinit field is still
   * unset.
   */
  final override fun messageTextView(): TextView = binding.tvMessage
  final override fun retryButton(): Button = binding.btnRetryAction
  final override fun processingAnimationView(): LottieAnimationView = binding.lavProcessing
}
