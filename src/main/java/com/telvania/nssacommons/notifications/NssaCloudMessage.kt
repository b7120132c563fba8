/*
 * Converts a Firebase RemoteMessage into an NssaCloudMessage. MessageParser.parse requires a
 * non-empty identifyFeature entry in the data map, copies the notification body text into a
 * NotificationBody, and builds a Payload from identifyFeature, the success flag and the JSON
 * object held under "body".
 */
package com.telvania.nssacommons.notifications

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonParseException

class NssaCloudMessage internal constructor(
    val body: NotificationBody?,
    val payload: Payload?
) {
    class Payload(
        val identifyFeature: String,
        val data: Map<String, String>?,
        val success: Boolean
    )

    class NotificationBody(
        val text: String?
    )

    class IncompleteDefinitionException : Exception()

    object MessageParser {

        @Throws(IncompleteDefinitionException::class)
        fun parse(message: RemoteMessage): NssaCloudMessage {

            val data = message.data

            val compoundId = data["identifyFeature"]

            // A missing or empty identifyFeature aborts the whole parse, so callers must catch
            // this exception.
            if (compoundId.isNullOrEmpty()) {
                throw IncompleteDefinitionException()
            }

            val title = message.notification?.body

            val body = NotificationBody(
                text = title
            )

            // parseBoolean is true only for "true" in any letter case, so a missing entry or "1"
            // gives false.
            val success = java.lang.Boolean.parseBoolean(data["success"])

            val map = try {
                Gson().fromJson(data["body"], TypeToken.get(HashMap<String, String>().javaClass))
            } catch (e: JsonParseException) {
                null
            }

            val payload = Payload(
                identifyFeature = compoundId,
                data = map,
                success = success
            )

            return NssaCloudMessage(
                body = body,
                payload = payload,
            )
        }

    }
}
