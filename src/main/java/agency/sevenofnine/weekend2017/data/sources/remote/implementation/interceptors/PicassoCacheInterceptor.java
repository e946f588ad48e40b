/*
 * OkHttp interceptor, configured through a builder, that rewrites each request's cache control to
 * a max-stale directive built from time() and timeUnit(). It then passes the request on.
 */
package agency.sevenofnine.weekend2017.data.sources.remote.implementation.interceptors;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@AutoValue
public abstract class PicassoCacheInterceptor implements Interceptor {

    public static Builder builder() {
        return new AutoValue_PicassoCacheInterceptor.Builder();
    }

    public abstract int time();

    public abstract TimeUnit timeUnit();

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Accept cached responses that are stale by up to the configured time
        Request request =
                chain.request().newBuilder()
                        .cacheControl(new CacheControl.Builder().maxStale(this.time(), this.timeUnit()).build())
                        .build();
        return chain.proceed(request);
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder time(int time);

        public abstract Builder timeUnit(TimeUnit timeUnit);

        public abstract PicassoCacheInterceptor build();
    }
}
