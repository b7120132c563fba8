/*
 * Complaint request of five strings; amount and date stay unparsed text.
 */
package com.quadero.subecommons.api.physical_sube.model

class ComplaintPointRequest(
    var amountPaid: String,
    var date: String,
    var description: String,
    var detail: String,
    var pointId: String
    )
