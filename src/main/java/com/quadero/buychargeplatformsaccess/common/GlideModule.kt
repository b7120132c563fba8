/*
 * Glide module whose registerComponents hands the registry a StorageImageLoader.Factory for the
 * StorageReference and InputStream classes. This wiring runs when Glide sets up its registry, so
 * each later Glide request can use that factory.
 */
package com.quadero.buychargeplatformsaccess.common

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.google.firebase.storage.StorageReference
import java.io.InputStream
import m4.BaseGlideModule
import v4.StorageImageLoader

class GlideModule : BaseGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Load StorageReference models as InputStreams
        registry.c(
            StorageReference::class.java,
            InputStream::class.java,
            StorageImageLoader.Factory()
        )
    }
}
