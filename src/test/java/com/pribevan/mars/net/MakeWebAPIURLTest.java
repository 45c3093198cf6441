/*
 * Checks the requests MakeWebAPIURL builds by reading back the URL it logs at info level under
 * UjLog.TAG. loggedBody takes the newest such line and splits the signedRequest value into
 * signature and payload. It then recomputes HmacSHA256 over the payload and returns the decoded
 * JSON, whose fields the tests check.
 */
package com.pribevan.mars.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.pribevan.mars.core.common.utils.UjLog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class MakeWebAPIURLTest {

    /** Checks the logged URL as the server does, and returns the JSON body it carries. */
    private static JSONObject loggedBody() throws Exception {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(UjLog.TAG);
        // Only the most recent line is checked, so each test must make its call just before.
        ShadowLog.LogItem item = logs.get(logs.size() - 1);
        assertEquals(Log.INFO, item.type);
        String prefix = MakeWebAPIURL.WEB_API + "?signedRequest=";
        assertTrue(item.msg.startsWith(prefix));
        // The dot is escaped because split takes a regex; the URL-safe alphabet has no dot, so
        // there are exactly two parts.
        String[] parts = item.msg.substring(prefix.length()).split("\\.");
        // Allowing no '+', '/' or '=' confirms URL-safe encoding without padding.
        assertTrue(parts[0].matches("[A-Za-z0-9_-]+") && parts[1].matches("[A-Za-z0-9_-]+"));

        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("YOUR_WEBAPI_SECRET".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        // The MAC covers the encoded payload text, not the decoded JSON.
        for (byte b : mac.doFinal(parts[1].getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        // The signature part is Base64 of the hex string, not of the raw MAC bytes.
        assertEquals(hex.toString(), new String(Base64.getUrlDecoder().decode(parts[0]), StandardCharsets.UTF_8));
        return new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
    }

    @Test
    public void callLogsASignedRequestThatCarriesItsBody() throws Exception {
        MakeWebAPIURL.CreateRenameCharacterWebAPI("p1", "s1", "c1", "新名字");
        JSONObject body = loggedBody();
        assertEquals("SharedWebApi\\MultiCharacterWebApi", body.getString("class"));
        assertEquals("renameCharacter", body.getString("method"));
        assertEquals("p1", body.getString("playerID"));
        assertEquals("新名字", body.getString("characterName"));
        assertEquals(MakeWebAPIURL.operator, body.getString("operator"));
    }

    @Test
    public void listCallsSendTheListAsAJsonString() throws Exception {
        ArrayList<String> ids = new ArrayList<>(List.of("a", "b"));
        MakeWebAPIURL.CreatePlayerIDListToSNSUIDList(ids);
        // The list arrives as JSON array text inside a string field, so getString returns that
        // text.
        assertEquals("[\"a\",\"b\"]", loggedBody().getString("PlayerIDList"));
    }
}
