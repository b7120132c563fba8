package app.text.styling

import android.graphics.Typeface
import android.text.Spannable
import app.text.font.FontWeight
import app.text.font.TypefaceResult
import app.text.model.Slot
import app.text.platform.TypefaceTrackerNode
import app.text.span.CustomTypefaceSpan

// Resolves the typeface of each styled range and sets it as a span; results that can
// still change are recorded on the owning intrinsics.
class SpannableTypefaceSetter(@JvmField val spannable: Spannable, @JvmField val resolver: TypefaceResolveLambda) :
    (Slot, Int, Int) -> Unit {
    override fun invoke(slot: Slot, start: Int, end: Int) {
        // A missing weight, style or synthesis falls back to FontWeight.DEFAULT, 0 and 1.
        val typeface = resolver.`this$0`.fontResolver.resolve(slot.fontFamily, slot.fontWeight ?: FontWeight.DEFAULT,
            slot.fontStyle?.value ?: 0, slot.fontSynthesis?.value ?: 1)
        // A Resolved result is used as is; any other result is recorded so it can still change.
        val slotTypeface = when (typeface) {
            is TypefaceResult.Resolved -> {
                typeface.value
            }
            else -> {
                // Each new node links to the previous head, so resolvedTypefaces keeps every
                // unresolved result set in this pass.
                val result = TypefaceTrackerNode(typeface, resolver.`this$0`.resolvedTypefaces)
                resolver.`this$0`.resolvedTypefaces = result
                result.typeface
            }
        }
        spannable.setSpan(CustomTypefaceSpan(slotTypeface as Typeface), start, end, 33)
    }
}
