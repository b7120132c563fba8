/*
 * Platform regions that Domain resolves API server names into.
 */
package com.ixleria.sdk.model.enums

enum class Platform {
    FR,
    WORLD
}
