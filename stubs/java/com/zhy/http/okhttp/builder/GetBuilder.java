// Stand-in for okhttputils' GetBuilder: a GET of the given url.
package com.zhy.http.okhttp.builder;

import okhttp3.RequestBody;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    protected RequestBody body() {
        return null;
    }
}
