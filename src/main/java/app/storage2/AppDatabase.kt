/*
 * App-scoped BaseStorage, told apart from user storage by "_app".
 */
package app.storage2

import android.content.Context
import app.base.BaseStorage

class AppDatabase(context: Context) : BaseStorage(context,"_app")
