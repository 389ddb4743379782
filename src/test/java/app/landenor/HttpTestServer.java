package app.landenor;

import android.provider.Settings;

import com.fast.unlimited.easy.tool.QrApplication;

import java.io.FileInputStream;
import java.net.BindException;
import java.security.KeyStore;
import java.util.AbstractMap.SimpleEntry;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.*;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.*;

import org.json.JSONObject;

/**
 * HTTPS on port 443 here, where the test JVM's hosts file points the code's hosts, with the key
 * store the JVM trusts. GET gets ip (each app start looks the IP up); a POST is kept and gets a
 * 200 unless answer() queued another. Other tests' work may post too: pick posts by text.
 */
public final class HttpTestServer extends Dispatcher implements AutoCloseable {
    public final BlockingQueue<RecordedRequest> posts = new LinkedBlockingQueue<>();
    public volatile MockResponse ip = new MockResponse().setResponseCode(404);
    private final Queue<Map.Entry<String, MockResponse>> answers = new ConcurrentLinkedQueue<>();
    private MockWebServer server;

    public HttpTestServer() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(new FileInputStream(System.getProperty("javax.net.ssl.trustStore")), password);
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);
        for (int i = 0; server == null; i++) { // another build's tests may hold the port a while
            MockWebServer next = new MockWebServer();
            next.useHttps(tls.getSocketFactory(), false);
            next.setDispatcher(this);
            try {
                next.start(443);
                server = next;
            } catch (BindException e) {
                if (i > 60) throw e;
                Thread.sleep(1000);
            }
        }
    }

    /** An android id, as a device has, and no stored preferences. */
    public static void freshDevice() {
        Settings.Secure.putString(QrApplication.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2d3e4a5b6c7d");
        UserPrefs.editor.clear().commit();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        if (request.getMethod().equals("GET")) return ip;
        posts.add(request);
        for (Map.Entry<String, MockResponse> answer : answers) {
            if (request.getBody().clone().readUtf8().contains(answer.getKey()) && answers.remove(answer)) return answer.getValue();
        }
        return new MockResponse();
    }

    /** Answers the next POST whose body holds text with response. */
    public void answer(String text, MockResponse response) {
        answers.add(new SimpleEntry<>(text, response));
    }

    public RecordedRequest post() throws InterruptedException {
        return post("", 10);
    }

    /** The next POST whose body holds text, or null after the given seconds. */
    public RecordedRequest post(String text, int seconds) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        for (RecordedRequest r; (r = posts.poll(end - System.nanoTime(), TimeUnit.NANOSECONDS)) != null; ) {
            if (r.getBody().clone().readUtf8().contains(text)) return r;
        }
        return null;
    }

    public static JSONObject json(RecordedRequest request) throws Exception {
        return new JSONObject(request.getBody().clone().readUtf8());
    }

    @Override
    public void close() throws Exception {
        server.shutdown();
    }
}
