/*
 * Builds a SubePasswordRecoveryViewModel from the repository passed in, with no caching, so each
 * call returns a new instance.
 */
package com.quadero.appcommons.sube_password_recovery;

import com.quadero.subecommons.data.PhysicalSelbeRenRepository;

public final class SubePasswordRecoveryViewModel_Factory {
  public static SubePasswordRecoveryViewModel newInstance(
      PhysicalSelbeRenRepository physicalSelbeRenRepository) {
    return new SubePasswordRecoveryViewModel(physicalSelbeRenRepository);
  }
}
