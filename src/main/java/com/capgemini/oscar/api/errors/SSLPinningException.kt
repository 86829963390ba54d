/*
 * Exception with a fixed message for a certificate pinning failure.
 */
package com.capgemini.oscar.api.errors

class SSLPinningException : Exception("Certificate pinning failure !\nPlease contact support.")
