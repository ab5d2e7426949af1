/*
 * Wraps a raw HashMap with typed getters that read values by string key. The numeric getters all
 * go through getString, so any stored value, including a string, is converted via its text form.
 */
package com.mividex.transmit.ext;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class DataWrapper extends HashMap {
	private static final long serialVersionUID = 7900630258174086874L;

	public Object easyGetObject(String key) {
		return get(key);
	}

	public Double getDouble(String key) {
		String string = getString(key);
		// A missing or null key reaches the parser as an empty string, never as null.
		return ConvertUtility.parseDouble(string);
	}

	public Float getFloat(String key) {
		return getDouble(key).floatValue();
	}

	public Integer getInt(String key) {
		// intValue truncates toward zero, so a parsed 3.9 becomes 3; getFloat and getLong narrow
		// the same Double.
		return getDouble(key).intValue();
	}

	@SuppressWarnings("rawtypes")
	public List getList(String key) {
		Object object = get(key);
		// Any value that is not a List, including a missing one, yields null.
		return object instanceof List ? (List) object : null;
	}

	public Long getLong(String key) {
		return getDouble(key).longValue();
	}

	public Object getObject(String key) {
		return get(key);
	}

	@SuppressWarnings("unchecked")
	public Object getObjectAndIgnoreList(String key) {
		Object object = get(key);

		if (object instanceof Collection) {
			Collection<Object> collection = (Collection<Object>) object;
			// An empty collection gives null; a non-collection value is returned unchanged.
			object = collection != null && collection.size() > 0 ? collection.iterator().next() : null;
		}
		return object;
	}

	public String getString(String key) {
		Object object = get(key);
		object = object == null ? "" : object;
		return object.toString();
	}

	@SuppressWarnings("unchecked")
	public void setObject(String string, Object object) {
		put(string, object);
	}

}
