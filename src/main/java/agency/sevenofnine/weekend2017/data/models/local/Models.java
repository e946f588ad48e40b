/*
 * Builds the single requery EntityModel named "default", which registers the $TYPE metadata of
 * seventeen entity types, including LocationTableEntity.
 */
package agency.sevenofnine.weekend2017.data.models.local;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

/**
 * Class presenting EntityModels for Requery
 */
public class Models {

    /**
     * Reading each $TYPE runs that class's static initializer, so its attributes exist before the
     * model is built; a type not added here is not part of the model.
     */
    public static final EntityModel DEFAULT =
            new EntityModelBuilder("default")
                    .addType(UserTableEntity.$TYPE)
                    .addType(InfoTableEntity.$TYPE)
                    .addType(ConnectionTableEntity.$TYPE)
                    .addType(RecommendeeLecturesEntity.$TYPE)
                    .addType(RecommendeeTableEntity.$TYPE)
                    .addType(LectureSpeakersEntity.$TYPE)
                    .addType(RecommendationTableEntity.$TYPE)
                    .addType(TransportTableEntity.$TYPE)
                    .addType(ReminderTableEntity.$TYPE)
                    .addType(NewsTableEntity.$TYPE)
                    .addType(ModeratorTableEntity.$TYPE)
                    .addType(DepartureTableEntity.$TYPE)
                    .addType(StageTableEntity.$TYPE)
                    .addType(SpeakerTableEntity.$TYPE)
                    .addType(LectureTableEntity.$TYPE)
                    .addType(LocationTableEntity.$TYPE)
                    .addType(LectureModeratorsEntity.$TYPE)
                    .build();

    /**
     * Private, so the class only holds DEFAULT and is never instantiated.
     */
    private Models() {
    }
}
