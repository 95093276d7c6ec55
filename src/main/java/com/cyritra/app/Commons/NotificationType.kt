/*
 * Lists three event kinds: user status changed, user logged out, language changed.
 */
package com.cyritra.app.Commons

enum class NotificationType {
  UserStatusChanged,
  UserLoggedOut,
  LanguageChanged
}
