/*
 * Lets Gson turn a JSON string back into an android Uri by handing the string to Uri.parse.
 */
package com.dorvano.util;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class UriDeserializer implements JsonDeserializer<Uri> {

	@Override
	public Uri deserialize(JsonElement json, Type type, JsonDeserializationContext jsonContext) {
		return Uri.parse(json.getAsString());
	}

}
