/*
 * Checks each converter's path from JSON through remote and local models to presentation models.
 * It asserts which fields survive, how times become epoch milliseconds and what missing values
 * turn into. Inputs are JSON strings, either fed to a converter's rawToRemote or parsed first with
 * GsonFactory.common() into response classes. The tests share only the base class's setup.
 */
package agency.sevenofnine.weekend2017.data.converters;

import agency.sevenofnine.weekend2017.AppTest;
import agency.sevenofnine.weekend2017.data.models.local.DepartureTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.TransportTableEntity;
import agency.sevenofnine.weekend2017.data.models.local.UserTableEntity;
import agency.sevenofnine.weekend2017.data.models.presentation.Connection;
import agency.sevenofnine.weekend2017.data.models.presentation.Departure;
import agency.sevenofnine.weekend2017.data.models.presentation.Lecture;
import agency.sevenofnine.weekend2017.data.models.presentation.Location;
import agency.sevenofnine.weekend2017.data.models.presentation.News;
import agency.sevenofnine.weekend2017.data.models.presentation.Person;
import agency.sevenofnine.weekend2017.data.models.presentation.Stage;
import agency.sevenofnine.weekend2017.data.models.presentation.User;
import agency.sevenofnine.weekend2017.data.models.remote.responses.PostsResponse;
import agency.sevenofnine.weekend2017.data.models.remote.responses.UsersResponse;
import agency.sevenofnine.weekend2017.data.sources.linkedIn.models.LinkedInRawResponse;
import agency.sevenofnine.weekend2017.data.sources.remote.implementation.factories.GsonFactory;

import com.google.common.collect.ImmutableList;

import org.junit.Test;

