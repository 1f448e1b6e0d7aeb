/*
 * Turns a country value into a map camera move. DbRepository converts the value to a country name,
 * the Android Geocoder looks that name up, and the first match becomes a CameraUpdate centred on
 * its coordinates at zoom 3. When nothing is found or the geocoder throws an IOException, the job
 * returns null, so receivers of GeocodeCountryResult must handle a null result.
 */
package de.lorletec.core.jobs.poi;

import static app.util2.EmptyChecks.isEmptyCollection;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import app.db.store.DbRepository;
import app.message.ResultGuard;
import de.lorletec.core.jobs.AuthenticatedJob;

import java.io.IOException;
import java.util.List;

public class GeocodeCountryJob extends AuthenticatedJob<CameraUpdate> {

	private String country;

	public GeocodeCountryJob(String country, String eventId) {
		super(eventId);
		this.country = country;
	}

	@Override
	protected ResultGuard<CameraUpdate> createEvent() {
		return new GeocodeCountryResult(eventId);
	}

	@Override
	protected CameraUpdate compute() {
		try {
			// convert to the country name
			String name = DbRepository.getCountryName(country);
			// Get the country's approximate coordinates
			Geocoder geocoder = new Geocoder(getApplicationContext());
			// Only one result is requested because only the first address is used.
			List<Address> geoResults = geocoder.getFromLocationName(name, 1);
			if (isEmptyCollection(geoResults)) {
				return null;
			}
			Address addr = geoResults.get(0);
			// The same fixed zoom of 3 is used for every country, whatever its size.
			return CameraUpdateFactory.newLatLngZoom(
					new LatLng(addr.getLatitude(), addr.getLongitude()), 3f);
		} catch (IOException e) {
			// The IOException, which the Geocoder throws for example when its network service is
			// unreachable, is only printed. Execution then falls through to return null.
			e.printStackTrace();
		}
		return null;
	}

	public static class GeocodeCountryResult extends ResultGuard<CameraUpdate> {

		public GeocodeCountryResult(String eventId) {
			super(eventId);
		}
	}
}
