/*
 * No-result exception taking message text, or a string resource id that MainApplication.INSTANCE
 * resolves.
 */
package com.capgemini.oscar.api.errors

import com.capgemini.oscar.application.MainApplication

class NoResultException(error: String = "No result") : Exception(error) {

    constructor(error: Int) : this(
        MainApplication.INSTANCE.getString(error)
    )

}
