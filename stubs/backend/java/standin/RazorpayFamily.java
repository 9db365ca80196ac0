// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the Razorpay POS service.
package standin;

/**
 * Razorpay POS on https://pos.payhub.example/api/ (routes "/pos/api/..."): token and the agent's
 * POS sale history, searched by transaction id ("1") or date range ("3", yyyy-MM-dd), as
 * {ResponseCode "00", ResponseMessage: [rows]} or {ResponseCode "01", ResponseMessage: text}. The sales
 * themselves are made on the POS device through a dashboard the tree lacks, so the rows come from the
 * seed.
 *
 * <p>Data: family "razorpay" of seed.json, "history": rows {KCode, ClientTransactionID,
 * RazorTransactionID, Type, Status ("Success" / "Failed"), Amount, AccountBalance, Bank, CardNumber,
 * RRN, ResponseDescription, SenderMobileNumber, CreatedDate (dd/MM/yyyy HH:mm:ss)}; only the signed-in
 * agent's rows are answered.
 */
public final class RazorpayFamily implements Family {

    static final String HOST = "/pos/api/";

    @Override
    public void register(StandInServer s) {
        s.tokenRoute(HOST + "GenerateToken/GenerateToken");
        s.route(HOST + "TransactionHistory/TransactionHistory", r -> {
            State.User u = s.tokenUser(r);
            if (u == null) {
                return StandInServer.unauthorised();
            }
            synchronized (s.state()) {
                return StandInServer.Reply.json(MatmYbFamily.history(s, "razorpay", u, r));
            }
        });
    }
}
