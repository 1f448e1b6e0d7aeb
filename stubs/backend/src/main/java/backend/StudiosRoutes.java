// Part of the backend stand-in (stubs/backend/): the replaced backend's studio endpoints that do
// more than store and read: check-in and check-out at a studio (by QR, kiosk or beacon) and the
// chart and popular times counted from them, course room attendance, facility access by ticket,
// the shop cart of a scanned product, coupon activation, terminal sign-in by QR, the waiting list
// of a full course and the member's studio rating.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class StudiosRoutes implements Routes {
    private static final String CHECKINS = "beaconcheckin";

    private final Store store;

    StudiosRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        String p = call.path;
        if (p.startsWith("api/profile/beaconcheckin/")) {
            checkin(call);
        } else if (call.is("GET", 3) && p.equals("api/beaconcheckin/checkins-for-chart")) {
            chart(call);
        } else if (call.is("GET", 2) && p.equals("api/poi-populartimes")) {
            popularTimes(call);
        } else if (call.is("GET", 4) && p.startsWith("api/courseroom/") && "attend".equals(call.segment(3))) {
            attend(call);
        } else if (call.is("POST", 3) && p.startsWith("api/facility-checkin/")) {
            facility(call);
        } else if (call.is("POST", 3) && p.equals("api/shop/cart")) {
            cart(call);
        } else if (call.is("POST", 4) && p.startsWith("api/coupon/") && "activate".equals(call.segment(3))) {
            coupon(call);
        } else if (call.is("POST", 3) && p.equals("api/profile/qr-login")) {
            qrLogin(call);
        } else if (p.startsWith("api/waiting-list") && call.method.equals("POST")) {
            waitingList(call);
        } else if (call.method.equals("GET") && p.startsWith("api/courses")) {
            weekDays(call, "select");
            weekDays(call, "include");
            return false;
        } else if (call.is("GET", 2) && p.equals("api/booking") && "course".equals(call.query.get("booking_type"))) {
            bookings(call);
        } else if (call.segments.length == 4 && p.startsWith("api/poi/") && "rate".equals(call.segment(3))) {
            rate(call);
        } else {
            return false;
        }
        return true;
    }

    /**
     * A course's hours_schedule holds its slots under the weekdays: the paths the app names under
     * hours_schedule (hours_schedule.start) reach the slots of every day.
     */
    private static void weekDays(Call call, String param) {
        String paths = call.query.get(param);
        if (paths == null) {
            return;
        }
        StringBuilder out = new StringBuilder();
        for (String path : paths.split(",")) {
            if (path.startsWith("hours_schedule.")) {
                for (DayOfWeek day : DayOfWeek.values()) {
                    out.append(",hours_schedule.").append(day.name().toLowerCase(Locale.ROOT)).append(path.substring(14));
                }
            } else {
                out.append(',').append(path);
            }
        }
        call.query.put(param, out.substring(1));
    }

    private static Call.ApiError error(int status, int code, String message) {
        return new Call.ApiError(status, code, message);
    }

    /** The studio of an id: the studio itself, or the one whose beacon venue the id is. */
    private JsonObject studio(String id) {
        JsonObject poi = store.get(id);
        if (poi != null && "poi".equals(store.collectionOf(id))) {
            return poi;
        }
        for (JsonObject other : store.all("poi")) {
            if (id.equalsIgnoreCase(Json.str(other, "beacon_venue_uuid"))) {
                return other;
            }
        }
        throw error(404, 4404, "No studio " + id);
    }

    /** The member's check-in at the studio that is not checked out yet, or null. */
    private JsonObject openCheckin(String member, String poi) {
        for (JsonObject c : store.all(CHECKINS)) {
            if (member.equals(Json.str(c, "owner")) && poi.equals(Json.str(c, "poi")) && !c.get("is_out").getAsBoolean()) {
                return c;
            }
        }
        return null;
    }

    /**
     * GET checks in, or checks out when the member is in already (is_out tells which); a kiosk
     * needs the app device the member registered. DELETE checks out, POST .../still-in-gym keeps
     * the check-in open.
     */
    private void checkin(Call call) throws IOException {
        String me = call.requireMember().profileId();
        JsonObject poi = studio(call.segment(3));
        String poiId = Json.str(poi, "_id");
        JsonObject open = openCheckin(me, poiId);
        JsonObject out = new JsonObject();
        if (call.is("GET", 4)) {
            String kiosk = call.query.get("kiosk_device");
            if (kiosk != null && store.get(call.query.getOrDefault("app_device", "")) == null) {
                throw error(400, 4916, "The device is not approved");
            }
            if (open == null) {
                JsonObject checkin = new JsonObject();
                checkin.addProperty("poi", poiId);
                checkin.addProperty("is_out", false);
                checkin.addProperty("kiosk_device", kiosk);
                store.create(CHECKINS, checkin, me);
            } else {
                store.update(Json.str(open, "_id"), isOut());
            }
            out.addProperty("is_out", open != null);
        } else if (open == null) {
            throw error(404, 4405, "Not checked in");
        } else if (call.is("DELETE", 4)) {
            store.update(Json.str(open, "_id"), isOut());
        } else if (call.is("POST", 5) && "still-in-gym".equals(call.segment(4))) {
            store.update(Json.str(open, "_id"), new JsonObject());
        } else {
            throw error(404, 4004, "Not found: " + call.path);
        }
        int in = 0;
        for (JsonObject c : store.all(CHECKINS)) {
            in += poiId.equals(Json.str(c, "poi")) && !c.get("is_out").getAsBoolean() ? 1 : 0;
        }
        JsonObject count = new JsonObject();
        count.addProperty("checkins_number", in); // the studio's check-ins now, as its details carry them
        store.update(poiId, count);
        call.send(200, out);
    }

    private static JsonObject isOut() {
        JsonObject change = new JsonObject();
        change.addProperty("is_out", true);
        return change;
    }

    /**
     * A filter value may join conditions with "+" (all hold: $gte:a+$lt:b) and with ",$" (one
     * holds: $null,$gte:a).
     */
    private static boolean matchesAll(JsonObject doc, Map<String, String> query) {
        for (Map.Entry<String, String> e : query.entrySet()) {
            for (String part : e.getValue().split("\\+")) {
                boolean any = false;
                for (String option : part.split(",(?=\\$)")) {
                    any |= Query.matches(doc, Map.of(e.getKey(), option));
                }
                if (!any) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The course bookings asked for: each weekly slot of the courses (target) gets its booking for
     * every day of the coming week, with the slot's places as tickets; includeTickets adds the
     * member's tickets of each booking.
     */
    private void bookings(Call call) throws IOException {
        ZonedDateTime today = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(java.time.temporal.ChronoUnit.DAYS);
        for (String courseId : call.query.getOrDefault("target", "").split(",")) {
            JsonObject course = store.get(courseId);
            JsonObject week = course == null ? null : course.getAsJsonObject("hours_schedule");
            for (int d = 0; week != null && d < 7; d++) {
                ZonedDateTime day = today.plusDays(d);
                JsonElement slots = week.get(day.getDayOfWeek().name().toLowerCase(Locale.ROOT));
                for (JsonElement slot : slots == null || !slots.isJsonArray() ? new JsonArray() : slots.getAsJsonArray()) {
                    String[] start = Json.str(slot.getAsJsonObject(), "start").split(":");
                    String date = day.withHour(Integer.parseInt(start[0])).withMinute(Integer.parseInt(start[1]))
                            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                    bookingOf(courseId, slot.getAsJsonObject(), date);
                }
            }
        }
        Map<String, String> filters = new java.util.LinkedHashMap<>();
        for (String field : new String[]{"booking_type", "target", "date", "available_to"}) {
            filters.put(field, call.query.remove(field));
        }
        filters.values().removeIf(java.util.Objects::isNull);
        String me = call.member == null ? "" : call.member.profileId();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject booking : store.all("booking")) {
            if (matchesAll(booking, filters)) {
                if (call.query.containsKey("includeTickets")) {
                    JsonArray tickets = new JsonArray();
                    for (JsonObject t : store.all("ticket")) {
                        if (me.equals(Json.str(t, "owner")) && Json.str(booking, "_id").equals(Json.str(t, "booking"))) {
                            tickets.add(t);
                        }
                    }
                    booking.add("tickets", tickets);
                }
                found.add(booking);
            }
        }
        call.send(200, Query.list(found, call.query, store));
    }

    /** The booking of the course's slot at that date, made on first ask. */
    private JsonObject bookingOf(String courseId, JsonObject slot, String date) {
        String uid = Json.str(slot, "uid");
        synchronized (store) {
            for (JsonObject b : store.all("booking")) {
                if (courseId.equals(Json.str(b, "target")) && uid.equals(Json.str(b, "sub_target")) && date.equals(Json.str(b, "date"))) {
                    return b;
                }
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("booking_type", "course");
            booking.addProperty("target", courseId);
            booking.addProperty("sub_target", uid);
            booking.addProperty("date", date);
            booking.addProperty("total_tickets", intOf(slot, "places"));
            booking.addProperty("reserved_tickets", 0);
            booking.addProperty("sold_tickets", 0);
            booking.addProperty("waiting_list_count", 0);
            booking.add("waiting_lists", new JsonArray());
            return store.create("booking", booking, null);
        }
    }

    /** The member's check-ins in the asked range: created = in, updated = out (or last sign of life). */
    private void chart(Call call) throws IOException {
        String me = call.requireMember().profileId();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : store.all(CHECKINS)) {
            if (me.equals(Json.str(c, "owner")) && matchesAll(c, Map.of("created", call.query.getOrDefault("created", "")))) {
                mine.add(c);
            }
        }
        call.query.remove("created");
        call.query.put("sort", "created");
        call.send(200, Query.list(mine, call.query, store));
    }

    /**
     * Popular times of a studio from its check-ins: per weekday 24 hourly values, each hour's
     * check-ins in percent of the busiest hour of the week; and how many are in right now.
     */
    private void popularTimes(Call call) throws IOException {
        String poi = Json.str(studio(call.query.getOrDefault("poi", "")), "_id");
        int[][] counts = new int[7][24];
        int max = 0;
        int current = 0;
        for (JsonObject c : store.all(CHECKINS)) {
            if (!poi.equals(Json.str(c, "poi"))) {
                continue;
            }
            ZonedDateTime at = Instant.parse(Json.str(c, "created")).atZone(ZoneOffset.UTC);
            max = Math.max(max, ++counts[at.getDayOfWeek().getValue() - 1][at.getHour()]);
            current += c.get("is_out").getAsBoolean() ? 0 : 1;
        }
        JsonObject week = new JsonObject();
        for (DayOfWeek day : DayOfWeek.values()) {
            JsonArray hours = new JsonArray();
            for (int count : counts[day.getValue() - 1]) {
                hours.add(max == 0 ? 0f : count * 100f / max);
            }
            week.add(day.name().toLowerCase(Locale.ROOT), hours);
        }
        JsonObject info = new JsonObject();
        info.addProperty("_id", poi);
        info.addProperty("current_checkins_number", current);
        info.add("popular_times", week);
        JsonArray out = new JsonArray();
        out.add(Query.view(info, call.query, store));
        call.send(200, out);
    }

    /** Confirms the member's presence at today's booked courses in the room; lists those tickets, or refuses without one. */
    private void attend(Call call) throws IOException {
        String me = call.requireMember().profileId();
        String room = call.segment(2);
        if (store.get(room) == null) {
            throw error(404, 4404, "No course room " + room);
        }
        String today = Store.now().substring(0, 10);
        JsonArray confirmed = new JsonArray();
        for (JsonObject ticket : store.all("ticket")) {
            JsonObject booking = store.get(String.valueOf(Json.str(ticket, "booking")));
            JsonObject course = booking == null ? null : store.get(String.valueOf(Json.str(booking, "target")));
            if (me.equals(Json.str(ticket, "owner")) && course != null && room.equals(Json.str(course, "room"))
                    && String.valueOf(Json.str(booking, "date")).startsWith(today)) {
                JsonObject change = new JsonObject();
                change.addProperty("presence_confirmed", true);
                confirmed.add(store.update(Json.str(ticket, "_id"), change));
            }
        }
        if (confirmed.isEmpty()) {
            throw error(404, 4404, "You have no course booked in this room today");
        }
        call.send(200, confirmed);
    }

    /** A facility device opens for a member with a ticket left for it; else the answer asks to buy one. */
    private void facility(Call call) throws IOException {
        String me = call.requireMember().profileId();
        JsonObject device = store.get(call.segment(2));
        if (device == null) {
            throw error(404, 4404, "No facility device " + call.segment(2));
        }
        String facility = Json.str(device, "facility");
        for (JsonObject ticket : store.all("memberfacility")) {
            if (me.equals(Json.str(ticket, "owner")) && facility.equals(Json.str(ticket, "facility"))
                    && ticket.get("left_tickets").getAsInt() > 0) {
                JsonObject change = new JsonObject();
                change.addProperty("left_tickets", ticket.get("left_tickets").getAsInt() - 1);
                store.update(Json.str(ticket, "_id"), change);
                call.send(200, new JsonObject());
                return;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 4922);
        answer.addProperty("message", "No ticket left");
        JsonObject desc = new JsonObject();
        desc.addProperty("facility", facility);
        desc.addProperty("poi", Json.str(device, "poi"));
        answer.add("desc_obj", desc);
        call.send(400, answer);
    }

    /** Puts the studio's product into the member's open cart (made on first use); answers the cart. */
    private void cart(Call call) throws IOException {
        String me = call.requireMember().profileId();
        String productId = call.bodyString("product_id");
        JsonObject product = productId == null ? null : store.get(productId);
        if (product == null || !"shopproduct".equals(store.collectionOf(productId))) {
            throw error(404, 4404, "No product " + productId);
        }
        JsonObject cart = null;
        for (JsonObject c : store.all("shopcart")) {
            if (me.equals(Json.str(c, "owner")) && "open".equals(Json.str(c, "status"))) {
                cart = c;
            }
        }
        if (cart == null) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("status", "open");
            fresh.addProperty("poi", call.bodyString("poi_id"));
            fresh.add("items", new JsonArray());
            cart = store.create("shopcart", fresh, me);
        }
        JsonArray items = cart.getAsJsonArray("items");
        JsonObject item = new JsonObject();
        item.addProperty("product", productId);
        item.addProperty("quantity", 1);
        item.add("price", product.get("price"));
        items.add(item);
        JsonObject change = new JsonObject();
        change.add("items", items);
        call.send(200, store.update(Json.str(cart, "_id"), change));
    }

    /** A coupon activates once, for the member who scans it first. */
    private void coupon(Call call) throws IOException {
        String me = call.requireMember().profileId();
        JsonObject coupon = store.get(call.segment(2));
        if (coupon == null || !"coupon".equals(store.collectionOf(call.segment(2)))) {
            throw error(404, 4404, "No coupon " + call.segment(2));
        }
        if (coupon.has("activated_by")) {
            throw error(400, 4940, "The coupon is used already");
        }
        JsonObject change = new JsonObject();
        change.addProperty("activated_by", me);
        change.addProperty("activated", Store.now());
        store.update(Json.str(coupon, "_id"), change);
        call.send(200, new JsonObject());
    }

    /** Signs the member in at the studio terminal that shows the token, once. */
    private void qrLogin(Call call) throws IOException {
        String me = call.requireMember().profileId();
        String token = String.valueOf(call.bodyString("token"));
        for (JsonObject terminal : store.all("terminal")) {
            if (token.equals(Json.str(terminal, "login_token"))) {
                JsonObject change = new JsonObject();
                change.addProperty("profile", me);
                change.add("login_token", com.google.gson.JsonNull.INSTANCE);
                call.send(200, store.update(Json.str(terminal, "_id"), change));
                return;
            }
        }
        throw error(404, 4404, "No terminal waits for this token");
    }

    /**
     * POST api/waiting-list puts the member on the list of a full booking; confirm and reject
     * answer an offered place: confirm takes it, reject leaves the list.
     */
    private void waitingList(Call call) throws IOException {
        String me = call.requireMember().profileId();
        if (call.is("POST", 2)) {
            JsonObject body = call.bodyObject();
            String bookingId = Json.str(body, "booking");
            JsonObject booking = bookingId == null ? null : store.get(bookingId);
            if (booking == null) {
                throw error(404, 4404, "No booking " + bookingId);
            }
            if (left(booking) > 0) {
                throw error(400, 4850, "The course has free places");
            }
            body.addProperty("status", "open");
            body.addProperty("profile", me);
            JsonObject entry = store.create("waiting-list", body, me);
            JsonArray lists = booking.has("waiting_lists") ? booking.getAsJsonArray("waiting_lists") : new JsonArray();
            JsonObject ref = new JsonObject();
            ref.addProperty("_id", Json.str(entry, "_id"));
            ref.addProperty("status", "open");
            lists.add(ref);
            JsonObject change = new JsonObject();
            change.add("waiting_lists", lists);
            change.addProperty("waiting_list_count", lists.size());
            store.update(bookingId, change);
            call.send(201, entry);
            return;
        }
        JsonObject entry = call.segments.length == 4 ? store.get(call.segment(2)) : null;
        if (entry == null || !me.equals(Json.str(entry, "owner"))) {
            throw error(404, 4404, "No waiting list entry " + call.segment(2));
        }
        JsonObject booking = store.get(Json.str(entry, "booking"));
        boolean confirm = "confirm".equals(call.segment(3));
        if (confirm && left(booking) <= 0) {
            throw error(400, 4851, "No place is free");
        }
        JsonObject change = new JsonObject();
        change.addProperty("status", confirm ? "confirmed" : "rejected");
        store.update(Json.str(entry, "_id"), change);
        JsonArray lists = new JsonArray();
        for (JsonElement ref : booking.getAsJsonArray("waiting_lists")) {
            if (!Json.str(entry, "_id").equals(Json.str(ref.getAsJsonObject(), "_id"))) {
                lists.add(ref);
            }
        }
        JsonObject bookingChange = new JsonObject();
        bookingChange.add("waiting_lists", lists);
        bookingChange.addProperty("waiting_list_count", lists.size());
        if (confirm) {
            bookingChange.addProperty("sold_tickets", booking.get("sold_tickets").getAsInt() + 1);
            JsonObject ticket = new JsonObject();
            ticket.addProperty("booking", Json.str(booking, "_id"));
            ticket.addProperty("ticket_type", "booking");
            store.create("ticket", ticket, me);
        }
        store.update(Json.str(booking, "_id"), bookingChange);
        call.send(200, new JsonObject());
    }

    private static int left(JsonObject booking) {
        return intOf(booking, "total_tickets") - intOf(booking, "reserved_tickets") - intOf(booking, "sold_tickets");
    }

    private static int intOf(JsonObject doc, String field) {
        JsonElement e = doc.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /**
     * POST api/poi/{id}/rate stores the member's rating of the studio (a new one replaces the
     * old), DELETE removes it; the studio's act_rte_stat holds count, sum and average of the stars.
     */
    private void rate(Call call) throws IOException {
        String me = call.requireMember().profileId();
        String poi = Json.str(studio(call.segment(2)), "_id");
        for (JsonObject old : store.all("rate")) {
            if (me.equals(Json.str(old, "owner")) && poi.equals(Json.str(old, "target"))) {
                store.delete(Json.str(old, "_id"));
            }
        }
        JsonObject answer = new JsonObject();
        if (call.method.equals("POST")) {
            JsonObject rating = call.bodyObject();
            rating.addProperty("target", poi);
            rating.addProperty("activity_type", "rate");
            answer = store.create("rate", rating, me);
        } else if (!call.method.equals("DELETE")) {
            throw error(404, 4004, "Not found: " + call.path);
        }
        int count = 0;
        double sum = 0;
        for (JsonObject r : store.all("rate")) {
            if (poi.equals(Json.str(r, "target")) && r.has("body_num")) {
                count++;
                sum += r.get("body_num").getAsDouble();
            }
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("count", count);
        stat.addProperty("sum", sum);
        stat.addProperty("avg", count == 0 ? 0 : sum / count);
        JsonObject change = new JsonObject();
        change.add("act_rte_stat", stat);
        store.update(poi, change);
        call.send(200, answer);
    }
}
