// Stand-in for rxhttp-compiler's generated RxHttpFormParam: RxHttp over a FormParam.
package rxhttp.wrapper.param;

import java.io.File;
import java.util.List;

public class RxHttpFormParam extends RxHttp<FormParam> {
    public RxHttpFormParam(FormParam param) {
        super(param);
    }

    public RxHttpFormParam addFile(String key, File file) {
        param.addFile(key, file);
        return this;
    }

    public RxHttpFormParam addFiles(String key, List<? extends File> files) {
        param.addFiles(key, files);
        return this;
    }
}
