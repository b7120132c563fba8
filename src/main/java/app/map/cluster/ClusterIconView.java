/*
 * Builds the view used to render a cluster marker icon: an inflated container whose first child is
 * a RotationLayout holding the text view, backed by a MarkerIconBackground whose padding insets
 * the content.
 */
package app.map.cluster;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;
import com.quadero.app.R;

public final class ClusterIconView {
    public final Context context;
    public final ViewGroup container;
    public final RotationLayout rotationLayout;
    public TextView textView;

    public ClusterIconView(Context context) {
        this.context = context;
        MarkerIconBackground markerIconBackground = new MarkerIconBackground(context);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.signin_clear_cache, (ViewGroup) null);
        this.container = viewGroup;
        this.rotationLayout = (RotationLayout) viewGroup.getChildAt(0);
        // May be null if the layout has no view with this id, which is why the text appearance
        // below is guarded.
        this.textView = (TextView) rotationLayout.findViewById(R.id.content_layout);
        markerIconBackground.tintColor = -1;
        setBackground(markerIconBackground);
        TextView textView = this.textView;
        if (textView != null) {
            textView.setTextAppearance(context, R.style.TextAppearance_App_Major);
        }
    }

    public final void setBackground(Drawable drawable) {
        // Copies the drawable's own padding onto the container so the text sits inside the
        // background's inset area rather than over its edges.
        this.container.setBackgroundDrawable(drawable);
        Rect rect = new Rect();
        drawable.getPadding(rect);
        this.container.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
