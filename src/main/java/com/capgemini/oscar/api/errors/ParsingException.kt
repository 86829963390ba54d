/*
 * Parsing exception whose message can name the type that failed to parse.
 */
package com.capgemini.oscar.api.errors

class ParsingException : Exception {
    constructor() : super("Parsing exception")
    constructor(typeException: String) : super("Parsing exception in $typeException")
}
