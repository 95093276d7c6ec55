/*
 * Declares an empty Team class with no fields or behaviour.
 */
package com.cyritra.app.Models

class Team
