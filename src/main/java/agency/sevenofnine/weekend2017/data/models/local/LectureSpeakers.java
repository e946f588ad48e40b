package agency.sevenofnine.weekend2017.data.models.local;

/**
 * Model linking lectures to speakers, used by Requery.
 */
public interface LectureSpeakers {

    /**
     * Row key of the link.
     */
    long id();

    long lectureId();

    long speakerId();
}
