package de.lorletec.core.jobs.poi;

import static app.util2.EmptyChecks.isEmptyCollection;
import static app.util2.EmptyChecks.isEmptyString;

import com.google.android.gms.maps.model.LatLng;

import app.country.ThemeManager;
import app.eventindex.BooleanConstants;
import app.message.ResultGuard;
import app.request.PoiListByOwnerRequest;
import app.util2.TextHelper;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.profile.CustomTagsJob;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Searches POIs and can merge in personal trainers and POIs found by tag. forceRefresh switches it
 * to count-only mode.
 */
public class SearchPoisJob extends AuthenticatedJob<List<Poi>> {

	PoiService poiService;
	ThemeManager configuration;
	ProfileService profileService;

	public SearchPoisJob(SearchPoisJobParams jobParams) {
		super(jobParams);
	}

	/**
	 * Appends POIs from the raw tag query when tagIds is set. res may be null and is only created
	 * when there are results to add, so null input with no hits returns null.
	 */
	private List<Poi> appendRawPois(List<Poi> res, SearchPoisJobParams params) {
        if (!isEmptyString(params.tagIds)) {
            List<Poi> rawPois = poiService.getRaw(params);
            if (!isEmptyCollection(rawPois)) {
                if (res == null) {
                    res = new ArrayList<>();
                }
                res.addAll(rawPois);
            }
        }
        return res;
	}

	public static SearchPoisJobParams newParams(String eventId) {
		return new SearchPoisJobParams(eventId);
	}

	@Override
	protected ResultGuard<List<Poi>> createEvent() {
		return new PoiListByOwnerRequest(page, eventId);
	}

	@Override
	protected List<Poi> compute() {
		// A paging reset zeroes the limit before any mode below runs.
		if (configuration.shouldResetPaging()) {
			this.jobParams.limit = 0;
		}
		SearchPoisJobParams params = ((SearchPoisJobParams) this.jobParams);
		// Replaces tagIds with the id of the custom tag named by format2. If no tag is found,
		// tagIds is left as it was.
		if (params.resolveTag && !isEmptyString(params.format2)) {
			CustomTag t = CustomTagsJob.findCustomTag(params.format2, prefs, profileService);
			if (t != null) {
				params.tagIds = t.id;
			}
		}
		// only count
		if (Boolean.TRUE.equals(this.jobParams.forceRefresh)) {
			String tagIds = params.tagIds;
			int c = 0;
			// Sums two counts: first with tagIds cleared, then with tags but with format2 and
			// pushKey cleared. Only tagIds is restored. Example: 12 untagged plus 3 tagged gives
			// 15.
			if (!isEmptyString(tagIds)) {
				// count without tags, then add the count by tags only
				params.tagIds = null;
				c = poiService.getCount(params);
				params.tagIds = tagIds;
				params.format2 = null;
				params.pushKey = null;
				c += poiService.getCount(params);
			} else {

				c = poiService.getCount(params);
			}
			this.count = c;
			return null;
		}
		List<Poi> pois = null;

		// skip for personal trainer only or tag only search
		if (!params.personalTrainerUnfiltered && !params.tagOnly) {
			pois = poiService.searchPois(params);
		}

		// flag set: only the filtered search result
		if (BooleanConstants.flag05) {
			return configuration.filterPois(pois);
		}

		if (params.personalTrainer) {
			String region = params.searchRegion != null ? params.searchRegion : params.savedRegion;
			List<Profile> res = poiService.getProfessionals(params.format2, region, params.page, params.limit);
			if (!isEmptyCollection(res)) {
				for (Profile p : res) {
					// no profile data, no POI
					if (p.profession_data != null && p.profession_data.loc != null && p.profession_data.loc.length >= 2 &&
							// skip 0,0 locations
							(p.profession_data.loc[0] != 0 || p.profession_data.loc[1] != 0)) {
						if (pois == null) {
							pois = new ArrayList<>();
						}
						// Trainer POIs take the profile's full name and id and are typed
						// PERSONAL_TRAINER.
						Poi poi = new Poi(p.getFullName(), p.getId());
						poi.setLocation(p.profession_data.loc);
						poi.setMedia(p.getMedia());
						poi.setType("PERSONAL_TRAINER");
						poi.setRating(p.getRating());
						pois.add(poi);
					}
				}
			}
		}
		return appendRawPois(pois, params);
	}

	/**
	 * createJob derives the skip flags and moves city and region, so set all fields before calling
	 * it.
	 */
	public static class SearchPoisJobParams extends JobParamsBuilder {

