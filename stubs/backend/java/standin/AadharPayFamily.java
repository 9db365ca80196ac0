// Stand-in for the payments backend, which can't be had here (README "Stand-ins"): the Aadhar Pay service.
package standin;

/**
 * Aadhar Pay on https://Aadharpayapi.payhub.example/ (routes "/aadharpayapi/..."): the AEPS FingPay
 * service of {@link AepsFingPayFamily} (token, onboarding, e-KYC, daily two-factor authentication,
 * bank list, history) with the customer's cash withdrawal as its only transaction. Its own agent
 * statuses and history are family "aadharpay"; the customers' accounts are the shared "aepsbank".
 */
public final class AadharPayFamily extends AepsFingPayFamily {

    public AadharPayFamily() {
        super("/aadharpayapi/", "aadharpay", "Aadhar Pay", false);
    }
}
