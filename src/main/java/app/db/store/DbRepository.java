/*
 * Keeps the app's DBFlow database in step with server data and reads it back, through static
 * methods grouped by model: categories, custom tags, countries, media items, service items, text
 * items and user records. Many writes run in a transaction started with
 * beginTransactionAsync(...).execute(), so they return before the rows are written; others, such
 * as the Delete.table(s) calls and the synchronous selects, run at once on the calling thread.
 * Inserts that must tolerate existing rows go through one shared path: insertAll2,
 * insertCollection, insertList and insertObject lead to insertListWithCache or insertSingle, which
 * call insertWithCache. insertWithCache deletes the row and inserts it again when an insert
 * throws, and keeps the adapter's model cache in step. queryCategoryTree rebuilds parent and child
 * categories from the comma-separated child_ids column.
 */
package app.db.store;

import android.database.sqlite.SQLiteException;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.BaseTransformable;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.cache.ModelCache;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.ProcessModelTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.db.model.CachedProfile;
import de.lorletec.core.db.model.CategoryDB;
import de.lorletec.core.db.model.CategoryAdapter;
import de.lorletec.core.db.model.Country;
import de.lorletec.core.db.model.CountryAdapter;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.CustomTagAdapter;
import de.lorletec.core.db.model.FlexConfig;
import de.lorletec.core.db.model.KeyValueModel;
import de.lorletec.core.db.model.MediaItem;
import de.lorletec.core.db.model.PopupAdapter;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.db.model.PoiSimple;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.db.model.ProjectDataAdapter;
import de.lorletec.core.db.model.ServiceItem;
import de.lorletec.core.db.model.ServiceItemAdapter;
import de.lorletec.core.db.model.StringPair;
import de.lorletec.core.db.model.TextItem;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;
import de.lorletec.core.db.model.UserProfileColumns;
import de.lorletec.core.db.model.UserProfileFollower;
import de.lorletec.core.db.model.ValueModel;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationProfile;
import de.lorletec.core.model.vacation.Vacation_Table;

import app.banner.Section;
import app.callback.ValueCallback2;
import app.config.PromoBanner;
import app.eventindex.BooleanConstants;
import app.jobcache.JobPresenter;
import app.util2.EmptyChecks;

import content.ContentCategory;
import content.PostSection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import static app.util2.EmptyChecks.isEmptyArray;
import static app.util2.EmptyChecks.isEmptyCollection;
import static app.util2.EmptyChecks.isEmptyMap;
import static app.util2.EmptyChecks.isEmptyString;

public class DbRepository {

