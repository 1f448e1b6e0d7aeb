/*
 * Declares the web and stream addresses the app opens, one annotated method per page. Each
 * @Endpoint holds a URL template, and a call on the dynamic proxy built by ApiServiceProxy hands
 * the arguments to a per-method ApiMethodHandler, whose result is returned as the String. Most
 * templates are relative and take the host through a @BaseUrl argument; a few are absolute and
 * take none. Each brace placeholder pairs with a @PathParam argument of the same name, and
 * @QueryParam arguments name the query values not already fixed in the template.
 */
package app.network;

import http.PathParam;
import http.QueryParam;

import de.lorletec.core.BuildConfigLibraries;

/**
 * Every method returns a String produced by the proxy's handler rather than issuing a request.
 * Callers pass arguments by position, so each signature's own order counts, even where similar
 * methods differ, as with color before token here and token before color in getMembershipUrl.
 */
public interface ApiEndpoints {

  /**
   * os=android is fixed in the template itself, so only lang and project vary.
   */
  @Endpoint("{lang}/score-info-widget/{project}?os=android")
  String getScoreInfoWidgetUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project);

  /**
   * Guest form keyed by project; the studio variant uses a poiId segment instead, and the
   * mandatory-phone variant changes only the last path segment.
   */
  @Endpoint("{lang}/project-android/{project}/form/guest-v2")
  String getGuestFormUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * Keyed by project, while getMembershipWidgetUrl further down is keyed by poiId; both carry
   * validity_type as a plain String query value.
   */
  @Endpoint("{lang}/online-membership-v3-project/{project}?os=android")
  String getMembershipUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @QueryParam("token") String token, @QueryParam("color") String color, @QueryParam("validity_type") String validityType);

  @Endpoint("{lang}/studio-android/{poiId}/form/guest-v2")
  String getStudioGuestFormUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("poiId") String poiId, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * The cancel and suspend widgets share this shape and differ only in the path segment name.
   */
  @Endpoint("{lang}/online-membership-widget-cancel-android/{poiId}")
  String getMembershipCancelUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("poiId") String poiId, @QueryParam("token") String token);

  /**
   * A {lang}-{country} segment joins two arguments with a hyphen, so both must be supplied; poiId
   * travels as a query value here, not as a path segment.
   */
  @Endpoint("{lang}-{country}/shop-android/{project}/facility/{facilityId}")
  String getFacilityUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("project") String project, @PathParam("facilityId") String facilityId, @QueryParam("poiId") String poiId, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  @Endpoint("{lang}/vc-android/{poiId}/form")
  String getVcFormUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("poiId") String poiId, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  @Endpoint("{lang}/customer-portal/membership-payments?os=android")
  String getMembershipPaymentsUrl(@BaseUrl String path, @PathParam("lang") String lang, @QueryParam("token") String token);

  @Endpoint("https://ecomm.example/login-customer-token?url=%2FShopping&embed=true")
  String getShoppingLoginUrl(@QueryParam("token") String token);

  /**
   * Same path as getWgUrl, but isAuto and isTrackKeiser are fixed to true in the template instead
   * of being passed in.
   */
  @Endpoint("{lang}/wg/{profileId}?os=android&removeNavi=true&isAuto=true&isTrackKeiser=true")
  String getWgProfileUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("profileId") String profileId, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * color comes before token in this signature. appProject is an extra query value shared with the
   * training-ai, nutrition-ai, meal and nutrition-wizard entries.
   */
  @Endpoint("{lang}/workout-wizard-android/{poiId}/form")
  String getWorkoutWizardUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("poiId") String poiId, @QueryParam("color") String color, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom, @QueryParam("appProject") String appProject);

  /**
   * One of the four relative templates with no {lang} segment, alongside help, imprint and
   * privacy.
   */
  @Endpoint("stripe/add-card/{customerId}")
  String getAddCardUrl(@BaseUrl String path, @PathParam("customerId") String customerId, @QueryParam("token") String token);

  @Endpoint("{lang}/online-appointments/pro/profile/{profileId}?os=android")
  String getProProfileUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("profileId") String profileId, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * Declares two Boolean query values, service_fn_featured and then isCustom; callers must keep
   * that order.
   */
  @Endpoint("{lang}/tencards-widget-android/{poiId}")
  String getTenCardsWidgetUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("poiId") String poiId, @QueryParam("token") String token, @QueryParam("service_fn_featured") Boolean serviceFnFeatured, @QueryParam("isCustom") Boolean isCustom);

  @Endpoint("{lang}/book-events-widget/{poiId}?os=android")
  String getBookEventsWidgetUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("poiId") String poiId, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * The ea and el exercise entries further down extend this path; this one is the landing page,
   * with no catalog or exercise ids.
   */
  @Endpoint("{lang}/online-training-ea-android/{project}")
  String getOnlineTrainingUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * Post page under a project with a lang-country prefix; getOnlineTrainingCatalogPostUrl is the
   * same path without the project segment.
   */
  @Endpoint("{lang}-{country}/online-training-android/{project}/online-training/{catRefId}/{postId}")
  String getOnlineTrainingPostUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("project") String project, @PathParam("catRefId") String catRefId, @PathParam("postId") String postId, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  @Endpoint("{lang}/online-training-ea-android/{project}/online-training/{catRefId}/{exercId}")
  String getOnlineTrainingEaExerciseUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @PathParam("catRefId") String catRefId, @PathParam("exercId") String exercId, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * uri is the only path parameter flagged encoded = true, so it is declared as already encoded,
   * unlike every other placeholder. Code that builds the value must keep to that contract.
   */
  @Endpoint("{lang}-{country}/shop-android/{project}/{uri}")
  String getShopPageUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("project") String project, @PathParam(encoded = true, value = "uri") String uri, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  @Endpoint("{lang}/project-android/{project}/form/guest-v2-mandatory-phone")
  String getGuestFormMandatoryPhoneUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  @Endpoint("{lang}/online-training-el-android/{project}/online-training/{catRefId}/{exercId}")
  String getOnlineTrainingElExerciseUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @PathParam("catRefId") String catRefId, @PathParam("exercId") String exercId, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * step=2 and os=android are fixed in the template, so only id, token and isCustom vary.
   */
  @Endpoint("{lang}/online-appointments/mobile/appointments/{id}?step=2&os=android")
  String getAppointmentUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("id") String id, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  @Endpoint("{lang}-{country}/shop-android/{project}/order/ean")
  String getOrderEanUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("project") String project, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * removeNavi=true is fixed here, unlike the sibling order/ean page.
   */
  @Endpoint("{lang}-{country}/shop-android/{project}/order/booking/{id}?removeNavi=true")
  String getBookingOrderUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("project") String project, @PathParam("id") String id, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * picture and name are sent as query values alongside the token, and no isCustom flag is
   * declared.
   */
  @Endpoint("{lang}/professional-subscription-android/{membershipPlanId}/{planCasesId}")
  String getProfessionalSubscriptionUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("membershipPlanId") String membershipPlanId, @PathParam("planCasesId") String planCasesId, @QueryParam("token") String token, @QueryParam("picture") String picture, @QueryParam("name") String name);

  @Endpoint("{lang}-{country}/online-training-android/online-training/{catRefId}/{postId}")
  String getOnlineTrainingCatalogPostUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("catRefId") String catRefId, @PathParam("postId") String postId, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * uncompletedDay is a Boolean query value that comes first in the signature, ahead of color and
   * token.
   */
  @Endpoint("{lang}/training-ai-android/{project}?removeNavi=true")
  String getTrainingAiUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @QueryParam("uncompletedDay") Boolean uncompletedDay, @QueryParam("color") String color, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom, @QueryParam("appProject") String appProject);

  /**
   * Declares no token parameter, unlike most pages here; isCustom is its only query argument.
   */
  @Endpoint("{lang}/login/sms/{project}?os=android&removeNavi=true")
  String getSmsLoginUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @QueryParam("isCustom") Boolean isCustom);

  @Endpoint("{lang}-{country}/shop-android/{project}/gym-shop")
  String getGymShopUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("project") String project, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * Takes color but no token, and isTimelineLayout=1 is fixed. getLocationBookingUrl is the
   * per-poiId counterpart, which also takes a token and fixes os=android.
   */
  @Endpoint("{lang}/location-booking-several/{project}/android?isTimelineLayout=1")
  String getLocationBookingSeveralUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @QueryParam("color") String color);

  @Endpoint("{lang}/nutrition-ai-android/{project}?removeNavi=true")
  String getNutritionAiUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @QueryParam("color") String color, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom, @QueryParam("appProject") String appProject);

  /**
   * selected_cat_only and noprices are Integer, not Boolean, query values. getProductUrl has the
   * same signature with a product segment in place of shop.
   */
  @Endpoint("{lang}-{country}/shop-android/{project}/shop/{id}")
  String getShopItemUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("project") String project, @PathParam("id") String id, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom, @QueryParam("selected_cat_only") Integer selectedCatOnly, @QueryParam("noprices") Integer noprices);

  @Endpoint("rtmp://{server}:1935/{projectPrefix}/{refId}")
  String getStreamUrl(@PathParam("server") String server, @PathParam("projectPrefix") String projectPrefix, @PathParam("refId") String refId, @QueryParam("token") String token);

  @Endpoint("{lang}/location-booking/{poiId}?os=android&isTimelineLayout=1")
  String getLocationBookingUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("poiId") String poiId, @QueryParam("color") String color, @QueryParam("token") String token);

  @Endpoint("https://ecomm.example/login-customer-token?url=%2FProfile&embed=true")
  String getProfileLoginUrl(@QueryParam("token") String token);

  @Endpoint("{lang}/online-membership-widget-suspend-android/{poiId}")
  String getMembershipSuspendUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("poiId") String poiId, @QueryParam("token") String token);

  /**
   * Only lang varies, and no token or other query values are declared; getTimerUrl has the same
   * shape.
   */
  @Endpoint("{lang}/accessibility/mobileApp")
  String getAccessibilityUrl(@BaseUrl String path, @PathParam("lang") String lang);

  /**
   * Same path as getShopAccountUrl, but it fixes hide_nav=1 and adds a tab query value.
   */
  @Endpoint("{lang}-{country}/shop-android/{project}/account?hide_nav=1")
  String getAccountUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("project") String project, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom, @QueryParam("tab") String tab);

  @Endpoint("{lang}/timer")
  String getTimerUrl(@BaseUrl String path, @PathParam("lang") String lang);

  @Endpoint("{lang}/shop-android-daypass/{projectId}")
  String getDaypassShopUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("projectId") String projectId, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  @Endpoint("{lang}-{country}/shop-android/{project}")
  String getShopProjectUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("project") String project, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * A fixed absolute address with no parameters, so the proxy hands its handler an empty argument
   * array.
   */
  @Endpoint("https://app.example")
  String getBaseUrl();

  @Endpoint("{lang}-{country}/shop-android/{project}/product/{id}")
  String getProductUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("project") String project, @PathParam("id") String id, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom, @QueryParam("selected_cat_only") Integer selectedCatOnly, @QueryParam("noprices") Integer noprices);

  @Endpoint("{lang}/studio-android/{poiId}/form/guest-v2-mandatory-phone")
  String getStudioGuestMandatoryPhoneUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("poiId") String poiId, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  @Endpoint("https://ecomm.example/login-customer-token?url=%2FBooking&embed=true")
  String getBookingLoginUrl(@QueryParam("token") String token);

  /**
   * Adds a meal-analysis segment keyed by activityId to the nutrition-ai path; getMealsUrl is the
   * list page under the same prefix.
   */
  @Endpoint("{lang}/nutrition-ai-android/{project}/meal-analysis/{activityId}")
  String getMealAnalysisUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @PathParam("activityId") String activityId, @QueryParam("color") String color, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom, @QueryParam("appProject") String appProject);

  @Endpoint("{lang}-{country}/shop-android/{project}/booking-account")
  String getBookingAccountUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("project") String project, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * Unlike getWgProfileUrl, isAuto is a Boolean supplied by the caller, and isTrackKeiser is not
   * set.
   */
  @Endpoint("{lang}/wg/{profileId}?os=android&removeNavi=true")
  String getWgUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("profileId") String profileId, @QueryParam("token") String token, @QueryParam("isAuto") Boolean isAuto, @QueryParam("isCustom") Boolean isCustom);

  @Endpoint("{lang}/online-membership-widget-v3/{poiId}?os=android")
  String getMembershipWidgetUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("poiId") String poiId, @QueryParam("token") String token, @QueryParam("validity_type") String validityType);

  /**
   * No project segment: the cart is addressed by shopCardId directly under shop-android.
   */
  @Endpoint("{lang}-{country}/shop-android/shop-cart-redirect/{shopCardId}")
  String getShopCartRedirectUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("shopCardId") String shopCardId, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  /**
   * Membership history is keyed by project, whereas the payments and payable-history pages have no
   * project segment.
   */
  @Endpoint("{lang}/customer-portal/{project}/membership-history?os=android")
  String getMembershipHistoryUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @QueryParam("token") String token);

  @Endpoint("{lang}/project-android/{project}/form/daypass")
  String getDaypassFormUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  @Endpoint("{lang}/nutrition-ai-android/{project}/meals?removeNavi=true")
  String getMealsUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("project") String project, @QueryParam("color") String color, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom, @QueryParam("appProject") String appProject);

  @Endpoint("{lang}/customer-portal/membership-payable-history?os=android")
  String getMembershipPayableHistoryUrl(@BaseUrl String path, @PathParam("lang") String lang, @QueryParam("token") String token);

  @Endpoint("{lang}/nutrition-wizard-android/{poiId}/form")
  String getNutritionWizardUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("poiId") String poiId, @QueryParam("color") String color, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom, @QueryParam("appProject") String appProject);

  @Endpoint("{lang}-{country}/shop-android/{project}/account")
  String getShopAccountUrl(@BaseUrl String path, @PathParam("lang") String lang, @PathParam("country") String country, @PathParam("project") String project, @QueryParam("token") String token, @QueryParam("isCustom") Boolean isCustom);

  @Endpoint(BuildConfigLibraries.BASE_URL + "/about")
  String getAboutUrl();

  @Endpoint("help")
  String getHelpUrl(@BaseUrl String path);

  @Endpoint("imprint")
  String getImprintUrl(@BaseUrl String path);

  @Endpoint("privacy")
  String getPrivacyUrl(@BaseUrl String path);
}
