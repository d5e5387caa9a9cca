// Stand-in for rxhttp-compiler's generated RxHttpJsonParam: RxHttp over a JsonParam.
package rxhttp.wrapper.param;

public class RxHttpJsonParam extends RxHttp<JsonParam> {
    public RxHttpJsonParam(JsonParam param) {
        super(param);
    }

    public RxHttpJsonParam add(String key, Object value) {
        param.add(key, value);
        return this;
    }
}
