package app.codec;

/** Record that JournalHandler dispatches. */
public final class Journal {
}
