/*
 * Search exception whose message is always the fixed text No result.
 */
package com.capgemini.oscar.api.errors

class SearchNoResultException(query: String) : Exception("No result")
