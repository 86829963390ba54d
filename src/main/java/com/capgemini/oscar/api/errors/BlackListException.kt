/*
 * Authentication failure with a fixed access-denied message; a handler for AuthenticationException
 * also catches it.
 */
package com.capgemini.oscar.api.errors

class BlackListException : AuthenticationException("You can't access to the application. Please contact the Oscar team.")
