/*
 * Response carrying one mutable flag that reports whether availability holds.
 */
package com.quadero.subecommons.api.physical_sube.model

class CheckSelbeRenAvailabilityResponse(
    var available: Boolean
)
