/*
 * Lazily builds one component per activity and caches it, using double-checked locking on a
 * volatile field and a dedicated lock so that concurrent callers of generatedComponent trigger a
 * single build. createComponent requires the activity's application to implement Be.b_2. It then
 * resolves ActivityComponentBuilderEntryPoint through viewModelSource and builds the component for
 * this activity. createViewModelComponent fetches a ye.c_2.b_2 ViewModel from the activity's store
 * under the default key and returns its b field.
 */
package app.di

import android.app.Application

/**
 * Lazily creates the activity component for an activity.
 */
class ActivityComponentManager(val activity: h.c_2?) :
    Be.b_2<Any?> {
    @kotlin.jvm.Volatile
    var component: te.a_2? = null
    val lock: Any = Any()
    val viewModelSource: ye.c_2 = ye.c_2(activity)

    fun createComponent(): te.a_2? {
        // Throws IllegalStateException otherwise. The message tells a bare Application (its name
        // missing from the manifest) apart from any other class.
        check(activity!!.getApplication() is Be.b_2<*>) {
            "Hilt Activity must be attached to an @HiltAndroidApp Application. ${
                if (Application::class.java == activity!!.getApplication().javaClass)
                    "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                else
                    "Found: ${activity.getApplication().javaClass}"
            }"
        }

        return re.a_2.a(
            viewModelSource,
            ActivityComponentBuilderEntryPoint::class.java
        ).activityComponentBuilder().activity(activity).build()
    }

    fun createViewModelComponent(): ye.g_2 {
        val holder = viewModelSource
        val viewModelActivity = holder.a
        val factory = ye.b_2(holder.b)
        val store = viewModelActivity.viewModelStore
        val extras = viewModelActivity.defaultViewModelCreationExtras
        val provider = H2.c_2(store, factory, extras)
        val viewModelClass = ye.c_2.b_2::class
        val className = viewModelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return (provider.a(
            viewModelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
        ) as ye.c_2.b_2).b
    }

    override fun generatedComponent(): Any? {
        // The inner null check stops a thread that waited on lock from building a second
        // component.
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = createComponent()
                }
            }
        }
        return component
    }

    /**
     * Entry point for creating activity-scoped component.
     */
    interface ActivityComponentBuilderEntryPoint {
        fun activityComponentBuilder(): we.a_2
    }
}
