package app.screens.expert.sheet

import android.content.Context
import app.podcast.ui.BaseBottomSheetDialog
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import f.c.a.g.m.w.expertsheet.ExpertContactSheet

/**
 * Hilt base of ExpertContactSheet, as the generated bases of the other sheets: it injects the sheet
 * once, on the first attach, through the fragment component.
 */
abstract class ExpertContactSheetBase(fullscreen: Boolean, hideable: Boolean) : BaseBottomSheetDialog(fullscreen, hideable), GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as ExpertSheetInjector).inject(this as ExpertContactSheet)
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
