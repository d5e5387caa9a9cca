// Stand-in for RxHttp 2.6's Param/AbstractParam: url, method and headers of one request, and the OkHttp
// Request built from them (url first, then body, then headers, so subclasses may move headers while building).
package rxhttp.wrapper.param;

import java.util.Collections;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;

public abstract class Param<P extends Param<P>> {
    private final String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();

    protected Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    protected P self() {
        return (P) this;
    }

    public Method getMethod() {
        return method;
    }

    public String getSimpleUrl() {
        return url;
    }

    public String getUrl() {
        return getHttpUrl().toString();
    }

    public HttpUrl getHttpUrl() {
        return HttpUrl.get(url);
    }

    /** Query fields; no caller adds any. */
    public List<KeyValuePair> getQueryParam() {
        return Collections.emptyList();
    }

    public Headers getHeaders() {
        return headers.build();
    }

    public P addHeader(String key, String value) {
        headers.addUnsafeNonAscii(key, value);
        return self();
    }

    public P removeAllHeader(String key) {
        headers.removeAll(key);
        return self();
    }

    /** The body, or null for a request without one. */
    public abstract RequestBody getRequestBody();

    public Request buildRequest() {
        HttpUrl httpUrl = getHttpUrl();
        RequestBody body = getRequestBody();
        return new Request.Builder().url(httpUrl).method(method.name(), body).headers(getHeaders()).build();
    }
}
