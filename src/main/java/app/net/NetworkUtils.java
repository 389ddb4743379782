/*
 * Static networking helpers with no shared state. They cover a hand-written Base64 encoder and a
 * line wrapper built on it, and address-family codes (1 for IPv4, 2 for IPv6) tied to byte lengths
 * and a validity check. They also format dotted-quad text, resume a continuation from a dispatched
 * task's state and map a Kotlin class to its boxed Java class. Only wrapBase64 calls another
 * helper, and the family code links addressFamily, addressLength and isValidFamily.
 */
package app.net;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.DispatchedTask;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;

import java.io.ByteArrayOutputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

public class NetworkUtils {

    /**
     * Every 3 input bytes become 4 characters, and a short final group is padded with '='. For
     * example "M" (77) gives shorts [77,-1,-1] and codes 19, 16, 64, 64, so the output is "TQ==".
     * An empty array yields "".
     */
    public static String base64Encode(byte[] data) {
        String codeSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        // (length + 2) / 3 rounds up, so 4 bytes make 2 groups.
        for (int i = 0; i < (data.length + 2) / 3; i++) {
            short[] shorts = new short[3];
            short[] codes = new short[4];

            // Missing input bytes are marked with -1
            for (int j = 0; j < 3; j++) {
                if (i * 3 + j < data.length) {
                    // Masking with 0xff turns a signed byte into 0..255, so the shifts below take
                    // no sign bits.
                    shorts[j] = (short) (data[i * 3 + j] & 0xff);
                } else {
                    shorts[j] = -1;
                }
            }

            // Index 64 maps to the '=' padding character
            codes[0] = (short) (shorts[0] >> 2);
            codes[1] = shorts[1] == -1 ? (short) ((shorts[0] & 3) << 4) : (short) (((shorts[0] & 3) << 4) + (shorts[1] >> 4));
            // A missing second byte makes both trailing codes padding; a missing third byte pads
            // only the last code.
            codes[2] = shorts[1] == -1 ? 64 : shorts[2] == -1 ? (short) ((shorts[1] & 0xf) << 2) : (short) (((shorts[1] & 0xf) << 2) + (shorts[2] >> 6));
            codes[3] = shorts[1] == -1 ? 64 : shorts[2] == -1 ? 64 : (short) (shorts[2] & 0x3f);

            for (short code : codes) {
                result.write(codeSet.charAt(code));
            }
        }
        return new String(result.toByteArray());
    }


    /**
     * Splits the encoded text into lines of width characters, each prefixed by indent and joined
     * by newlines. The last piece gets no newline, and " )" is added after it when addPadding is
     * set. With 8 characters and width 4 the output is two lines and no empty trailing line. Empty
     * data returns "" with no indent. The width must be positive for i to advance.
     */
    public static String wrapBase64(byte[] data, int width, String indent, boolean addPadding) {
        String base64Data = base64Encode(data);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < base64Data.length(); ) {
            result.append(indent);
            if (i + width < base64Data.length()) {
                result.append(base64Data, i, i + width);
                result.append("\n");
                i += width;
            } else {
                result.append(base64Data.substring(i));
                if (addPadding) {
                    result.append(" )");
                }
                break;
            }
        }
        return result.toString();
    }

    /**
     * Any other InetAddress subtype, and null (instanceof is false), throws
     * IllegalArgumentException.
     */
    public static int addressFamily(InetAddress address) {
        if (address instanceof Inet4Address) {
            return 1;
        } else if (address instanceof Inet6Address) {
            return 2;
        } else {
            throw new IllegalArgumentException("unknown address family");
        }
    }

    public static int addressLength(int family) {
        if (family == 1) {
            return 4;
        } else if (family == 2) {
            return 16;
        } else {
            throw new IllegalArgumentException("unknown address family");
        }
    }

    /**
     * The 0xFF mask prints bytes above 127 as 128..255 rather than negative numbers. Only the
     * first four bytes are read.
     */
    public static String ipv4ToString(byte[] address) {
        return (address[0] & 0xFF) + "." +
                (address[1] & 0xFF) + "." +
                (address[2] & 0xFF) + "." +
                (address[3] & 0xFF);
    }


    public static final <T> void resumeSafely(DispatchedTask<? super T> task, Continuation<? super T> continuation, boolean direct) {
        // The state is taken once, and that same value is passed to both result getters.
        Object state = task.takeState$kotlinx_coroutines_core();
        // A non-null throwable makes the result from createFailure(e) instead of from the state.
        Throwable e = task.getExceptionalResult$kotlinx_coroutines_core(state);
        Object result;
        if (e != null) {
            result = kotlin.ResultKt.createFailure(e);
        } else {
            result = task.getSuccessfulResult$kotlinx_coroutines_core(state);
        }
        if (direct) {
            // With direct set, the continuation must be a DispatchedContinuation, or this cast
            // throws ClassCastException.
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            Continuation delegate = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext context = delegate.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
            UndispatchedCoroutine coroutine;
            // For the marker NO_THREAD_ELEMENTS no coroutine is looked up, so the finally block always
            // restores.
            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                coroutine = CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue);
            } else {
                coroutine = null;
            }
            // The restore sits in finally so it also runs when resumeWith throws.
            try {
                // Resuming the inner continuation rather than the dispatched wrapper runs it on
                // the current thread, so the thread context is installed by hand around the call.
                dispatched.continuation.resumeWith(result);
            } finally {
                // Restore the thread context unless the coroutine keeps it
                if (coroutine == null || coroutine.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    /**
     * Non-primitive classes come back unchanged. Each of the nine primitive Class objects, void
     * included, maps by name to its wrapper, so int maps to Integer. The KClass must be a
     * ClassBasedDeclarationContainer for the cast to succeed.
     */
    public static final <T> Class<T> toBoxedClass(kotlin.reflect.KClass<T> kClass) {
        Class c = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!c.isPrimitive()) {
            return c;
        }
        switch (c.getName()) {
            case "double":
                c = Double.class;
                break;
            case "int":
                c = Integer.class;
                break;
            case "byte":
                c = Byte.class;
                break;
            case "char":
                c = Character.class;
                break;
            case "long":
                c = Long.class;
                break;
            case "void":
                c = Void.class;
                break;
            case "boolean":
                c = Boolean.class;
                break;
            case "float":
                c = Float.class;
                break;
            case "short":
                c = Short.class;
                break;
            default:
                break;
        }
        return c;
    }

    /**
     * True only for the two codes that addressFamily returns.
     */
    public static final boolean isValidFamily(int family) {
        if(family == 1 || family == 2) {
            return true;
        }
        return false;
    }
}
