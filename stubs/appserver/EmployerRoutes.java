// Replacement of the app's own backend, written for this build: the endpoints of
// api2.EmployerApi (technician search and square, demands: id, publish, edit, stop; recruitment
// lists and detail, invitations, choosing technicians, attendance, ratings, company profile and
// pictures, notifications).
package appserver;

import appserver.AppServer.ApiError;
import appserver.AppServer.Auth;
import appserver.AppServer.Req;
import appserver.Store.Account;
import appserver.Store.Demand;
import appserver.Store.Job;
import appserver.Store.Order;
import appserver.Store.Sign;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static appserver.Store.row;

final class EmployerRoutes {
    private EmployerRoutes() { }

    static void register(AppServer s) {
        Store db = s.store;
        final Auth me = Auth.EMPLOYER;

        s.route("GET", "employer/search/trend", me, r -> EmployeeRoutes.trend(db, "employer"));

        s.route("POST", "employer/search", me, r -> {
            String word = r.str("keyword");
            db.countKeyword("employer", word);
            String w = word.toLowerCase();
            List<Account> found = Store.where(db.accounts, a -> a.isEmployee() && profileText(db, a).contains(w));
            return employees(db, Store.page(found, a -> a.id, r.opt("user_id") == null ? 0 : r.num("user_id")));
        });

        s.route("GET", "employer/square/latest/{page}", me, r -> {
            List<Account> all = Store.where(db.accounts, Account::isEmployee);
            all.sort((a, b) -> b.id - a.id);
            return employees(db, Store.pageNo(all, r.numPath("page")));
        });

        s.route("GET", "employer/recruit/recruit/{offset}/{status}", me,
                r -> row("demands", EmployeeRoutes.demands(db, r.user.id, r.path("offset"), r.path("status"), null)));

        s.route("GET", "employer/recruit/detail/{job_id}", me, r -> db.recruitDetail(db.ownJob(r.user, r.path("job_id")), r.user));

        s.route("GET", "employer/invite/demand/{offset}/{userId}", me,
                r -> EmployeeRoutes.demands(db, r.user.id, r.path("offset"), "recruiting", db.employee(r.path("userId"))));

        s.route("GET", "employer/demand/id", me, r -> {
            return row("id", db.newDemand(r.user.id).id);
        });

        s.route("POST", "employer/demand/publish", me, r -> {
            Demand d = null;
            if (r.opt("id") != null) {
                for (Demand x : db.demands) {
                    if (String.valueOf(x.id).equals(r.opt("id"))) {
                        d = x;
                    }
                }
            }
            if (d == null) {
                d = db.newDemand(r.user.id);
            }
            if (d.employerId != r.user.id) {
                throw new ApiError("403", "不是您的需求");
            }
            d.introduction = r.str("introduction");
            d.projectTypeId = r.opt("project_type_id") == null ? 0 : r.num("project_type_id");
            d.from = r.str("from");
            d.to = r.str("to");
            if (Store.date(d.from) != null && Store.date(d.to) != null && Store.date(d.to).isBefore(Store.date(d.from))) {
                throw new ApiError("400", "结束时间早于开始时间");
            }
            d.provinceId = r.opt("province_id") == null ? 0 : r.num("province_id");
            d.cityId = r.opt("city_id") == null ? 0 : r.num("city_id");
            d.address = r.str("address");
            d.detailAddress = r.opt("detail_address");
            d.payment = r.opt("payment");
            JsonArray jobs = r.json == null || !r.json.has("jobs") ? new JsonArray() : r.json.getAsJsonArray("jobs");
            if (jobs.size() == 0 && d.jobs.isEmpty()) {
                throw new ApiError("400", "请添加工作");
            }
            List<Job> fresh = new ArrayList<>();
            int i = 0;
            for (JsonElement e : jobs) {
                JsonObject o = e.getAsJsonObject();
                Job j = i < d.jobs.size() ? d.jobs.get(i) : new Job();
                i++;
                if (j.demand == null) {
                    j.id = db.id();
                    j.demand = d;
                    d.jobs.add(j);
                    fresh.add(j);
                }
                j.skillId = AppServer.toInt(Req.plain(o.get("skill_id")), "skill_id");
                j.workContentId = AppServer.toInt(Req.plain(o.get("work_content_id")), "work_content_id");
                j.number = AppServer.toInt(Req.plain(o.get("number")), "number");
                j.salary = Req.plain(o.get("salary"));
                j.billing = Req.plain(o.get("billing"));
                j.priority = Req.plain(o.get("priority"));
                j.remarks = Req.plain(o.get("remarks"));
            }
            // Jobs the edit dropped go, unless someone is already on them.
            for (int k = d.jobs.size() - 1; k >= jobs.size() && jobs.size() > 0; k--) {
                Job j = d.jobs.get(k);
                if (db.orders.stream().noneMatch(o -> o.job == j)) {
                    d.jobs.remove(k);
                }
            }
            if (!d.published) {
                d.createdAt = Store.now();
            }
            d.published = true;
            for (Job j : fresh) {
                for (Account e : db.recommended(j)) {
                    db.note(r.user.id, "rec", j, e.id, e.name + " 匹配您的招聘");
                }
            }
            return db.demandRow(d, d.jobs, null);
        });

        s.route("POST", "employer/invite/confirm", me, r -> {
            Account e = db.employee(r.str("user_id"));
            List<String> ids = r.list("job_id");
            if (ids.isEmpty()) {
                throw new ApiError("400", "请选择工作");
            }
            List<Object> sent = new ArrayList<>();
            for (String id : ids) {
                Job j = db.ownJob(r.user, id);
                if (!"recruiting".equals(db.status(j))) {
                    throw new ApiError("400", "该工作已停止招聘");
                }
                Order o = db.order(j, e.id);
                if (o != null && !"quit".equals(o.state)) {
                    continue;
                }
                if (o == null) {
                    o = db.newOrder(j, e.id);
                }
                o.via = "invit";
                o.state = "invited";
                o.deleted = false;
                o.createdAt = Store.now();
                db.note(e.id, "invit", j, r.user.id, r.user.companyName + "邀请您参加工作");
                sent.add(String.valueOf(j.id));
            }
            return row("user_id", e.id, "job_id", sent);
        });

        s.route("GET", "employer/recruit/stop/{job_id}", me, r -> {
            Job j = db.ownJob(r.user, r.path("job_id"));
            if (j.stopped) {
                throw new ApiError("409", "已停止招聘");
            }
            j.stopped = true;
            return null;
        });

        // Choosing a technician ("确认合作"): the employee then confirms (employee/apply/determin).
        s.route("POST", "employer/recruit/determin/", me, r -> {
            Job j = db.ownJob(r.user, r.str("job_id"));
            Account e = db.employee(r.str("user_id"));
            if (!"recruiting".equals(db.status(j))) {
                throw new ApiError("400", "该工作已停止招聘");
            }
            Order o = db.order(j, e.id);
            if (o != null && ("offered".equals(o.state) || "confirmed".equals(o.state))) {
                throw new ApiError("409", "已确认过该技工");
            }
            if (o == null || "quit".equals(o.state)) {
                if (o == null) {
                    o = db.newOrder(j, e.id);
                }
                String type = r.opt("type");
                o.via = "undetermin".equals(type) || "invit".equals(type) ? type : "recommend";
                o.createdAt = Store.now();
                o.deleted = false;
            }
            o.state = "offered";
            db.note(e.id, "employee_confirm", j, r.user.id, r.user.companyName + "确认与您合作");
            return db.recruitDetail(j, r.user);
        });

        s.route("POST", "employer/attend/attend", me, r -> {
            Job j = db.ownJob(r.user, r.str("jobId"));
            String date = r.str("date");
            List<Object> users = new ArrayList<>();
            List<Object> signed = new ArrayList<>();
            for (Sign g : db.signs) {
                if (g.jobId == j.id && g.date.equals(date)) {
                    Account a = db.account(g.userId);
                    signed.add(row("id", g.id, "user_id", a.id, "name", a.name, "avatar", a.avatar, "status", g.status, "remarks", g.remarks));
                }
            }
            LocalDate day = Store.date(date);
            LocalDate from = Store.date(j.demand.from);
            LocalDate to = Store.date(j.demand.to);
            boolean workday = day == null || (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
            if (signed.isEmpty() && workday) {
                for (Order o : db.orders(j, "confirmed")) {
                    Account a = db.account(o.userId);
                    users.add(row("id", a.id, "user_id", a.id, "name", a.name, "avatar", a.avatar, "status", "normal", "remarks", ""));
                }
            }
            return row("users", users, "attendance", signed);
        });

        s.route("POST", "employer/attend/sign", me, r -> {
            Job j = db.ownJob(r.user, r.str("job_id"));
            String date = r.str("date");
            for (String line : r.list("sign")) {
                String[] p = line.split("\\|", 3);
                int uid = AppServer.toInt(p[0], "sign");
                if (db.order(j, uid) == null || !"confirmed".equals(db.order(j, uid).state)) {
                    throw new ApiError("400", "该技工未参与此工作");
                }
                db.signs.removeIf(g -> g.jobId == j.id && g.userId == uid && g.date.equals(date));
                Sign g = new Sign();
                g.id = db.id();
                g.jobId = j.id;
                g.userId = uid;
                g.date = date;
                g.status = p.length > 1 && !p[1].isEmpty() ? p[1] : "normal";
                g.remarks = p.length > 2 ? p[2] : "";
                db.signs.add(g);
            }
            return null;
        });

        s.route("POST", "employer/eval/jobremarks", me, r -> {
            Job j = db.ownJob(r.user, r.str("job_id"));
            List<String> lines = r.list("data");
            if (lines.isEmpty()) {
                throw new ApiError("400", "缺少参数 data");
            }
            for (String line : lines) {
                String[] p = line.split("\\|", 5);
                Order o = db.order(j, AppServer.toInt(p[0], "data"));
                if (o == null || !"confirmed".equals(o.state)) {
                    throw new ApiError("400", "该技工未参与此工作");
                }
                Map<String, String> m = new LinkedHashMap<>();
                m.put("profession", p.length > 1 ? p[1] : "0");
                m.put("attitude", p.length > 2 ? p[2] : "0");
                m.put("integrity", p.length > 3 ? p[3] : "0");
                m.put("remarks", p.length > 4 ? p[4] : "");
                o.remark = m;
            }
            j.rated = true;
            return null;
        });

        s.route("POST", "employer/eval/remarks", me, r -> {
            Job j = db.ownJob(r.user, r.str("job_id"));
            List<String> ids = r.list("user_ids");
            List<Object> out = new ArrayList<>();
            for (Order o : db.orders(j, "confirmed")) {
                if (o.remark != null && (ids.isEmpty() || ids.contains(String.valueOf(o.userId)))) {
                    Account a = db.account(o.userId);
                    Map<String, Object> m = row("job_id", j.id, "user_id", a.id, "name", a.name, "avatar", a.avatar);
                    m.putAll(o.remark);
                    out.add(m);
                }
            }
            return row("remarksData", out);
        });

        s.route("GET", "employer/profile/company/{user_id}", Auth.USER, r -> company(db, db.employer(r.path("user_id"))));

        s.route("POST", "employer/profile/found", me, r -> {
            if (Store.date(r.str("found")) == null) {
                throw new ApiError("400", "日期格式应为 yyyy-MM-dd");
            }
            r.user.found = r.str("found");
            return company(db, r.user);
        });

        s.route("POST", "employer/profile/intro", me, r -> {
            r.user.companyIntro = r.str("introduction");
            Map<String, Object> m = company(db, r.user);
            m.put("introduction", r.user.companyIntro);
            return m;
        });

        ProfileRoutes.pictures(s, "employer", me);
        EmployeeRoutes.notifications(s, "employer", me);
    }

    private static Map<String, Object> company(Store db, Account a) {
        return row("company", row("id", a.id, "name", a.companyName, "address", a.companyAddress, "introduction", a.companyIntro,
                "found", a.found, "avatar", a.avatar, "pictures", db.pictures(a)));
    }

    private static Map<String, Object> employees(Store db, List<Account> list) {
        List<Object> out = new ArrayList<>();
        for (Account a : list) {
            out.add(db.user(a));
        }
        return row("employee", out);
    }

    private static String profileText(Store db, Account a) {
        StringBuilder b = new StringBuilder().append(a.name).append(' ').append(a.introduction).append(' ')
                .append(Store.refName(db.cities, a.cityId));
        for (Store.UserSkill s : a.skills) {
            b.append(' ').append(Store.refName(db.skills, s.skillId)).append(' ').append(Store.refName(db.workContents, s.workContentId));
        }
        return b.toString().toLowerCase();
    }

}
