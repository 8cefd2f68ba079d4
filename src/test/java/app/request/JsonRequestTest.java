/*
 * Checks JsonRequest's body and header through a small subclass that adds name and value pairs in
 * order.
 */
package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.util.Pair;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.dataobject.AppInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonRequestTest {
    static class TokenRequest extends JsonRequest<Response> {
        TokenRequest(Context context, Object... namesAndValues) {
            super(context, new AppInfo());
            // Reads the varargs two at a time as name, then value, so an odd count would throw
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < namesAndValues.length; i += 2) {
                parameters.add(new Pair<>((String) namesAndValues[i], namesAndValues[i + 1]));
            }
        }
    }

    @Test
    public void buildsOneJsonObjectWithJsonHeaders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // From these five pairs the body keeps two keys. count takes its last value, 2. grant's
        // later null removes the earlier "code". flag stays true. So a repeated name overwrites,
        // and a null value drops the key.
        TokenRequest request = new TokenRequest(context, "grant", "code", "count", 1, "count", 2, "grant", null, "flag", true);
        JSONObject body = new JSONObject(request.buildBody());
        assertEquals(2, body.length());
        assertEquals(2, body.getInt("count"));
        assertEquals(true, body.getBoolean("flag"));

        Pair<String, String> header = request.getHeaders().get(0);
        assertEquals("Content-Type", header.first);
        assertEquals("application/json", header.second);

        // NaN has no JSON form, so buildBody must report it as an AuthError of type
        // ERROR_BAD_PARAM.
        AuthError error = assertThrows(AuthError.class, () -> new TokenRequest(context, "amount", Double.NaN).buildBody());
        assertEquals(AuthError.ERROR_TYPE.ERROR_BAD_PARAM, error.type);
    }
}
