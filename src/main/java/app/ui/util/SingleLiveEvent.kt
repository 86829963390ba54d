/*
 * Extends MutableLiveData so that each observer gets a value at most once per setValue. observe
 * wraps every observer in a PendingObserver and records it per owner. setValue flags all recorded
 * wrappers as pending before dispatch. A wrapper forwards a change only when it clears its flag,
 * so re-deliveries and new subscriptions do not replay the current value.
 */
package app.ui.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * setValue walks this map to flag wrappers, so a wrapper missing from it would never deliver.
     */
    private val observersByOwner = ConcurrentHashMap<LifecycleOwner, MutableSet<PendingObserver<T>>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = PendingObserver(observer)

        observersByOwner[owner]?.let {
            it.add(wrapper)
        } ?: run {
            val newSet = Collections.newSetFromMap(ConcurrentHashMap<PendingObserver<T>, Boolean>())
            newSet.add(wrapper)
            observersByOwner[owner] = newSet
        }
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        observersByOwner.forEach { (owner, observers) ->
            val matches = observers.filter { it === observer || it.wraps(observer) }
            matches.forEach { wrapper ->
                observers.remove(wrapper)
                super.removeObserver(wrapper)
            }
            if (matches.isNotEmpty()) {
                if (observers.isEmpty()) {
                    observersByOwner.remove(owner)
                }
            }
        }
        // Covers observers that LiveData holds unwrapped, such as those added through the
        // inherited observeForever.
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observersByOwner.remove(owner)
        super.removeObservers(owner)
    }

    /**
     * Flags must be set before super.setValue dispatches; otherwise every wrapper would drop this
     * value.
     */
    override fun setValue(value: T?) {
        observersByOwner.forEach { (_, observers) ->
            observers.forEach { it.markPending() }
        }
        super.setValue(value)
    }

    private class PendingObserver<T>(private val observer: Observer<in T>): Observer<T> {

        private val pending = AtomicBoolean(false)

        override fun onChanged(t: T) {
            // compareAndSet makes delivery one-shot: a repeat onChanged for the same value finds
            // the flag false and is ignored.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }

        fun markPending() {
            pending.set(true)
        }

        fun wraps(other: Any?): Boolean = observer === other
    }

    /**
     * Detaches every tracked owner from LiveData, then empties the map.
     */
    fun clearObservers() {
        observersByOwner.keys().iterator().forEach {
            removeObservers(it)
        }
        observersByOwner.clear()
    }
}
