package app.ui.common

import android.content.Context
import androidx.core.content.ContextCompat
import app.R
import app.ui.bindings.withAlpha

/**
 * A "universe" of the application with its own set of color and drawable resources.
 *
 * @property primaryColorRes Primary color resource ID for this universe
 * @property accentColorResId Accent color resource ID for this universe
 * @property backgroundColorResId Background color resource ID for this universe
 * @property lightColorRes Light variant color resource ID for this universe
 * @property borderColorResId Border color resource ID for this universe
 * @property iconColorResId Icon color resource ID for this universe
 * @property pressedColorResId Pressed state color resource ID for this universe
 * @property disabledColorResId Disabled state color resource ID for this universe
 * @property highlightColorResId Highlight color resource ID for this universe
 * @property drawableRes Main drawable resource ID for this universe
 */
enum class Universe(
    val primaryColorRes: Int,
    val accentColorResId: Int,
    val backgroundColorResId: Int,
    val lightColorRes: Int,
    val borderColorResId: Int,
    val iconColorResId: Int,
    val pressedColorResId: Int,
    val disabledColorResId: Int,
    val highlightColorResId: Int,
    val drawableRes: Int
) {
    /**
     * Each constant lists its ten resources in constructor order, so a swapped argument only shows
     * up as a wrong colour.
     */
    CULTURE(
        R.color.primary_culture,
        R.color.accent_culture,
        R.color.background_culture,
        R.color.light_culture,
        R.color.border_culture,
        R.color.icon_culture,
        R.color.action_culture,
        R.color.action_disabled_culture,
        R.color.highlight_culture,
        R.drawable.circle_accent
    ),
    /**
     * EXPERTS and CXO share the same drawable but keep their own colours.
     */
    EXPERTS(
        R.color.primary_experts,
        R.color.accent_experts,
        R.color.background_experts,
        R.color.light_experts,
        R.color.border_experts,
        R.color.icon_experts,
        R.color.action_experts,
        R.color.action_disabled_experts,
        R.color.highlight_experts,
        R.drawable.matter_experts
    ),
    CLIENTS(
        R.color.primary_clients,
        R.color.accent_clients,
        R.color.background_clients,
        R.color.light_clients,
        R.color.border_clients,
        R.color.icon_clients,
        R.color.action_clients,
        R.color.action_disabled_clients,
        R.color.highlight_clients,
        R.drawable.ic_customers
    ),
    BEST_CASE(
        R.color.primary_best_case,
        R.color.accent_best_case,
        R.color.background_best_case,
        R.color.light_best_case,
        R.color.border_best_case,
        R.color.icon_best_case,
        R.color.action_best_case,
        R.color.action_disabled_best_case,
        R.color.highlight_best_case,
        R.drawable.success_case
    ),
    CXO(
        R.color.primary_cxo,
        R.color.accent_cxo,
        R.color.background_cxo,
        R.color.light_cxo,
        R.color.border_cxo,
        R.color.icon_cxo,
        R.color.action_cxo,
        R.color.action_disabled_cxo,
        R.color.highlight_cxo,
        R.drawable.matter_experts
    );

    /**
     * Gets the resolved primary color for this universe.
     */
    fun resolvePrimaryColor(context: Context): Int {
        // Resolved on every call against the given context, so the result follows that context's
        // theme and configuration. An unknown id throws Resources.NotFoundException.
        return ContextCompat.getColor(context, primaryColorRes)
    }

    /**
     * Gets the resolved accent color for this universe.
     */
    fun resolveAccentColor(context: Context): Int {
        return ContextCompat.getColor(context, accentColorResId)
    }

    /**
     * Gets the resolved background color for this universe.
     */
    fun resolveBackgroundColor(context: Context): Int {
        return ContextCompat.getColor(context, backgroundColorResId)
    }

    /**
     * Gets the resolved light variant color for this universe.
     */
    fun resolveLightColor(context: Context): Int {
        return ContextCompat.getColor(context, lightColorRes)
    }

    /**
     * Gets the resolved border color for this universe.
     */
    fun resolveBorderColor(context: Context): Int {
        return ContextCompat.getColor(context, borderColorResId)
    }

    /**
     * Gets the resolved icon color for this universe.
     */
    fun resolveIconColor(context: Context): Int {
        return ContextCompat.getColor(context, iconColorResId)
    }

    /**
     * Gets the resolved pressed state color for this universe.
     */
    fun resolvePressedColor(context: Context): Int {
        return ContextCompat.getColor(context, pressedColorResId)
    }

    /**
     * Gets the resolved disabled state color for this universe.
     */
    fun resolveDisabledColor(context: Context): Int {
        return ContextCompat.getColor(context, disabledColorResId)
    }

    /**
     * Gets the resolved highlight color for this universe.
     */
    fun resolveHighlightColor(context: Context): Int {
        return ContextCompat.getColor(context, highlightColorResId)
    }

    /**
     * Returns the light (if [opacity] is true) or primary color of this universe at 15% alpha.
     */
    fun resolveTintColor(context: Context, opacity: Boolean): Int {
        // Note that opacity true picks the light colour and false picks the primary colour. The
        // base colour is resolved first, then faded.
        val baseColor = if (opacity) {
            resolveLightColor(context)
        } else {
            resolvePrimaryColor(context)
        }

        // Only the alpha is set to 0.15; the RGB of the base colour is left unchanged.
        return baseColor.withAlpha(0.15f)
    }
}
