/*
 * Holds, in final fields, what an Aztec detector hands to the decoder: the sampled bit grid, the
 * corner points, the compact flag, the data block count and the layer count.
 */
package aztec;

import common.BitMatrix;
import barcode.ResultPoint;

public final class AztecDetectorResult {
    public final ResultPoint[] points;
    public final BitMatrix bits;
    public final boolean compact;
    public final int nbDatablocks;
    public final int nbLayers;

    public AztecDetectorResult(BitMatrix bits, ResultPoint[] points, boolean compact, int nbDatablocks, int nbLayers) {
        this.bits = bits;
        this.points = points;
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
    }
}
