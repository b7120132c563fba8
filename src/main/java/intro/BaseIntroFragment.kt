package intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.quadero.app.R

/**
 * Intro screen of an app-dependant step: an animation, a text and a button that moves on to the
 * step. Subclasses give the text and the navigation; the layout and the animation are optional.
 */
abstract class BaseIntroFragment : Hilt_BaseIntroFragment() {

    /**
     * The layout must hold introTitleTextView and introNextButton; introAnimationView is needed
     * only when animationRes is set.
     */
    open val layoutResId: Int
        get() = R.layout.fragment_app_dependant_steps_intro

    /**
     * Lottie animation (raw resource) played in introAnimationView; 0 keeps the layout's own.
     */
    open val animationRes: Int
        get() = 0

    abstract val titleResId: Int

    abstract fun navigateToNext()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (animationRes != 0) {
            ViewCompat.requireViewById<LottieAnimationView>(view, R.id.introAnimationView).setAnimation(animationRes)
        }
        ViewCompat.requireViewById<TextView>(view, R.id.introTitleTextView).setText(titleResId)
        ViewCompat.requireViewById<Button>(view, R.id.introNextButton).setOnClickListener { navigateToNext() }
    }
}