		public Boolean includeHidden;
		/**
		 * Plus separated list of categories
		 */
		public String categories;
		/**
		 * Comma separated search terms
		 */
		public String keywords;
		public Boolean onlyFavorites;
		public Float minRating;
		/**
		 * Latitude and longitude, comma separated
		 */
		public String location2;
		public String radius;
		public Boolean openNow;
		/**
		 * Moved to savedRegion together with searchCity when the job is created.
		 */
		public String searchRegion;
		/**
		 * Moved to savedCity together with searchRegion when the job is created.
		 */
		public String searchCity;
		/**
		 * Set from searchRegion and searchCity when the job is created.
		 */
		public String savedRegion;
		public String savedCity;
		/**
		 * When the search terms are processed:
		 * 1. "atg:*" values go to this var; comma separated list of tag values
		 * 2. "PERSONAL_TRAINER" turns on the personal trainer search
		 * 3. Any other value goes to keywords
		 */
		public String tagIds;
		public boolean personalTrainerUnfiltered;
		public boolean tagOnly;
		/**
		 * This turns the CustomTag lookup mode on
		 */
		public boolean resolveTag;
		/**
		 * Search for personal trainers
		 */
		public boolean personalTrainer;

		public SearchPoisJobParams(String eventId) {
			super(eventId);
		}

		/**
		 * Called after each term. Once the list is exhausted, it writes the collected keywords and
		 * returns false so the caller stops.
		 */
		private boolean advanceTerm(Iterator<String> it, StringBuilder sb) {
			if (!it.hasNext()) {
				// done
				this.keywords = sb.toString();
				return false;
			}
			// more terms
			return true;
		}

		/**
		 * Sets the tag id, reset when null
		 */
		public SearchPoisJobParams setTag(CustomTag t) {
			if (t != null) {
				this.tagIds = t.id;
			} else {
				this.tagIds = null;
			}
			return this;
		}

		@Override
		public SearchPoisJob createJob() {
			// without keywords and categories, skip the POI search
			// for a personal trainer only or a tag only search
			if (isEmptyString(this.keywords) && isEmptyString(this.categories)) {
				if (personalTrainer && isEmptyString(this.tagIds)) {
					personalTrainerUnfiltered = true;
				} else if (!personalTrainer && !isEmptyString(this.tagIds)) {
					tagOnly = true;
				}
			}
			// move city and region to the saved values
			if (!isEmptyString(searchCity) && !isEmptyString(searchRegion)) {
				savedCity = searchCity;
				savedRegion = searchRegion;
				searchCity = null;
				searchRegion = null;
			}

			return new SearchPoisJob(this);
		}

		/**
		 * Example: ["gym", "atg:1", "PERSONAL_TRAINER", "", "pool"] gives keywords "gym,pool",
		 * tagIds "atg:1" and personalTrainer true. Tag ids are appended to any earlier value,
		 * while keywords is replaced. A null or empty list changes nothing.
		 */
		public SearchPoisJobParams setSearchTerms(ArrayList<String> list) {
			if (!isEmptyCollection(list)) {
				Iterator<String> it = list.iterator();
				StringBuilder termBuilder = new StringBuilder();
				while (it.hasNext()) {
					String s2 = it.next();
					// skip empty terms
					if (isEmptyString(s2)) {
						if (!advanceTerm(it, termBuilder)) {
							return this;
						}
						continue;
					}
					if (s2.equals("PERSONAL_TRAINER")) {
						this.personalTrainer = true;
						if (!advanceTerm(it, termBuilder)) {
							return this;
						}
						continue;
					}
					// tag ids
					if (s2.startsWith("atg:")) {
						if (tagIds == null) {
							tagIds = s2;
						} else {
							tagIds = tagIds + "," + s2;
						}
						if (!advanceTerm(it, termBuilder)) {
							return this;
						}
						continue;
					}
					if (termBuilder.length() > 0) {
						termBuilder.append(",");
					}
					termBuilder.append(s2);
					if (!advanceTerm(it, termBuilder)) {
						return this;
					}
				}
			}
			return this;
		}

		public SearchPoisJobParams setSearchRegion(String cityWithRegion) {
			this.searchRegion = cityWithRegion;
			return this;
		}

		public SearchPoisJobParams setRadius(Double radius) {
			// A null radius throws on unboxing. Example: 2.5 becomes "2.5".
			String text = Double.toString(radius);
			text = text.replace(',', '.');
			this.radius = text;
			return this;
		}

		public SearchPoisJobParams setLocation(LatLng location) {
			// Latitude comes first, then longitude, joined by a comma as the location2 doc
			// requires.
			this.location2 = TextHelper.joinObjects(',', location.latitude, location.longitude);
			return this;
		}

		public SearchPoisJobParams setOpenNow(boolean value) {
			// false clears the field to null rather than storing FALSE.
			if (!value) {
				this.openNow = null;
				return this;
			}
			this.openNow = Boolean.TRUE;
			return this;
		}

		public SearchPoisJobParams enableResolveTag() {
			this.resolveTag = true;
			return this;
		}

		public SearchPoisJobParams setCategories(ArrayList<String> categories) {
			// Joined with '+', as the categories field expects.
			this.categories = TextHelper.joinChar('+', categories);
			return this;
		}

		@Override
		public SearchPoisJobParams setGroupId(String groupId) {
			this.groupId = groupId;
			return this;
		}
	}
}
