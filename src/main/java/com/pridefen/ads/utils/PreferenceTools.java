/*
 * Wraps SharedPreferences. The general helpers take a Context and a preferences file name. The
 * key-only helpers use the global app context and a file name built from the current process name,
 * so each process gets its own file. Writes go through apply, and failures are logged or
 * swallowed, so reads fall back to defaults.
 */
package com.pridefen.ads.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Keep;

public class PreferenceTools {

	/**
	 * Computed once at class load from the global context, so ContextHolder must hold it before
	 * this class is first touched.
	 */
	public static final String processName = Utils.getProcessName(ContextHolder.getGlobalAppContext(), android.os.Process.myPid());
	private static final String prefsName = processName + "_ct_default";

	public static void setSlotId(String value) {
		PreferenceTools.persistString("SLOTID", value);
	}

	/**
	 * Returns the stored slot id, or "247" when none has been saved.
	 */
	public static String getSlotId() {
		return PreferenceTools.getPrefString("SLOTID", "247");
	}

	public static void saveLong(Context context, String prefsName, String name, long value) {
		try {
			// apply() writes asynchronously, so a failed disk write is not reported here.
			SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit(); //保存
			editor.putLong(name, value);
			editor.apply();
		} catch (Exception ex) {
			YeLog.w(ex);
		}
	}

	/**
	 * String counterpart of saveLong; failures are only logged.
	 */
	public static void saveString(Context context, String prefs, String name, String value) {
		try {
			SharedPreferences.Editor editor = context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit();
			editor.putString(name, value);
			editor.apply();
		} catch (Exception ex) {
			YeLog.w(ex);
		}

	}

	public static void persistLong(String key, long value) {
		saveLong(ContextHolder.getGlobalAppContext(), prefsName, key, value);
	}

	private static String getPrefString(String key, String defValue) {
		return readString(ContextHolder.getGlobalAppContext(), prefsName, key, defValue);
	}


	/**
	 * Any exception while opening the preferences counts as the key being absent.
	 */
	public static boolean hasPreference(Context context, String prefs, String name) {
		try {
			SharedPreferences preferences = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
			return preferences.contains(name);
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * A missing key and a read failure both give 0, the same as a stored 0.
	 */
	private static long readLong(Context context, String prefs, String name) {
		long value = 0L;
		try {
			SharedPreferences sp = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
			value = sp.getLong(name, 0L);
		} catch (Exception ex) {
			YeLog.w(ex);
		}
		return value;
	}

	public static long getLong(String key) {
		return readLong(ContextHolder.getGlobalAppContext(), prefsName, key);
	}

	public static String readString(Context context, String prefs, String name, String defValue) {
		try {
			SharedPreferences preferences = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
			return preferences.getString(name, defValue);
		} catch (Exception ex) {
			YeLog.w(ex);
		}
		return defValue;
	}


	/**
	 * A missing key comes back as an empty string rather than null.
	 */
	@Keep
	public static String getString(String key) {
		return getPrefString(key, "");
	}

	@Keep
	public static void persistString(String key, String value) {
		saveString(ContextHolder.getGlobalAppContext(), prefsName, key, value);
	}
}
