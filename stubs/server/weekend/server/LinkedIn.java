/*
 * Stand-in for the LinkedIn sign-in (token exchange, profile and email address), written from the
 * app's callers (LinkedInAuthorisationHelper, ProviderToken, ProviderApi and the models in
 * data/sources/linkedIn/models). Its members come from data/members.json.
 */
package weekend.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * A code is exchanged for a bearer token; the token gives the member's profile and email address.
 * Nothing else the app sends is checked.
 */
public class LinkedIn {

    /** Lifetime of the tokens it makes: 60 days, in seconds. */
    public static final long EXPIRES_IN = 5184000;

    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    synchronized void load(JsonArray data) {
        members.clear();
        codes.clear();
        tokens.clear();
        for (JsonElement member : data) {
            members.put(member.getAsJsonObject().get("id").getAsString(), member.getAsJsonObject());
        }
    }

    /**
     * A code for this member, as the sign-in page would add to the redirect URL. A code it did not
     * make signs in the first member of the data file.
     */
    public synchronized String code(String memberId) {
        String code = "code-" + UUID.randomUUID();
        codes.put(code, memberId);
        return code;
    }

    /** A bearer token for this member, as the token exchange makes. */
    public synchronized String token(String memberId) {
        String token = "token-" + UUID.randomUUID();
        tokens.put(token, memberId);
        return token;
    }

    /** Gives the member this one picture, until the next reset. */
    public synchronized void picture(String memberId, String url) {
        JsonArray pictures = new JsonArray();
        pictures.add(url);
        members.get(memberId).add("pictures", pictures);
    }

    /** POST oauth/v2/accessToken (form): {"access_token", "expires_in"} for a code. */
    synchronized MockResponse accessToken(Map<String, String> form) {
        String code = form.get("code");
        if (code == null || code.isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_request");
            error.addProperty("error_description", "A required parameter \"code\" is missing");
            return ApiServer.json(400, error);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token(codes.getOrDefault(code, members.keySet().iterator().next())));
        answer.addProperty("expires_in", EXPIRES_IN);
        return ApiServer.json(200, answer);
    }

    /** GET v2/me: id, localized names and the profile picture's sizes (none if it has no pictures). */
    synchronized MockResponse me(String authorization) {
        JsonObject member = member(authorization);
        if (member == null) {
            return unauthorized();
        }
        JsonObject me = new JsonObject();
        me.addProperty("id", member.get("id").getAsString());
        me.add("firstName", localized(member.get("first_name").getAsString()));
        me.add("lastName", localized(member.get("last_name").getAsString()));
        JsonArray pictures = member.getAsJsonArray("pictures");
        if (pictures.size() > 0) {
            JsonArray elements = new JsonArray();
            for (JsonElement picture : pictures) {
                JsonObject identifier = new JsonObject();
                identifier.add("identifier", picture);
                JsonArray identifiers = new JsonArray();
                identifiers.add(identifier);
                JsonObject element = new JsonObject();
                element.add("identifiers", identifiers);
                elements.add(element);
            }
            JsonObject display = new JsonObject();
            display.add("elements", elements);
            JsonObject profilePicture = new JsonObject();
            profilePicture.addProperty("displayImage", "urn:li:digitalmediaAsset:" + member.get("id").getAsString());
            profilePicture.add("displayImage~", display);
            me.add("profilePicture", profilePicture);
        }
        return ApiServer.json(200, me);
    }

    /** GET v2/emailAddress: {"elements": [{"handle~": {"emailAddress": ...}}]}. */
    synchronized MockResponse emailAddress(String authorization) {
        JsonObject member = member(authorization);
        if (member == null) {
            return unauthorized();
        }
        JsonObject handle = new JsonObject();
        handle.add("emailAddress", member.get("email"));
        JsonObject element = new JsonObject();
        element.addProperty("handle", "urn:li:emailAddress:" + member.get("id").getAsString());
        element.add("handle~", handle);
        JsonArray elements = new JsonArray();
        elements.add(element);
        JsonObject answer = new JsonObject();
        answer.add("elements", elements);
        return ApiServer.json(200, answer);
    }

    private JsonObject member(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String memberId = tokens.get(authorization.substring("Bearer ".length()));
        return memberId == null ? null : members.get(memberId);
    }

    private static JsonObject localized(String name) {
        JsonObject value = new JsonObject();
        value.addProperty("en_US", name);
        JsonObject locale = new JsonObject();
        locale.addProperty("country", "US");
        locale.addProperty("language", "en");
        JsonObject localized = new JsonObject();
        localized.add("localized", value);
        localized.add("preferredLocale", locale);
        return localized;
    }

    private static MockResponse unauthorized() {
        JsonObject error = new JsonObject();
        error.addProperty("serviceErrorCode", 65600);
        error.addProperty("message", "Invalid access token");
        error.addProperty("status", 401);
        return ApiServer.json(401, error);
    }
}
