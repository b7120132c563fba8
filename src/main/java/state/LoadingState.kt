package state

/**
 * Something that shows a loading indicator; the status tab's dialog actions clear it.
 */
interface LoadingState {
    var isLoading: Boolean
}
