package app.api;

import java.util.List;

import app.api.error.ApiResponse;
import app.lock.model.LockInfo;
import app.lock.model.LockerId;
import app.lock.model.LockerRecord;

public interface TtLockApi {

    /**
     * Base path shared by posting, listing and deleting keys. GET_LOCKERS differs only in its last
     * segment.
     */
    String POST_LOCKER_KEYS = "api/ttlock/{poiId}/locker_keys";
    String GET_LOCKERS = "api/ttlock/{poiId}/lockers";


    @ww.o_2(POST_LOCKER_KEYS)
    ApiResponse<LockerRecord> postLockerKeys(@ww.s_2("poiId") String poiId, @ww.a_2 LockerId lockerId);

    @ww.f_2(GET_LOCKERS)
    ApiResponse<List<LockInfo>> getLockers(@ww.s_2("poiId") String poiId);

    /**
     * keyId is added as one more path segment after locker_keys.
     */
    @ww.b_2(POST_LOCKER_KEYS+"/{keyId}")
    ApiResponse<Void> deleteLockerKey(@ww.s_2("poiId") String poiId, @ww.s_2("keyId") String lockerKeyId);

    /**
     * Requests only active keys, with the lock id and the lockMac, lockData and lockAlias fields.
     */
    @ww.f_2(POST_LOCKER_KEYS + "?is_active=true&select=lock_id,locker_data.lockMac,locker_data.lockData,locker_data.lockAlias")
    ApiResponse<List<LockerRecord>> getActiveLockerKeys(@ww.s_2("poiId") String poiId);

}
