/*
 * Declares a LocaleDataCache binding under the property name logger.
 */
package app.di.feature

import app.datacache.locale.LocaleDataCache

interface LoggingComponent {

    /** Provides a [LocaleDataCache]. */
    val logger: LocaleDataCache
}
