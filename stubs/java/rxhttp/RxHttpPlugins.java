// Stand-in for RxHttp 2.6's RxHttpPlugins (RxHttp is not served): the shared OkHttpClient, the hook that
// assembles every Param and the decoder every response body goes through.
package rxhttp;

import rxhttp.wrapper.callback.Function;
import rxhttp.wrapper.param.Param;

import okhttp3.OkHttpClient;

public final class RxHttpPlugins {
    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();
    private static OkHttpClient client;
    private static Function<? super Param<?>, ? extends Param<?>> paramAssembly;
    private static Function<? super String, String> resultDecoder;

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return INSTANCE;
    }

    public RxHttpPlugins setOnParamAssembly(Function<? super Param<?>, ? extends Param<?>> assembly) {
        paramAssembly = assembly;
        return this;
    }

    public RxHttpPlugins setResultDecoder(Function<? super String, String> decoder) {
        resultDecoder = decoder;
        return this;
    }

    /** Request logging is not stood in. */
    public RxHttpPlugins setDebug(boolean isDebug) {
        return this;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    /**
     * Every Param gets the assembly hook here, unlike RxHttp, which skips the hook for a request
     * marked setAssemblyEnabled(false).
     */
    public static Param<?> onParamAssembly(Param<?> param) {
        if (paramAssembly == null) return param;
        try {
            return paramAssembly.apply(param);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every response body goes through the decoder here, unlike RxHttp, which skips it for a
     * request marked setDecoderEnabled(false).
     */
    public static String onResultDecoder(String body) throws java.io.IOException {
        if (resultDecoder == null) return body;
        try {
            return resultDecoder.apply(body);
        } catch (Exception e) {
            throw new java.io.IOException("result decoder failed: " + e, e);
        }
    }
}
