// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the ICICI cash-deposit service.
package standin;

import com.google.gson.JsonArray;

/**
 * Cash deposit ICICI on https://icicicdapi.payhub.example/api/ (routes "/icicicdapi/api/..."): token
 * and the agent's deposit history, searched by transaction id ("1"), depositor's mobile ("2") or
 * date range ("3", yyyy-MM-dd). Reply {ResponseCode, ResponseMessage, Data:[rows]}.
 *
 * <p>Data: family "cdi" of seed.json, "history": rows {KCode, ClientTransactionID, Type, Status,
 * Amount, Bank, AadharNumber, SenderMobileNumber, RRN, Stan, UIDAIAuthenticationCode,
 * ResponseDescription, CreatedDate (dd/MM/yyyy HH:mm:ss)}; only the signed-in agent's rows are
 * answered.
 */
public final class CashDepositIciciFamily implements Family {

    static final String HOST = "/icicicdapi/api/";

    @Override
    public void register(StandInServer s) {
        s.tokenRoute(HOST + "token/GenerateAuthenticationToken");
        s.route(HOST + "Transaction/GetTransactionHistory", r -> {
            State.User u = s.tokenUser(r);
            if (u == null) {
                return StandInServer.unauthorised();
            }
            JsonArray rows;
            synchronized (s.state()) {
                rows = AepsFingPayFamily.matching(s.state().familyList("cdi", "history"), u, r, "ClientTransactionID");
            }
            return StandInServer.Reply.json(rows.size() == 0 ? StandInServer.micro(false, "No transactions found")
                    : StandInServer.micro(true, "Success", "Data", rows));
        });
    }
}
