package com.obvoria.model;

/**
 * A hotel room's occupancy (room number, adults, children and their ages) or one guest of it
 * (name, age, type, lead guest, passport), as sent in the hotel search and booking requests.
 */
public class HotelGuestInfo {
    /**
     * A room entry uses RoomNo, Adult, Child and the child ages; a guest entry uses the name, age,
     * type and passport fields.
     */
    public int RoomNo;
    public String RoomNoStr;
    public int Adult;
    public int Child;
    public String Child1Age;
    public String Child2Age;
    public String Title;
    public String FirstName;
    public String LastName;
    public String Age;
    public String GuestType;
    public String IsLeadPassanger;
    public String PassportNo;
    public String PassportIssueDate;
    public String PassportExpDate;
}
