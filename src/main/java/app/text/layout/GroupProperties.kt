package app.text.layout

/**
 * Properties of a group in a vector image together with its children.
 */
internal class GroupProperties internal constructor(
    val name: String = "",

    val rotation: Float = 0.0f,

    val pivotX: Float = 0.0f,

    val pivotY: Float = 0.0f,

    val scaleX: Float = 1.0f,

    val scaleY: Float = 1.0f,

    val translationX: Float = 0.0f,

    val translationY: Float = 0.0f,

    val clipPathData: List<CanvasRenderer> = EmptyPathNodes
) {

    /**
     * Children of this group
     */
    val children = ArrayList<VNode>()
}
