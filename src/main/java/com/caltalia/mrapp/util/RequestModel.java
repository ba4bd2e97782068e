/*
 * Wraps a GET for the given URL in a Volley StringRequest and adds it to the queue held by
 * VolleySingleton for the context, so the result comes back only through the two listeners.
 */
package com.caltalia.mrapp.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class RequestModel {

    public static void setCustomRequest(String url,
                                        Context context,
                                        Response.Listener<String> responseListener,
                                        Response.ErrorListener errorListener) {

        StringRequest request = new StringRequest(Request.Method.GET,url,responseListener,errorListener);

        //add request to singleton class

        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }
}
