/*
 * Covers the status tab's QR and pay buttons and the QR payload itself. statusTab logs in, fetches
 * the card's token and key pair, then adds DraviTraStatusFragment straight onto the activity's
 * content view. The buttons navigate the NavHost, whose current screen shown returns. The payload
 * checks parse the QR bytes as TLVs: signedPart and signature split off the last 66 bytes, and
 * verifies checks them with Bouncy Castle's Ed25519 against a public key.
 */
package com.quadero.subedigital.trippayment.qr

import android.content.ComponentName
import android.content.pm.PackageManager
import android.util.Base64
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.qr.traffic.QrTrafficData
import app.storage2.AppDatabase
import app.storage2.UserDatabase
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import com.quadero.subedigital.status.ui.DraviTraStatusFragment
import com.quadero.subedigital.trippayment.data.service.TripPaymentService
import com.quadero.subedigital.trippayment.ui.TripInstructionsFragment
import crypto.Ed25519KeyPairGenerator
import java.math.BigDecimal
import java.util.HexFormat
import java.util.concurrent.TimeUnit
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import start.DeviceTestRunner
import start.await
import start.composeTexts
import start.tapCompose
import start.tapText
import start.texts
import stubs.server.StandInServer

/** The trip's QR and the payment's instructions, from the digital card's status tab. */
@RunWith(DeviceTestRunner::class)
class TripPaymentQrTest {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp

    @After
    fun stop() {
        server.stop()
        System.clearProperty("sube.hosts")
    }

    /** Ana's digital card with its trip token, and its status tab, hosted as DigitalCardTest hosts it. */
    private fun statusTab(): MainActivity {
        server.addUser(ANA, PASSWORD, true)
        server.finishSetup(ANA, "Ana", "García")
        server.addCard(ANA, DIGITAL, BigDecimal("250.00"), true)
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = start.home(ANA, PASSWORD).get()
        UserDatabase(app).preferences.edit().putString("IN_PILOT_ZONE_KEY", "ALLOWED").commit()
        val unknown = app.getString(R.string.digital_sube_unknown_message)
        await("the digital card") { unknown in texts(main.window.decorView) }
        tapText(main.window.decorView, unknown)
        await("the card's balance") { "$ 250,00" in texts(main.window.decorView) }
        // The private key must be stored before the status tab is added.
        await("the key pair kept") { UserDatabase(app).preferences.contains("USER_PRIVATE_KEY_VALUE_KEY") }
        // commitNow adds the tab synchronously, tagged status, on top of the activity's content.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, DraviTraStatusFragment(), "status").commitNow()
        await("the tab's buttons") { "Pagar con QR" in texts(main.findViewById<View>(R.id.qr_button)!!.rootView) }
        return main
    }

    /**
     * The NavHost's current destination fragment, or null if no fragment is primary.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Whether TripPaymentService is enabled in the package manager.
     */
    private val paymentService get() = app.packageManager.getComponentEnabledSetting(ComponentName(app, TripPaymentService::class.java))

    @Test
    fun theQrShowsTheTokensSignedPayloadWithCardEmulationOffUntilFinalizar() {
        val main = statusTab()
        main.findViewById<View>(R.id.qr_button)!!.performClick()
        await("the QR screen") { shown(main) is TripPaymentQrFragment }
        val screen = shown(main) as TripPaymentQrFragment
        val model = ViewModelProvider(screen)[TripPaymentQrViewModel::class.java]
        assertTrue(composeTexts(screen.requireView()).toString(), "Acercá el código al lector del validador" in composeTexts(screen.requireView()))
        assertTrue(composeTexts(screen.requireView()).toString(), "El código se renueva en 15 s" in composeTexts(screen.requireView()))
        // The payment service for card emulation stays disabled while the QR is on screen.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, paymentService)

        // The view model holds the QR as hex, and parsing it gives the payload bytes.
        val qr = HexFormat.of().parseHex(model.qr.value!!)
        // The public key kept in the user preferences as Base64 is the one the QR's signature must
        // verify with.
        val publicKey = Base64.decode(UserDatabase(app).preferences.getString("USER_PUBLIC_KEY_VALUE_KEY", null), Base64.DEFAULT)
        val signed = signedPart(qr)
        assertTrue(verifies(publicKey, signed, signature(qr)))
        // The account's public key (tag 81) and the card's number as its reference (tag 5A, filled with F)
        assertArrayEquals(publicKey, signed.copyOfRange(25, 57))
        // The 10 bytes from 9 to 19 are 20 hex digits: the card's 16 digits and four F digits of
        // fill.
        assertEquals("6061268387654321FFFF", HexFormat.of().withUpperCase().formatHex(signed.copyOfRange(9, 19)))

        // tapCompose returns whether it found and tapped the Finalizar node.
        assertTrue(tapCompose(screen.requireView(), "Finalizar"))
        await("the home again") { shown(main) is com.quadero.app.main_menu.MainMenuFragment }
        // One more second on the main looper checks that the home stays shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(shown(main) is com.quadero.app.main_menu.MainMenuFragment)
        // Leaving the QR enables the payment service again.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, paymentService)
    }

