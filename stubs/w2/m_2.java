package w2;

/** Stand-in for the social SDK's fetched app settings: j is the remote-config JSON string. */
public final class m_2 {
    public final String j;

    public m_2(String j) {
        this.j = j;
    }
}
