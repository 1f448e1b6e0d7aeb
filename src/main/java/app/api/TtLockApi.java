/*
 * Retrofit endpoints for locks and locker keys at a POI, built on two shared path templates.
 */
package app.api;

import java.util.List;

import app.api.error.ApiResponse;
import app.lock.model.LockInfo;
import app.lock.model.LockerId;
import app.lock.model.LockerRecord;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TtLockApi {

    /**
     * Reused by the create, delete and active-keys endpoints; delete appends /{keyId} and the
     * active list appends a filter query.
     */
    String POST_LOCKER_KEYS = "api/ttlock/{poiId}/locker_keys";
    String GET_LOCKERS = "api/ttlock/{poiId}/lockers";


    @POST(POST_LOCKER_KEYS)
    ApiResponse<LockerRecord> postLockerKeys(@Path("poiId") String poiId, @Body LockerId lockerId);

    @GET(GET_LOCKERS)
    ApiResponse<List<LockInfo>> getLockers(@Path("poiId") String poiId);

    @DELETE(POST_LOCKER_KEYS+"/{keyId}")
    ApiResponse<Void> deleteLockerKey(@Path("poiId") String poiId, @Path("keyId") String lockerKeyId);

    /**
     * Requests only active keys, with the lock id and the locker lockMac, lockData and lockAlias
     * fields.
     */
    @GET(POST_LOCKER_KEYS + "?is_active=true&select=lock_id,locker_data.lockMac,locker_data.lockData,locker_data.lockAlias")
    ApiResponse<List<LockerRecord>> getActiveLockerKeys(@Path("poiId") String poiId);

}
