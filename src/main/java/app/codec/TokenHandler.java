package app.codec;

import java.util.HashMap;
import encoding.DispatchContext;
import encoding.Dispatcher;

public final class TokenHandler implements Dispatcher<Token> {

    /**
     * Static initializers run in textual order, so this field is set before the static block below
     * builds the tag.
     */
    public static final TokenHandler INSTANCE = new TokenHandler();

    // Builds the property map of the field tag; the map is not kept.
    static {
        Mode mode = Mode.DEFAULT;
        Annotation2 tag = new Annotation2(1, mode);
        HashMap properties = new HashMap<>();
        AnnotationRegistry.registerAnnotation(tag, properties, tag, properties);
    }

    @Override
    public void dispatch(Token token, DispatchContext ctx) {
        throw null;
    }
}
