package app.codec;

/** Record that TicketHandler dispatches. */
public final class Ticket {
}
