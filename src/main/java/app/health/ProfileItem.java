/*
 * Wraps one ProfileField as an adapter row and fills an EditProfileAdapter view holder from it. A
 * value comes from an EditableValue source when one is set, otherwise from a ProfileValueProvider,
 * otherwise it is empty. viewType is copied from the field when the item is constructed. bind
 * applies flags such as plainText, separated and boldTitle, and sets each view it touches in both
 * branches, so a holder bound earlier for another item does not keep stale state. The bindHint,
 * bindSubtitle and bindValueText helpers return whether they showed a value.
 */
package app.health;

import android.text.InputFilter;
import android.view.View;

import app.util2.ButtonStyler;
import app.util2.EmptyChecks;
import de.lorletec.ui.profile.edit.EditProfileAdapter;
import de.lorletec.ui.profile.edit.EditableValue;
import de.lorletec.ui.profile.edit.ProfileValueProvider;

/**
 * adapter item
 */
public class ProfileItem<T> {

    /**
     * One shared empty array, so clearing an edit view's filters does not allocate a new one each
     * time.
     */
    private static final InputFilter[] NO_FILTERS = new InputFilter[0];

    /**
     * optional
     */
    public Object tag;

    /**
     * Data type
     */
    public ProfileField type;

    /**
     * the source
     */
    public EditableValue<T> source;

    /**
     * when given instead of the source this will provide the value
     */
    public ProfileValueProvider valueProvider;

    /**
     * When true, bind clears input filters and skips bindDescription, so it does not set value or
     * description text itself.
     */
    public boolean plainText;

    /**
     * Element is separated from the rest i.e. has a more icon
     */
    public boolean separated;

    /**
     * see {@link #type}
     */
    public int viewType;

    public int index;

    public CharSequence title;

    public CharSequence subtitle;

    /**
     * optional hint
     */
    public CharSequence hint;

    /**
     * optional text
     */
    public String text;

    public boolean editable;

    /**
     * When true, bind hands the row straight to bindNumberField and skips all other steps;
     * valueProvider must then be non-null.
     */
    public boolean useCustomBinding;

    /**
     * Highlight item
     */
    public boolean highlighted;

    /**
     * Bold title
     */
    public boolean boldTitle;

    public ProfileItem(ProfileField type) {
        this.type = type;
        initViewType();
    }

    public ProfileItem(ProfileField type, EditableValue<T> source) {
        this.type = type;
        this.source = source;
        initViewType();
    }

    /**
     * The title-first order sets title, while the field-first overload below sets subtitle; the
     * argument order alone selects which one is set.
     */
    public ProfileItem(CharSequence title, ProfileField type) {
        this.title = title;
        this.type = type;
        initViewType();
    }

    public ProfileItem(ProfileField type, CharSequence subtitle) {
        this(type);
        this.subtitle = subtitle;
    }

    public ProfileItem(ProfileField type, int index) {
        this.type = type;
        this.index = index;
        initViewType();
    }

    public ProfileItem(ProfileField type, boolean plainText, boolean separated, ProfileValueProvider valueProvider) {
        this.type = type;
        this.plainText = plainText;
        this.separated = separated;
        this.valueProvider = valueProvider;
        initViewType();
    }

    /**
     * Runs once from each constructor, so setting type later does not update viewType. A null type
     * gives viewType 0.
     */
    private void initViewType() {
        if (this.type != null) {
            this.viewType = type.viewType;
        } else {
            this.viewType = 0;
        }
    }

    public T getValue() {
        return source != null ? source.getValue() : null;
    }

    /**
     * The source wins when both are set. With neither set the result is "", never null from this
     * method itself.
     */
    public String getText() {
        if (source != null) {
            return source.getDisplayValue();
        }
        return valueProvider == null ? "" : valueProvider.asString(type);
    }

    /**
     * Without a source the value is dropped silently.
     */
    public void setValue(T val) {
        if (source != null) {
            source.setValue(val);
        }
    }

