/*
 * Wraps an OkHttpClient so each create() call builds a Picasso OkHttp3Downloader that fetches
 * images through that same client.
 */
package agency.sevenofnine.weekend2017.data.sources.remote.implementation.utils;

import com.jakewharton.picasso.OkHttp3Downloader;

import okhttp3.OkHttpClient;

public class PicassoOkHttp3Downloader {

    private final OkHttpClient client;

    public PicassoOkHttp3Downloader(OkHttpClient client) {
        this.client = client;
    }

    public OkHttp3Downloader create() {
        return new OkHttp3Downloader(client);
    }
}
