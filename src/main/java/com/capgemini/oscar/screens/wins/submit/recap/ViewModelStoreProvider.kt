/*
 * Returns the host activity's ViewModelStore, so view models kept there outlive the fragment.
 */
package com.capgemini.oscar.screens.wins.submit.recap

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
