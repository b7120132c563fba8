/*
 * Offers static helpers that build a ViewModel through its no-argument constructor by reflection
 * and that test whether a Uri points at the MediaStore content provider. As a ValueSupplier, get
 * returns whatever zzng.zzr() returns.
 */
package viewmodel2

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.measurement.zzng
import supplier.ValueSupplier

class DefaultViewModelFactory() : ValueSupplier {

    companion object{
        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            try {
                // The three caught reflection failures are rethrown as a RuntimeException that
                // names the class. A class that is not a ViewModel fails the cast with a
                // ClassCastException instead.
                return modelClass.getDeclaredConstructor().newInstance() as ViewModel
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return (uri != null
                    && ContentResolver.SCHEME_CONTENT == uri.scheme
                    && MediaStore.AUTHORITY == uri.authority)
        }

    }


    override fun get(): Any? {
        return zzng.zzr()
    }
}
