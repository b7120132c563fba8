package listeners;

import maps.GoogleMapHandle;
import mapmodel.MapItem;

public final class ThirdListener implements GoogleMapHandle.OnDragListener {
    public final MapOwner owner;

    /**
     * A null owner is accepted here and only surfaces when a drag event arrives.
     */
    public ThirdListener(MapOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onDrag(MapItem marker) {
        // Only fails fast when no owner is set.
        owner.getClass();
    }
}
