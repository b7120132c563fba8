/*
 * Builds SetInPilotZoneUseCase objects: get() asks the held subeDigitalUserInfoProvider for a
 * SubeDigitalUserInfo on every call and passes it to newInstance, which constructs a new use case
 * around it.
 */
package com.quadero.app.pilot.common.domain;

import or.a_2;

import userinfo.SubeDigitalUserInfo;

public final class SetInPilotZoneUseCase_Factory implements a_2<SetInPilotZoneUseCase> {
  private final a_2<SubeDigitalUserInfo> subeDigitalUserInfoProvider;

  public SetInPilotZoneUseCase_Factory(a_2<SubeDigitalUserInfo> subeDigitalUserInfoProvider) {
    this.subeDigitalUserInfoProvider = subeDigitalUserInfoProvider;
  }

  @Override
  public SetInPilotZoneUseCase get() {
    return newInstance(subeDigitalUserInfoProvider.get());
  }

  public static SetInPilotZoneUseCase_Factory create(
      a_2<SubeDigitalUserInfo> subeDigitalUserInfoProvider) {
    return new SetInPilotZoneUseCase_Factory(subeDigitalUserInfoProvider);
  }

  /**
   * Callers that already hold a SubeDigitalUserInfo can use this directly.
   */
  public static SetInPilotZoneUseCase newInstance(SubeDigitalUserInfo subeDigitalUserInfo) {
    return new SetInPilotZoneUseCase(subeDigitalUserInfo);
  }
}
