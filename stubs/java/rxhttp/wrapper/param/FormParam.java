// Stand-in for RxHttp 2.6's FormParam: fields sent as a form, as multipart/form-data once a file is added.
package rxhttp.wrapper.param;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;

public class FormParam extends Param<FormParam> {
    private final List<KeyValuePair> bodyParam = new ArrayList<>();
    private final List<KeyValuePair> files = new ArrayList<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    public FormParam add(String key, Object value) {
        bodyParam.add(new KeyValuePair(key, value));
        return this;
    }

    public FormParam addFile(String key, File file) {
        files.add(new KeyValuePair(key, file));
        return this;
    }

    public FormParam addFiles(String key, List<? extends File> fileList) {
        for (File f : fileList) addFile(key, f);
        return this;
    }

    public List<KeyValuePair> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        if (files.isEmpty()) {
            FormBody.Builder b = new FormBody.Builder();
            for (KeyValuePair p : bodyParam) b.add(p.getKey(), String.valueOf(p.getValue()));
            return b.build();
        }
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (KeyValuePair p : bodyParam) b.addFormDataPart(p.getKey(), String.valueOf(p.getValue()));
        for (KeyValuePair p : files) {
            File f = (File) p.getValue();
            // Every file part is sent as application/octet-stream here, unlike RxHttp, which picks
            // the part's media type from the file name.
            b.addFormDataPart(p.getKey(), f.getName(), RequestBody.create(f, MediaType.parse("application/octet-stream")));
        }
        return b.build();
    }
}
