/*
 * Calls jumpSprite on the first Car passed to execute, from the AsyncTask background thread, and
 * returns null.
 */
package com.fenmeto.dc;

import android.os.AsyncTask;

public class AsyncClass  extends AsyncTask<Car, String, String> {

    protected String doInBackground(Car... params) {

    	params[0].jumpSprite();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {

    	
    	super.onPostExecute(result);
    }
}
