/*
 * Turns a flat list of CustomTag records into a tree of category, optional sub-category and real
 * tag, hung under a new rootTag, and shows one level of it at a time through items. A level of -1
 * shows the sorted top categories, while 0, 1 or 2 start directly inside the sport, nutrition or
 * workout category. A click on a row with children moves down into them, and a click on a leaf
 * selects it on its own. navigateUp moves back up through parent links, getSelectedTags reports
 * the selection, and updateTags rebuilds the whole tree.
 */
package de.lorletec.ui.tags;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.callback.UserSettings2;
import app.eventindex.AllowedPackages;
import app.paging.RecyclerAdapterHelper;
import app.util2.EmptyChecks;
import app.util2.Equality;
import app.util2.TextHelper;

import de.aiFitness.R;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.view.TypefaceCache;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class TagsGroupsAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<CustomTag, TagsGroupsAdapter.ViewHolder> {

    /**
     * Worked out once, when the class is loaded. It decides both the medium typeface and whether
     * textColor is applied.
     */
    private static final boolean aiFitnessApp = AllowedPackages.isAllowedPackage("aifitness");

    /**
     * tags holds the flat input list, while the inherited items holds the list currently on
     * screen.
     */
    private List<CustomTag> tags;
    private int level;
    public CustomTag rootTag;
    private Typeface typeface;
    private ColorStateList textColor;

    /**
     * level has to be assigned before buildTagTree runs, because buildTagTree reads it to choose
     * between the menu and one opened category.
     */
    public TagsGroupsAdapter(Context context, Provider<UserSettings2> settingsProvider, List<CustomTag> tags, ColorStateList textColor, int level, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.typeface = Typeface.DEFAULT;

        this.textColor = textColor;
        this.tags = tags;
        this.level = level;

        this.items = buildTagTree(tags, context);

        if (aiFitnessApp) {
            this.typeface = TypefaceCache.SANS_SERIF_MEDIUM;
        }
    }

    /**
     * With level -1 the tree opens at the sorted list of top categories, and textColor stays null.
     */
    public TagsGroupsAdapter(Context context, UserSettings2 settings, List<CustomTag> tags, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.typeface = Typeface.DEFAULT;

        this.tags = tags;
        this.level = -1;

        this.items = buildTagTree(tags, context);

        if (aiFitnessApp) {
            this.typeface = TypefaceCache.SANS_SERIF_MEDIUM;
        }
    }

    /**
     * Returns the tag if its key matches the given level.
     * @param level  0 sport, 1 nutrition, 2 workout
     * @return the tag, or null if it does not match
     */
    private CustomTag findTagByLevel(CustomTag tag, int level) {
        // Any level other than 0, 1 or 2 matches nothing and returns null.
        switch (level) {
            case 0: {
                if ("sport".equals(tag.id)) {
                    return tag;
                }
                break;
            }
            case 1: {
                if ("nutrition".equals(tag.id)) {
                    return tag;
                }
                break;
            }
            case 2: {
                if ( "workout".equals(tag.id) ) {
                    return tag;
                }
                break;
            }
        }
        return null;
    }

    /**
     * Known keys map to string resources, and "workout" maps to a fixed word. Any other key, for
     * example "body_weight", becomes "body weight" and is then passed to TextHelper.capitalize.
     */
    private String getTagTitle(String tag, Context context) {
        if ("nutrition_forms".equals(tag)) {
            return context.getString(R.string.nutrition_forms);
        } else  if ("nutrition_types".equals(tag)) {
            return context.getString(R.string.nutrition_types);
        } else  if ("muscle_buidling".equals(tag)) {
            return context.getString(R.string.muscle_building_tags);
        } else  if ("muscles".equals(tag)) {
            return context.getString(R.string.muscles);
        } else if ("sport".equals(tag)) {
            return context.getString(R.string.sports_tag);
        } else if ("workout".equals(tag)) {
            return "Workouts";
        }

        return TextHelper.capitalize( tag.replace("_", " ") );
    }

    private List<CustomTag> buildTagTree(List<CustomTag> tags, Context context) {
        // A null list gives null items, which openLevel and getSelectedTags both allow for.
        if (tags == null) {
            return null;
        }

        // Maps each category to its set of sub-categories, or to null when it has none. For
        // example, (a,x), (a,null) and (b,null) give a→{x} and b→null. A category gets a set as
        // soon as any of its tags has a sub_category, and containsKey keeps a null from
        // overwriting that set later.
        HashMap<String, HashSet<String>> treeTags = new HashMap<>();
        for (CustomTag tag : tags) {
            HashSet<String> set = null;
            if (tag.sub_category != null) {
                set = treeTags.get(tag.category);
                if (set == null) {
                    set = new HashSet<>();
                }
                set.add(tag.sub_category);
                treeTags.put(tag.category, set);
            } else if (!treeTags.containsKey(tag.category)) {
                treeTags.put(tag.category, set);
            }
        }

        // A new root is made on every build, and the old tree is dropped.
        rootTag = new CustomTag();
        CustomTag category;
        ArrayList<CustomTag> menu = null;
        if (level < 0) {
            menu = new ArrayList<>();
        }

        rootTag.childs = new ArrayList<>(treeTags.size());
        for (Map.Entry<String, HashSet<String>> entry : treeTags.entrySet()) {

            category = new CustomTag(entry.getKey(), getTagTitle(entry.getKey(), context));

            category.parent = rootTag;
            rootTag.childs.add(category);

            if (entry.getValue() != null) {
                category.childs = new ArrayList<>(entry.getValue().size());
                for (String child : entry.getValue()) {
                    CustomTag tagChild = new CustomTag(child, getTagTitle(child, context));
                    tagChild.parent = category;
                    // level 2 nav
                    category.childs.add(tagChild);

                    // Each sub-category scans the whole input list, so the cost grows with
                    // sub-categories times tags.
                    for (CustomTag tag : tags) {
                        if (Equality.equalStrings(tag.category, category.id) && Equality.equalStrings(tag.sub_category, tagChild.id)) {
                            if (tagChild.childs == null) {
                                tagChild.childs = new ArrayList<>();
                            }

                            // The caller's CustomTag objects are changed in place, because their
                            // parent now points into this tree.
                            tag.parent = tagChild;
                            // level 3 nav, real tags
                            tagChild.childs.add(tag);
                        }
                    }
                }
            } else {
                for (CustomTag tag : tags) {
                    if (Equality.equalStrings(tag.category, category.id)) {
                        if (category.childs == null) {
                            category.childs = new ArrayList<>();
                        }
                        tag.parent = category;
                        category.childs.add(tag);
                    }
                }
            }

            // In level mode the method returns the sorted children of the first category that
            // matches. rootTag.childs then holds only the categories visited up to that point. If
            // no category matches, the result is null.
            if (level < 0) {
                menu.add(category);
            } else {
                category = findTagByLevel(category, level);
                if (category != null) {
                    return sortTree(category.childs);
                }
            }
        }

        if (level < 0) {
            sortTree(menu);
            return  menu;
        } else {
            return null;
        }
    }

    /**
     * For each entry, this clears the parent link of the entry's parent whenever that parent has
     * one of its own. In level mode this cuts the opened category loose from rootTag, so
     * navigateUp stops at the opened level. The method then sorts up to two levels below each
     * entry by tag, and finally sorts the list itself.
     */
    private ArrayList<CustomTag> sortTree(ArrayList<CustomTag> tags) {
        for (CustomTag child : tags) {
            CustomTag parent = child.parent;
            if (parent != null && parent.parent != null) {
                parent.parent = null;
            }
            if (child.childs != null) {
                Collections.sort(child.childs, (t1, t2) -> t1.tag.compareTo(t2.tag));

                for (CustomTag subCategory : child.childs) {
                    if (subCategory.childs != null) {
                        Collections.sort(subCategory.childs, (t1, t2) -> t1.tag.compareTo(t2.tag));
                    }
                }
            }
        }

        Collections.sort(tags, (t1, t2) -> t1.tag.compareTo(t2.tag));
        return tags;
    }

    /**
     * This only has an effect while items holds top categories, that is in menu mode. It shows the
     * children of the matching category and clears their selection. If no category matches,
     * nothing changes.
     */
    public void openLevel(int level) {
        if (EmptyChecks.isEmptyCollection(tags) || items == null) {
            return;
        }
        for ( CustomTag root : items) {
            CustomTag category = findTagByLevel(root, level);
            if (category != null) {
                items = category.childs;

                for (CustomTag child : items) {
                    child.selected = false;
                }
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Matches case-insensitively against the flat input list, so it can also find tags that are
     * not on the current level. Entries with an empty tag are skipped.
     */
    public CustomTag findTagByName(String name) {
        if (EmptyChecks.isEmptyCollection(tags)) {
            return null;
        }

        name = name.toLowerCase();

        for (CustomTag tag : tags) {
            if (EmptyChecks.isEmptyString(tag.tag)) {
                continue;
            }

            if (name.equals(tag.tag.toLowerCase())) {
                return tag;
            }
        }
        return null;
    }

    /**
     * The tags selected at the level shown.
     */
    public List<CustomTag> getSelectedTags() {
        List<CustomTag> selected = new ArrayList<>();
        // items can be null when the tree was built from a null list or from a level with no
        // matching category.
        if (items != null) {
            for (CustomTag tag : items) {
                if (tag.selected) {
                    selected.add(tag);
                }
            }
        }
        return selected;
    }

    /**
     * Climbs from the first row's parent to that parent's parent, and shows a copy of its
     * children. It returns that ancestor, or null at the top or at the cut made by sortTree.
     */
    public CustomTag navigateUp() {
        if (!EmptyChecks.isEmptyCollection(items) && items.get(0).parent != null && items.get(0).parent.parent != null) {
            CustomTag parent = items.get(0).parent.parent;
            items = new ArrayList<>(parent.childs);
            notifyDataSetChanged();
            return parent;
        }
        return null;
    }

    /**
     * Rebuilds only when Equality.objectsEqual reports a different list, and returns whether it
     * rebuilt. A rebuild goes back to the starting level and drops any selection.
     */
    public boolean updateTags(List<CustomTag> tags, Context context) {
        if (!Equality.objectsEqual(this.tags, tags)) {
            this.tags = tags;
            this.items = buildTagTree(tags, context);

            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    public class ViewHolder extends RecyclerAdapterHelper.GenericViewHolder<CustomTag> {

        @NonNull private final TextView title;

        @Keep
        public ViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);

            // In the aifitness package the colour from the layout is kept, and the second
            // constructor never sets textColor.
            if (!aiFitnessApp && textColor != null) {
                this.title.setTextColor(textColor);
            }

            this.title.setOnClickListener(this::onItemClick);
        }

        /**
         * The listener is told about the clicked tag before items changes, so it sees the level
         * the click came from. A tag with children opens them with their selection cleared. A leaf
         * becomes the only selected row on this level.
         */
        private void onItemClick(View view) {
            int position = getAdapterPosition();
            CustomTag tag = getItemAt(position);

            if (tag == null) {
                return;
            }

            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(tag, position, view, null);
            }

            if (!EmptyChecks.isEmptyCollection(tag.childs)) {
                items = tag.childs;
                for (CustomTag child : items) {
                    child.selected = false;
                }
                notifyDataSetChanged();
            } else {
                if (!tag.selected) {
                    tag.selected = true;
                    notifyItemChanged(position);
                }
                // deselect old one
                for (int pos = 0; pos < items.size(); pos++) {
                    if(pos == position) {
                        continue;
                    }
                    CustomTag old = items.get(pos);

                    if (old.selected) {
                        old.selected = false;
                        notifyItemChanged(pos);
                    }
                }
            }
        }

        @Override
        public void bindData(CustomTag item) {
            // A selected row uses the bold default typeface, and any other row uses the adapter's
            // typeface.
            this.title.setSelected(item.selected);
            this.title.setTypeface(item.selected ? Typeface.DEFAULT_BOLD : typeface);
            this.title.setText(item.tag);
        }
    }

}
