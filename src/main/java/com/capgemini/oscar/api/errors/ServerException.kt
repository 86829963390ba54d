/*
 * Open base for server errors; subclasses inherit its fixed try-again message.
 */
package com.capgemini.oscar.api.errors

open class ServerException : Exception("Sorry. Service unavailable. Try again")
