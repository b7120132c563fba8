/*
 * Posts, cancels and vibrates trip notifications using the spec NotificationChannelSpec gives for
 * each ThemeState, and formats remaining travel time as Spanish text. Every entry point resolves
 * its spec first. showNotification posts under the spec's id, so a later post with the same id
 * replaces the earlier one, and cancelNotification removes by that same id. notifyReminderIfNeeded
 * keeps the last reminder id and seconds in companion fields shared by all callers, so an
 * identical reminder is not posted twice.
 */
package app.travel

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import app.logging.Logger2
import com.quadero.subedigital.R

class TripNotifier private constructor() {

    companion object {
        /**
         * Id of the last reminder posted, compared against the reminder's id to skip repeats.
         */
        var lastNotificationId = 0
        /**
         * Remaining seconds at the last reminder; a new value posts again even when the id
         * matches.
         */
        var lastReminderSeconds = 0

        @JvmStatic
		fun notifyReminderIfNeeded(remainingSeconds: Int, thresholdSeconds: Int?, context: Context) {
                val reminderType = ThemeState.USER_REMINDER
                // The text comes from a resource, not from remainingSeconds, so the reminder never
                // shows the count itself.
                val stringTimeLeft = context.getString(R.string.pierde_beneficio_tarifa)
                val reminderNotificationId =
					NotificationChannelSpec.ChannelSpecFactory.forReminderType(reminderType).notificationId


                when {
                    // Posts only when a threshold is given and the remaining time is at or under
                    // it. With threshold 300, a remaining time of 299 posts; a null threshold
                    // never posts.
                    thresholdSeconds != null && remainingSeconds <= thresholdSeconds -> {
                        // Two calls with 299 post once, and a later call with 298 posts again.
                        if (lastNotificationId != reminderNotificationId || lastReminderSeconds != remainingSeconds) {
                            // Flags 24 has bit 8 set, so no content intent is attached; alert is
                            // false here as well.
                            showNotificationWithDefaults(context, reminderType, stringTimeLeft, false, 24)
                            lastNotificationId = reminderNotificationId
                            lastReminderSeconds = remainingSeconds
                        }
                    }
                    else -> {}
                }
        }

        /**
         * The feedback of a trip's result while the app is on screen: the vibration of its channel.
         */
        @JvmStatic
        fun playFeedback(context: Context, reminderType: ThemeState) {
            val channelSpec = NotificationChannelSpec.ChannelSpecFactory.forReminderType(reminderType)
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator
            if (channelSpec.vibrate && channelSpec.vibratePattern != null) {
                // A repeat index of -1 plays the waveform once. Specs without vibration or without
                // a pattern stay silent.
                vibrator.vibrate(android.os.VibrationEffect.createWaveform(channelSpec.vibratePattern, -1))
            }
        }

        @JvmStatic
        fun cancelNotification(context: Context, reminderType: ThemeState) {
                val notificationManager = NotificationManagerCompat.from(context)
                // Cancelling TRIP_RESULT also removes an ERROR notice, since both use id 2.
                notificationManager.cancel(null, NotificationChannelSpec.ChannelSpecFactory.forReminderType(reminderType).notificationId)
        }

        @JvmStatic
        fun showNotification(
            context: Context,
            reminderType: ThemeState,
            stringText: String,
            alert: Boolean,
            pendingIntent: PendingIntent?
        ) {
                val channelSpec = NotificationChannelSpec.ChannelSpecFactory.forReminderType(reminderType)

                // On Android O and newer this channel id must already be registered, for example
                // through NotificationChannelHelper.createChannel.
                val notification = NotificationCompat.Builder(context, channelSpec.channelId)
                    .setSmallIcon(R.drawable.ic_logo_subemin).apply {
                        setContentTitle(channelSpec.channelName)
                        setContentText(stringText)
                        // Private visibility hides the text on a secure lock screen.
                        setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        // Tapping the notification dismisses it.
                        setAutoCancel(true)
                        if(channelSpec.lightTimeout > 0) {
                            // lightTimeout is in seconds: 60 removes the notification after 60000
                            // ms.
                            setTimeoutAfter(channelSpec.lightTimeout * 1000L)
                        }

                        if(channelSpec.vibrate) {
                            // On Android O and newer, the channel's own setting governs vibration
                            // instead of this pattern.
                            setVibrate(channelSpec.vibratePattern)
                        }

                        // Only an alert opens something when tapped; otherwise no content intent
                        // is set.
                        if(alert) {
                            if(pendingIntent == null) {
                                // Deep link into the app's navigation graph when no intent is given
                                setContentIntent(
                                    NavDeepLinkBuilder(context)
                                        .setGraph(2131755012)
                                        .setDestination(2131297038)
                                        .createPendingIntent()
                                )
                            } else {
                                setContentIntent(pendingIntent)
                            }
                        }
                    }.build()

                val notificationManager = NotificationManagerCompat.from(context)
                // With a null tag the id alone identifies the notification, so posting the same id
                // again replaces the one shown.
                notificationManager.notify(null, channelSpec.notificationId, notification)
        }

        // Bit 8 of flags turns the alert off; no pending intent is passed.
        @JvmStatic
        fun showNotificationWithDefaults(
            context: Context,
            reminderType: ThemeState,
            stringText: String,
            alert: Boolean,
            flags: Int
        ) {
                // Other flag bits are ignored: 24 forces the alert off, while 16 keeps whatever
                // alert the caller gave.
                showNotification(
                    context,
                    reminderType,
                    stringText,
                    if ((flags and 8) != 0) false else alert,
                    null
                )
        }

        /**
         * Breaks the seconds into years, months, weeks, days, hours and minutes by successive
         * division and remainder. It then picks a single unit by range and returns it as "más de"
         * that unit, or as plain minutes under an hour.
         */
        @JvmStatic
		fun formatRemainingTime(remainingSecondsArg: Int): String {

            // A year here is 365.25 days
            val segundosPorAnio = 31557600
            // Months are always 31 days long, so 30 days (2 592 000 s) still falls in the weeks
            // range and gives "más de 4 semanas".
            val segundosPorMes = 31 * 24 * 60 * 60
            val segundosPorSemana = 7 * 24 * 60 * 60
            val segundosPorDia = 24 * 60 * 60
            val segundosPorHora = 60 * 60
            val segundosPorMinuto = 60

            var segundosRestantes = remainingSecondsArg

            // For 90061 s this gives 0 years, 0 months, 0 weeks, 1 day, 1 hour, 1 minute and 1
            // second. The days range then picks "más de 1 día".
            val anios = segundosRestantes / segundosPorAnio
            segundosRestantes = (segundosRestantes - anios * segundosPorAnio)

            val meses = (segundosRestantes / segundosPorMes)
            segundosRestantes = (segundosRestantes - meses * segundosPorMes)

            val semanas = (segundosRestantes / segundosPorSemana)
            segundosRestantes = (segundosRestantes - semanas * segundosPorSemana)

            val dias = (segundosRestantes / segundosPorDia)
            segundosRestantes = (segundosRestantes - dias * segundosPorDia)

            val horas = (segundosRestantes / segundosPorHora)
            segundosRestantes = (segundosRestantes - horas * segundosPorHora)

            val minutos = (segundosRestantes / segundosPorMinuto)
            segundosRestantes = (segundosRestantes - minutos * segundosPorMinuto)

            val segundos = segundosRestantes

            var remainingTimeLeftString = ""
            // Each range below guarantees its unit's count is at least 1, so these empty texts for
            // zero are never returned.
            val aniosTxt: String = when (anios) {
                0 -> ""
                1 -> "1 año"
                else -> "$anios años"
            }
            val mesesTxt: String = when (meses) {
                0 -> ""
                1 -> "1 mes"
                else -> "$meses meses"
            }
            val semanasTxt: String = when (semanas) {
                0 -> ""
                1 -> "1 semana"
                else -> "$semanas semanas"
            }
            val diasTxt: String = when (dias) {
                0 -> ""
                1 -> "1 día"
                else -> "$dias días"
            }
            val horasTxt: String = when (horas) {
                0 -> ""
                1 -> "1 hora"
                else -> "$horas horas"
            }
            val minutosTxt: String = when (minutos) {
                0 -> ""
                1 -> "1 minuto"
                else -> "$minutos minutos"
            }

            Logger2.verbose("dias = $dias; horas = $horas; minutos = $minutos; segundos = $segundos")

            // The range starts match the unit sizes: 3600 is an hour, 2 678 400 is 31 days and 31
            // 557 600 is a year. Zero and negative values give "sin tiempo de viaje".
            when (remainingSecondsArg) {
                in 1..60 -> {
                    remainingTimeLeftString = "menos de un minuto"
                }
                in 61..3599 -> {
                    // 61 s gives "1 minuto" and 3599 s gives "59 minutos"; leftover seconds are
                    // dropped, not rounded.
                    remainingTimeLeftString = minutosTxt
                }
                in 3600..86399 -> {
                    // 7200 s gives "más de 2 horas".
                    remainingTimeLeftString = "más de $horasTxt"
                }
                in 86400..604799 -> {
                    remainingTimeLeftString = "más de $diasTxt"
                }
                in 604800..2678399 -> {
                    remainingTimeLeftString = "más de $semanasTxt"
                }
                in 2678400..31557599 -> {
                    remainingTimeLeftString = "más de $mesesTxt"
                }
                in 31557600..Int.MAX_VALUE -> {
                    remainingTimeLeftString = "más de $aniosTxt"
                }
                in Int.MIN_VALUE..0 -> {
                    remainingTimeLeftString = "sin tiempo de viaje"
                }
            }

            Logger2.verbose("remainingTimeLeftString = $remainingTimeLeftString")

            return remainingTimeLeftString
        }
    }
}
