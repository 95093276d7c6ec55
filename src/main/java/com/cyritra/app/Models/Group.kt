/*
 * Declares Group as an empty class with no members.
 */
package com.cyritra.app.Models

class Group
