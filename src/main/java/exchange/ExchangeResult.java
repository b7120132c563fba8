package exchange;

/** How an exchange with the card host ended: done, and the security library's last status. */
public final class ExchangeResult {
    public boolean done;
    public int status;
}
