package selberen.model

import app.storage2.UserDatabase

/**
 * The user's store that the card tiles keep their settings in (whether each balance is shown).
 */
class SelbeRenUserInfo(val storage: UserDatabase)
