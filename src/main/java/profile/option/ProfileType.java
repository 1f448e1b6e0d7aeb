/*
 * Profile categories offered as integer-valued options, each with a localized title and an
 * available flag. getAvailable lists the selectable categories, and findByDescription maps a
 * resource id from getValue back to its constant.
 */
package profile.option;

import android.content.Context;

import de.aiFitness.R;
import de.lorletec.api.model.TitleValue;

import java.util.ArrayList;

public enum ProfileType implements TitleValue {
    fitness_model(R.string.fitness_model, false),
    creator(R.string.creator, true),
    virtual_coach(R.string.virtual_coach, true),
    personal_trainer(R.string.personal_trainer, true),
    artist(R.string.artist_profile_type, false),
    athlete(R.string.athlete, true),
    model(R.string.model, true),
    fitness(R.string.fitness, false),
    ;

    public int description;
    public boolean available;

    ProfileType(int description, boolean available) {
        this.description = description;
        this.available = available;
    }

    /**
     * Linear scan in declaration order that returns the first match; an id without a match returns
     * null.
     */
    public static ProfileType findByDescription(int description) {
        ProfileType[] values = ProfileType.values();
        for (ProfileType v : values) {
            if (v.description == description) {
                return v;
            }
        }
        return null;
    }


    /**
     * Keeps declaration order: creator, virtual_coach, personal_trainer, athlete and model are
     * included, while fitness_model, artist and fitness are left out.
     */
    public static ArrayList<ProfileType> getAvailable() {
        ArrayList<ProfileType> list = new ArrayList<>();
        for (ProfileType v : ProfileType.values()) {
            if (v.available) list.add(v);
        }
        return list;
    }

    @Override
    public String getTitle(Context c) {
        return c.getString(description);
    }

    @Override
    public int getValue() {
        return description;
    }
}
