package gms.flags;

/**
 * One shared instance of each supplier; neither class has fields or state.
 */
public final class FlagSuppliers {

    /**
     * A shared instance of an {@link ObjectFlagSupplier}.
     */
    public static final ObjectFlagSupplier objectFlagSupplier = new ObjectFlagSupplier();

    /**
     * A shared instance of an {@link IntFlagSupplier}.
     */
    public static final IntFlagSupplier intFlagSupplier = new IntFlagSupplier();
}
