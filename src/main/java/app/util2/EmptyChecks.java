/*
 * Null-or-empty predicates for strings, arrays, collections, maps, sparse arrays and byte arrays,
 * plus null-or-default checks for Boolean, Number and Date; each one returns true for null before
 * it looks at the value. isEmpty dispatches on the runtime type of an Object to the matching typed
 * check.
 */
package app.util2;

import android.util.SparseArray;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

@SuppressWarnings("unused")
public class EmptyChecks {

	public static boolean isEmptyString(String string) {
		return string == null || string.length() == 0;
	}

	public static boolean isEmptyArray(Object[] array) {
		return array == null || array.length == 0;
	}

	public static boolean isEmptyCollection(Collection<?> collection) {
		return collection == null || collection.isEmpty();
	}

	public static boolean isEmptyText(CharSequence charSequence) {
		return charSequence == null || charSequence.length() == 0;
	}

	public static boolean isNullOrFalse(Boolean isFavoritedBy) {
		return isFavoritedBy == null || !isFavoritedBy;
	}

	/**
	 * Compares via doubleValue, so 0, 0L, 0.0f and -0.0 all count as zero, while NaN does not.
	 */
	public static boolean isNullOrZero(Number updateCheckLastTime) {
		return updateCheckLastTime == null || updateCheckLastTime.doubleValue() == 0;
	}

	/**
	 * A Date counts as empty only when it is exactly the epoch, getTime() == 0.
	 */
	public static boolean isNullOrEpoch(Date updateCheckLastTime) {
		return updateCheckLastTime == null || updateCheckLastTime.getTime() == 0;
	}

	public static boolean isEmptyBytes(byte[] bytes) {
		return bytes == null || bytes.length == 0;
	}

	public static <E> boolean isEmptySparseArray(SparseArray<E> array) {
		return array == null || array.size() == 0;
	}

	public static boolean isEmptyMap(Map map) {
		return map == null || map.isEmpty();
	}

	/**
	 * Types not listed below, including arrays, maps and SparseArray, return false even when they
	 * hold nothing.
	 */
	public static boolean isEmpty(Object value) {
		if (value == null){
            return true;
        } else if(value instanceof String){
			return EmptyChecks.isEmptyString((String) value);
		} else if(value instanceof Boolean){
			return EmptyChecks.isNullOrFalse((Boolean) value);
		} else if(value instanceof Date){
			return EmptyChecks.isNullOrEpoch((Date) value);
		} else if (value instanceof Number) {
			return EmptyChecks.isNullOrZero((Number) value);
		} else if (value instanceof Collection){
			return EmptyChecks.isEmptyCollection((Collection<?>)value);
		}
		return false;
	}
}
