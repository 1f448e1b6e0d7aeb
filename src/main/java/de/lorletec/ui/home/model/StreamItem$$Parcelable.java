/*
 * Flattens a StreamItem into an Android Parcel and rebuilds it field by field in one fixed order.
 * write and read walk the same sequence of fields, so a field added, removed or moved in one must
 * change the same way in the other, or every later value is read from the wrong position. Both
 * pass one IdentityCollection through the whole graph, including child items, images and tags, so
 * an instance met twice is written once and afterwards referenced only by its id. The wrapper
 * holds the item for writeToParcel and getParcel, and CREATOR starts a fresh collection for each
 * parcel it reads.
 */
package de.lorletec.ui.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.model.StreamItemType;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.AutoSuggest$$Parcelable;
import de.lorletec.core.model.MealTypeEnum;
import de.lorletec.model.common.Image;
import de.lorletec.model.common.Image$$Parcelable;

import app.country.SpannedTextParceler;
import app.model3.DietType;
import app.stream.StreamItemType2;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import ui.profile.feed.ProfileMode;

public class StreamItem$$Parcelable
    implements Parcelable, ParcelWrapper<StreamItem>
{

    /**
     * Item carried by this wrapper. Only the fields that write lists travel; others such as
     * mSource, mTarget, refs, created, listItems and comments come back at their Java defaults
     * after read.
     */
    private StreamItem streamItem;

    public StreamItem$$Parcelable(StreamItem streamItem) {
        this.streamItem = streamItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write gets its own identity scope, so identity ids only mean something
        // within one parcel.
        write(streamItem, parcel, flags, new IdentityCollection());
    }

    public static void write(StreamItem streamItem, Parcel parcel, int flags, IdentityCollection context) {
        // getKey returns -1 for an instance not yet written in this scope. A known instance is
        // written as its id alone; a new one is registered first, and its full field list follows
        // the id.
        int identity = context.getKey(streamItem);
        if (identity!= - 1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(context.put(streamItem));
            parcel.writeString(streamItem.date);
            parcel.writeString(streamItem.nutritionIngredients);
            // Enums travel by constant name, with null written as a null string. read maps names
            // back through valueOf, so renaming a constant makes parcels that hold the old name
            // fail with an IllegalArgumentException.
            parcel.writeString((streamItem.profilePageType == null)?null:streamItem.profilePageType.name());
            parcel.writeString((streamItem.type == null)?null:streamItem.type.name());
            // Lists get a count prefix with -1 marking null, so read can tell a null list from an
            // empty one (count 0).
            if (streamItem.childs == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(streamItem.childs.size());
                for (StreamItem streamItem$ChildItem: streamItem.childs) {
                    // Children recurse into this same method with the shared context, so a child
                    // also reached elsewhere in the graph is written only once.
                    write(streamItem$ChildItem, parcel, flags, context);
                }
            }
            parcel.writeInt(streamItem.woHeartbeat);
            // Booleans are written as ints 1 or 0, and read treats only 1 as true.
            parcel.writeInt(streamItem.isSaved ? 1 : 0);
            parcel.writeString(streamItem.woSportType);
            parcel.writeInt(streamItem.woSteps);
            parcel.writeString(streamItem.id);
            parcel.writeInt(streamItem.likes);
            // Image and AutoSuggest values go through their own generated writers with the same
            // context, so shared images are also written once.
            Image$$Parcelable.write(streamItem.image, parcel, flags, context);
            if (streamItem.images == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(streamItem.images.size());
                for (Image image: streamItem.images) {
                    Image$$Parcelable.write(image, parcel, flags, context);
                }
            }
            parcel.writeInt(streamItem.isSourceLivestreamPlayling ? 1 : 0);
            parcel.writeInt(streamItem.isSourcePoi ? 1 : 0);
            parcel.writeInt(streamItem.isRated ? 1 : 0);
            parcel.writeString(streamItem.targetDate);
            parcel.writeInt(streamItem.isLiked ? 1 : 0);
            parcel.writeString((streamItem.nutritionStyle == null)?null:streamItem.nutritionStyle.name());
            if (streamItem.tags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(streamItem.tags.size());
                for (AutoSuggest autoSuggest: streamItem.tags) {
                    AutoSuggest$$Parcelable.write(autoSuggest, parcel, flags, context);
                }
            }
            parcel.writeInt(streamItem.isRoutine ? 1 : 0);
            parcel.writeString(streamItem.profileId);
            parcel.writeFloat(streamItem.woDistance);
            parcel.writeInt(streamItem.editMode ? 1 : 0);
            parcel.writeString((streamItem.viewType == null)?null:streamItem.viewType.name());
            parcel.writeInt(streamItem.isSourceLivestream ? 1 : 0);
            parcel.writeInt(streamItem.commentLevel);
            parcel.writeInt(streamItem.isComment ? 1 : 0);
            parcel.writeString((streamItem.itemType == null)?null:streamItem.itemType.name());
            parcel.writeInt(streamItem.sharesCount);
            parcel.writeString(streamItem.userAvatar);
            parcel.writeString((streamItem.nutritionCategory == null)?null:streamItem.nutritionCategory.name());
            parcel.writeInt(streamItem.isWorkout ? 1 : 0);
            // Spanned text fields go through SpannedTextParceler, one new instance per field,
            // mirrored by fromParcel calls at the same positions in read.
            SpannedTextParceler textParceler = new SpannedTextParceler();
            textParceler.writeSpanned(streamItem.categorySpanned, parcel);
            parcel.writeFloat(streamItem.rate);
            parcel.writeString(streamItem.nutritionPreparation);
            parcel.writeFloat(streamItem.woPace);
            SpannedTextParceler textParceler$$1 = new SpannedTextParceler();
            textParceler$$1.writeSpanned(streamItem.summary, parcel);
            parcel.writeString(streamItem.woDuration);
            parcel.writeString(streamItem.summaryTemplate);
            parcel.writeString(streamItem.woDataField1);
            parcel.writeInt(streamItem.woCalories);
            parcel.writeInt(streamItem.isNutrition ? 1 : 0);
            parcel.writeString(streamItem.userName);
            parcel.writeString(streamItem.userId);
            Image$$Parcelable.write(streamItem.image2, parcel, flags, context);
            parcel.writeString(streamItem.parentId);
            parcel.writeString(streamItem.commentsShares);
            SpannedTextParceler textParceler$$2 = new SpannedTextParceler();
            textParceler$$2.writeSpanned(streamItem.commentSpanned, parcel);
            parcel.writeInt(streamItem.commentsCount);
            parcel.writeString(streamItem.comment);
            parcel.writeFloat(streamItem.woSpeed);
            parcel.writeInt(streamItem.woDurationSec);
            parcel.writeInt(streamItem.isShared ? 1 : 0);
        }
    }

    @Override
    public StreamItem getParcel() {
        return streamItem;
    }

    /**
     * Android looks up this static field to rebuild the wrapper; createFromParcel reads one item
     * graph with a fresh identity scope.
     */
    public static final Parcelable.Creator<StreamItem$$Parcelable> CREATOR = new Parcelable.Creator<StreamItem$$Parcelable>() {


        @Override
        public StreamItem$$Parcelable[] newArray(int size) {
            return new StreamItem$$Parcelable[size];
        }

        @Override
        public StreamItem$$Parcelable createFromParcel(Parcel parcel) {
            return new StreamItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

    };

    @Override
    public int describeContents() {
        // No special contents flag is reported for this parcel.
        return  0;
    }

    public static StreamItem read(Parcel parcel, IdentityCollection context) {
        // The first int is the writer's id. An id already present returns the instance built
        // earlier in this read, while a reserved but still unfilled id means an instance loop and
        // aborts the read.
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (StreamItem) context.get(identity);
            }
        } else {
            // The new object is registered before any field is read, so a nested reference back to
            // it, for example from one of its children, resolves to this same partly filled
            // instance instead of recursing.
            int nextId = context.reserve();
            final StreamItem streamItem = new StreamItem();
            context.put(nextId, streamItem);
            streamItem.date = parcel.readString();
            streamItem.nutritionIngredients = parcel.readString();
            String profilePageTypeName = parcel.readString();
            // A name with no matching constant throws from valueOf and ends the read.
            streamItem.profilePageType = (profilePageTypeName == null)?null:ProfileMode.valueOf(profilePageTypeName);
            String typeName = parcel.readString();
            streamItem.type = (typeName == null)?null:ActivityType.valueOf(typeName);
            int childsCount = parcel.readInt();
            java.util.ArrayList<StreamItem> streamItem$ChildItemList;
            // A negative count restores null, and zero gives an empty list.
            if (childsCount < 0) {
                streamItem$ChildItemList = null;
            } else {
                streamItem$ChildItemList = new java.util.ArrayList<StreamItem>(childsCount);
                for (int streamItem$ChildItemIndex = 0; streamItem$ChildItemIndex < childsCount; streamItem$ChildItemIndex++) {
                    streamItem$ChildItemList.add(StreamItem$$Parcelable.read(parcel, context));
                }
            }
            streamItem.childs = streamItem$ChildItemList;
            streamItem.woHeartbeat = parcel.readInt();
            streamItem.isSaved = parcel.readInt() == 1;
            streamItem.woSportType = parcel.readString();
            streamItem.woSteps = parcel.readInt();
            streamItem.id = parcel.readString();
            streamItem.likes = parcel.readInt();
            streamItem.image = Image$$Parcelable.read(parcel, context);
            int imagesCount = parcel.readInt();
            java.util.ArrayList<Image> imageList;
            if (imagesCount < 0) {
                imageList = null;
            } else {
                imageList = new java.util.ArrayList<Image>(imagesCount);
                for (int imageIndex = 0; imageIndex < imagesCount; imageIndex++) {
                    imageList.add(Image$$Parcelable.read(parcel, context));
                }
            }
            streamItem.images = imageList;
            streamItem.isSourceLivestreamPlayling = parcel.readInt() == 1;
            streamItem.isSourcePoi = parcel.readInt() == 1;
            streamItem.isRated = parcel.readInt() == 1;
            streamItem.targetDate = parcel.readString();
            streamItem.isLiked = parcel.readInt() == 1;
            String nutritionStyleName = parcel.readString();
            streamItem.nutritionStyle = (nutritionStyleName == null)?null:DietType.valueOf(nutritionStyleName);
            int tagsCount = parcel.readInt();
            java.util.ArrayList<AutoSuggest> autoSuggestList;
            if (tagsCount < 0) {
                autoSuggestList = null;
            } else {
                autoSuggestList = new java.util.ArrayList<AutoSuggest>(tagsCount);
                for (int autoSuggestIndex = 0; autoSuggestIndex < tagsCount; autoSuggestIndex++) {
                    autoSuggestList.add(AutoSuggest$$Parcelable.read(parcel, context));
                }
            }
            streamItem.tags = autoSuggestList;
            streamItem.isRoutine = parcel.readInt() == 1;
            streamItem.profileId = parcel.readString();
            streamItem.woDistance = parcel.readFloat();
            streamItem.editMode = parcel.readInt() == 1;
            String viewTypeName = parcel.readString();
            streamItem.viewType = (viewTypeName == null)?null:StreamItemType2.valueOf(viewTypeName);
            streamItem.isSourceLivestream = parcel.readInt() == 1;
            streamItem.commentLevel = parcel.readInt();
            streamItem.isComment = parcel.readInt() == 1;
            String itemTypeName = parcel.readString();
            streamItem.itemType = (itemTypeName == null)?null:StreamItemType.valueOf(itemTypeName);
            streamItem.sharesCount = parcel.readInt();
            streamItem.userAvatar = parcel.readString();
            String nutritionCategoryName = parcel.readString();
            streamItem.nutritionCategory = (nutritionCategoryName == null)?null:MealTypeEnum.valueOf(nutritionCategoryName);
            streamItem.isWorkout = parcel.readInt() == 1;
            SpannedTextParceler spannableTextParceler = new SpannedTextParceler();
            streamItem.categorySpanned = spannableTextParceler.fromParcel(parcel);
            streamItem.rate = parcel.readFloat();
            streamItem.nutritionPreparation = parcel.readString();
            streamItem.woPace = parcel.readFloat();
            SpannedTextParceler spannableTextParceler$$1 = new SpannedTextParceler();
            streamItem.summary = spannableTextParceler$$1.fromParcel(parcel);
            streamItem.woDuration = parcel.readString();
            streamItem.summaryTemplate = parcel.readString();
            streamItem.woDataField1 = parcel.readString();
            streamItem.woCalories = parcel.readInt();
            streamItem.isNutrition = parcel.readInt() == 1;
            streamItem.userName = parcel.readString();
            streamItem.userId = parcel.readString();
            streamItem.image2 = Image$$Parcelable.read(parcel, context);
            streamItem.parentId = parcel.readString();
            streamItem.commentsShares = parcel.readString();
            SpannedTextParceler spannableTextParceler$$2 = new SpannedTextParceler();
            streamItem.commentSpanned = spannableTextParceler$$2.fromParcel(parcel);
            streamItem.commentsCount = parcel.readInt();
            streamItem.comment = parcel.readString();
            streamItem.woSpeed = parcel.readFloat();
            streamItem.woDurationSec = parcel.readInt();
            streamItem.isShared = parcel.readInt() == 1;
            // Registers the finished instance under the id written in the parcel, which is the key
            // that later back-references in this read carry.
            context.put(identity, streamItem);
            return streamItem;
        }
    }

}
