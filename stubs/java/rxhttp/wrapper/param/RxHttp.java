// Stand-in for the RxHttp class that rxhttp-compiler generates from this app's params and parsers (RxHttp is not
// served): postEncryptJson = app.network.request.EncryptedJsonParam, asEncryptResponse = EncryptParser,
// asEncryptPageResponse = EncryptPageParser, asResponse = PagerParser; relative urls are joined to the default
// domain CommonNetUrl.BASE_URL. Requests run on the io scheduler.
package rxhttp.wrapper.param;

import app.network.parser.EncryptPageParser;
import app.network.parser.EncryptParser;
import app.network.parser.PagerParser;
import app.network.request.EncryptedJsonParam;

import com.daldero.library.net.api.CommonNetUrl;
import com.daldero.library.net.entity.base.ApiEncryptPageResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.parse.Parser;

public class RxHttp<P extends Param<P>> {
    protected final P param;

    protected RxHttp(P param) {
        this.param = param;
    }

    public static RxHttpJsonParam postEncryptJson(String url) {
        return new RxHttpJsonParam(new EncryptedJsonParam(format(url)));
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(new FormParam(format(url), Method.POST));
    }

    private static String format(String url) {
        if (url.startsWith("http")) return url;
        String base = CommonNetUrl.BASE_URL;
        if (base.endsWith("/") && url.startsWith("/")) return base + url.substring(1);
        return base.endsWith("/") || url.startsWith("/") ? base + url : base + "/" + url;
    }

    public Call newCall() {
        return RxHttpPlugins.getOkHttpClient().newCall(RxHttpPlugins.onParamAssembly(param).buildRequest());
    }

    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.fromCallable(() -> {
            try (Response response = newCall().execute()) {
                return parser.onParse(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    public <T> Observable<T> asEncryptResponse(Class<T> type) {
        return asParser(new EncryptParser<T>(type));
    }

    public <T> Observable<ApiEncryptPageResponse<T>> asEncryptPageResponse(Class<T> type) {
        return asParser(new EncryptPageParser<T>(type));
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new PagerParser<T>(type));
    }
}
