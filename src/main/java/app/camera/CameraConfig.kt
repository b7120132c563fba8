package app.camera

import app.filters.CameraOption

/** The cameras that an analysis screen accepts. */
class CameraConfig(val options: Set<CameraOption>)
