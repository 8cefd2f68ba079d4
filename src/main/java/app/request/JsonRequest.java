/*
 * Sends a request's parameters as one JSON object in the body and declares that with a single
 * Content-Type header.
 */
package app.request;

import android.content.Context;
import android.util.Pair;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.dataobject.AppInfo;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequest<T extends Response> extends BaseRequest<T> {
    public JsonRequest(final Context context, final AppInfo appInfo) {
        super(context, appInfo);
    }

    @Override
    public final ArrayList<Pair<String, String>> getHeaders() {
        final ArrayList<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair<>("Content-Type", "application/json"));
        return list;
    }

    @Override
    public final String buildBody() throws AuthError {
        final JSONObject jsonObject = new JSONObject();
        try {
            // Each parameter name becomes a key. If a name repeats, put overwrites it, so the last
            // value wins. A null value leaves that key out.
            for (final Pair<String, Object> pair : this.parameters) {
                jsonObject.put(pair.first, pair.second);
            }
            return JSONObjectInstrumentation.toString(jsonObject);
        } catch (JSONException ex) {
            // put rejects a null name or a NaN or infinite number with a JSONException. Here that
            // failure becomes an AuthError marked as a bad parameter.
            throw new AuthError("Received JSONException while building request", ex, AuthError.ERROR_TYPE.ERROR_BAD_PARAM);
        }
    }
}
