package addusertogroup;

import com.telvania.user.app_dependant_steps.add_user_to_group.ui.AddUserToGroupFragment;

/**
 * The fragment component implements this; BaseGroupLoginFragment casts its component to it to
 * inject.
 */
public interface LoginGroupFragmentInjector {
    void injectAddUserToGroupFragment(AddUserToGroupFragment fragment);
}
