/*
 * Raw contract that emits Strings: one each for locations, speakers and recommendees, and one per
 * language from load.
 */
package agency.sevenofnine.weekend2017.data.sources;

import io.reactivex.Observable;

public interface MappingDataSource {

    interface Raw {

        Observable<String> locations();

        Observable<String> speakers();

        Observable<String> recommendees();

        Observable<String> load(String language);

    }

}