    /**
     * @param list all categories received from the server
     */
    public static void saveCategories(final ArrayList<CategoryDB> list) {
        // The transaction is only queued here, so a caller that reads categories right after this
        // returns may not yet see the new rows.
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
            @SuppressWarnings("unchecked")
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                // The raw-typed insertAll2 bridge is why the unchecked warning is suppressed; rows
                // that already exist are deleted and inserted again rather than failing the batch.
                insertAll2(databaseWrapper, FlowManager.getModelAdapter(CategoryDB.class), list);
            }
        }).execute();
    }

    public static void saveCustomTags(final List<CustomTag> list) {
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                insertCollection(databaseWrapper, FlowManager.getModelAdapter(CustomTag.class), list);
            }
        }).execute();
    }

    /**
     * onLoad is called from inside the transaction's execute method, not on the thread that called
     * loadCategories.
     */
    public static void loadCategories(final ContentCategory type, final PostSection section, final ValueCallback2<List<CategoryDB>> onLoad) {
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(
                new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        // Passing the transaction's wrapper makes queryCategoryTree read within
                        // this same transaction instead of the default database.
                        onLoad.onSuccess(queryCategoryTree(type, section, databaseWrapper));
                    }
                }
        ).execute();
    }

    /**
     * Loads the categories of the given type and section and nests the child
     * categories under their parents.
     */
    public static List<CategoryDB> queryCategoryTree(ContentCategory type, PostSection section, DatabaseWrapper databaseWrapper) {
        // No wildcards are added to the section name, so the sections column must match the name
        // as a whole LIKE pattern.
        Where<CategoryDB> select = SQLite.select()
                .from(CategoryDB.class)
                .where(CategoryAdapter.type.eq(type), CategoryAdapter.sections.like(section.getSectionName()));
        // A null wrapper lets callers outside a transaction query the default database.
        List<CategoryDB> list = databaseWrapper == null ? select.queryList() : select.queryList(databaseWrapper);
        if (!isEmptyCollection(list)) {
            HashMap<String, CategoryDB> map = new HashMap<>();
            // First pass: each category with no child_ids is moved out of the list into a map
            // keyed by id, leaving only parents in the list; removing through the iterator avoids
            // a ConcurrentModificationException.
            for (Iterator<CategoryDB> it = list.iterator(); it.hasNext(); ) {
                CategoryDB c = it.next();
                if (isEmptyString(c.child_ids)) {
                    map.put(c.id, c);
                    it.remove();
                }
            }
            if (!isEmptyCollection(list)) {
                for (CategoryDB c : list) {
                    if (!isEmptyString(c.child_ids)) {
                        // child_ids is a comma-separated id list, e.g. "b,c" gives ["b","c"]; ids
                        // with no leaf left in the map are skipped, so a child that has its own
                        // child_ids stays a top-level entry.
                        String[] ids = c.child_ids.split(",");
                        if (!isEmptyArray(ids)) {
                            for (String id : ids) {
                                // Removing from the map attaches each leaf at most once, to the
                                // first parent in list order that names it.
                                CategoryDB ch = map.remove(id);
                                if (ch != null) {
                                    c.addChild(ch);
                                }
                            }
                        }
                    }
                }
            }

            // Leaves that no parent claimed are appended as top-level entries, in HashMap order.
            // Example: rows A (child_ids "b"), b, c give map {b, c} and list [A]; A takes b, and
            // the result is [A with child b, c].
            if (!isEmptyMap(map)) {
                list.addAll(map.values());
            }
        }
        // An empty result comes back unchanged, without the tree pass.
        return list;
    }

    /**
     * @param location location for query
     */
    public static void queryPoisByLocation(Section location, QueryTransaction.QueryResultListCallback<MediaItem> callback) {
        // Runs asynchronously and hands the MediaItem rows whose location column equals the given
        // section to the callback.
        SQLite.select().from(MediaItem.class).where(PopupAdapter.location.eq(location)).async().queryListResultCallback(callback).execute();
    }

    /**
     * @param poiKey key for query
     */
    public static void queryPoisByKey(String poiKey, QueryTransaction.QueryResultListCallback<MediaItem> callback) {
        // Same asynchronous pattern as queryPoisByLocation, matching on the poiId column instead.
        SQLite.select().from(MediaItem.class).where(PopupAdapter.poiId.eq(poiKey)).async().queryListResultCallback(callback).execute();
    }

    /*
     * Database deletion
     */
    public static void deleteAllTables() {
        // Delete.tables clears each table on the calling thread, outside any transaction.
        Delete.tables(
                CategoryDB.class,
                CustomTag.class,
                TextItem.class,
                NewsSimple.class,
                PoiSimple.class,
                MediaItem.class,
                ProjectData.class,
                ServiceItem.class,
                ValueModel.class
        );
        // The user tables are cleared too, so a full wipe also removes profile and vacation data.
        deleteUserTables();
    }

    /**
     * Deletes all user relevant tables
     */
    public static void deleteUserTables() {
        // Clears only user-related tables; content tables such as categories and tags are kept.
        Delete.tables(
                UserProfile.class,
                CachedProfile.class,
                UserProfileAppearanceData.class,
                Vacation.class,
                VacationProfile.class,
                KeyValueModel.class,
                StringPair.class,
                UserProfileFollower.class
        );
    }

    public static void deleteCategories(final List<CategoryDB> categories) {
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                // Passing the transaction's wrapper keeps the deletes inside the async
                // transaction.
                FlowManager.getModelAdapter(CategoryDB.class).deleteAll(categories, databaseWrapper);
            }
        }).execute();
    }

    public static void deleteCustomTags() {
        // Runs synchronously, unlike the async category deletion above.
        Delete.table(CustomTag.class);
    }

    /**
     * Inserts the specified model in the database and caches it, if a model cache
     * is given. If the save fails because a model with the same id is already in
     * the database the existing model is deleted and the new stored instead.
     */
    private static <T> void insertWithCache(T model, DatabaseStatement databaseStatement, ModelCache<T, ?> modelCache, ModelAdapter<T> adapter, ModelSaver<T> savingAdapter, DatabaseWrapper databaseWrapper) {
        // The caching id is taken once, before the insert, and reused for the cache remove and add
        // in the retry path; it is skipped when there is no cache.
        Object id = modelCache != null ? adapter.getCachingId(model) : null;
        try {
            // A row id above zero means the insert succeeded; only then is the model put into the
            // cache.
            if (savingAdapter.insert(model, databaseStatement, databaseWrapper) > 0 && modelCache != null) {
                modelCache.addModel(id, model);
            }
        } catch (SQLiteException e) {
            // if model was already in db, delete model, reinsert and add to cache
            if (savingAdapter.delete(model, databaseWrapper) && modelCache != null) {
                modelCache.removeModel(id);
            }
            if (savingAdapter.insert(model, databaseStatement, databaseWrapper) > 0 && modelCache != null) {
                modelCache.addModel(id, model);
            }
        }
    }

    /**
     * Despite its parameter name this works for any model type; cache use is decided by the
     * adapter's list saver.
     */
    private static <T> void insertCollection(DatabaseWrapper databaseWrapper, ModelAdapter<T> insertAdapter, Collection<T> categories) {
        insertListWithCache(categories, databaseWrapper, insertAdapter.getListModelSaver(), insertAdapter);
    }

    /**
     * Inserts every item of the specified list with {@link #insertWithCache}, sharing one insert statement.
     */
    private static <T> void insertListWithCache(Collection<T> list, DatabaseWrapper databaseWrapper, ListModelSaver<T> listModelAdapter, ModelAdapter<T> modelAdapter) {
        // An empty or null collection returns before any statement is compiled, so nothing needs
        // closing.
        if (isEmptyCollection(list)) {
            return;
        }
        // One compiled insert statement is shared by all items and closed in the finally block
        // even when an insert throws.
        DatabaseStatement statement = modelAdapter.getInsertStatement(databaseWrapper);
        ModelSaver<T> saver = listModelAdapter.getModelSaver();
        // The model cache is used only when the list saver is a CacheableListModelSaver; otherwise
        // null makes insertWithCache skip all cache updates.
        ModelCache<T, ?> cache = listModelAdapter instanceof CacheableListModelSaver ? modelAdapter.getModelCache() : null;
        try {
            for (T item : list) {
                insertWithCache(item, statement, cache, modelAdapter, saver, databaseWrapper);
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Single-item form of insertListWithCache, with the same statement handling and cache choice.
     */
    private static <T> void insertSingle(T item, ModelAdapter<T> modelAdapter, ListModelSaver<T> listModelAdapter, DatabaseWrapper databaseWrapper) {
        DatabaseStatement statement = modelAdapter.getInsertStatement(databaseWrapper);
        ModelSaver<T> saver = listModelAdapter.getModelSaver();
        ModelCache<T, ?> cache = listModelAdapter instanceof CacheableListModelSaver ? modelAdapter.getModelCache() : null;
        try {
            insertWithCache(item, statement, cache, modelAdapter, saver, databaseWrapper);
        } finally {
            statement.close();
        }
    }

    public static void saveAllRecords(List<KeyValueModel> records) {
        // Runs synchronously on the calling thread through the adapter's saveAll, without the
        // delete-and-reinsert retry.
        FlowManager.getModelAdapter(KeyValueModel.class).saveAll(records);
    }

    @SuppressWarnings("unchecked")
    public static void replaceAllRecords(final List<StringPair> list) {
        // The table is cleared synchronously before the insert transaction is queued, so readers
        // in between see an empty table.
        Delete.table(StringPair.class);
        // FastStoreModelTransaction does plain bulk inserts, without the delete-and-reinsert
        // handling of insertCollection.
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(StringPair.class)).addAll(list).build()).build().execute();
    }

    public static void saveAllOtherRecords(List<UserProfileFollower> list) {
        FlowManager.getModelAdapter(UserProfileFollower.class).saveAll(list);
    }

    public static void syncCategories(
            final ArrayList<CategoryDB> add,
            final ArrayList<CategoryDB> delete,
            final ArrayList<CategoryDB> update) {

        // Deletes, updates and inserts run in that order in one transaction; an id found in both
        // delete and add therefore ends up as the newly inserted row.
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
            @SuppressWarnings({"unchecked"})
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                ModelAdapter<CategoryDB> category = FlowManager.getModelAdapter(CategoryDB.class);
                category.deleteAll(delete, databaseWrapper);
                category.updateAll(update, databaseWrapper);
                insertAll2(databaseWrapper, category, add);
            }
        }).execute();
    }

    /**
     * @param parentCategory category type
     * @param sectionType    section
     * @param categories     categories
     */
    @SafeVarargs
    public static void replaceCategories(
            final ContentCategory parentCategory,
            final PostSection sectionType,
            final List<CategoryDB>... categories) {
        // At least one list is required, since categories[0] is read without a check; only the
        // first two lists are merged and any further ones are ignored.
        final ArrayList<CategoryDB> list = new ArrayList<>(categories[0]);
        if (categories.length > 1) {
            list.addAll(categories[1]);
        }
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                ModelAdapter<CategoryDB> category = FlowManager.getModelAdapter(CategoryDB.class);
                // flat=true with a null parentId selects every category of this type and section,
                // children included; this query reads the default database, not databaseWrapper.
                category.deleteAll(queryCategories(parentCategory, sectionType, true, null, false), databaseWrapper);
                insertCollection(databaseWrapper, category, list);
            }
        }).execute();
    }

    public static void saveCategoryTree(final CategoryDB category) {

        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
            @SuppressWarnings("unchecked")
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                ModelAdapter<CategoryDB> category_db = FlowManager.getModelAdapter(CategoryDB.class);
                ListModelSaver<CategoryDB> listAdapter = category_db.getListModelSaver();

                // The existing row is looked up through the default database, not the
                // transaction's wrapper.
                CategoryDB old_parent = SQLite.select().from(CategoryDB.class).where(CategoryAdapter.id.eq(category.id)).querySingle();

                // Child rows are cleared only when a stored version of this category already had
                // child_ids; the rows deleted are those of the new category's children from
                // getChildsSimple.
                if (old_parent != null && !isEmptyString(old_parent.child_ids)) {
                    listAdapter.deleteAll(category.getChildsSimple(), databaseWrapper);
                }

                // Parent and children go through the delete-and-reinsert path, so existing rows
                // with the same ids are replaced.
                insertObject(category, category_db, listAdapter, databaseWrapper);
                insertList(category.childs, databaseWrapper, listAdapter, category_db);
            }
        }).execute();
    }

    public static void replaceCountries(DatabaseDefinition db, final List<Country> countries) {
        db.beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                // The table is cleared before the empty check, so a null or empty list leaves no
                // countries stored.
                new Delete().from(Country.class).executeUpdateDelete(databaseWrapper);
                if (isEmptyCollection(countries)) {
                    return;
                }
                // insertAll has no duplicate handling; the table was emptied just above.
                FlowManager.getModelAdapter(Country.class).insertAll(countries, databaseWrapper);
            }
        }).execute();
    }

    public static void syncCustomTags(
            final HashSet<CustomTag> add,
            final HashSet<CustomTag> delete,
            final HashSet<CustomTag> update) {
        // Same delete, update, insert order as syncCategories; the sets are walked in HashSet
        // order.
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {

            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                ModelAdapter<CustomTag> category = FlowManager.getModelAdapter(CustomTag.class);
                category.deleteAll(delete, databaseWrapper);
                category.updateAll(update, databaseWrapper);
                insertCollection(databaseWrapper, category, add);
            }
        }).execute();
    }

    /**
     * Replaces the whole service list
     */
    public static void replaceServiceItems(final ArrayList<ServiceItem> list) {
        // The table is emptied synchronously, and the bulk insert is queued as a separate async
        // transaction.
        Delete.table(ServiceItem.class);
        FastStoreModelTransaction<ServiceItem> processModelTransaction = FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(ServiceItem.class))
                .addAll(list).build();
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(processModelTransaction).build().execute();
    }

    public static void replaceTagsAndNotify(final ArrayList<String> pois, final ConcurrentLinkedQueue<JobPresenter.JobCallback> callbacks) {
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                // Old text items are deleted in the same transaction, so a null or empty pois list
                // leaves the table empty.
                new Delete().from(TextItem.class).executeUpdateDelete(databaseWrapper);
                if (!isEmptyCollection(pois)) {
                    FlowManager.getModelAdapter(TextItem.class).insertAll(TextItem.fromStrings(pois), databaseWrapper);
                }
            }
        }).success(new Transaction.Success() {
            // The success callback fires only after the transaction has finished without error, so
            // callbacks see the stored state.
            @Override
            public void onSuccess(Transaction transaction) {
                if (!isEmptyCollection(callbacks)) {
                    for (JobPresenter.JobCallback call : callbacks) {
                        if (!isEmptyCollection(pois)) {
                            // pois is sorted in place, ignoring case, after it was stored, so the
                            // caller's list is reordered; e.g. ["b","A","c"] becomes
                            // ["A","b","c"]. Sorting again for later callbacks leaves the order
                            // unchanged.
                            Collections.sort(pois, new Comparator<String>() {
                                @Override
                                public int compare(String lhs, String rhs) {
                                    return lhs.toLowerCase().compareTo(rhs.toLowerCase());
                                }
                            });
                        }
                        // Every queued callback receives the same sorted list with 0 and true; the
                        // queue itself is not drained.
                        call.onResult(pois, 0, true);
                    }
                }
            }
        }).execute();
    }

    public static void replacePoiSimples(ArrayList<PoiSimple> list) {
        // Same clear-then-queue pattern as replaceServiceItems.
        Delete.tables(PoiSimple.class);
        FastStoreModelTransaction<PoiSimple> processModelTransaction = FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(PoiSimple.class))
                .addAll(list).build();
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(processModelTransaction).build().execute();
    }

    public static List<MediaItem> savePois(final List<PromoBanner> list) {
        // Runs on the calling thread against the writable database, outside any transaction, and
        // returns the media items built from the banners.
        return savePoiList(list, FlowManager.getDatabase(AppDatabase.class).getWritableDatabase());
    }

    /**
     * Synchronises the stored media items with the given banners: new items are inserted,
     * changed ones updated and the rest deleted.
     */
    private static List<MediaItem> savePoiList(final List<PromoBanner> list, DatabaseWrapper databaseWrapper) {
        // A null or empty banner list deletes every stored media item and yields null.
        if (isEmptyCollection(list)) {
            new Delete().from(MediaItem.class).executeUpdateDelete(databaseWrapper);
        } else {
            List<MediaItem> oldList = SQLite.select().from(MediaItem.class).queryList(databaseWrapper);
            // Stored items are indexed by key, so each key maps to one stored row.
            Map<String, MediaItem> oldMap = new HashMap<>(oldList.size());
            for (MediaItem old : oldList) {
                oldMap.put(old.key, old);
            }

            List<MediaItem> distinctList = new ArrayList<>(list.size());
            for (PromoBanner poi : list) {
                // BooleanConstants.usePoiList picks which banner list is used and nulls the other
                // on the caller's banner objects, so each banner expands either per display
                // location or per poi id. E.g. usePoiList true and poi_list ["p1","p2"] give two
                // media items.
                if (BooleanConstants.usePoiList) {
                    poi.display_locations = null;
                } else {
                    poi.poi_list = null;
                }
                if (!isEmptyCollection(poi.display_locations)) {
                    for (Section s : poi.display_locations) {
                        distinctList.add(new MediaItem(poi, s));
                    }
                }
                if (!isEmptyCollection(poi.poi_list)) {
                    for (String s : poi.poi_list) {
                        distinctList.add(new MediaItem(poi, s));
                    }
                }
            }

            List<MediaItem> toUpdateList = new ArrayList<>();
            List<MediaItem> insertList = new ArrayList<>();
            for (MediaItem n : distinctList) {
                // Removing matches from oldMap leaves only stored rows with no new counterpart,
                // and those are deleted below.
                MediaItem p = oldMap.remove(n.key);
                if (p != null) {
                    // For a match, needsUpdate decides; the stored instance p, not the new n, is
                    // queued for updateAll.
                    if (p.needsUpdate(n)) {
                        toUpdateList.add(p);
                    }
                } else {
                    insertList.add(n);
                }
            }

            ModelAdapter<MediaItem> category = FlowManager.getModelAdapter(MediaItem.class);
            if (!insertList.isEmpty()) {
                category.insertAll(insertList, databaseWrapper);
            }

            if (!toUpdateList.isEmpty()) {
                category.updateAll(toUpdateList, databaseWrapper);
            }

            if (!oldMap.isEmpty()) {
                category.deleteAll(oldMap.values(), databaseWrapper);
            }
            // Returns every media item built from the banners, including unchanged ones, not only
            // those written.
            return distinctList;
        }

        return null;
    }

    public static void updateCategories(final ArrayList<CategoryDB> list) {
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                // updateAll only changes rows that exist; it adds nothing new.
                FlowManager.getModelAdapter(CategoryDB.class).updateAll(list, databaseWrapper);
            }
        }).execute();
    }

    @SuppressWarnings("unchecked")
    static void insertAll2(DatabaseWrapper databaseWrapper, ModelAdapter modelAdapter, Collection items) {
        insertCollection(databaseWrapper, modelAdapter, items);
    }

    @SuppressWarnings("unchecked")
    static void insertList(Collection list, DatabaseWrapper databaseWrapper, ListModelSaver saver, ModelAdapter adapter) {
        insertListWithCache(list, databaseWrapper, saver, adapter);
    }

    @SuppressWarnings("unchecked")
    static void insertObject(Object item, ModelAdapter modelAdapter, ListModelSaver listModelAdapter, DatabaseWrapper databaseWrapper) {
        insertSingle(item, modelAdapter, listModelAdapter, databaseWrapper);
    }

    /**
     * @param list list for delete
     */
    public static void deletePois(final List<MediaItem> list) {
        ProcessModelTransaction<MediaItem> processModelTransaction =
                new ProcessModelTransaction.Builder<>(new ProcessModelTransaction.ProcessModel<MediaItem>() {
                    @Override
                    public void processModel(MediaItem model, DatabaseWrapper wrapper) {
                        // Each media item is deleted through its own delete method, with the
                        // transaction's wrapper.
                        model.delete(wrapper);
                    }
                }).addAll(list).build(); // add elements (can also handle multiple)

        // All deletes run in one async transaction; this method returns before they finish.
        FlowManager.getDatabase(AppDatabase.class).beginTransactionAsync(processModelTransaction).execute();
    }

    public static void deleteVacation(String id) {
        // Deletes synchronously on the calling thread.
        SQLite.delete().from(Vacation.class).where(Vacation_Table.id.eq(id)).execute();
    }

    /**
     * Queries categories
     *
     * @param parent        category type
     * @param section sub category section
     * @param flat          if false, only categories that are no child are selected
     * @param parentId      <code>null</code> means all categories for specified <i>section</i> otherwise (if not null) only the category with the id specified.
     */
    public static ArrayList<CategoryDB> queryCategories(ContentCategory parent, PostSection section, boolean flat, String parentId, boolean sorted) {
        BaseTransformable<CategoryDB> select = SQLite.select()
                .from(CategoryDB.class);
        Where<CategoryDB> _query;
        // A non-empty parentId takes priority: section and flat are then ignored and only that id
        // is matched.
        if (!isEmptyString(parentId)) {
            //search some parent
            _query = select
                    .where(CategoryAdapter.id.eq(parentId));
        } else {
            // Without a section only the type filters; flat=false also excludes child categories
            // through is_child.
            if (section == null) {
                if (flat) {
                    _query = select
                            .where(CategoryAdapter.type.eq(parent));
                } else {
                    _query = select
                            .where(CategoryAdapter.type.eq(parent), CategoryAdapter.is_child.eq(false));
                }
            } else {
                if (flat) {
                    _query = select
                            .where(CategoryAdapter.type.eq(parent), CategoryAdapter.sections.like(section.getSectionName()));
                } else {
                    _query = select
                            .where(CategoryAdapter.type.eq(parent), CategoryAdapter.sections.like(section.getSectionName()), CategoryAdapter.is_child.eq(false));
                }
            }
        }
        // When sorted, rows come in descending order of the order column.
        if (sorted) {
            _query.orderBy(CategoryAdapter.order, false);
        }
        // Runs on the default database, outside any transaction.
        return (ArrayList<CategoryDB>) _query.queryList();
    }

    public static List<CategoryDB> queryCategoriesByType(ContentCategory type) {
        return SQLite.select()
                .from(CategoryDB.class)
                .where(CategoryAdapter.type.eq(type))
                .queryList();
    }

    /**
     * @param db       database
     * @param onlyForApi if true, only the countries flagged for the API are loaded
     * @param callback callback
     */
    public static void loadCountries(DatabaseDefinition db, boolean onlyForApi, final ValueCallback2<List<Country>> callback) {
        // callback gets the list from inside the transaction's execute method.
        db.beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                List<Country> list;
                if (onlyForApi) {
                    list = SQLite.select()
                            .from(Country.class)
                            .where(CountryAdapter.isApiProperty.eq(true))
                            .queryList(databaseWrapper);
                } else {
                    list = SQLite.select()
                            .from(Country.class)
                            .queryList(databaseWrapper);
                }
                callback.onSuccess(list);
            }
        }).build().execute();
    }

    public static String getCountryName(String countryCode) {

        Property<String> prp = CountryAdapter.codeProperty;
        // Only the name and code columns are loaded, so other fields of the returned Country stay
        // unset.
        Country c = SQLite.select(CountryAdapter.nameProperty, prp)
                .from(Country.class)
                .where(prp.eq(countryCode))
                .querySingle();
        if (c != null && !EmptyChecks.isEmptyString(c.name)) {
            return c.name;
        }
        // Falls back to the code itself when no row exists or its name is empty, e.g. "XY" with no
        // row gives "XY".
        return countryCode;
    }

    public static String getCountryProject(String countryCode) {
        Property<String> prp = CountryAdapter.codeProperty;
        Country c = SQLite.select(CountryAdapter.countryProjectProperty, prp)
                .from(Country.class)
                .where(prp.eq(countryCode))
                .querySingle();
        // Null both when no row exists and when the stored project is empty.
        return c == null || isEmptyString(c.country_project) ? null : c.country_project;
    }

    /*
     * - - - - - - - - - - - - - - - - - - - - - - - - - -
	 *              Simple Select Operations
	 * - - - - - - - - - - - - - - - - - - - - - - - - - -
     */

    public static FlexConfig getSettings() {
        // Returns the first row, or null when none is stored.
        return SQLite.select().from(FlexConfig.class)
                .querySingle();
    }

    /**
     * Find a custom tag for search field
     *
     * @param hint is search request
     */
    public static CustomTag findCustomTag(String hint) {
        // The hint is wrapped in % but not escaped, so % or _ inside it also act as wildcards;
        // only the first matching tag is returned.
        return SQLite.select().from(CustomTag.class)
                .where(CustomTagAdapter.TAG_LOWCASE.like("%" + hint + "%"))
                .querySingle();
    }

    public static ArrayList<CustomTag> getCustomTags() {
        return (ArrayList<CustomTag>) SQLite.select().from(CustomTag.class)
                .queryList();
    }

    public static ArrayList<ServiceItem> getServiceItems() {
        // Ordered by title ascending.
        return (ArrayList<ServiceItem>) SQLite.select().from(ServiceItem.class)
                .orderBy(ServiceItemAdapter.title, true)
                .queryList();
    }

    public static ArrayList<CategoryDB> getPoiCategories() {
        // Same filter as queryCategoriesByType for poi, ordered by the order column descending.
        return (ArrayList<CategoryDB>) SQLite.select().from(CategoryDB.class)
                .where(CategoryAdapter.type.eq(ContentCategory.poi))
                .orderBy(CategoryAdapter.order, false)
                .queryList();
    }

    public static ProjectData getAppProject() {
        // Looks up the project row whose id is ProjectManager.APP_PROJECT; null if absent.
        return SQLite.select().from(ProjectData.class)
                .where(ProjectDataAdapter.id.eq(ProjectManager.APP_PROJECT))
                .querySingle();
    }

    public static UserProfile getUserProfile() {
        // Takes the first stored profile without any filter.
        return SQLite.select().from(UserProfile.class).querySingle();
    }

    public static UserProfile getUserProfileById(String userId) {
        // An empty or null id returns null without querying.
        if (isEmptyString(userId)) return null;
        return SQLite.select().from(UserProfile.class)
                .where(UserProfileColumns.userId.eq(userId))
                .querySingle();
    }

    public static UserProfile getUserProfileSummary(String userId) {
        if (isEmptyString(userId)) return null;
        // The selected columns leave every other field of the returned profile unset, so it is not
        // a complete record.
        Property<String> prp = UserProfileColumns.userId;
        // Only the id, the two name columns, the username and the avatar are loaded.
        return SQLite.select(
                prp, UserProfileColumns.firstName, UserProfileColumns.lastName,
                UserProfileColumns.username, UserProfileColumns.avatarUrl)
                .from(UserProfile.class).where(prp.eq(userId)).querySingle();
    }
}