    @Test
    fun pagarViajeShowsHowToPayAtAValidator() {
        val main = statusTab()
        main.findViewById<View>(R.id.pay_button)!!.performClick()
        await("the instructions") { shown(main) is TripInstructionsFragment }
        // The pay button opens TripInstructionsFragment with its instructions text.
        assertTrue("Acercá el teléfono al validador" in texts(shown(main)!!.requireView()))
    }

    /** The payload's TLVs: the CPV version outside, then template 61 with the signed data and its signature (tag 99). */
    @Test
    fun thePayloadIsSignedWithTheAccountsKeySoAChangedByteOrAnotherKeyFailsTheCheck() {
        // A fresh key pair, so the payload can be signed and checked without the app's stored
        // keys.
        val (publicKey, privateKey) = Ed25519KeyPairGenerator.generateEd25519KeyPairByteArrays()
        val qr = QrTrafficData(HexFormat.of().formatHex(publicKey), 1_800_000_000, "6061268387654321", 300,
            "AB".repeat(64), 1_799_999_000, 60, 0x0102030405060708, 42, privateKey).encode()
        // After a tag 85 TLV with five value bytes (7 bytes in all) comes template 61 with the
        // long-form length 81 F6, that is 246 bytes; 10 header bytes plus 246 give 256 = 249 + 7.
        assertEquals("8505435056303161" + "81F6", HexFormat.of().withUpperCase().formatHex(qr.copyOfRange(0, 10)))
        assertEquals(249 + 7, qr.size)
        val signed = signedPart(qr)
        // The counter 300 as two bytes, the TTL 60 as three
        assertEquals("8002012C", HexFormat.of().withUpperCase().formatHex(signed.copyOfRange(19, 23)))
        assertTrue(verifies(publicKey, signed, signature(qr)))
        // Byte 22 is the counter's low byte; changing 0x2C to 0x2D makes the counter 301, and the
        // signature no longer verifies.
        assertFalse(verifies(publicKey, signed.clone().also { it[22] = 0x2D }, signature(qr)))
        // A different pair's public key also fails against the same signature.
        assertFalse(verifies(Ed25519KeyPairGenerator.generateEd25519KeyPairByteArrays().first, signed, signature(qr)))
    }

    /** The template's data before its signature TLV (99 40, the last 66 bytes). */
    private fun signedPart(qr: ByteArray): ByteArray {
        // Tag 99 sits 66 bytes from the end: the tag, the length 0x40 = 64 and the 64-byte
        // signature.
        assertEquals("99", HexFormat.of().formatHex(qr, qr.size - 66, qr.size - 65))
        // Starts at byte 10, after the version TLV and the template's three-byte header, and ends
        // before the signature TLV.
        return qr.copyOfRange(10, qr.size - 66)
    }

    /**
     * An Ed25519 signature is the last 64 bytes.
     */
    private fun signature(qr: ByteArray) = qr.copyOfRange(qr.size - 64, qr.size)

    private fun verifies(publicKey: ByteArray, data: ByteArray, signature: ByteArray): Boolean =
        Ed25519Signer().run {
            // Passing false puts the signer in verify mode, and the 32-byte public key is read
            // from offset 0.
            init(false, Ed25519PublicKeyParameters(publicKey, 0))
            update(data, 0, data.size)
            verifySignature(signature)
        }

    private companion object {
        const val PASSWORD = "Clave-Segura-123"
        const val ANA = "ana@example.com"
        const val DIGITAL = "6061268387654321"
    }
}
