/*
 * Wraps one private SharedPreferences file, named at construction, with typed get and put helpers.
 * Each write opens an editor, applies a single change and calls commit, so the write is
 * synchronous. Only remove passes the commit result back. Reads fall back to fixed defaults when a
 * key is absent: 0 for int, long and float, false for boolean, and an empty string for getString.
 * getBooleanWithDefault lets the caller choose the boolean default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class IntPrefs {

    /**
     * Opened once in the constructor and shared by every accessor, so all calls read and write
     * this same file.
     */
    private SharedPreferences preferences;

    public IntPrefs(Context context, String prefsName) {
        // MODE_PRIVATE limits the file to the calling app; another instance built with the same
        // prefsName sees the same stored values.
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        // Each method times its own work with System.currentTimeMillis and prints the elapsed
        // milliseconds plus a suffix only when they exceed 1708241049661.
        long __l = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // commit writes before returning, but its boolean result is dropped here, so callers
        // cannot tell whether the write succeeded.
        editor.commit();
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049661L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void putLong(String key, long value) {
        long __l = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049661L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String key) {
        long __l = System.currentTimeMillis();
        // Returns 0 both for a missing key and for a stored 0, so use contains to tell them apart.
        // A key stored under another type makes SharedPreferences throw ClassCastException.
        int returnValue = preferences.getInt(key, 0);
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049661L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }
    
    public boolean getBoolean(String key){
        long __l = System.currentTimeMillis();
	    boolean returnValue = preferences.getBoolean(key, false);
	    __l = System.currentTimeMillis() -__l;
	    if(__l >1708241049661L) {
		    System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
	    }
	    return returnValue;
    }
    
    public long getLong(String key){
        long __l = System.currentTimeMillis();
	    long returnValue = preferences.getLong(key, 0L);
	    __l = System.currentTimeMillis() -__l;
	    if(__l >1708241049661L) {
		    System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
	    }
	    return returnValue;
    }
    
    public boolean remove(String key){
        long __l = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // Returns commit's result, which is true when the removal was written to storage.
        boolean returnValue = editor.commit();
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049661L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
	    return returnValue;
    }
    
    public float getFloat(String key){
        long __l = System.currentTimeMillis();
	    // The int literal 0 widens to 0.0f, which becomes the default for a missing key.
	    float returnValue = preferences.getFloat(key, 0);
	    __l = System.currentTimeMillis() -__l;
	    if(__l >1708241049661L) {
		    System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
	    }
	    return returnValue;
    }
    
    public void putString(String key, String value) {
        long __l = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049661L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    public void putFloat(String key, float value) {
        long __l = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.commit();
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049661L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Unlike getBoolean, which always defaults to false, this returns the caller's value d for a
     * missing key.
     */
    public boolean getBooleanWithDefault(String key, boolean d){
        long __l = System.currentTimeMillis();
	    boolean returnValue = preferences.getBoolean(key, d);
	    __l = System.currentTimeMillis() -__l;
	    if(__l >1708241049661L) {
		    System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
	    }
	    return returnValue;
    }
    
    public void putBoolean(String key, boolean value) {
        long __l = System.currentTimeMillis();
	    SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049661L) {
        	System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
    
    public boolean contains(String key) {
        long __l = System.currentTimeMillis();
        // True when the key exists under any stored type, whichever put method saved it.
        boolean returnValue = preferences.contains(key);
        __l = System.currentTimeMillis() -__l;
        if(__l >1708241049661L) {
	        System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return returnValue;
    }
    
    public String getString(String key){
        long __l = System.currentTimeMillis();
	    // A missing key yields an empty string instead of null.
	    String returnValue = preferences.getString(key, "");
	    __l = System.currentTimeMillis() -__l;
	    if(__l >1708241049661L) {
		    System.out.println(__l+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
	    }
	    return returnValue;
    }

}
