/*
 * OkHttp interceptor that adds an HTTP Basic Authorization header to every request passing through
 * it. The header value is encoded once at construction from the username and password. intercept()
 * sets it on a copy of each request before passing that copy down the chain.
 */
package agency.sevenofnine.weekend2017.data.sources.remote.implementation.interceptors;

import java.io.IOException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BasicAuthorizationInterceptor implements Interceptor {

    private final String HEADER_AUTHORIZATION = "Authorization";

    private final String credentials;

    private BasicAuthorizationInterceptor(String username, String password) {
        this.credentials = Credentials.basic(username, password);
    }

    public static BasicAuthorizationInterceptor create(String username, String password) {
        return new BasicAuthorizationInterceptor(username, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            // header() replaces any Authorization value the request already carries rather than
            // adding a second one.
            final Request request = chain.request().newBuilder()
                    .header(HEADER_AUTHORIZATION, this.credentials)
                    .build();
            return chain.proceed(request);
        } catch (UnknownHostException | SSLHandshakeException e) {
            // Connection failures are reported as a plain IOException
            e.printStackTrace();
            throw new IOException();
        }
    }
}
