/*
 * Lazily creates one process-wide SharedPreferences instance and one Editor, and caches both in
 * static fields. Every caller after the first gets those same objects, whichever Context it
 * passes.
 */
package com.example.bubbleswallpaper.providers;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs
{
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    
    public static SharedPreferences getPrefs(Context c)
    {
        if(prefs == null)
            prefs = c.getSharedPreferences("DodgingCars", Context.MODE_PRIVATE);
        
        return prefs;        
    }
    
    public static SharedPreferences.Editor getEditor(Context c)
    {
        if(editor == null)
            editor = getPrefs(c).edit();
        
        return editor;
    }

}
