/*
 * Exception with a fixed service-unavailable message, used when a mandatory field is missing.
 */
package com.capgemini.oscar.api.errors

class MissingMandatoryFieldException : Exception("Sorry. Service unavailable")
