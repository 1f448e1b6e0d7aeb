/*
 * Reflection helpers that copy, compare and report field values between objects by reading
 * annotations on their fields, plus lookups and calls of methods and fields by name. The copy and
 * compare methods start from getAnnotatedFields, which walks a class and its superclasses through
 * collectFields and keeps fields carrying a given annotation, then match each field to a source
 * field by the annotation's name or the field's own name. Reflective failures are caught per field
 * or per call, logged or dropped, and turned into null, a default or a skipped field, so one bad
 * mapping does not stop the rest.
 */
package app.util2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import androidx.collection.ArrayMap;

import app.annotation.Alias;
import app.annotation.ColumnInfo;
import app.annotation.FieldMapping;
import com.google.gson.annotations.SerializedName;
import app.annotation.RelationField;
import app.callback.SuccessCallback;

public class ReflectUtils {
    /**
     * The method is searched only among those declared by the object's runtime class, not
     * inherited ones, and is made accessible so private methods work. When paramClass is null a
     * no-argument method is called and params are ignored; otherwise one parameter of paramClass
     * is matched and params become the arguments. The result is cast unchecked to T, and any
     * reflective failure is logged and gives null.
     */
    public static <T> T invokeMethod(Object object, String methodName, Class<?> paramClass, Object... params) {
        try {
            Method method;
            Class<?> clazz = Class.forName(object.getClass().getName());
            if (params != null) {
                if (paramClass == null) {
                    method = clazz.getDeclaredMethod(methodName);
                } else {
                    method = clazz.getDeclaredMethod(methodName, paramClass);
                }
                method.setAccessible(true);
                if (paramClass == null) {
                    return (T) method.invoke(object);
                }
                return (T) method.invoke(object, params);
            }
            // Reached only when the varargs array itself is null, for example when a caller passes
            // (Object[]) null, and again calls the method with no arguments.
            method = clazz.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return (T) method.invoke(object);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fields come from dto's class and superclasses and must carry annotationClass; each value
     * read from dto is written into the same Field on result, so result must be an instance of the
     * class declaring it. No setAccessible is done, so an inaccessible field or a result of the
     * wrong type is logged and skipped while the other fields are still copied.
     */
    public static void copyAnnotatedFields(Object result, Object dto, Class<? extends Annotation> annotationClass) {
        if (dto != null) {
            List<Field> fields = collectFields(dto.getClass(), annotationClass);
            if (!EmptyChecks.isEmptyCollection(fields)) {

                for (Field field : fields) {
                    try {
                        Object value = field.get(dto);
                        field.set(result, value);
                    } catch (IllegalArgumentException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sets result field values with dto values.
     *
     * @param result   This object fields will be changed with dto values. It's the parent class which
     *                 will have mathed with dto
     * @param cls      class whose fields are read from dto
     * @param dto      Object to match result fields, null gives default values
     * @param type     only relations of this type are bound
     * @param callback is success if changes were made.
     */
    public static void bindAnnotatedFields(Object result, Class<?> cls, Object dto, int type, SuccessCallback callback) {
        // Only fields carrying RelationField are considered; returning here means neither dto nor
        // callback is touched.
        Map<Field, Annotation> itemFields = getAnnotatedFields(result.getClass(), RelationField.class);
        if (EmptyChecks.isEmptyMap(itemFields)) return;
        Map<String, Field> fields = getFieldsByKey(cls);
        Iterator<Entry<Field, Annotation>> iterator = itemFields.entrySet().iterator();
        while (iterator.hasNext()) {
            try {
                Entry<Field, Annotation> mapping = iterator.next();
                RelationField itemField = (RelationField) mapping.getValue();
                if (itemField.type() != type) {
                    continue;
                }
                Field field = mapping.getKey();
                // The source key is RelationField.from(), or the field's own name when that is
                // empty. It is looked up first among cls fields by their SerializedName value and
                // then as a public field of cls, so a field named title with an empty from matches
                // a cls field annotated SerializedName("title") or a public field title.
                String key = itemField.from();
                if (EmptyChecks.isEmptyString(key)) key = field.getName();
                Field itemFromField = null;
                if (fields != null) itemFromField = fields.get(key);
                if (itemFromField == null) itemFromField = cls.getField(key);
                Object currentData = field.get(result);
                // With dto null, the source field's type decides the value: a boxed zero or false
                // for primitives and null for reference types.
                Object proposedData = getFieldOrDefault(itemFromField, dto);
                // The field is written and the callback fired only when the value differs, once
                // per changed field, so one call can fire the callback several times or not at
                // all.
                if (!Equality.objectsEqual(currentData, proposedData)) {
                    field.set(result, proposedData);
                    callback.onSuccess();
                }
            } catch (IllegalAccessException | NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets result field values with dto values.
     *
     * @param result         This object fields will be changed with dto values. It's the parent class which
     *                       will have mathed with dto
     * @param dto            Object to match result fields
     * @param fieldType      only mappings of this type are copied
     * @param forPersistence true to skip calculated fields
     * @param preset         true to look dto fields up by the result field name instead of the mapping value
     */
    public static void copyFieldsByType(Object result, Object dto, int fieldType, boolean forPersistence, boolean preset) {
        if (dto != null) {
            Map<Field, Annotation> itemFields = getAnnotatedFields(result.getClass(), FieldMapping.class);
            if (!EmptyChecks.isEmptyMap(itemFields)) {
                Class<?> dtoClass = dto.getClass();
                Iterator<Entry<Field, Annotation>> iterator = itemFields.entrySet().iterator();
                while (iterator.hasNext()) {
                    try {
                        Entry<Field, Annotation> mapping = iterator.next();
                        FieldMapping itemField = (FieldMapping) mapping.getValue();
                        // Calculated mappings are skipped only when forPersistence is true, while
                        // mappings of another type are skipped in every case.
                        if (forPersistence && itemField.calculated()) continue;
                        if (itemField.type() != fieldType) continue;
                        Field field = mapping.getKey();
                        String fieldName;
                        if (preset) {
                            fieldName = field.getName();
                        } else {
                            fieldName = itemField.value();
                            if (EmptyChecks.isEmptyString(fieldName)) {
                                fieldName = field.getName();
                            }
                        }
                        // getField finds public fields only, inherited ones included, so the dto
                        // must expose the name publicly. A missing or inaccessible field is
                        // dropped by the empty catch and the remaining mappings continue.
                        Field dtoField = dtoClass.getField(fieldName);
                        field.set(result, dtoField.get(dto));
                    } catch (ReflectiveOperationException e) {
                    }
                }
            }
        }
    }

    public static void copyFieldsWithCallback(Object result, Object dto, ChangeListener callback) {
        if (dto != null) {
            Map<Field, Annotation> itemFields = getAnnotatedFields(result.getClass(), FieldMapping.class);
            if (EmptyChecks.isEmptyMap(itemFields)) return;
            Class<?> dtoClass = dto.getClass();
            Iterator<Entry<Field, Annotation>> iterator = itemFields.entrySet().iterator();
            while (iterator.hasNext()) {
                try {
                    Entry<Field, Annotation> mapping = iterator.next();
                    FieldMapping itemField = (FieldMapping) mapping.getValue();
                    // fromField names a field of dto holding a nested object; when set, the value
                    // is read from that nested object's field instead of from dto itself. Every
                    // FieldMapping field is processed here, whatever its type or calculated flag.
                    String dtoGrp = itemField.fromField();
                    String fieldName = itemField.value();
                    Field field = mapping.getKey();
                    if (EmptyChecks.isEmptyString(fieldName)) {
                        fieldName = field.getName();
                    }
                    Object currentVal = null;
                    boolean isPrimitive = false;
                    // The old value and whether the field is primitive are read only when a
                    // listener is present, since only the change test below uses them.
                    if (callback != null) {
                        currentVal = field.get(result);
                        isPrimitive = field.getType().isPrimitive();
                    }
                    Object newVal = currentVal;
                    if (EmptyChecks.isEmptyString(dtoGrp)) {
                        Field dtoField = dtoClass.getField(fieldName);
                        newVal = dtoField.get(dto);
                        field.set(result, newVal);
                    } else {
                        Field dtoFieldGrp = dtoClass.getField(dtoGrp);
                        Object dtoFieldObj = dtoFieldGrp.get(dto);
                        // A null nested object leaves the result field untouched, and newVal stays
                        // equal to the old value so no change is reported.
                        if (dtoFieldObj != null) {
                            Class<?> dtoFieldClass = dtoFieldObj.getClass();
                            Field dtoField = dtoFieldClass.getField(fieldName);
                            newVal = dtoField.get(dtoFieldObj);
                            field.set(result, newVal);
                        }
                    }
                    // The comparison goes through Equality.equalsTreatingNullAsZero with the
                    // primitive flag; onChanged fires once per differing field.
                    if (callback != null && !Equality.equalsTreatingNullAsZero(currentVal, newVal, isPrimitive)) {
                        callback.onChanged();
                    }
                } catch (ReflectiveOperationException e) {
                }
            }
        }
    }

    public interface ChangeListener {
        void onChanged();
    }

    public interface FieldChangeListener {
        /**
         * Implementations may throw IllegalAccessException; notifyChangedFields catches it, logs
         * it and moves on to the next field.
         */
        void onFieldChanged(String fieldName, Field field, Object newValue) throws IllegalAccessException;
    }

    /**
     * Reports result fields whose values differ from the dto values.
     *
     * @param result    Object whose fields are compared with dto values
     * @param dto       Object to match result fields
     * @param callback  notified for each field whose value differs
     * @param fieldType only mappings of this type are compared
     */
    public static void notifyChangedFields(Object result, Object dto, FieldChangeListener callback, int fieldType) {
        if (dto != null) {
            Map<Field, Annotation> itemFields = getAnnotatedFields(result.getClass(), FieldMapping.class);
            if (EmptyChecks.isEmptyMap(itemFields)) return;
            Class<?> dtoClass = dto.getClass();
            Iterator<Entry<Field, Annotation>> iterator = itemFields.entrySet().iterator();
            while (iterator.hasNext()) {
                try {
                    Entry<Field, Annotation> mapping = iterator.next();
                    FieldMapping itemField = (FieldMapping) mapping.getValue();
                    // Unlike copyFieldsByType, calculated mappings are skipped here in every case.
                    if (itemField.calculated()) continue;
                    if (itemField.type() != fieldType) continue;
                    Field field = mapping.getKey();
                    String fieldName = itemField.value();
                    if (EmptyChecks.isEmptyString(fieldName)) {
                        fieldName = field.getName();
                    }
                    Object currentVal = field.get(result);
                    Field dtoField = dtoClass.getField(fieldName);
                    Object newVal = dtoField.get(dto);
                    // Nothing is written to result; the listener receives the dto-side name, the
                    // result field and the new value, and decides what to do with them.
                    if (!Equality.objectsEqual(currentVal, newVal)) {
                        callback.onFieldChanged(fieldName, field, newVal);
                    }
                } catch (IllegalAccessException | NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Checks whether or not result and dto fields holding same value. In this case actual model fields
     * which are inside {@link FieldMapping} being checked. False is returned only and only if the difference
     * is found. False will be returned if dto is null.
     */
    public static <T> boolean fieldsEqual(T result, T dto, int fieldType) {
        if (dto == null) return false;
        Map<Field, Annotation> itemFields = getAnnotatedFields(result.getClass(), FieldMapping.class);
        // A result class with no FieldMapping fields counts as not equal.
        if (EmptyChecks.isEmptyMap(itemFields)) return false;
        Iterator<Entry<Field, Annotation>> iterator = itemFields.entrySet().iterator();
        while (iterator.hasNext()) {
            try {
                Entry<Field, Annotation> mapping = iterator.next();
                FieldMapping itemField = (FieldMapping) mapping.getValue();
                if (itemField.type() != fieldType) continue;
                Field field = mapping.getKey();
                // The same Field, taken from result's class, is read from both objects, so dto
                // must be an instance of that class. A read that throws a reflective exception is
                // logged and that field is treated as matching.
                if (!Equality.objectsEqual(field.get(dto), field.get(result))) {
                    return false;
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return true;
    }


    private static List<Field> collectFields(Class<?> cls, Class<? extends Annotation> filter) {
        List<Field> data = new ArrayList<>();
        Field[] fields;
        // Walks from cls up through each superclass until getSuperclass returns null, so subclass
        // fields come before inherited ones; classes with no declared fields, such as Object, add
        // nothing.
        while (cls != null) {
            fields = cls.getDeclaredFields();
            if (EmptyChecks.isEmptyArray(fields)) {
                cls = cls.getSuperclass();
                continue;
            }
            if (filter != null) {
                for (Field field : fields) {
                    if (field.isAnnotationPresent(filter)) data.add(field);
                }
            } else {
                Collections.addAll(data, fields);
            }
            cls = cls.getSuperclass();
        }
        return data;
    }

    public static Map<Field, Annotation> getAnnotatedFields(Class<?> cls, Class<? extends Annotation> mapping) {
        // Fields of the whole hierarchy are collected unfiltered and the annotation is looked up
        // per field. Null comes back only when the hierarchy declares no fields at all; a
        // hierarchy without the annotation gives an empty map, which callers test with isEmptyMap.
        // HashMap iteration order is unspecified, so callers see mappings in no set order.
        List<Field> fields = collectFields(cls, null);
        if (EmptyChecks.isEmptyCollection(fields)) return null;
        Map<Field, Annotation> itemFields = new HashMap<>();
        for (Field field : fields) {
            Annotation itemField = field.getAnnotation(mapping);
            if (itemField != null) {
                itemFields.put(field, itemField);
            }
        }
        return itemFields;
    }

    public static Map<String, Field> getFieldsByKey(Class<?> cls) {
        List<Field> fields = collectFields(cls, SerializedName.class);
        if (EmptyChecks.isEmptyCollection(fields)) return null;
        // Keys are SerializedName values; if a subclass field and a superclass field share one,
        // the superclass field is put later and wins.
        Map<String, Field> map = new ArrayMap<>();
        for (Field field : fields) {
            SerializedName jsonName = field.getAnnotation(SerializedName.class);
            if (jsonName != null) {
                map.put(jsonName.value(), field);
            }
        }
        return map;
    }

    /**
     * Only fields declared directly on cls with FieldMapping.trackUpdates() set are read, keyed by
     * field name; nothing is made accessible, so an inaccessible field is logged and left out.
     */
    public static Map<String, Object> getTrackedValues(Class<?> cls, Object target) {
        Field[] fields = cls.getDeclaredFields();
        if (EmptyChecks.isEmptyArray(fields)) return null;
        Map<String, Object> map = new ArrayMap<>();
        for (Field field : fields) {
            try {
                FieldMapping fieldMapping = field.getAnnotation(FieldMapping.class);
                if (fieldMapping == null || !fieldMapping.trackUpdates()) continue;
                if (field.get(target) instanceof Boolean) {
                    map.put(field.getName(), Boolean.TRUE.equals(field.get(target)));
                } else {
                    map.put(field.getName(), field.get(target));
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Works like getTrackedValues but keys values by ColumnInfo.value() and returns null when
     * target is null.
     */
    public static Map<String, Object> getNamedFieldValues(Class<?> cls, Object target) {
        if (target == null) return null;
        Field[] fields = cls.getDeclaredFields();
        if (EmptyChecks.isEmptyArray(fields)) return null;
        Map<String, Object> map = new ArrayMap<>();
        for (Field field : fields) {
            try {
                ColumnInfo columnInfo = field.getAnnotation(ColumnInfo.class);
                if (columnInfo != null) {
                    if (field.get(target) instanceof Boolean) {
                        map.put(columnInfo.value(), Boolean.TRUE.equals(field.get(target)));
                    } else {
                        map.put(columnInfo.value(), field.get(target));
                    }
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getDeclaredFieldValue(Class<?> cls, Object target, String name) {
        try {
            // Looks only at fields declared on cls, made accessible so private ones can be read; a
            // null target works for a static field.
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T readField(Object target, Field field) {
        try {
            return (T) field.get(target);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Resolves a public static field, inherited ones included, through Class.forName; a missing
     * class or field gives null.
     */
    public static <T> T getStaticField(String className, String field) {
        try {
            Class<?> cls = Class.forName(className);
            Field declaredField = cls.getField(field);
            return (T) declaredField.get(null);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each declared field carrying Alias adds the prefix mapping followed by the alias value, or
     * the field name when that value is empty, joined with commas and no spaces. With mapping "t."
     * and fields a (Alias "") and b (Alias "x") the result is "t.a,t.x"; order follows
     * getDeclaredFields, which is not guaranteed, and a class with no Alias fields gives "".
     */
    public static String joinFieldNames(Class<?> cls, String mapping) {
        StringBuilder builder = new StringBuilder();
        boolean firstAppended = true;
        Field[] fields = cls.getDeclaredFields();
        Annotation alias;
        for (Field field : fields) {
            Annotation[] annotations = field.getDeclaredAnnotations();
            if (EmptyChecks.isEmptyArray(annotations)) continue;
            for (Annotation annotation : annotations) {
                if (annotation instanceof Alias) {
                    alias = annotation;
                    // firstAppended stays true until the first alias is written, so no comma
                    // precedes the first entry.
                    if (firstAppended) firstAppended = false;
                    else builder.append(",");
                    String value = ((Alias) alias).value();
                    if (value.isEmpty()) {
                        builder.append(mapping).append(field.getName());
                    } else {
                        builder.append(mapping).append(value);
                    }
                    break;
                }
            }
        }
        return builder.toString();
    }

    private static Object getFieldOrDefault(Field field, Object target) throws IllegalAccessException {
        if (target == null) {
            Class<?> type = field.getType();
            if (type == int.class) return 0;
            if (type == boolean.class) return false;
            if (type == float.class) return 0f;
            if (type == double.class) return 0d;
            if (type == long.class) return 0L;
            if (type == short.class) return (short) 0;
            if (type == byte.class) return (byte) 0;
            if (type == char.class) return (char) 0;
            return null;
        }
        return field.get(target);
    }

    /**
     * A null params array, or none given, looks up the no-argument method. Only methods declared
     * on cls itself are found, and the one found is made accessible before it is returned.
     */
    public static Method getMethod(Class<?> cls, String name, Class<?>... params) {
        try {
            Method method;
            if (params != null) {
                method = cls.getDeclaredMethod(name, params);
            } else {
                method = cls.getDeclaredMethod(name);
            }
            method.setAccessible(true);
            return method;
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Method getMethodByName(String className, String name, Class<?>... params) {
        try {
            Class<?> cls = Class.forName(className);
            return getMethod(cls, name, params);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Passes null as the receiver, so method must be static; a null method does nothing and the
     * return value is discarded.
     */
    public static void invokeStatic(Method method, Object... params) {
        if (method != null) {
            try {
                method.invoke(null, params);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The field must be declared by target's runtime class itself; it is made accessible so
     * private fields can be set, and failures are logged.
     */
    public static void setFieldValue(Object target, String name, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /**
     * No accessibility change is made, so the field must already be accessible.
     */
    public static void setField(Object target, Field field, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
