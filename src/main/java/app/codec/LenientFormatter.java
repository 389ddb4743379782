package app.codec;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

/** Formats using {@link #toString} instead of {@link java.util.Formatter}. */
public final class LenientFormatter {

    /**
     * Replaces each %s in order with the next argument, and puts leftover arguments in brackets.
     * For example, ("%s and %s", 1, 2, 3) gives "1 and 2 [3]".
     */
    public static String lenientFormat(@CheckForNull String template, @CheckForNull Object... args) {
        template = String.valueOf(template); // null -> "null"
        if (args == null) {
            args = new Object[] {"(Object[])null"};
        }
        // Convert each argument to a string; a failing toString() is replaced by a description
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                    "Exception during lenientFormat for " + objectToString, e);
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            // Writes back into args, so an array passed in by the caller ends up holding the
            // string forms.
            args[i] = arg;
        }

        // We will estimate the size of the resulting string to be the template size plus 16 characters for each
        // argument.
        final int totalEstimatedSize = template.length() + 16 * args.length;
        // For example, template "a%sb" with two args reserves 4 + 32 = 36 characters.
        final StringBuilder builder = new StringBuilder(totalEstimatedSize);

        int templateIndex = 0;
        int argIndex = 0;

        while (argIndex < args.length) {
            // lookup next parameter
            int placeholderIndex = template.indexOf("%s", templateIndex);
            // No %s is left, so stop here and leave the remaining arguments for the bracketed
            // tail.
            if (placeholderIndex == -1) {
                break;
            }

            builder.append(template, templateIndex, placeholderIndex)
                    .append(args[argIndex]);

            templateIndex = placeholderIndex + /*length of %s*/ 2;
            argIndex++;
        }

        // If the arguments ran out first, any remaining %s is copied as literal text.
        builder.append(template, templateIndex, template.length());

        // insurance against extra arguments
        if (argIndex < args.length) {
            builder.append(" [").append(args[argIndex]);

            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ").append(args[i]);
            }

            builder.append(']');
        }

        return builder.toString();
    }
}
