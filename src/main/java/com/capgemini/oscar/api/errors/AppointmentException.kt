/*
 * Signals an appointment failure by its type alone; it carries no message.
 */
package com.capgemini.oscar.api.errors

class AppointmentException : Exception()