    public void bind(EditProfileAdapter adapter, EditProfileAdapter.BasicViewHolder vh) {
        if (useCustomBinding) {
            adapter.bindNumberField(valueProvider.asNumber(type), vh, true);
            return;
        }
        // Edit state is applied before the plainText and separated branches, which then adjust
        // filters, texts, icon and background.
        adapter.bindEditState(vh, plainText, boldTitle);


        if (plainText) {
            if (vh.editView != null) {
                vh.editView.setFilters(NO_FILTERS);
            }
        } else {
            bindDescription(vh);
        }

        // A separated row shows the more icon and a selectable background. The else branch hides
        // the icon and clears the background to 0.
        if (separated) {
            if (vh.moreView != null) {
                vh.moreView.setVisibility(View.VISIBLE);
            }
            vh.itemView.setBackgroundResource(adapter.getSelectableBackground());
        } else {
            // The bold-title style is applied to valueView only when the row is not separated.
            // Otherwise the clear icon is turned off.
            if (boldTitle) {
                if (vh.valueView != null) {
                    ButtonStyler.style(vh.valueView, null);
                }
            } else {
                vh.updateClearIcon(false);
            }
            if (vh.moreView != null) {
                vh.moreView.setVisibility(View.GONE);
            }
            vh.itemView.setBackgroundResource(0);
        }
    }

    /**
     * Returns false, and leaves the label untouched, when there is no provider, no label view or
     * empty text. The caller must then handle the label itself.
     */
    public boolean bindHint(EditProfileAdapter.BaseViewHolder vh) {
        if (valueProvider == null || vh.labelView == null) {
            return false;
        }

        CharSequence val = valueProvider.asCharSequence(type);
        if (EmptyChecks.isEmptyText(val)) {
            return false;
        }

        vh.labelView.setText(val);
        vh.labelView.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * The description is updated before the provider check, so it changes even when this returns
     * false. descrRes takes precedence over descr.
     */
    public boolean bindSubtitle(EditProfileAdapter.BasicViewHolder vh) {
        if (vh.descriptionView != null) {
            if (type.descrRes != 0) {
                vh.descriptionView.setText(type.descrRes);
                vh.descriptionView.setVisibility(View.VISIBLE);
            } else if (!EmptyChecks.isEmptyText(type.descr)) {
                vh.descriptionView.setText(type.descr);
                vh.descriptionView.setVisibility(View.VISIBLE);
            } else {
                vh.descriptionView.setVisibility(View.GONE);
            }
        }
        if (valueProvider == null || vh.valueView == null) {
            return false;
        }
        vh.valueView.setText(valueProvider.asString(type));
        vh.valueView.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Unlike bindSubtitle, valueView is not null-checked here, and an empty string returns false
     * without changing the view.
     */
    public boolean bindValueText(EditProfileAdapter.ValueViewHolder vh) {
        if (valueProvider == null) {
            return false;
        }
        String val = valueProvider.asString(type);
        if (EmptyChecks.isEmptyString(val)) {
            return false;
        }
        vh.valueView.setText(val);
        vh.valueView.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Value text comes from getText, so a source's display value is shown ahead of the provider's.
     * The description follows the same rule as bindSubtitle: resource first, then descr, else
     * hidden.
     */
    private void bindDescription(EditProfileAdapter.BasicViewHolder vh) {
        if (vh.valueView != null) {
            vh.valueView.setText(getText());
        }
        if (vh.descriptionView != null) {
            if (type.descrRes != 0) {
                vh.descriptionView.setText(type.descrRes);
                vh.descriptionView.setVisibility(View.VISIBLE);
            } else if (!EmptyChecks.isEmptyText(type.descr)) {
                vh.descriptionView.setText(type.descr);
                vh.descriptionView.setVisibility(View.VISIBLE);
            } else {
                vh.descriptionView.setVisibility(View.GONE);
            }
        }
    }


    public static class Builder {

        private final ProfileField type;
        private boolean highlighted;

        public Builder(ProfileField type) {
            this.type = type;
        }

        public Builder highlight() {
            highlighted = true;
            return this;
        }

        /**
         * Uses the single-field constructor, so only type, viewType and highlighted are set. The
         * item is created as a raw ProfileItem.
         */
        public ProfileItem build() {
            ProfileItem item = new ProfileItem(type);
            item.highlighted = highlighted;
            return item;
        }
    }
}
