@file:JvmName("CoroutineIntrinsicsCompat")
@file:JvmMultifileClass

package coroutines.util
