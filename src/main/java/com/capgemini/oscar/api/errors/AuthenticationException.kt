/*
 * Authentication failure whose default message asks the user to reconnect; subclasses may pass
 * another message.
 */
package com.capgemini.oscar.api.errors

open class AuthenticationException(msg: String = "Session expired, please reconnect.") : Exception(msg)
