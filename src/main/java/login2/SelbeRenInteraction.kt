package login2

import android.content.Context
import cardmodel.CardModel
import com.telvania.nssacommons.system.nfc.TagAndId
import command.CommandResponse
import connection.HostConnection
import net.obnelia.HostSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.navstate.NavAction
import com.quadero.app.R
import app.card.parser.ResourceTextMapper
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import result.CardResponse
import nfc.transaction.NfcCardTransaction

/**
 * Clase base para las acciones del dispositivo al leer una tarjeta.
 * Se debe crear una clase por tarjeta, que debe extender [SelbeRenInteraction],
 * y al momento de leer la tarjeta se debe ejecutar [startLogin].
 * */
abstract class SelbeRenInteraction<CommandResultType : CardModel>(
    private val applicationContext: Context,
    private val startSelbeRenInteractionLoginUseCase: SecurityLibLogin,
) {

    // True while a read is being repeated after a successful login.
    private var retryingAfterLogin = false

    /**
     * Ejecuta el comando sobre la tarjeta con el [NfcCardTransaction]
     * y devuelve el [CardResponse] obtenido.
     * */
    protected abstract fun executeCommand(transaction: NfcCardTransaction): CardResponse

    /**
     * Obtiene el [CommandResponse] a partir del [CardResponse],
     * o null si no hay respuesta de la librería.
     * */
    protected abstract fun readResponse(response: CardResponse): CommandResponse?

    /**
     * Obtiene el [CardModel] a partir de un [CommandResponse] exitoso.
     * */
    protected abstract fun extractResult(commandResponse: CommandResponse): CommandResultType

    /**
     * Guarda si la respuesta (del tipo correspondiente a cada tarjeta)
     * fue exitosa o no.
     * */
    protected abstract fun storeOkFlag(ok: Boolean)

    /**
     * Ejecuta el flujo completo de la lectura de una tarjeta, iniciando sesión
     * y reintentando la lectura cuando se requiere.
     * */
    suspend fun startLogin(id: TagAndId): RepositoryResult<CommandResult<CommandResultType>> {
        val tagAndId = id
        val tag = tagAndId.tag
        val uid = tagAndId.id

        val applicationContext = applicationContext
        val host = applicationContext.getString(R.string.server_host_name)
        // toInt throws if the resource is not a number, before any card work starts.
        val port = applicationContext.getString(R.string.server_port_number).toInt()
        val transaction = NfcCardTransaction().apply {
            context = applicationContext
            this.tag = tag
            this.uid = uid
            connection = HostConnection(host, port)
            // Relies on connection being assigned on the previous line of this block.
            session = HostSession(applicationContext, connection)
        }

        // Created on the first read and reused by later ones.
        if (ResourceTextMapper.instance == null) {
            ResourceTextMapper.instance = ResourceTextMapper(applicationContext)
        }

        // The command, and any login it triggers, run on the IO dispatcher rather than the
        // caller's thread.
        val repositoryResult = withContext(Dispatchers.IO) {
            val response = executeCommand(transaction)
            val result: RepositoryResult<CommandResult<CommandResultType>> = when (response.status) {
                CardResponse.Status.OK -> {
                    // Respuesta OK de la tarjeta.
                    val commandResponse = readResponse(response)
                    val commandResult: CommandResult<CommandResultType> =
                        if (commandResponse != null) {
                            // The flag is stored only when the library returned a response; other
                            // statuses leave it untouched.
                            storeOkFlag(commandResponse.getOk())
                            // Respuesta OK de la librería.
                            if (commandResponse.getOk()) {
                                // extractResult is reached only when the library flag is true.
                                CommandResult.Success(extractResult(commandResponse))
                            }
                            // Respuesta KO de la librería.
                            else CommandResult.Failure.General(commandResponse.getResult())
                        }
                        // Ninguna respuesta de la librería.
                        else CommandResult.Failure.NoResult()
                    // Respuesta OK con resultado de la librería.
                    SuccessResult(commandResult, null)
                }

                // Card-level failures are SuccessResult values holding a Failure; ErrorResult only
                // comes from the login path.
                CardResponse.Status.QUANTITY_EXCEEDED -> SuccessResult(CommandResult.Failure.QuantityExceeded(), null)

                // Respuesta KO.
                CardResponse.Status.ERROR -> SuccessResult(CommandResult.Failure.General(response.statusMessage), null)

                // Se requiere inicio de sesión.
                CardResponse.Status.LOGIN_REQUIRED ->
                    if (retryingAfterLogin) SuccessResult(CommandResult.Failure.NoResult(), null)
                    else performLogin(tagAndId)

                // Sin estado o sin resultado utilizable.
                null,
                CardResponse.Status.INCOMPLETE_READ,
                CardResponse.Status.NOT_EXECUTED,
                CardResponse.Status.LIBRARY_ERROR -> SuccessResult(CommandResult.Failure.NoResult(), null)
            }
            result
        }

        return repositoryResult
    }

    /**
     * Authenticates, then on Idle reruns startLogin once from the start with a new transaction and
     * connection. If the card still reports LOGIN_REQUIRED, that read ends with a failure.
     */
    private suspend fun performLogin(tagAndId: TagAndId): RepositoryResult<CommandResult<CommandResultType>> {
        val loginResponse = startSelbeRenInteractionLoginUseCase.authenticate()
        return when (loginResponse) {
            is SuccessResult -> when (val loginResult = loginResponse.value) {
                // Inicio de sesión exitoso, intentar de nuevo la transacción.
                is NavAction.Idle -> try {
                    retryingAfterLogin = true
                    startLogin(tagAndId)
                } finally {
                    retryingAfterLogin = false
                }

                // Error al iniciar sesión.
                is NavAction.NavResult -> SuccessResult(CommandResult.Failure.Login(loginResult), null)
            }

            // Error al obtener la autenticación.
            is ErrorResult -> ErrorResult(loginResponse.repositoryError)
        }
    }
}
