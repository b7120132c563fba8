/*
 * Pairs a token identifier with the card it belongs to.
 */
package com.ixleria.sdk.model.dna

class Token(
    var tokenId: String,
    var card: Card
)
