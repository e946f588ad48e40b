package agency.sevenofnine.weekend2017.data.models.local;

/**
 * Model linking lectures to moderators, used by Requery.
 */
public interface LectureModerators {

    /**
     * Generated row key. Callers do not set it.
     */
    long id();

    long lectureId();

    long moderatorId();
}
