// Replacement of the app's own backend, written for this build: the technician's endpoints of
// api2.EmployeeApi and api2.EmployeeOrderApi (search, squares, recommendations, job detail,
// applications and orders, ratings, attendance, notifications), and the notification endpoints
// both roles share.
package appserver;

import appserver.AppServer.ApiError;
import appserver.AppServer.Auth;
import appserver.Store.Account;
import appserver.Store.Demand;
import appserver.Store.Job;
import appserver.Store.Note;
import appserver.Store.Order;
import appserver.Store.Sign;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static appserver.Store.row;

final class EmployeeRoutes {
    private EmployeeRoutes() { }

    static void register(AppServer s) {
        Store db = s.store;
        final Auth me = Auth.EMPLOYEE;

        s.route("GET", "employee/search/trend", me, r -> trend(db, "employee"));

        s.route("POST", "employee/search", me, r -> {
            String word = r.str("keyword");
            db.countKeyword("employee", word);
            String w = word.toLowerCase();
            List<Job> found = Store.where(recruiting(db), j -> text(db, j).contains(w));
            return jobs(db, Store.page(found, j -> j.id, r.opt("job_id") == null ? 0 : r.num("job_id")));
        });

        s.route("GET", "employee/square/latest/{job_id}/{order}", me, r -> {
            int cursor = r.numPath("job_id");
            List<Job> all = recruiting(db);
            if (r.path("order").endsWith("asc")) {
                return jobs(db, all.stream().filter(j -> j.id > cursor).sorted(Comparator.comparingInt((Job j) -> j.id))
                        .limit(Store.PAGE).collect(Collectors.toList()));
            }
            return jobs(db, Store.page(all, j -> j.id, cursor));
        });

        s.route("POST", "employee/square/filter/{job_id}", me, r -> {
            String city = r.opt("city_id");
            String skill = r.opt("skill_id");
            String wc = r.opt("work_content_id");
            String billing = r.opt("billing");
            Double min = money(r.opt("min"));
            Double max = money(r.opt("max"));
            LocalDate from = Store.date(r.opt("from"));
            LocalDate to = Store.date(r.opt("to"));
            List<Job> found = Store.where(recruiting(db), j -> {
                Double pay = money(j.salary);
                LocalDate jf = Store.date(j.demand.from);
                LocalDate jt = Store.date(j.demand.to);
                return (empty(city) || String.valueOf(j.demand.cityId).equals(city))
                        && (empty(skill) || String.valueOf(j.skillId).equals(skill))
                        && (empty(wc) || String.valueOf(j.workContentId).equals(wc))
                        && (empty(billing) || billing.equals(j.billing))
                        && (min == null || pay != null && pay >= min) && (max == null || pay != null && pay <= max)
                        && (from == null || jf != null && !jf.isBefore(from)) && (to == null || jt != null && !jt.isAfter(to));
            });
            return jobs(db, Store.page(found, j -> j.id, r.numPath("job_id")));
        });

        s.route("GET", "employee/square/credit/{page}/{order}", me, r -> {
            Comparator<Job> byGrade = Comparator.comparingInt(j -> Integer.parseInt(db.grade(db.account(j.demand.employerId))));
            List<Job> all = recruiting(db);
            all.sort(r.path("order").endsWith("asc") ? byGrade : byGrade.reversed());
            return jobs(db, Store.pageNo(all, r.numPath("page")));
        });

        s.route("GET", "employee/job/detail/{job_id}", Auth.USER, r -> db.recruitDetail(db.job(r.path("job_id")), r.user));

        s.route("GET", "employee/recruit/detail/{user_id}", Auth.USER, r -> {
            Account e = db.employer(r.path("user_id"));
            return row("detail", row("id", e.id, "avatar", e.avatar, "company_name", e.companyName, "company_address", e.companyAddress,
                    "email", e.email, "grade", db.grade(e), "introduction", e.companyIntro));
        });

        s.route("GET", "employee/rec/job/{job_id}/{city}", me, r -> {
            String city = r.path("city");
            boolean known = db.cities.stream().anyMatch(c -> c.name.equals(city));
            List<Job> found = Store.where(recruiting(db), j -> !known || city.equals(Store.refName(db.cities, j.demand.cityId)));
            return jobs(db, Store.page(found, j -> j.id, r.numPath("job_id")));
        });

        // ---- EmployeeOrderApi ----

        s.route("GET", "employee/orders/latest/{status}/{order_id}", me, r -> {
            String tab = r.path("status");
            List<Order> mine = Store.where(db.orders, o -> o.userId == r.user.id && !o.deleted && !"quit".equals(o.state));
            List<Order> rows = Store.where(mine, o -> tab.equals(orderTab(db, o)));
            List<Object> out = new ArrayList<>();
            for (Order o : Store.page(rows, o -> o.id, AppServer.toInt(r.path("order_id"), "order_id"))) {
                Job j = o.job;
                String st = db.applyStatus(j, r.user);
                out.add(row("order_id", o.id, "job_id", j.id, "demand_id", j.demand.id, "skill_id", j.skillId, "created_at", o.createdAt,
                        "undetermin_status", "undetermin".equals(tab) ? ("expire".equals(st) ? "expire" : "undetermin") : st,
                        "rate", o.rate == null ? "0" : "1", "introduction", j.demand.introduction, "address", j.demand.address,
                        "skill", Store.refName(db.skills, j.skillId), "from", j.demand.from, "to", j.demand.to, "apply_status", st));
            }
            return row("jobs", out);
        });

        s.route("POST", "employee/orders/evaluate", me, r -> {
            Order o = mine(db, r.user, r.str("job_id"));
            if (!"confirmed".equals(o.state)) {
                throw new ApiError("400", "未参与该工作，不能评价");
            }
            if (o.rate != null) {
                throw new ApiError("409", "已评价过该工作");
            }
            Map<String, String> rate = new LinkedHashMap<>();
            for (String k : new String[]{"instruction", "rational", "payment", "teamwork"}) {
                rate.put(k, r.str(k));
            }
            rate.put("remarks", r.opt("remarks") == null ? "" : r.opt("remarks"));
            o.rate = rate;
            return null;
        });

        s.route("GET", "employee/orders/evaluate/{order_id}", me, r -> {
            Order o = mine(db, r.user, r.path("order_id"));
            if (o.rate == null) {
                throw new ApiError("404", "尚未评价");
            }
            return o.rate;
        });

        s.route("POST", "employee/orders/delete", me, r -> {
            Set<String> ids = new HashSet<>(r.list("order_ids"));
            if (ids.isEmpty()) {
                throw new ApiError("400", "缺少参数 order_ids");
            }
            for (Order o : db.orders) {
                if (o.userId == r.user.id && ids.contains(String.valueOf(o.id))) {
                    o.deleted = true;
                }
            }
            return null;
        });

        s.route("GET", "employee/apply/undetermin/{job_id}", me, r -> {
            Job j = db.job(r.path("job_id"));
            if (!"recruiting".equals(db.status(j))) {
                throw new ApiError("400", "该工作已停止招聘");
            }
            Order o = db.order(j, r.user.id);
            if (o != null && !"quit".equals(o.state)) {
                throw new ApiError("409", "已申请过该工作");
            }
            if (o == null) {
                o = db.newOrder(j, r.user.id);
            }
            o.via = "undetermin";
            o.state = "applied";
            o.deleted = false;
            o.createdAt = Store.now();
            db.note(j.demand.employerId, "apply", j, r.user.id, r.user.name + "申请了工作");
            return row("order_id", o.id);
        });

        s.route("GET", "employee/apply/determin/{job_id}", me, r -> {
            Order o = mine(db, r.user, r.path("job_id"));
            Job j = o.job;
            if (!"offered".equals(o.state)) {
                throw new ApiError("400", "雇主尚未确认合作");
            }
            if (db.orders(j, "confirmed").size() >= j.number) {
                throw new ApiError("409", "该工作人数已满");
            }
            o.state = "confirmed";
            db.note(j.demand.employerId, "employer_confirm", j, r.user.id, r.user.name + "确认了工作");
            db.note(r.user.id, "remind", j, j.demand.employerId, j.demand.introduction);
            // The employer's push, which the app files under its type.
            AppServer.imSend("-1", j.demand.employerId, "PushConversation", null, row("type", "job_confirm_ok", "job_id", j.id,
                    "from", r.user.id, "to", j.demand.employerId, "user", row("user_id", r.user.id, "user_name", r.user.name)));
            return null;
        });

        s.route("GET", "employee/apply/quit/{job_id}", me, r -> {
            Order o = mine(db, r.user, r.path("job_id"));
            if ("quit".equals(o.state)) {
                throw new ApiError("409", "已放弃该工作");
            }
            o.state = "quit";
            return null;
        });

        s.route("GET", "employee/recruit/recruitment/{user_id}/{offset}/{status}", Auth.USER, r -> {
            Account boss = db.employer(r.path("user_id"));
            return row("demands", demands(db, boss.id, r.path("offset"), r.path("status"), r.user.isEmployee() ? r.user : null));
        });

        s.route("GET", "employee/attend/detail/{job_id}/{page}", me, r -> {
            Job j = db.job(r.path("job_id"));
            List<Sign> mine = Store.where(db.signs, g -> g.jobId == j.id && g.userId == r.user.id);
            mine.sort(Comparator.comparing((Sign g) -> g.date).reversed());
            List<Object> out = new ArrayList<>();
            for (Sign g : Store.pageNo(mine, r.numPath("page"))) {
                out.add(row("id", g.id, "date", g.date, "status", g.status, "remarks", g.remarks));
            }
            return out;
        });

        notifications(s, "employee", me);
    }

