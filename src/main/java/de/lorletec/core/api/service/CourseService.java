/*
 * Forwards course, booking and livestream calls to CourseApi and returns the data of each
 * response. Error handling differs by method: getLivestream and getLivestreamsList turn an
 * ApiException into null, markLivestreamAsViewed discards it, and the other methods let any
 * exception reach the caller.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.ApiException;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.common.model.HrEventData;
import de.lorletec.core.api.interfaces.CourseApi;
import de.lorletec.core.jobs.livestreams.GetLivestreamsJob;
import de.lorletec.core.model.courses.Livestream;

import app.references.TargetRef;

import java.util.List;

public class CourseService {
  private final CourseApi api;

  public CourseService(CourseApi api) {
    this.api = api;
  }

  public List<Booking> getBookingsForCourse(String id, String subId, String customerId, Integer page, Integer limit, String from, String to) {
    return api.getBookingsForCourse(id, subId, customerId, page, limit, from, to).data;
  }

  public Course getCourse(String id, String filterByUserId) {
    return api.getCourse(id, filterByUserId).data;
  }

  public List<TargetRef> getFavorited(String customerId, String type) {
    return api.getFavorited(customerId, type).data;
  }

  public Livestream getLivestream(String id, String filterByUserId, String filterByTarget, Boolean allDepartments) {
    try {
      return api.getLivestream(id, filterByUserId, filterByTarget, allDepartments).data;
    } catch (ApiException e) {
      // Callers must check for null here. Exceptions other than ApiException still propagate.
      return null;
    }
  }

  public List<Livestream> getLivestreamsList(GetLivestreamsJob.Params params, String filterByUserId, String filterByTarget, String filterByRef, Boolean allDepartments, Boolean isFormat, Boolean hasWatched, String showTickets) {
    try {
      // Arguments are passed by position and mix this method's filters with fields of params, so
      // their order must match CourseApi.getLivestreamsList exactly.
      return api.getLivestreamsList(params.statusFilter,
        filterByTarget,
        filterByUserId,
        filterByRef,
        isFormat,
        hasWatched,
        showTickets,
        params.sortOrder3,
        params.query4,
        params.category,
        params.categoryIds,
        params.durationFilter,
        params.title,
        params.regionIds,
        allDepartments,
        params.filterByDepartmentId,
        params.multipleStationsId,
        params.userQuery,
        params.password,
        params.limit).data;
    } catch (ApiException e) {
      // On an ApiException the result is null, not an empty list, so callers must handle both
      // cases.
      return null;
    }
  }

  public List<TargetRef> getWatched(String userId, String type) {
    return api.getWatched(userId, type).data;
  }

  public Void joinLivestream(String id, String body) {
    return api.joinLivestream(id, body).data;
  }

  public Void leaveLivestream(String id, String body) {
    return api.leaveLivestream(id, body).data;
  }

  public Void livestreamSendHrJob(String id, String projectId, HrEventData body) {
    return api.livestreamSendHrJob(id, projectId, body).data;
  }

  /**
   * Marks the livestream as watched, or takes the mark away.
   */
  public void setWatched(String id, boolean watched) {
    // Marking and unmarking use two separate endpoints. The boolean only picks one of them, and no
    // state is kept here.
    if (watched) {
      api.setWatched(id);
    } else {
      api.deleteWatched(id);
    }
  }

  public void markLivestreamAsViewed(String id) {
    try {
      // The view mark is best effort: an ApiException is swallowed without logging, so the caller
      // never learns that the call failed.
      api.markLivestreamAsViewed(id);
    } catch (ApiException e) {
    }
  }
}
