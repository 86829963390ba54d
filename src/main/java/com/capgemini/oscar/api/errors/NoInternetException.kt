/*
 * Exception with a fixed message for a missing internet connection.
 */
package com.capgemini.oscar.api.errors

class NoInternetException : Exception("Sorry. No internet connection.")
