/*
 * An immutable Stage with an id, two names, a number and an order. It offers three factory methods
 * that build fixed stages with reserved ids: -1, 100 and 200. Each factory call builds a new
 * object, but the concrete value class compares all fields, so repeated calls produce equal
 * stages.
 */
package agency.sevenofnine.weekend2017.data.models.presentation;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Stage {
    public abstract long id();

    public abstract String nameHR();

    public abstract String nameEN();

    public abstract int number();

    public abstract int order();

    /**
     * Uses -1 for id, number and order, a value set apart from the others in this file.
     */
    public static Stage ALL() {
        return builder().id(-1).nameEN("All stages").nameHR("Sve dvorane").number(-1).order(-1).build();
    }

    /**
     * Uses 100 for the id, number and order.
     */
    public static Stage TOPUP() {
        return builder().id(100).nameEN("Old tobacco factory Rovinj").nameHR("Stara tvornica duhana Rovinj").number(100).order(100).build();
    }

    /**
     * Uses 200 for id, number and order; both name variants hold the same text.
     */
    public static Stage TOILET() {
        return builder().id(200).nameEN("WC / TOILETTE").nameHR("WC / TOILETTE").number(200).order(200).build();
    }

    /**
     * Returns a new builder; build() throws unless all five properties were set.
     */
    public static Builder builder() {
        return new AutoValue_Stage.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long id);

        public abstract Builder nameHR(String nameHR);

        public abstract Builder nameEN(String nameEN);

        public abstract Builder number(int number);

        public abstract Builder order(int order);

        public abstract Stage build();
    }
}
