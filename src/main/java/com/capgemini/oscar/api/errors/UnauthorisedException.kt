/*
 * Unauthorised error that reuses the ServerException message, so ServerException handlers also
 * catch it.
 */
package com.capgemini.oscar.api.errors

class UnauthorisedException : ServerException()