import java.time.OffsetDateTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class ConvertersTest extends AppTest {

    private static long ms(String isoTime) {
        // ISO-8601 with an offset to epoch milliseconds, so a time in +02:00 and the same instant
        // in Z give equal numbers.
        return OffsetDateTime.parse(isoTime).toInstant().toEpochMilli();
    }

    private static String lecture(String start, String end) {
        // One lecture with space-padded titles, no about_en, one hall, two lecturers (the second
        // with only id, name and image) and one moderator; the times are spliced in as given so a
        // test can pass a malformed one.
        return "[{\"id\": 7, \"title_hr\": \" Otvorenje \", \"title_en\": \" Opening \", \"lecture_type\": \"Lecture\","
                + " \"start_time\": \"" + start + "\", \"end_time\": \"" + end + "\", \"about_hr\": \"O HR\", \"sponsor\": \"logo.png\","
                + " \"hall\": {\"id\": 3, \"name_hr\": \"Dvorana A\", \"name_en\": \"Hall A\", \"number\": 1, \"order\": 2},"
                + " \"lecturers\": [{\"id\": 101, \"name\": \" Ana Horvat\", \"image\": \"a.jpg\", \"job_title_en\": \"Designer\","
                + " \"job_title_hr\": \"Dizajnerica\", \"country_hr\": \"Hrvatska\"}, {\"id\": 102, \"name\": \"Marko\", \"image\": \"m.jpg\"}],"
                + " \"moderators\": [{\"id\": 201, \"name\": \"Ivana\", \"image\": \"i.jpg\", \"linkedin\": \"https://linkedin.example/ivana\"}]}]";
    }

    @Test
    public void lectureKeepsBothLanguagesItsTimesHallAndPeople() {
        LectureConverter converter = new LectureConverter();
        String start = "2019-09-20T09:30:00+02:00";
        String end = "2019-09-20T10:15:30.250+02:00";
        // Chains rawToRemote, remoteToLocal and localToPresentation, taking the single lecture
        // from the list.
        Lecture lecture = converter.localToPresentation(converter.remoteToLocal(converter.rawToRemote(lecture(start, end))).get(0));

        // The titles come out trimmed of the spaces in the JSON.
        assertEquals("Otvorenje", lecture.titleHR());
        assertEquals("Opening", lecture.titleEN());
        assertEquals("O HR", lecture.aboutHR());
        // An absent about_en becomes an empty string, not null.
        assertEquals("", lecture.aboutEN());
        assertEquals(ms(start), lecture.startTime());
        // The end time's 250 ms fraction must survive, since the value must equal ms(end) exactly.
        assertEquals(ms(end), lecture.endTime());
        assertEquals("logo.png", lecture.sponsor());
        // favorite is not in the JSON and starts false.
        assertFalse(lecture.favorite());

        // The hall becomes the lecture's only stage, with id, names, number and order copied one
        // to one.
        Stage stage = lecture.stage().get(0);
        assertEquals(3, stage.id());
        assertEquals("Dvorana A", stage.nameHR());
        assertEquals("Hall A", stage.nameEN());
        assertEquals(1, stage.number());
        assertEquals(2, stage.order());

        assertEquals(2, lecture.speakers().size());
        Person ana = lecture.speakers().get(0);
        // The lecturer's name loses its leading space.
        assertEquals("Ana Horvat", ana.name());
        assertEquals("Designer", ana.jobTitleEN());
        assertEquals("Dizajnerica", ana.jobTitleHR());
        assertEquals("Hrvatska", ana.countryHR());
        // The second lecturer keeps its id even with the job and country fields absent.
        assertEquals(102, lecture.speakers().get(1).id());
        assertEquals(1, lecture.moderators().size());
        assertEquals("https://linkedin.example/ivana", lecture.moderators().get(0).linkedIn());

        // A day-first time is not ISO-8601; the failure surfaces in remoteToLocal as
        // IllegalArgumentException, not in rawToRemote.
        assertThrows(IllegalArgumentException.class,
                () -> converter.remoteToLocal(converter.rawToRemote(lecture("20.09.2019 09:30", end))));
    }

    @Test
    public void departuresAreIdentifiedByTransportAndTimeAndCarryTheLine() {
        String first = "2019-09-20T08:00:00+02:00";
        // Given in Z rather than +02:00, so the conversion must honour the offset.
        String second = "2019-09-20T09:00:00Z";
        String boat = "2019-09-21T10:00:00+02:00";
        TransportConverter converter = new TransportConverter();
        ImmutableList<TransportTableEntity> transports = converter.remoteToLocal(converter.rawToRemote(
                "[{\"id\": 1, \"transport_type\": \"bus\", \"line\": \"Centar - Festival\", \"transportschedule_set\": "
                        + "[{\"departure\": \"" + first + "\"}, {\"departure\": \"" + second + "\"}]},"
                        + " {\"id\": 2, \"transport_type\": \"boat\", \"line\": \"Luka - Otok\", \"transportschedule_set\": [{\"departure\": \"" + boat + "\"}]}]"));

        TransportTableEntity bus = transports.get(0);
        assertEquals("bus", bus.type());
        // A departure id joins the transport id and the departure's epoch milliseconds with an
        // underscore: transport 1 at ms(first) gives "1_" followed by that number.
        assertEquals("1_" + ms(first), bus.departures().get(0).id());
        assertEquals("1_" + ms(second), bus.departures().get(1).id());
        assertEquals("2_" + ms(boat), transports.get(1).departures().get(0).id());
        for (DepartureTableEntity departure : bus.departures()) {
            // assertSame: each departure points back at the very transport object that holds it.
            assertSame(bus, departure.transport());
        }

        // The presentation departure takes its line from its transport and its timestamp from the
        // departure time, and starts unselected.
        Departure departure = new DepartureConverter().localToPresentation(transports.get(1).departures().get(0));
        assertEquals("Luka - Otok", departure.line());
        assertEquals(ms(boat), departure.timestamp());
        assertFalse(departure.selected());
    }

    @Test
    public void locationSplitsItsLatLngPair() {
        LocationConverter converter = new LocationConverter();
        // The %s fills the first location's "location" field, a "latitude,longitude" string; the
        // second location is fixed.
        String json = "[{\"id\": 1, \"address\": \"Obala 12\", \"email\": \"info@riva.example\", \"location_type\": \"h\", \"phone\": \"+385 1\","
                + " \"image\": \"riva.jpg\", \"name\": \"Hotel Riva\", \"location\": \"%s\"}, {\"id\": 2, \"address\": \"Trg 1\", \"email\": \"e\","
                + " \"location_type\": \"r\", \"phone\": \"2\", \"image\": \"i\", \"name\": \"Konoba\", \"location\": \"45.1,13.6\"}]";
        ImmutableList<Location> locations = converter.localToPresentation(
                converter.remoteToLocal(converter.rawToRemote(String.format(json, "45.0812,13.6387"))));

        Location riva = locations.get(0);
        // A delta of 0 demands exact doubles, so the split parts must parse to the same values as
        // the literals.
        assertEquals(45.0812, riva.latitude(), 0);
        assertEquals(13.6387, riva.longitude(), 0);
        assertEquals("Hotel Riva", riva.name());
        assertEquals("h", riva.type());
        assertEquals(45.1, locations.get(1).latitude(), 0);
        assertEquals(13.6, locations.get(1).longitude(), 0);

        // With no comma only one part exists, so reading the longitude throws
        // ArrayIndexOutOfBoundsException in remoteToLocal.
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> converter.remoteToLocal(converter.rawToRemote(String.format(json, "45.0812"))));
    }

    @Test
    public void connectionNameSplitsAtTheFirstSpace() {
        // Three users: one with every field, one with a one-word name, and one with no name at
        // all.
        UsersResponse response = GsonFactory.common().fromJson("{\"status\": \"OK\", \"users\": ["
                + "{\"id\": 1, \"connection\": \"connected\", \"name\": \"Ana Maria Horvat\", \"status\": \"Designer at Lumen\","
                + " \"title\": \"Designer\", \"contact_email\": \"ana@example.com\", \"contact_linkedin\": \"ana-h\"},"
                + " {\"id\": 2, \"connection\": \"incoming_request\", \"name\": \"Marko\"}, {\"id\": 3, \"connection\": \"x\"}]}", UsersResponse.class);
        ConnectionConverter converter = new ConnectionConverter();
        ImmutableList<Connection> connections = converter.localToPresentation(converter.remoteToLocal(response.users()));

        Connection ana = connections.get(0);
        // A three-word name splits at the first space only: the first word is the first name and
        // the rest the last name.
        assertEquals("Ana", ana.firstName());
        assertEquals("Maria Horvat", ana.lastName());
        assertEquals("Designer at Lumen", ana.headline());
        assertEquals("Designer", ana.title());
        assertEquals("connected", ana.type());
        assertEquals("ana@example.com", ana.email());
        // contact_linkedin is carried over as is.
        assertEquals("ana-h", ana.linkedinUrl());
        assertEquals("Marko", connections.get(1).firstName());
        // A one-word name gives an empty last name.
        assertEquals("", connections.get(1).lastName());
        // A missing name gives empty first and last names, not null.
        assertEquals("", connections.get(2).firstName());
        assertEquals("", connections.get(2).lastName());
    }

    @Test
    public void linkedInProfileBecomesTheStoredAndShownUser() {
        // A profile in LinkedIn's localized form, whose picture element has two identifiers.
        LinkedInRawResponse raw = GsonFactory.common().fromJson("{\"id\": \"li-1\", \"firstName\": {\"localized\": {\"en_US\": \"Ana\"}},"
                + " \"lastName\": {\"localized\": {\"en_US\": \"Horvat\"}}, \"profilePicture\": {\"displayImage~\": {\"elements\": "
                + "[{\"identifiers\": [{\"identifier\": \"https://media.example/1.jpg\"}, {\"identifier\": \"https://media.example/2.jpg\"}]}]}}}",
                LinkedInRawResponse.class);
        // The email is set separately; it is not part of this JSON.
        raw.setEmailAddress("ana@example.com");
        UserConverter converter = new UserConverter();
        UserTableEntity stored = converter.remoteToLocal(converter.rawToRemote(raw));
        // The stored user gets a full profile URL, which the presentation side shortens to the
        // part after /in/.
        stored.linkedinUrl("https://www.linkedin.com/in/ana-horvat");
        User user = converter.localToPresentation(stored);

        assertEquals("li-1", user.id());
        assertEquals("Ana", user.firstName());
        assertEquals("Horvat", user.lastName());
        assertEquals("ana@example.com", user.email());
        // Of the two identifiers, the first is taken as the picture.
        assertEquals("https://media.example/1.jpg", user.pictureUrl());
        assertEquals("ana-horvat", user.linkedinUrl());
        // Title and phone, absent from the profile, come out as empty strings.
        assertEquals("", user.title());
        assertEquals("", user.phone());
    }

    @Test
    public void postTimesTurnFromSecondsToMillisAndMissingAvatarIsEmpty() {
        // The second post has no text, avatar or featured flag.
        PostsResponse response = GsonFactory.common().fromJson("{\"posts\": ["
                + "{\"id\": 1, \"source\": \"twitter\", \"created_ts\": 1568970000, \"created\": \"20.09.\", \"text\": \"Hello\","
                + " \"avatar\": {\"uri\": \"https://media.example/a.png\"}, \"featured\": true},"
                + " {\"id\": 2, \"source\": \"instagram\", \"created_ts\": 1568973600, \"created\": \"20.09.\"}]}", PostsResponse.class);
        NewsConverter converter = new NewsConverter();
        ImmutableList<News> news = converter.localToPresentation(converter.remoteToLocal(response.posts()));

        // created_ts is in seconds and multiplied by 1000, so 1568970000 becomes 1568970000000.
        assertEquals(1568970000000L, news.get(0).createdTimestamp());
        assertEquals("https://media.example/a.png", news.get(0).avatarUrl());
        assertEquals("Hello", news.get(0).text());
        assertEquals(true, news.get(0).featured());
        assertEquals(1568973600000L, news.get(1).createdTimestamp());
        // A missing avatar becomes "", missing text "", and a missing featured flag false.
        assertEquals("", news.get(1).avatarUrl());
        assertEquals("", news.get(1).text());
        assertEquals(false, news.get(1).featured());
    }
}
