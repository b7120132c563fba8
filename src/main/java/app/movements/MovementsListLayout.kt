/*
 * Abstract ConstraintLayout that inflates the movement list layout into itself on construction and
 * keeps a ViewMovementListBinding over it. It also holds two flags for paging state.
 */
package app.movements

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.quadero.app.R
import databinding.ViewMovementListBinding

abstract class MovementsListLayout(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    var loadingFromPagination = false
    var fetchedEveryItem = false

    val binding: ViewMovementListBinding

    init {
        val inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the inflated root itself is returned and is then added to this
        // layout explicitly.
        val content = inflater.inflate(R.layout.view_movement_list, this, false)

        addView(content)

        // If no view with this ID exists, construction stops with a NullPointerException whose
        // message names the resource.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(content, 2131297355)
            ?: throw NullPointerException(
                "Missing required view with ID: " + content.resources.getResourceName(2131297355)
            )

        binding = ViewMovementListBinding(content as ConstraintLayout, recyclerView)
    }

}