    /** Both roles: unread counts, pages by type (and all types), mark read, delete. */
    static void notifications(AppServer s, String role, Auth auth) {
        Store db = s.store;
        s.route("GET", role + "/noti/unread", auth, r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String t : new String[]{"apply", "confirm", "invit", "rec", "remind"}) {
                String type = "confirm".equals(t) ? role + "_confirm" : t;
                m.put(t, String.valueOf(db.notes.stream().filter(n -> n.to == r.user.id && !n.read && n.type.equals(type)).count()));
            }
            return m;
        });
        s.route("GET", role + "/noti/latest/{type}/{id}", auth, r -> informs(db, r.user, r.path("type"), r.path("id")));
        if ("employer".equals(role)) {
            s.route("GET", role + "/noti/latest/{id}", auth, r -> informs(db, r.user, null, r.path("id")));
        }
        s.route("GET", role + "/noti/read/{id}", auth, r -> {
            note(db, r.user, r.path("id")).read = true;
            return null;
        });
        s.route("GET", role + "/noti/read-all/{type}", auth, r -> {
            for (Note n : db.notes) {
                if (n.to == r.user.id && n.type.equals(r.path("type"))) {
                    n.read = true;
                }
            }
            return null;
        });
        s.route("GET", role + "/noti/del/{id}", auth, r -> {
            db.notes.remove(note(db, r.user, r.path("id")));
            return null;
        });
        s.route("GET", role + "/noti/del-read/{type}", auth, r -> {
            db.notes.removeIf(n -> n.to == r.user.id && n.read && n.type.equals(r.path("type")));
            return null;
        });
    }

    private static List<Object> informs(Store db, Account user, String type, String cursor) {
        List<Note> mine = Store.where(db.notes, n -> n.to == user.id && (type == null || n.type.equals(type)));
        List<Object> out = new ArrayList<>();
        for (Note n : Store.page(mine, n -> n.id, AppServer.toInt(cursor, "id"))) {
            out.add(db.informRow(n));
        }
        return out;
    }

    private static Note note(Store db, Account user, String id) {
        for (Note n : db.notes) {
            if (String.valueOf(n.id).equals(id) && n.to == user.id) {
                return n;
            }
        }
        throw new ApiError("404", "消息不存在");
    }

    /** An employer's demands in one status, each with its jobs in that status; empty ones left out. */
    static List<Object> demands(Store db, int employerId, String offset, String status, Account forEmployee) {
        List<Demand> mine = Store.where(db.demands, d -> d.published && d.employerId == employerId
                && d.jobs.stream().anyMatch(j -> status.equals(db.status(j))));
        List<Object> out = new ArrayList<>();
        for (Demand d : Store.page(mine, d -> d.id, AppServer.toInt(offset, "offset"))) {
            out.add(db.demandRow(d, Store.where(d.jobs, j -> status.equals(db.status(j))), forEmployee));
        }
        return out;
    }

    static Map<String, Object> trend(Store db, String role) {
        List<Object> words = db.keywords.getOrDefault(role, new LinkedHashMap<>()).entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(10)
                .map(e -> row("name", e.getKey(), "count", e.getValue())).collect(Collectors.toList());
        return row("keyword", words);
    }

    /** The caller's order on a job (by job id, or by order id as RecruitDetailActivity may pass). */
    private static Order mine(Store db, Account user, String id) {
        int n = AppServer.toInt(id, "job_id");
        for (Order o : db.orders) {
            if (o.userId == user.id && o.job.id == n) {
                return o;
            }
        }
        for (Order o : db.orders) {
            if (o.userId == user.id && o.id == n) {
                return o;
            }
        }
        throw new ApiError("404", "没有该工作的订单");
    }

    private static String orderTab(Store db, Order o) {
        if (!"confirmed".equals(o.state)) {
            return "undetermin";
        }
        return "finish".equals(db.status(o.job)) ? "finish" : "confirm";
    }

    private static List<Job> recruiting(Store db) {
        List<Job> out = new ArrayList<>();
        for (Demand d : db.demands) {
            if (d.published) {
                for (Job j : d.jobs) {
                    if ("recruiting".equals(db.status(j))) {
                        out.add(j);
                    }
                }
            }
        }
        return out;
    }

    private static String text(Store db, Job j) {
        Demand d = j.demand;
        return (d.introduction + " " + d.address + " " + d.detailAddress + " " + Store.refName(db.skills, j.skillId) + " "
                + Store.refName(db.workContents, j.workContentId) + " " + Store.refName(db.cities, d.cityId) + " "
                + db.account(d.employerId).companyName).toLowerCase();
    }

    private static Map<String, Object> jobs(Store db, List<Job> js) {
        List<Object> out = new ArrayList<>();
        for (Job j : js) {
            out.add(db.offerRow(j));
        }
        return row("jobs", out);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "0".equals(s.trim());
    }

    private static Double money(String s) {
        try {
            return s == null ? null : Double.valueOf(s.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
