/*
 * Gson serializer that writes an android.net.Uri as one JSON string holding its toString() text.
 */
package com.dorvano.util;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class UriSerializer implements JsonSerializer<Uri> {

	@Override
	public JsonElement serialize(Uri uri,Type type, JsonSerializationContext jsonContext) {
		return new JsonPrimitive(uri.toString());
	}

}
