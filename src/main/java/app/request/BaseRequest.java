/*
 * Base of a request tied to a context and an app, with a response type T. Subclasses fill the
 * parameters list and turn it into header pairs and a body string. A name may repeat and a value
 * may be null; buildBody decides how those are encoded.
 */
package app.request;

import android.content.Context;
import android.util.Pair;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.dataobject.AppInfo;

import java.util.ArrayList;

public abstract class BaseRequest<T extends Response> {
    public final Context context;

    public final AppInfo appInfo;

    /**
     * The request's parameters, as Pairs of name and value in the order they were added.
     */
    public final ArrayList<Pair<String, Object>> parameters = new ArrayList<>();

    public BaseRequest(final Context context, final AppInfo appInfo) {
        this.context = context;
        this.appInfo = appInfo;
    }

    public abstract ArrayList<Pair<String, String>> getHeaders();

    public abstract String buildBody() throws AuthError;
}
