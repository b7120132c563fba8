/*
 * Wraps one EncryptedUserPrefs in a read-only property, with no other behaviour.
 */
package session

import app.user3.EncryptedUserPrefs

class UserInfoHolder(val userInfo: EncryptedUserPrefs)
