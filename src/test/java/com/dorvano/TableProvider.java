package com.dorvano;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * A device's content provider (contacts, call log, SMS) for tests: one SQLite table that answers
 * every query on its authority with the query's own selection, and tells observers of inserts.
 */
public class TableProvider extends ContentProvider {

	private SQLiteDatabase database;

	/** Registers a provider for the authority whose table has the given columns. */
	public static TableProvider register(String authority, String columns) {
		TableProvider provider = Robolectric.setupContentProvider(TableProvider.class, authority);
		provider.database = SQLiteDatabase.create(null);
		provider.database.execSQL("CREATE TABLE rows (_id INTEGER PRIMARY KEY, " + columns + ")");
		return provider;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return database.query("rows", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = database.insert("rows", null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		return Uri.withAppendedPath(uri, String.valueOf(id));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return database.update("rows", values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
