/*
 * Drives the travel screens under Robolectric and books trips directly through APIManager. The
 * screen helpers build an activity to its resumed state, and next reads the intent that the
 * previous screen started, so calls go open, act, then next. The dialog helpers poll the most
 * recent dialog until it is showing, then read or tap it. The booking helpers give APIManager a
 * RecordingListener and wait for each reply by its request code. The hotel booking passes the
 * token and trace id from earlier replies into later requests, so its four calls must run in that
 * order.
 */
package com.obvoria.travel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvoria.R;
import com.obvoria.apicall.APIManager;
import com.obvoria.model.HotelGuestInfo;
import com.obvoria.model.PassengerInfo;
import com.obvoria.testutil.ApiWait;
import com.obvoria.testutil.RecordingListener;
import com.obvoria.testutil.TestBackend;
import com.obvoria.utils.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/** Steps the bus and hotel tests share: screens, the app's dialogs, bookings made through APIManager. */
final class TravelSteps {

    private TravelSteps() {
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // bindings are ready on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen that from started last (it must be of class screen). */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the oldest started intent that has not yet been read off the shadow's queue, so
        // each call sees the next one. If nothing was started, started is null and the next line
        // throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return open(screen, started);
    }

    /** A day from today in the given pattern. */
    static String inDays(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Calendar.add rolls months and years over, and Locale.ENGLISH keeps month or day names in
        // English whatever the device locale is.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(c.getTime());
    }

    static Dialog dialog() {
        // The latest dialog can be one that was already dismissed, so it must also be showing
        // before it is returned.
        ApiWait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps row position of the list dialog on screen. */
    static void pick(int position) {
        ListView list = dialog().findViewById(R.id.listView);
        // The row view is built from the adapter so the click carries a real view, and the
        // position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Presses the positive button of the alert on screen. */
    static void confirm() {
        Dialog d = dialog();
        // Screens use either the AndroidX or the platform AlertDialog; any other dialog class
        // fails the cast below.
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** Waits for an alert whose message contains text and returns the message. */
    static String messageContaining(String text) {
        ApiWait.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A dialog that is not showing, or that has no standard message view, counts as not
            // matched yet.
            TextView m = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
            return m != null && m.getText().toString().contains(text);
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static String balance(String kCode) {
        // Returns the backend record's Balance field in its string form, such as 2882.00.
        return TestBackend.user(kCode).get("Balance").getAsString();
    }

    private static RecordingListener.Event call(RecordingListener listener, int code) {
        RecordingListener.Event e = listener.await(code);
        // Fails unless the reply's kind is success, and shows the body as the failure message.
        assertEquals(e.body, "success", e.kind);
        return e;
    }

    /** Books seats L5 and L6 of the Patel Tours bus (trip 102, Rs.472.50 each) in three days, as BusPassengerInfoActivity does. */
    static void bookBus() {
        RecordingListener listener = new RecordingListener();
        APIManager api = new APIManager(RuntimeEnvironment.getApplication());
        api.setListner(listener);
        // One passenger per seat, L5 and L6, so two seats at 472.50 each come to 945.00.
        ArrayList<PassengerInfo> passengers = new ArrayList<>();
        for (String seat : new String[]{"L5", "L6"}) {
            PassengerInfo p = new PassengerInfo();
            p.Title = "mr";
            p.Name = seat.equals("L5") ? "Ravi Shah" : "Amit Shah";
            p.Gender = "MALE";
            p.Age = "34";
            p.SeatNo = seat;
            passengers.add(p);
        }
        api.BookBusTicket(Constant.BOOK_BUS_TICKET, "102", "3", "5", inDays(3, "yyyy-MM-dd"), "B1021",
                "Geeta Mandir 07:00 AM", "Patel Tours", "Non A/C Seater (2+2)", "Ahmedabad", "Mumbai", "D1022",
                "Dadar 04:00 PM", "OP12", "ravi@example.com", "9876543210", "12 Station Road", "PAN_CARD", "ABCDE1234F", passengers);
        String body = call(listener, Constant.BOOK_BUS_TICKET).body;
        // The body's own status must read Success with a capital S; this is a separate check from
        // the lowercase kind checked in call.
        assertEquals(body, "Success", JsonParser.parseString(body).getAsJsonObject().get("status").getAsString());
    }

    /** The first row of a .svc reply {"<op>Result": "[{...}]"}. */
    private static JsonObject svcRow(String body, String operation) {
        // The result field holds JSON text rather than an array, so it is parsed a second time. An
        // empty array makes get(0) throw.
        String text = JsonParser.parseString(body).getAsJsonObject().get(operation + "Result").getAsString();
        return JsonParser.parseString(text).getAsJsonArray().get(0).getAsJsonObject();
    }

    /** Books a Standard Room of Palm Grove Inn, Goa (Rs.2118 for one night for two) through APIManager, as the hotel screens do. */
    static void bookHotel() {
        RecordingListener listener = new RecordingListener();
        APIManager api = new APIManager(RuntimeEnvironment.getApplication());
        api.setListner(listener);
        api.getHotelToken(Constant.GET_HOTEL_TOKEN);
        // The token sits at Data[0].HotelTokenId of the first row and is passed to every later
        // hotel call.
        String token = svcRow(call(listener, Constant.GET_HOTEL_TOKEN).body, "Generate_Authentication_Token")
                .getAsJsonArray("Data").get(0).getAsJsonObject().get("HotelTokenId").getAsString();
        api.hotelSearch(Constant.HOTEL_SEARCH, token, "IN", "130443", inDays(3, "yyyy-MM-dd"), "1", "1", "1-2-0");
        // The search's TraceId ties the block and book requests to this search.
        String trace = svcRow(call(listener, Constant.HOTEL_SEARCH).body, "Get_Hotel_Search_Result").get("TraceId").getAsString();
        api.hotelBlockRoom(Constant.HOTEL_BLOCK_ROOM, token, "H1002", "2", trace, "101");
        // The block reply's body is not read; only its success is checked before booking.
        call(listener, Constant.HOTEL_BLOCK_ROOM);
        ArrayList<HotelGuestInfo> guests = new ArrayList<>();
        for (String name : new String[]{"Ravi", "Amit"}) {
            HotelGuestInfo g = new HotelGuestInfo();
            g.RoomNoStr = "1";
            g.GuestType = "Adult";
            // Only the first guest is marked as lead passenger, and the flags are the strings True
            // and False.
            g.IsLeadPassanger = name.equals("Ravi") ? "True" : "False";
            g.FirstName = name;
            g.LastName = "Shah";
            guests.add(g);
        }
        api.BookHotelRoom(Constant.HOTEL_BOOK_ROOM, token, "H1002", "2", trace, "101", "ravi@example.com", "9876543210",
                "12 Station Road", "Ahmedabad", "380001", "Gujarat", "IN", "10.0.2.15", guests);
        JsonObject row = svcRow(call(listener, Constant.HOTEL_BOOK_ROOM).body, "Get_Hotel_Book_Result");
        // The booking row's Status must be Success, and the row's text serves as the failure
        // message.
        assertEquals(row.toString(), "Success", row.get("Status").getAsString());
    }
}
