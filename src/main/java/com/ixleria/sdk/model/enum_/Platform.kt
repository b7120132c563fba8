package com.ixleria.sdk.model.enum_

/**
 * Platform mapping
 */
internal enum class Platform {
    /**
     * FR domain
     */
    FR,

    /**
     * World domain
     */
    WORLD
}
