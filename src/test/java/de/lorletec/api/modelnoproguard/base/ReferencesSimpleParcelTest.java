/*
 * Wraps a ReferencesSimple with Parceler, writes it into an Android Parcel and reads it back,
 * checking that the poi title and the category's refId survive the round trip.
 */
package de.lorletec.api.modelnoproguard.base;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import app.references.ReferenceIds;

@RunWith(RobolectricTestRunner.class)
public class ReferencesSimpleParcelTest {

    @Test
    public void roundTripKeepsThePoiAndTheCategory() {
        ReferencesSimple references = new ReferencesSimple();
        references.poi = new PoiSimple();
        references.poi.title = "City gym";
        references.category = new ReferenceIds();
        references.category.refId = "cat-1";

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(references), 0);
        // Rewinds to the start, since the read position sits after the written data and
        // readParcelable must begin where writeParcelable began.
        parcel.setDataPosition(0);
        ReferencesSimple back = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));
        parcel.recycle();

        assertEquals("City gym", back.poi.title);
        assertEquals("cat-1", back.getCategoryRefId());
    }
}
