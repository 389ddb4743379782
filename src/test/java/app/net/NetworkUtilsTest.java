/*
 * Checks NetworkUtils' Base64 encoding and line wrapping, its address-family helpers, its
 * primitive-to-boxed class mapping, and resumeSafely, which hands a dispatched task's state to a
 * continuation. The resume test watches a ThreadLocal to see whether the continuation's thread
 * context is applied during the call and removed after it.
 */
package app.net;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.util.Base64;
import java.util.Random;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ThreadContextElementKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import org.junit.Test;

public class NetworkUtilsTest {

    @Test
    public void base64MatchesTheJdkAndWrapsWithoutTrailingNewline() {
        assertEquals("TWE=", NetworkUtils.base64Encode("Ma".getBytes()));
        Random random = new Random(9);
        // Lengths 0 to 11 cover each remainder mod 3, so every padding case is compared with the
        // JDK encoder.
        for (int n = 0; n < 12; n++) {
            byte[] data = new byte[n];
            random.nextBytes(data);
            assertEquals(Base64.getEncoder().encodeToString(data), NetworkUtils.base64Encode(data));
        }
        byte[] text = "Many hands".getBytes();
        // "Many hands" is 10 bytes, 16 Base64 characters, so width 4 gives four lines, each with
        // the prefix, joined by newlines; the true flag adds " )" after the last line.
        assertEquals("  TWFu\n  eSBo\n  YW5k\n  cw== )", NetworkUtils.wrapBase64(text, 4, "  ", true));
        assertEquals("TWFueSBo\nYW5kcw==", NetworkUtils.wrapBase64(text, 8, "", false));
        // Empty input yields an empty string, with neither prefix nor suffix.
        assertEquals("", NetworkUtils.wrapBase64(new byte[0], 4, "  ", true));
    }

    @Test
    public void addressFamilies() throws Exception {
        assertEquals(1, NetworkUtils.addressFamily(InetAddress.getByName("127.0.0.1")));
        assertEquals(2, NetworkUtils.addressFamily(InetAddress.getByName("::1")));
        assertEquals(4, NetworkUtils.addressLength(1));
        assertEquals(16, NetworkUtils.addressLength(2));
        // An unknown family such as 3 throws rather than returning a length.
        assertThrows(IllegalArgumentException.class, () -> NetworkUtils.addressLength(3));
        assertTrue(NetworkUtils.isValidFamily(2));
        assertFalse(NetworkUtils.isValidFamily(0));
        // Bytes are read unsigned, so -1 prints as 255.
        assertEquals("192.168.0.255", NetworkUtils.ipv4ToString(new byte[] {(byte) 192, (byte) 168, 0, -1}));
    }

    @Test
    public void toBoxedClassBoxesPrimitivesOnly() {
        for (Class<?> type : new Class<?>[] {int.class, long.class, double.class, float.class, short.class,
                byte.class, char.class, boolean.class, void.class, String.class}) {
            KClass<?> kClass = Reflection.getOrCreateKotlinClass(type);
            // Each primitive, void included, maps to its wrapper class, while String comes back as
            // itself.
            assertEquals(JvmClassMappingKt.getJavaObjectType(kClass), NetworkUtils.toBoxedClass(kClass));
        }
    }

    @Test
    public void resumeSafelyPassesResultAndRestoresThreadContext() {
        ThreadLocal<String> local = new ThreadLocal<>();
        local.set("outer");
        CoroutineContext context = ThreadContextElementKt.asContextElement(local, "inner");
        Object[] seen = new Object[2];
        Continuation<Object> delegate = new Continuation<Object>() {
            public CoroutineContext getContext() { return context; }
            public void resumeWith(Object result) {
                seen[0] = result;
                seen[1] = local.get();
                if ("boom".equals(result)) throw new IllegalStateException();
            }
        };
        DispatchedContinuation<Object> direct = new DispatchedContinuation<>(Dispatchers.getUnconfined(), delegate);
        // With a DispatchedContinuation and true, the delegate runs while the ThreadLocal holds
        // "inner", and "outer" is back once the call returns.
        NetworkUtils.resumeSafely(task("done"), direct, true);
        assertArrayEquals(new Object[] {"done", "inner"}, seen);
        assertEquals("outer", local.get());
        // The outer value is restored even when the delegate throws, and the exception still
        // reaches the caller.
        assertThrows(IllegalStateException.class, () -> NetworkUtils.resumeSafely(task("boom"), direct, true));
        assertEquals("outer", local.get());

        Exception failure = new Exception("x");
        // A plain Continuation with false receives a CompletedExceptionally state as a
        // Result.Failure wrapping the same exception, and no thread context is applied.
        NetworkUtils.resumeSafely(task(new CompletedExceptionally(failure, false)), delegate, false);
        assertSame(failure, ((Result.Failure) seen[0]).exception);
        assertEquals("outer", seen[1]);
    }

    private static DispatchedTask<Object> task(Object state) {
        // Resume mode 0; the state is returned unchanged and no delegate is given, since
        // resumeSafely is handed the continuation directly.
        return new DispatchedTask<Object>(0) {
            public Continuation<Object> getDelegate$kotlinx_coroutines_core() { return null; }
            public Object takeState$kotlinx_coroutines_core() { return state; }
        };
    }
}
