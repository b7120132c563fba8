/*
 * Decodes an Aztec symbol from a binary image by running AztecDetector and then AztecDecoder. If
 * the first pass, detect(false), throws, it retries with detect(true). On success it sends the
 * found points to an optional callback taken from the hints. It then builds a Result tagged AZTEC
 * that holds the text and the raw bytes, plus byte-segment and error-correction metadata when the
 * decoder supplies them.
 */
package aztec;

import common.DecoderResult;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.List;
import java.util.Map;

import barcode.BarcodeFormat;
import barcode.BinaryBitmap;
import barcode.DecodeHintType;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;
import barcode.ResultPointCallback;
import decoder.AztecDecoder;
import detector.AztecDetector;

public final class AztecReader implements Reader {
    @Override
    public void reset() {
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        ResultPointCallback resultPointCallback;
        AztecDetector detector = new AztecDetector(image.getBlackMatrix());
        ResultPoint[] points = null;
        DecoderResult decoderResult;
        // Errors from the first pass are kept so that they can be rethrown in preference to the
        // second pass's error; at most one of ex1 and ex2 is set.
        NotFoundException ex1 = null;
        FormatException ex2 = null;
        try {
            AztecDetectorResult detectorResult = detector.detect(false);
            points = detectorResult.points;
            AztecDecoder decoder = new AztecDecoder();
            decoderResult = decoder.decode(detectorResult);
        } catch (NotFoundException e) {
            ex1 = e;
            decoderResult = null;
        } catch (FormatException e) {
            ex2 = e;
            decoderResult = null;
        }

        // Second attempt with the flag set; if it fails too, the first error wins.
        if (decoderResult == null) {
            try {
                AztecDetectorResult detectorResult = detector.detect(true);
                points = detectorResult.points;
                AztecDecoder decoder = new AztecDecoder();
                decoderResult = decoder.decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                // A NotFoundException from the first pass takes precedence over a FormatException
                // from it, and the second pass's own error comes last.
                if (ex1 != null) throw ex1;
                if (ex2 != null) throw ex2;
                throw e;
            }
        }

        // points is non-null here, because reaching this line means one of the detect calls
        // returned. Each point is passed to the callback in array order.
        if (hints != null && (resultPointCallback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) != null) {
            for (ResultPoint point : points) {
                resultPointCallback.foundPossibleResultPoint(point);
            }
        }

        // The timestamp is read from the wall clock when the result is built, not when the image
        // was captured.
        long timestamp = java.lang.System.currentTimeMillis();
        Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.AZTEC, timestamp);
        List<byte[]> byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}
