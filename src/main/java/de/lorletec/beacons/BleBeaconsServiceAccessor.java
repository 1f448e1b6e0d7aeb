/*
 * Injects a ProfileApi2 provider into a BleBeaconsService by writing its beaconApi field directly.
 */
package de.lorletec.beacons;

import app.api.ProfileApi2;

import javax.inject.Provider;

public final class BleBeaconsServiceAccessor {

    public static void setCallback(BleBeaconsService instance, Provider<ProfileApi2> beaconApi) {
        instance.beaconApi = beaconApi;
    }


}
