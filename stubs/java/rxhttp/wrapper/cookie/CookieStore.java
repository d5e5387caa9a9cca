// Stand-in for RxHttp 2.6's CookieStore: an OkHttp CookieJar kept in memory and in one file per host under dir.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File dir;
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookieStore(File dir) {
        this.dir = dir;
    }

    private List<Cookie> load(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        if (list != null) return list;
        list = new ArrayList<>();
        File f = dir == null ? null : new File(dir, url.host());
        if (f != null && f.isFile()) {
            try {
                for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                    Cookie c = Cookie.parse(url, line);
                    if (c != null) list.add(c);
                }
            } catch (IOException ignored) {
            }
        }
        cookies.put(url.host(), list);
        return list;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> newCookies) {
        List<Cookie> list = load(url);
        for (Cookie c : newCookies) {
            list.removeIf(o -> o.name().equals(c.name()) && o.domain().equals(c.domain()) && o.path().equals(c.path()));
            list.add(c);
        }
        list.removeIf(c -> c.expiresAt() < System.currentTimeMillis());
        // RxHttp's CookieStore keeps its disk copy in a size-limited DiskLruCache, while this stub
        // writes each host's persistent, unexpired cookies as plain lines to a file named after
        // the host, with no size limit.
        if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
            List<String> lines = new ArrayList<>();
            for (Cookie c : list) if (c.persistent()) lines.add(c.toString());
            try {
                Files.write(new File(dir, url.host()).toPath(), lines, StandardCharsets.UTF_8);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        for (Cookie c : load(url)) if (c.expiresAt() >= System.currentTimeMillis() && c.matches(url)) out.add(c);
        return out;
    }
}
