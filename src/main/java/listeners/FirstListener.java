package listeners;

import maps.GoogleMapHandle;
import mapmodel.MapItem;

public final class FirstListener implements GoogleMapHandle.OnClickListener {
    public final MapOwner owner;

    /**
     * A null owner is accepted here and only surfaces when a click arrives.
     */
    public FirstListener(MapOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(MapItem marker) {
        // Only fails fast when no owner is set.
        owner.getClass();
    }
}
