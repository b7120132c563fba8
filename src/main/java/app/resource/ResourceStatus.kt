package app.resource

/** The state of a Resource or NssaResource. Also imported as app.resource.Status. */
enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
