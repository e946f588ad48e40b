/*
 * Exercises rawToRemote, the JSON-to-response step of each converter, on hand-built strings and on
 * the bundled assets. Optional keys that are missing, null or unknown must leave defaults: empty
 * strings, empty lists, false and zero. A missing or null required key makes the whole array fail
 * with a NullPointerException instead of dropping one element. The asset test compares each parsed
 * list's size with the raw JSON array length, so no element can be lost silently.
 */
package agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories;

import agency.sevenofnine.weekend2017.data.converters.InfoConverter;
import agency.sevenofnine.weekend2017.data.converters.LectureConverter;
import agency.sevenofnine.weekend2017.data.converters.LocationConverter;
import agency.sevenofnine.weekend2017.data.converters.MappingConverter;
import agency.sevenofnine.weekend2017.data.converters.RecommendeeConverter;
import agency.sevenofnine.weekend2017.data.converters.StageConverter;
import agency.sevenofnine.weekend2017.data.converters.TransportConverter;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LectureResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.LocationResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.PersonResponse;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class GsonFactoryTest {

    /**
     * Hall object reused by the lecture strings; it has no number key, so the parsed hall number
     * must fall back to 0.
     */
    private static final String HALL = "\"hall\": {\"id\": 3, \"name_hr\": \"Dvorana A\", \"name_en\": \"Hall A\"}";
    /**
     * Format template: %d takes the lecture id and %s appends extra keys, each starting with a
     * comma. With an empty %s the lecture has no hall.
     */
    private static final String LECTURE = "{\"id\": %d, \"title_hr\": \"Naslov\", \"title_en\": \"Title\", \"lecture_type\": \"Lecture\","
            + " \"start_time\": \"2019-09-20T09:30:00+02:00\", \"end_time\": \"2019-09-20T10:00:00+02:00\"%s}";

    @Test
    public void missingNullAndUnknownKeysKeepTheDefaults() {
        // One lecture with null about_en and sponsor, a nested unknown key, and a speaker whose
        // linkedin is null. about_hr, sponsor_web, moderators, hidden, and the speaker's job
        // title, recommendations and order are all absent.
        ImmutableList<LectureResponse> lectures = new LectureConverter().rawToRemote("[" + String.format(LECTURE, 1,
                ", " + HALL + ", \"about_en\": null, \"sponsor\": null, \"extra\": {\"a\": [1, 2]},"
                        + " \"lecturers\": [{\"id\": 101, \"name\": \"Ana\", \"image\": \"a.jpg\", \"linkedin\": null}]") + "]");
        LectureResponse lecture = lectures.get(0);
        assertEquals(1, lecture.id());
        assertEquals("", lecture.aboutEN());
        assertEquals("", lecture.aboutHR());
        assertEquals("", lecture.sponsor());
        assertEquals("", lecture.sponsorWeb());
        assertTrue(lecture.moderators().isEmpty());
        assertFalse(lecture.hidden());
        assertEquals("Hall A", lecture.hall().nameEN());
        assertEquals(0, lecture.hall().number());

        PersonResponse speaker = lecture.speakers().get(0);
        assertEquals("Ana", speaker.name());
        assertEquals("", speaker.linkedIn());
        assertEquals("", speaker.jobTitleHR());
        assertTrue(speaker.recommendations().isEmpty());
        assertEquals(0, speaker.order());

        // The location string has no url key, and url must parse as an empty string.
        LocationResponse location = new LocationConverter().rawToRemote("[{\"id\": 1, \"address\": \"Obala 1\", \"email\": \"e\","
                + " \"location_type\": \"h\", \"phone\": \"1\", \"image\": \"i\", \"name\": \"Riva\", \"location\": \"45,13\"}]").get(0);
        assertEquals("", location.url());
    }

    @Test
    public void aMissingOrNullRequiredKeyFailsTheWholeList() {
        LectureConverter lectures = new LectureConverter();
        String good = String.format(LECTURE, 1, ", " + HALL);
        // The first lecture is valid but the second has no hall, and the call throws instead of
        // returning a one-element list.
        assertThrows(NullPointerException.class, () -> lectures.rawToRemote("[" + good + ", " + String.format(LECTURE, 2, "") + "]"));
        // Info objects use camel-case keys; the null nameEN in the second tile fails the whole
        // list in the same way.
        assertThrows(NullPointerException.class, () -> new InfoConverter().rawToRemote(
                "[{\"id\": 1, \"image\": \"i.png\", \"nameHR\": \"Karta\", \"nameEN\": \"Map\"}, {\"id\": 2, \"image\": \"i.png\", \"nameHR\": \"Bus\", \"nameEN\": null}]"));
    }

    @Test
    public void everyAssetParsesWholeIntoItsResponses() throws Exception {
        assertParsed("initial_lectures.json", new LectureConverter()::rawToRemote);
        assertParsed("initial_stages.json", new StageConverter()::rawToRemote);
        assertParsed("initial_transport.json", new TransportConverter()::rawToRemote);
        assertParsed("initial_info.json", new InfoConverter()::rawToRemote);
        assertParsed("initial_locations.json", new LocationConverter()::rawToRemote);
        assertParsed("initial_recommendations.json", new RecommendeeConverter()::rawToRemote);
        assertParsed("mapping_locations.json", new MappingConverter()::rawToRemote);
        assertParsed("mapping_speakers.json", new MappingConverter()::rawToRemote);
        assertParsed("mapping_recommendees.json", new MappingConverter()::rawToRemote);
    }

    private static void assertParsed(String asset, Function<String, ImmutableList<?>> rawToRemote) throws Exception {
        // The path is relative to the working directory, so the test must run from the module root
        // that contains src/main/assets.
        String raw = new String(Files.readAllBytes(Paths.get("src/main/assets", asset)), StandardCharsets.UTF_8);
        // Gson's JsonParser counts the top-level array elements without the converter; the asset
        // name serves as the failure message.
        assertEquals(asset, new JsonParser().parse(raw).getAsJsonArray().size(), rawToRemote.apply(raw).size());
    }
}
