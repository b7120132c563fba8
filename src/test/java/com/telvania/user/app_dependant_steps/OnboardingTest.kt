package com.telvania.user.app_dependant_steps

import android.Manifest
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.DialogFragment
import app.storage2.AppDatabase
import com.quadero.app.MainActivity
import com.quadero.app.R
import com.quadero.app.SubeApp
import com.quadero.app.common.data.AppInfo
import com.google.firebase.storage.FirebaseStorage
import com.telvania.user.common.ui.PremainActivity
import org.junit.After
import app.user3.WITH_PENDING_STEPS_KEY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.DeviceTestRunner
import start.at
import start.face
import start.await
import start.pdf417
import start.signedIn
import start.tap
import start.text
import start.texts
import stubs.server.StandInServer
import java.util.concurrent.TimeUnit

/** The onboarding steps after sign-in, through the app's wiring against the stand-in server. */
@RunWith(DeviceTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {

    private val server = StandInServer.start(0).also { System.setProperty("sube.hosts", it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication() as SubeApp
    private lateinit var premain: ActivityController<PremainActivity>

    @After
    fun stop() {
        ProcessCameraProvider.showToCamera(null)
        server.stop()
        System.clearProperty("sube.hosts")
    }

    /** A new account signs in; MainActivity hands it to the steps, which open on the welcome step. */
    private fun steps(email: String = ANA): PremainActivity {
        server.addUser(email, PASSWORD, true)
        AppInfo(AppDatabase(app)).tutorialShown = true
        val main = Robolectric.buildActivity(MainActivity::class.java, signedIn(email, PASSWORD)).setup()
        premain = Robolectric.buildActivity(PremainActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup()
        val steps = premain.get()
        main.pause().stop().destroy()
        await("the welcome step") { steps.at() == R.id.appDependantStepsWelcomeFragment }
        return steps
    }

    /** The DNI's code: procedure number, last name, names, gender, number, copy, birth and issue dates. */
    private fun dniCode(number: String, gender: String, procedure: String) =
        pdf417("$procedure@GARCIA@ANA@$gender@$number@A@01/02/1990@15/03/2020@239")

    /** From the welcome step, the DNI step: its intro, then the camera, to which the DNI's code is held up. */
    private fun readDni(steps: PremainActivity, number: String, gender: String, procedure: String) {
        steps.tap(R.id.introNextButton)
        await("the DNI step") { steps.at() == R.id.dniQrCodeIntroFragment }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ProcessCameraProvider.showToCamera(null)
        steps.tap(R.id.introNextButton)
        assertEquals(R.id.dniQrCodeReadingFragment, steps.at())
        ProcessCameraProvider.showToCamera(dniCode(number, gender, procedure))
        await("the DNI result") { steps.at() == R.id.dniQrCodeResultFragment }
    }

    /** From the selfie's intro, its camera: the face is held up to it and the photo taken once it fits the guide. */
    private fun takeSelfie(steps: PremainActivity, face: Bitmap) {
        await("the selfie step") { steps.at() == R.id.selfieIntroFragment }
        steps.tap(R.id.introNextButton)
        assertEquals(R.id.selfieTakingFragment, steps.at())
        ProcessCameraProvider.showToCamera(face)
        await("the face inside the guide") { steps.findViewById<View>(R.id.take_photo_button)!!.visibility == View.VISIBLE }
        steps.tap(R.id.take_photo_button)
        await("the selfie check") { steps.at() == R.id.selfiePendingResultFragment }
        // The status says pending first; the screen asks again 10 seconds later.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        await("the selfie result") { steps.at() == R.id.selfieResultFragment }
    }

    private fun PremainActivity.shows(text: String) =
        texts(window.decorView).let { assertTrue(it.toString(), it.any { shown -> text in shown }) }

    @Test
    fun theDniCodeIsReadAndValidatedAndTheStepsGoOn() {
        server.addPerson("30123456", "F", "00512345678", "Ana", "García")
        val steps = steps()
        readDni(steps, "30123456", "F", "00512345678")
        steps.shows("Ana García, DNI 30123456")
        steps.tap(R.id.actionButton)
        await("the selfie step") { steps.at() == R.id.selfieIntroFragment }
    }

    @Test
    fun aSelfieWithTheFaceInsideTheGuideIsUploadedCheckedAndTheStepsGoOn() {
        server.addPerson("30123456", "F", "00512345678", "Ana", "García")
        val steps = steps()
        readDni(steps, "30123456", "F", "00512345678")
        steps.tap(R.id.actionButton)
        takeSelfie(steps, face(0.3f, 0.7f))
        // The photo, cut to the face, is the user's in the bucket.
        val path = FirebaseStorage.getInstance().reference.child("selfies").child(app.userUserInfo.loadUser().id + ".jpg")
        assertEquals(200, path.getBytes(1 shl 20).result.let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size).width })
        steps.tap(R.id.actionButton)
        await("the terms step") { steps.at() == R.id.appTermsAndConditionsAccessFragment }
    }

    @Test
    fun theCaptureWaitsForTheFaceInsideTheGuideAndASmallFaceIsRejected() {
        server.addPerson("30123456", "F", "00512345678", "Ana", "García")
        val steps = steps()
        readDni(steps, "30123456", "F", "00512345678")
        steps.tap(R.id.actionButton)
        await("the selfie step") { steps.at() == R.id.selfieIntroFragment }
        steps.tap(R.id.introNextButton)
        // Above the guide's top line: no photo can be taken.
        ProcessCameraProvider.showToCamera(face(0.1f, 0.5f))
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, steps.findViewById<View>(R.id.take_photo_button)!!.visibility)
        steps.tap(R.id.retry_button)
        assertEquals(R.id.selfieIntroFragment, steps.at())

        // A face too small to compare with the DNI's photo: the check says it doesn't match.
        takeSelfie(steps, face(0.45f, 0.52f, width = 40))
        steps.shows("Ana García no coincide con la foto de su DNI")
    }

    @Test
    fun aDniThatTheRegistryRejectsOrAnotherAccountHoldsIsAskedForAgain() {
        server.addPerson("30123456", "F", "00512345678", "Ana", "García")
        val ana = steps()
        readDni(ana, "30123456", "F", "00512345678")
        // Ana leaves the steps (Back, then "Salir" signs her out) and Beto signs in on the phone.
        ana.onBackPressed()
        ShadowLooper.idleMainLooper()
        (ana.appDependantStepsExitDialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        ana.finish()

        val other = steps("beto@example.com")
        // The procedure number of an older copy of the DNI: the steps start over, from the welcome step.
        readDni(other, "30123456", "F", "00500000001")
        other.shows("último ejemplar")
        other.tap(R.id.actionButton)
        await("the welcome step") { other.at() == R.id.appDependantStepsWelcomeFragment }
        // A DNI that another account validated: the result offers to go back to the DNI's code.
        readDni(other, "30123456", "F", "00512345678")
        other.shows("ya está asociado a otra cuenta")
        other.tap(R.id.secondaryButton)
        assertEquals(R.id.dniQrCodeIntroFragment, other.at())
    }

    /** The phone turns while the exit question shows: the steps come back with it, and "Salir" still leaves. */
    @Test
    fun theExitQuestionComesBackWhenThePhoneTurns() {
        steps().onBackPressed()
        ShadowLooper.idleMainLooper()
        val turned = premain.recreate().get()
        ShadowLooper.idleMainLooper()
        val question = turned.supportFragmentManager.findFragmentByTag("BioIdExitDialog") as DialogFragment
        (question.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.errorPremainLoginFragment, turned.at())
    }

    @Test
    fun theCameraScreenTogglesTheFlashAndReadsAgainAfterACodeThatIsNotADnis() {
        server.addPerson("30123456", "F", "00512345678", "Ana", "García")
        val steps = steps()
        steps.tap(R.id.introNextButton)
        await("the DNI step") { steps.at() == R.id.dniQrCodeIntroFragment }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        steps.tap(R.id.introNextButton)
        steps.tap(R.id.toggleFlashButton)
        assertTrue(ProcessCameraProvider.openCamera()!!.cameraControl.isTorchOn)
        steps.tap(R.id.toggleFlashButton)
        assertFalse(ProcessCameraProvider.openCamera()!!.cameraControl.isTorchOn)

        ProcessCameraProvider.showToCamera(pdf417("https://example.com/no-es-un-dni"))
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dniQrCodeReadingFragment, steps.at())
        // The scanner stopped at that code: retry reads again.
        ProcessCameraProvider.showToCamera(dniCode("30123456", "F", "00512345678"))
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dniQrCodeReadingFragment, steps.at())
        steps.tap(R.id.retryButton)
        await("the DNI result") { steps.at() == R.id.dniQrCodeResultFragment }
    }

    @Test
    fun termsAreReadAcceptedAndTheGroupEndsTheSteps() {
        server.addPerson("30123456", "F", "00512345678", "Ana", "García")
        val steps = steps()
        readDni(steps, "30123456", "F", "00512345678")
        steps.tap(R.id.actionButton)
        takeSelfie(steps, face(0.3f, 0.7f))
        steps.tap(R.id.actionButton)
        await("the terms step") { steps.at() == R.id.appTermsAndConditionsAccessFragment }
        steps.tap(R.id.accessMessageTextView)
        await("the terms text") { steps.at() == R.id.appTermsAndConditionsTextFragment }
        assertTrue(steps.text(R.id.termsTextView).startsWith("Términos y condiciones de uso"))
        steps.tap(R.id.backButton)
        assertEquals(R.id.appTermsAndConditionsAccessFragment, steps.at())
        steps.tap(R.id.acceptButton)
        await("the steps completed") { steps.at() == R.id.appDependantStepsCompletedFragment }

        // "Entendido" opens MainActivity, which hands the account back to the steps: past the welcome step
        // now, the router opens the last one, which adds the user to the group and signs in again.
        val group = next(steps)
        await("the group step's end") { group.at() == R.id.appDependantStepsCompletedFragment }
        // With nothing pending, the router hands the account to the home.
        val router = next(group)
        await("MainActivity") { shadowOf(router).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(router)).setup().get()
        assertFalse(main.isFinishing)
        assertFalse(app.userUserInfo.encryptedPrefs.getBoolean(WITH_PENDING_STEPS_KEY, true))
    }

    /** Ends the steps on the completed screen: MainActivity starts and hands the account to the steps again. */
    private fun next(steps: PremainActivity): PremainActivity {
        steps.tap(R.id.actionButton)
        assertTrue(steps.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(steps)).setup()
        return Robolectric.buildActivity(PremainActivity::class.java, nextStarted(main.get())).setup().get()
    }

    private fun nextStarted(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity!!

    @Test
    fun withTheCameraRefusedTheDniIsTypedItsFieldsCheckedAndItIsValidated() {
        server.addPerson("30123456", "F", "00512345678", "Ana", "García")
        val steps = steps()
        steps.tap(R.id.introNextButton)
        await("the DNI step") { steps.at() == R.id.dniQrCodeIntroFragment }
        steps.tap(R.id.introNextButton)
        start.deny(steps)
        await("the typed DNI") { steps.at() == R.id.dniQrCodeManualInputFragment }
        typeInto(steps, R.id.documentNumberInput, "301234")
        steps.tap(R.id.button)
        steps.shows("Deben completarse todos los campos")
        steps.shows("Ingresá un número de DNI de 7 u 8 dígitos")
        steps.shows("Elegí una opción")
        assertEquals(R.id.dniQrCodeManualInputFragment, steps.at())
        typeInto(steps, R.id.documentNumberInput, "30123456")
        typeInto(steps, R.id.issueNumberInput, "00512345678")
        steps.tap(R.id.gender_selector_layout_female_option)
        steps.tap(R.id.button)
        await("the DNI result") { steps.at() == R.id.dniQrCodeResultFragment }
        steps.shows("Ana García, DNI 30123456")
    }

    private fun typeInto(steps: PremainActivity, input: Int, text: String) =
        steps.findViewById<com.google.android.material.textfield.TextInputLayout>(input)!!.editText!!.setText(text)

    private companion object {
        const val ANA = "ana@example.com"
        const val PASSWORD = "Clave-Segura-123"
    }
}
