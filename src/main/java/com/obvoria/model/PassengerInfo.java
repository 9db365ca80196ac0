package com.obvoria.model;

/**
 * One traveller of a bus booking, as sent in the book-ticket request (one per selected seat).
 */
public class PassengerInfo {
    public String Title;
    public String Name;
    public String Gender;
    public String Age;
    /**
     * One entry per selected seat; every fare is text, sent as is in the request.
     */
    public String SeatNo;
    public String IsLadiesSeat;
    public String ActualBaseFare;
    public String MarkupFare;
    public String ServiceTaxAbsolute;
    public String OperatorServiceChargeAbsolute;
}
