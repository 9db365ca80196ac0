// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the ICICI micro-ATM service.
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Micro-ATM ICICI (FingPay SDK) on https://icicimicroatmapi.payhub.example/api/ (routes
 * "/icicimicroatmapi/api/..."): token, a reference number per transaction, the result the SDK gave
 * the app, the status check from the bank, and the history.
 *
 * <p>Data: family "matmicici" "history" rows, as in {@link MatmYbFamily} (SenderMobileNumber = the
 * customer's mobile given with the reference request).
 *
 * <p>Rules: a reference number needs a 10-digit mobile and, for a withdrawal, 100..10000 in
 * multiples of 10; it is listed as Pending and answered with the amount the SDK must use. The SDK's
 * result is taken once (Status true = Success, crediting a withdrawal's amount to the agent via
 * State.post; false = Fail). The status check settles a row that is still Pending: the bank never
 * received the SDK's completion, so it is marked Fail; a settled row is answered with its status.
 */
public final class MatmIciciFamily implements Family {

    static final String HOST = "/icicimicroatmapi/api/";
    static final String NAME = "matmicici";
    private StandInServer server;

    @Override
    public void register(StandInServer s) {
        server = s;
        s.tokenRoute(HOST + "GenerateToken/GenerateToken");
        s.route(HOST + "Transaction/GetReferenceNumber", r -> call(r, this::reference));
        s.route(HOST + "Transaction/UpdateTransactionData", r -> call(r, this::update));
        s.route(HOST + "Transaction/StatusCheckFromBank", r -> call(r, this::status));
        s.route(HOST + "Transaction/TransactionHistory", r -> call(r, (u, q) -> MatmYbFamily.history(server, NAME, u, q)));
    }

    private StandInServer.Reply call(StandInServer.Request r, MatmYbFamily.Call c) {
        State.User u = server.tokenUser(r);
        if (u == null) {
            return StandInServer.unauthorised();
        }
        synchronized (server.state()) {
            return StandInServer.Reply.json(c.handle(u, r));
        }
    }

    private JsonObject reference(State.User u, StandInServer.Request r) {
        boolean withdrawal = r.bool("IsWithdrawal");
        BigDecimal amount = withdrawal ? r.money("Amount") : BigDecimal.ZERO;
        if (!r.str("MobileNo").matches("\\d{10}")) {
            return StandInServer.microList(false, "Invalid mobile number");
        }
        String error = MatmYbFamily.amountError(withdrawal, amount);
        if (error != null) {
            return StandInServer.microList(false, error);
        }
        String id = "MIC" + server.state().nextId();
        server.state().familyList(NAME, "history").add(MatmYbFamily.pending(u, id, withdrawal, amount, r.str("MobileNo")));
        return StandInServer.microList(true, "Success", "TransactionID", id, "Amount", StandInServer.amount(amount));
    }

    private JsonObject update(State.User u, StandInServer.Request r) {
        JsonObject row = MatmYbFamily.row(server, NAME, u, r.str("TransactionId"));
        JsonObject refused = MatmYbFamily.settle(server, "MATM ICICI", row, u, r.bool("Status"), r.str("Message"));
        if (refused != null) {
            return refused;
        }
        row.addProperty("AccountBalance", r.str("BalanceAmount"));
        row.addProperty("Bank", r.str("BankName"));
        row.addProperty("CardNumber", r.str("CardName"));
        row.addProperty("RRN", r.str("RRN"));
        return StandInServer.microList(true, "Transaction updated");
    }

    private JsonObject status(State.User u, StandInServer.Request r) {
        JsonObject row = MatmYbFamily.row(server, NAME, u, r.str("TransactionId"));
        if (row == null) {
            return StandInServer.microList(false, "Transaction not found");
        }
        if ("Pending".equals(row.get("Status").getAsString())) {
            MatmYbFamily.settle(server, "MATM ICICI", row, u, false, "No completion received from the bank");
        }
        return StandInServer.microList(true, "Transaction status: " + row.get("Status").getAsString());
    }
}
