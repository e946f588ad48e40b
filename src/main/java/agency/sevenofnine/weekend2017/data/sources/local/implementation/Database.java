/*
 * Builds the app's single requery entity store over SQLite and hands it to the local data sources.
 * It is created lazily on the first getInstance call and shared until destroyInstance drops it.
 * After that, the next call builds a new store.
 */
package agency.sevenofnine.weekend2017.data.sources.local.implementation;

import agency.sevenofnine.weekend2017.data.models.local.Models;

import android.content.Context;

import com.github.dmstocking.optional.java.util.Optional;

import io.requery.android.sqlite.DatabaseSource;
import io.requery.meta.EntityModel;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.Configuration;
import io.requery.sql.ConfigurationBuilder;
import io.requery.sql.EntityDataStore;
import io.requery.sql.TableCreationMode;

public class Database {

    private static Optional<Database> INSTANCE = Optional.empty();
    private final ReactiveEntityStore<Object> dataStore;

    public static Database getInstance(Context context) {
        if (!INSTANCE.isPresent()) {
            INSTANCE = Optional.of(new Database(context));
        }

        return INSTANCE.get();
    }

    public static void destroyInstance() {
        if (INSTANCE.isPresent()) {
            INSTANCE = Optional.empty();
        }
    }

    /**
     * Opens the SQLite database from the generated entity model at schema version 2, with SQL
     * logging off. DROP_CREATE makes requery drop existing tables before creating them. With no
     * entity cache and a statement cache size of zero, every read goes to SQLite instead of
     * returning cached objects.
     */
    private Database(Context context) {
        final EntityModel model = Models.DEFAULT;
        final DatabaseSource source = new DatabaseSource(context, model, 2);
        source.setLoggingEnabled(false);
        source.setTableCreationMode(TableCreationMode.DROP_CREATE);
        Configuration configuration = new ConfigurationBuilder(source, model)
                .setEntityCache(null)
                .setStatementCacheSize(0)
                .build();

        dataStore = ReactiveSupport.toReactiveStore(new EntityDataStore<>(configuration));
    }

    public ReactiveEntityStore<Object> database() {
        return dataStore;
    }
}
