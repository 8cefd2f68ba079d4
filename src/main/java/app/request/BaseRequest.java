package app.request;

import android.content.Context;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.dataobject.AppInfo;

import java.util.ArrayList;

public abstract class BaseRequest<T extends Response> {
    public final Context context;

    public final AppInfo appInfo;

    /**
     * The request's parameters, as Pairs of name and value in the order they were added.
     */
    public final ArrayList parameters = new ArrayList();

    public BaseRequest(final Context context, final AppInfo appInfo) {
        this.context = context;
        this.appInfo = appInfo;
    }

    public abstract ArrayList getHeaders();

    public abstract String buildBody() throws AuthError;
}
