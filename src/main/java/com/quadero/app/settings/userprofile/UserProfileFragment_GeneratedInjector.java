/*
 * Contract the Hilt component implements to inject a UserProfileFragment's members.
 */
package com.quadero.app.settings.userprofile;

public interface UserProfileFragment_GeneratedInjector {
   void injectUserProfileFragment(UserProfileFragment userProfileFragment);
}
