package listeners;

import maps.GoogleMapHandle;
import mapmodel.MapItem;

public final class SecondListener implements GoogleMapHandle.OnLongClickListener {
    public final MapOwner owner;

    /**
     * A null owner is accepted here and only surfaces as NullPointerException on the first long
     * click.
     */
    public SecondListener(MapOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(MapItem marker) {
        // Only fails fast when no owner is set; the event is never consumed.
        owner.getClass();
        return false;
    }
}
