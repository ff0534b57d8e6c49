/*
 * Sends HTTP requests with Volley through one process-wide queue and reports each outcome to a
 * caller-supplied listener. The two getResponse overloads issue GET requests, delivering the body
 * as a String or as a parsed JSONObject, and postResponse sends form-encoded parameters and
 * delivers a String. Every request clears the queue's cache first, allows at most one retry, and
 * maps failures to short messages: no response, 404, 400, or Volley's own message. Exceptions
 * thrown while building a request are swallowed, in which case the listener is never called.
 */
package fenrodor.bharatnet.panchayatDept.utilities;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VolleyWebService {

    /**
     * Created lazily on first use and kept for the life of the process.
     */
    private static RequestQueue sharedRequestQueue;

    /**
     * Synchronized so two threads calling at once cannot create two queues; the application
     * context keeps any activity from being held by the queue.
     */
    private static synchronized RequestQueue getRequestQueue(Context context)
    {
        if (sharedRequestQueue == null)
        {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }


    public interface VolleyStringResponseListener
    {
        void onError(String message);
        void onSuccess(String result);
    }

    public interface VolleyResponseListener
    {
        void onError(String message);

        void onSuccess(JSONObject result);
    }

    /**
     * Escapes spaces and parentheses before sending, so "a b(1)" becomes "a%20b%281%29"; other
     * reserved characters pass through unchanged. Volley delivers both listener callbacks on the
     * main thread.
     */
    public void getResponse(String mainUrl, Context context, final VolleyStringResponseListener volleyResponseListener)
    {
        try
        {
            String url = mainUrl+"";
            url = url.replace(" ", "%20");
            if (url.contains("(")) {
                url = url.replace("(", "%28");
            }
            if (url.contains(")")) {
                url = url.replace(")", "%29");
            }
            url = url.replace(" ", "%20");
            RequestQueue requestQueue = getRequestQueue(context);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    volleyResponseListener::onSuccess,
                    error ->
                    {
                        // A null networkResponse means no HTTP reply was received, for example on
                        // timeout or no connection, and that is reported as a bad URL.
                        if (error.networkResponse == null)
                        {
                            volleyResponseListener.onError("Bad URL Request");
                        }
                        else if (error.networkResponse.statusCode == 404)
                        {
                            volleyResponseListener.onError("Server Error 404");
                        }
                        else if (error.networkResponse.statusCode == 400)
                        {
                            volleyResponseListener.onError("Bad Request 400");
                        }
                        else
                        {
                            // Any other status falls back to Volley's message, with a fixed text
                            // when that message is null.
                            if (error.getMessage() == null)
                            {
                                volleyResponseListener.onError("Error Value is Null");
                            }
                            else
                            {
                                volleyResponseListener.onError(error.getMessage());
                            }
                        }
                    });
            // Drops every cached response in the shared queue, not only the one for this URL.
            requestQueue.getCache().clear();
            // Initial timeout 0 ms, one retry and backoff multiplier 1.0, so the retry keeps the
            // same timeout as the first attempt.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                    1,
                    1.0f));
            requestQueue.add(stringRequest);
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * Same flow as the String overload, but JsonObjectRequest parses the body; a body that is not
     * a JSON object reaches the error listener as a ParseError without networkResponse and is
     * therefore reported as a bad URL.
     */
    public void getResponse(String mainUrl, Context context, final VolleyResponseListener volleyResponseListener)
    {
        try
        {
            String url = mainUrl+"";
            url = url.replace(" ", "%20");
            if (url.contains("("))
            {
                url = url.replace("(", "%28");
            }
            if (url.contains(")"))
            {
                url = url.replace(")", "%29");
            }
            url = url.replace(" ", "%20");
            RequestQueue requestQueue = getRequestQueue(context);
            // The null argument means the GET sends no JSON body.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url,null,
                    volleyResponseListener::onSuccess,
                    error ->
                    {
                        if (error.networkResponse == null)
                        {
                            volleyResponseListener.onError("Bad URL Request");
                        }
                        else if (error.networkResponse.statusCode == 404)
                        {
                            volleyResponseListener.onError("Server Error 404");
                        }
                        else if (error.networkResponse.statusCode == 400)
                        {
                            volleyResponseListener.onError("Bad Request 400");
                        }
                        else
                        {
                            if (error.getMessage() == null)
                            {
                                volleyResponseListener.onError("Error Value is Null");
                            }
                            else
                            {
                                volleyResponseListener.onError(error.getMessage());
                            }
                        }
                    });
            requestQueue.getCache().clear();
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                    1,
                    1.0f));
            requestQueue.add(jsonObjectRequest);
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * Unlike the GET methods, the URL is sent without escaping. Volley URL-encodes the map from
     * getParams into the request body, and a null or empty map sends no body.
     */
    public void postResponse(String mainUrl, final HashMap<String, String> params, final Context context,
                             final VolleyStringResponseListener volleyResponseListener)
    {
        try
        {
            String url = mainUrl+"";
            RequestQueue requestQueue = getRequestQueue(context);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    volleyResponseListener::onSuccess,
                    error ->
                    {
                        if (error.networkResponse == null)
                        {
                            volleyResponseListener.onError("Bad URL Request");
                        }
                        else if (error.networkResponse.statusCode == 404)
                        {
                            volleyResponseListener.onError("Server Error 404");
                        }
                        else if (error.networkResponse.statusCode == 400)
                        {
                            volleyResponseListener.onError("Bad Request 400");
                        }
                        else
                        {
                            if (error.getMessage() == null)
                            {
                                volleyResponseListener.onError("Error Value is Null");
                            }
                            else
                            {
                                volleyResponseListener.onError(error.getMessage());
                            }
                        }
                    })
            {
                @Override
                protected HashMap<String, String> getParams()
                {
                    return params;
                }

                @Override
                public Map<String, String> getHeaders()
                {
                    Map<String, String> headers = new HashMap<>();
                    // Declares the body form-encoded, which matches how Volley encodes the
                    // getParams map.
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }
            };
            requestQueue.getCache().clear();
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                    1,
                    1.0f));
            requestQueue.add(stringRequest);
        } catch (Exception ignored)
        {
        }
    }


}
