/*
 * User-scoped BaseStorage, told apart from app storage by "_user".
 */
package app.storage2

import android.content.Context
import app.base.BaseStorage

class UserDatabase(@JvmField val context: Context) :BaseStorage(context,"_user")
