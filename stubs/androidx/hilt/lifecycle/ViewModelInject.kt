// Stands in for androidx.hilt:hilt-lifecycle-viewmodel's @ViewModelInject (not served): marks the
// constructor of a ViewModel that Hilt builds.
package androidx.hilt.lifecycle

@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class ViewModelInject
