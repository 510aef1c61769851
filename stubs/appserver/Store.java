// Replacement of the app's own backend, written for this build: the in-memory state (accounts,
// profiles, resumes, demands and jobs, orders, attendance, ratings, notifications, search words),
// the small built-in reference data (provinces and cities, skills with work contents, project
// types, latest version) and the JSON rows the app's entities read.
package appserver;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

class Store {
    static final int PAGE = 20;

    static class Account {
        int id;
        String role;
        String phone;
        String email;
        String password;
        String token;
        boolean activated;
        String activationKey;
        String resetKey;
        String name;
        String gender;
        String introduction;
        String avatar;
        String companyName;
        String companyAddress;
        String found;
        String companyIntro;
        int provinceId;
        int cityId;
        final List<Pic> pictures = new ArrayList<>();
        final List<UserSkill> skills = new ArrayList<>();
        final List<Experience> experiences = new ArrayList<>();
        boolean isEmployee() {
            return "employee".equals(role);
        }
        String displayName() {
            return isEmployee() ? name : companyName;
        }
    }
    static class Pic {
        int id;
        String picture;
    }
    static class UserSkill {
        int id;
        int skillId;
        int workContentId;
    }
    static class Experience {
        int id;
        String name;
        String from;
        String to;
        String duty;
        String description;
    }
    static class Demand {
        int id;
        int employerId;
        int projectTypeId;
        int provinceId;
        int cityId;
        boolean published;
        String introduction;
        String from;
        String to;
        String address;
        String detailAddress;
        String payment;
        String createdAt;
        final List<Job> jobs = new ArrayList<>();
    }
    static class Job {
        int id;
        int skillId;
        int workContentId;
        int number;
        Demand demand;
        boolean stopped;
        boolean rated;
        String salary;
        String billing;
        String priority;
        String remarks;
    }
    /** One employee on one job: applied, invited, offered (employer chose), confirmed, quit. */
    static class Order {
        int id;
        int userId;
        Job job;
        String via;
        String state;
        String createdAt;
        boolean deleted;
        Map<String, String> rate;   // the employee's rating of the job
        Map<String, String> remark; // the employer's rating of the employee
    }
    static class Sign {
        int id;
        int jobId;
        int userId;
        String date;
        String status;
        String remarks;
    }
    static class Note {
        int id;
        int to;
        int from;
        Job job;
        String type;
        String content;
        String createdAt;
        boolean read;
    }
    static class Ref {
        final int id;
        final String name;
        final int parent;
        Ref(int id, String name, int parent) {
            this.id = id;
            this.name = name;
            this.parent = parent;
        }
    }

    private int nextId = 1;
    final List<Account> accounts = new ArrayList<>();
    final List<Demand> demands = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Sign> signs = new ArrayList<>();
    final List<Note> notes = new ArrayList<>();
    final Map<String, Map<String, Integer>> keywords = new HashMap<>();
    final List<Ref> provinces = new ArrayList<>();
    final List<Ref> cities = new ArrayList<>();
    final List<Ref> skills = new ArrayList<>();
    final List<Ref> workContents = new ArrayList<>();
    final List<Ref> projectTypes = new ArrayList<>();
    String latestVersion = "5";
    /** Where uploaded pictures are read from (image URL = domain + key); a setting, by default this server's qiniu/ (AppServer.start). */
    String qiniuDomain = System.getProperty("appserver.qiniu.domain");

    Store() {
        String[][] areas = {{"北京市", "北京市"}, {"上海市", "上海市"}, {"广东省", "广州市", "深圳市", "东莞市"},
                {"浙江省", "杭州市", "宁波市"}, {"江苏省", "南京市", "苏州市"}};
        for (String[] a : areas) {
            Ref p = add(provinces, a[0], 0);
            for (int i = 1; i < a.length; i++) {
                add(cities, a[i], p.id);
            }
        }
        String[][] sk = {{"电工", "强电布线", "弱电布线", "设备安装", "电路维修"}, {"焊工", "电焊", "气焊", "氩弧焊"},
                {"木工", "模板", "装修木作", "家具安装"}, {"水暖工", "给排水安装", "暖通安装", "管道维修"},
                {"泥瓦工", "砌筑", "抹灰", "贴砖"}};
        for (String[] s : sk) {
            Ref p = add(skills, s[0], 0);
            for (int i = 1; i < s.length; i++) {
                add(workContents, s[i], p.id);
            }
        }
        for (String t : new String[]{"住宅", "商业", "工业厂房", "市政工程", "家装"}) {
            add(projectTypes, t, 0);
        }
    }

    private Ref add(List<Ref> list, String name, int parent) {
        Ref r = new Ref(list.size() + 1, name, parent);
        list.add(r);
        return r;
    }

    int id() {
        return nextId++;
    }

    // ---- look-ups ----

    Account byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Account a : accounts) {
            if (token.equals(a.token)) {
                return a;
            }
        }
        return null;
    }

    /** Employees log in with their phone, employers with their email. */
    Account byName(String name) {
        for (Account a : accounts) {
            if (name.equals(a.phone) || name.equalsIgnoreCase(String.valueOf(a.email))) {
                return a;
            }
        }
        return null;
    }

    Account account(int id) {
        for (Account a : accounts) {
            if (a.id == id) {
                return a;
            }
        }
        throw new AppServer.ApiError("404", "用户不存在");
    }

    Account employee(String id) {
        Account a = account(AppServer.toInt(id, "user_id"));
        if (!a.isEmployee()) {
            throw new AppServer.ApiError("404", "技工不存在");
        }
        return a;
    }

    Account employer(String id) {
        Account a = account(AppServer.toInt(id, "user_id"));
        if (a.isEmployee()) {
            throw new AppServer.ApiError("404", "雇主不存在");
        }
        return a;
    }

    Job job(String id) {
        int n = AppServer.toInt(id, "job_id");
        for (Demand d : demands) {
            for (Job j : d.jobs) {
                if (j.id == n) {
                    return j;
                }
            }
        }
        throw new AppServer.ApiError("404", "工作不存在");
    }

    Job ownJob(Account employer, String id) {
        Job j = job(id);
        if (j.demand.employerId != employer.id) {
            throw new AppServer.ApiError("403", "不是您发布的工作");
        }
        return j;
    }

    /** A new order of the employee userId on job j. */
    Order newOrder(Job j, int userId) {
        Order o = new Order();
        o.id = id();
        o.job = j;
        o.userId = userId;
        orders.add(o);
        return o;
    }

    /** A new, unpublished demand of the employer. */
    Demand newDemand(int employerId) {
        Demand d = new Demand();
        d.id = id();
        d.employerId = employerId;
        demands.add(d);
        return d;
    }

    Order order(Job j, int userId) {
        for (Order o : orders) {
            if (o.job == j && o.userId == userId) {
                return o;
            }
        }
        return null;
    }

    List<Order> orders(Job j, String... states) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders) {
            if (o.job == j && java.util.Arrays.asList(states).contains(o.state)) {
                out.add(o);
            }
        }
        return out;
    }

    static Ref ref(List<Ref> list, int id) {
        for (Ref r : list) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    static String refName(List<Ref> list, int id) {
        Ref r = ref(list, id);
        return r == null ? "" : r.name;
    }

    // ---- dates and states ----

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static LocalDate date(String s) {
        if (s == null || s.length() < 8) {
            return null;
        }
        try {
            return LocalDate.parse(s.trim().replace('/', '-').substring(0, Math.min(10, s.trim().length())));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** recruiting until it starts, is full or is stopped; ongoing then; finish after its last day. */
    String status(Job j) {
        LocalDate today = LocalDate.now();
        LocalDate from = date(j.demand.from);
        LocalDate to = date(j.demand.to);
        int confirmed = orders(j, "confirmed").size();
        if (to != null && today.isAfter(to) || j.stopped && confirmed == 0) {
            return "finish";
        }
        if (j.stopped || confirmed >= j.number || from != null && !today.isBefore(from)) {
            return "ongoing";
        }
        return "recruiting";
    }

    /** What the job detail shows an employee (ApplyStatusType names). */
    String applyStatus(Job j, Account me) {
        Order o = me == null ? null : order(j, me.id);
        String st = status(j);
        if (o == null || "quit".equals(o.state)) {
            return "recruiting".equals(st) ? "zero" : "end";
        }
        if (!"confirmed".equals(o.state)) {
            if (!"recruiting".equals(st)) {
                return "expire";
            }
            return "invited".equals(o.state) ? "invite" : "offered".equals(o.state) ? "undetermin" : "unanswer";
        }
        if ("finish".equals(st)) {
            return o.rate != null ? "evaluate" : "unevaluate";
        }
        LocalDate from = date(j.demand.from);
        return from != null && LocalDate.now().isBefore(from) ? "waiting" : "working";
    }

    /** 100 when the employee has the job's skill and work content, 50 for the skill only. */
    static int match(Account e, Job j) {
        int m = 0;
        for (UserSkill s : e.skills) {
            if (s.skillId == j.skillId) {
                m = Math.max(m, s.workContentId == j.workContentId ? 100 : 50);
            }
        }
        return m;
    }

    List<Account> recommended(Job j) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts) {
            if (a.isEmployee() && match(a, j) > 0 && order(j, a.id) == null) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((Account a) -> a.cityId != j.demand.cityId).thenComparing(a -> -match(a, j)));
        return out;
    }

    /** Employees: mean of the employers' ratings; employers: mean of the employees' ratings (0-10). */
    String grade(Account a) {
        double sum = 0;
        int n = 0;
        for (Order o : orders) {
            Map<String, String> r = a.isEmployee() ? (o.userId == a.id ? o.remark : null) : (o.job.demand.employerId == a.id ? o.rate : null);
            if (r == null) {
                continue;
            }
            for (String k : a.isEmployee() ? new String[]{"profession", "attitude", "integrity"} : new String[]{"instruction", "rational", "payment", "teamwork"}) {
                try {
                    sum += Double.parseDouble(r.get(k));
                    n++;
                } catch (RuntimeException ignored) { }
            }
        }
        return String.valueOf(n == 0 ? 0 : Math.round(sum / n));
    }

    void note(int to, String type, Job job, int from, String content) {
        Note n = new Note();
        n.id = id();
        n.to = to;
        n.type = type;
        n.job = job;
        n.from = from;
        n.content = content;
        n.createdAt = now();
        notes.add(n);
    }

    /** Tells employers of recruiting jobs that need this skill about the employee ("rec"). */
    void recommend(Account e, UserSkill s) {
        for (Demand d : demands) {
            for (Job j : d.jobs) {
                if (j.skillId == s.skillId && "recruiting".equals(status(j)) && order(j, e.id) == null) {
                    note(d.employerId, "rec", j, e.id, e.name + " 匹配您的招聘");
                }
            }
        }
    }

    void countKeyword(String role, String word) {
        keywords.computeIfAbsent(role, k -> new HashMap<>()).merge(word.trim(), 1, Integer::sum);
    }

    // ---- paging ----

    /** Newest first; a cursor of 0 is the first page, else rows with an id below the cursor. */
    static <T> List<T> page(List<T> rows, ToIntFunction<T> id, int cursor) {
        return rows.stream().filter(r -> cursor <= 0 || id.applyAsInt(r) < cursor)
                .sorted(Comparator.comparingInt(id).reversed()).limit(PAGE).collect(Collectors.toList());
    }

    /** Pages numbered from 1. */
    static <T> List<T> pageNo(List<T> rows, int page) {
        return rows.stream().skip((long) Math.max(0, page - 1) * PAGE).limit(PAGE).collect(Collectors.toList());
    }

    static <T> List<T> where(List<T> rows, Predicate<T> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    // ---- rows the app reads ----

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] instanceof Integer ? String.valueOf(kv[i + 1]) : kv[i + 1]);
        }
        return m;
    }

    Map<String, Object> skillRow(Ref s) {
        List<Object> wc = new ArrayList<>();
        for (Ref w : workContents) {
            if (w.parent == s.id) {
                wc.add(row("id", w.id, "skill_id", s.id, "name", w.name, "priority", "0"));
            }
        }
        return row("id", s.id, "name", s.name, "work_content", wc);
    }

    List<Object> userSkills(Account a) {
        List<Object> out = new ArrayList<>();
        for (UserSkill s : a.skills) {
            Ref sk = ref(skills, s.skillId);
            // The work-content list holds the one the employee chose (the app reads its first entry).
            List<Object> wc = new ArrayList<>();
            wc.add(row("id", s.workContentId, "skill_id", s.skillId, "name", refName(workContents, s.workContentId), "priority", "0"));
            out.add(row("id", s.id, "skill", row("id", s.skillId, "name", sk == null ? "" : sk.name, "work_content", wc)));
        }
        return out;
    }

    List<Object> pictures(Account a) {
        List<Object> out = new ArrayList<>();
        for (Pic p : a.pictures) {
            out.add(row("id", p.id, "picture", p.picture));
        }
        return out;
    }

    Map<String, Object> user(Account a) {
        Map<String, Object> m = row("id", a.id, "name", a.displayName(), "avatar", a.avatar, "gender", a.gender,
                "grade", grade(a), "introduction", a.isEmployee() ? a.introduction : a.companyIntro,
                "city", refName(cities, a.cityId), "province", refName(provinces, a.provinceId),
                "city_id", a.cityId, "province_id", a.provinceId);
        if (a.isEmployee()) {
            m.put("phone", a.phone);
            m.put("skills", userSkills(a));
        } else {
            m.put("email", a.email);
            m.put("company_name", a.companyName);
            m.put("company_address", a.companyAddress);
        }
        return m;
    }

    Map<String, Object> recruitEmployee(Account a, Order o) {
        Map<String, Object> m = user(a);
        m.put("confirm", o != null && ("offered".equals(o.state) || "confirmed".equals(o.state)) ? 1 : 0);
        return m;
    }

    Map<String, Object> jobRow(Job j, Account forEmployee) {
        return row("id", j.id, "skill", refName(skills, j.skillId), "work_content", refName(workContents, j.workContentId),
                "job_confirm", orders(j, "confirmed").size(), "number", j.number,
                "rate", forEmployee != null ? match(forEmployee, j) : j.rated ? 1 : 0, "status", status(j));
    }

    Map<String, Object> demandRow(Demand d, List<Job> jobs, Account forEmployee) {
        List<Object> js = new ArrayList<>();
        for (Job j : jobs) {
            js.add(jobRow(j, forEmployee));
        }
        return row("id", d.id, "introduction", d.introduction, "address", d.address, "detail_address", d.detailAddress,
                "project_type", refName(projectTypes, d.projectTypeId), "from", d.from, "to", d.to, "payment", d.payment,
                "city", refName(cities, d.cityId), "job", js);
    }

    /** RecommendJobs.Jobs */
    Map<String, Object> offerRow(Job j) {
        Demand d = j.demand;
        return row("id", j.id, "demand_id", d.id, "skill_id", j.skillId, "created_at", d.createdAt, "introduction", d.introduction,
                "address", d.address, "skill", refName(skills, j.skillId), "work_content", refName(workContents, j.workContentId),
                "from", d.from, "to", d.to, "salary", j.salary, "city", refName(cities, d.cityId), "avatar", account(d.employerId).avatar);
    }

    Map<String, Object> recruitDetail(Job j, Account viewer) {
        Demand d = j.demand;
        Account boss = account(d.employerId);
        Map<String, Object> m = row("id", j.id, "demand_id", d.id, "introduction", d.introduction, "address", d.address,
                "detail_address", d.detailAddress, "project_type", d.projectTypeId, "project_type_name", refName(projectTypes, d.projectTypeId),
                "skillId", j.skillId, "skill", refName(skills, j.skillId), "workContentId", j.workContentId,
                "work_content", refName(workContents, j.workContentId), "number", j.number, "salary", j.salary, "billing", j.billing,
                "from", d.from, "to", d.to, "priority", j.priority, "remarks", j.remarks, "payment", d.payment,
                "status", status(j), "end", j.stopped || orders(j, "confirmed").size() >= j.number ? "1" : "0",
                "city", refName(cities, d.cityId), "employer_id", boss.id, "employer_avatar", boss.avatar,
                "employer_name", boss.companyName, "confirmed", orders(j, "confirmed").size());
        if (viewer != null && viewer.isEmployee()) {
            m.put("applyStatus", applyStatus(j, viewer));
            m.put("match", String.valueOf(match(viewer, j)));
            Order o = order(j, viewer.id);
            if (o != null) {
                m.put("order_id", String.valueOf(o.id));
            }
        } else if (viewer != null && viewer.id == d.employerId) {
            List<Account> rec = recommended(j);
            m.put("match", String.valueOf(rec.size()));
            m.put("job_undetermin", pending(j, "undetermin"));
            m.put("job_invit", pending(j, "invit"));
            List<Object> conf = new ArrayList<>();
            for (Order o : orders(j, "confirmed")) {
                conf.add(recruitEmployee(account(o.userId), o));
            }
            m.put("job_confirm", conf);
            List<Object> r = pending(j, "recommend");
            for (Account a : rec) {
                r.add(recruitEmployee(a, null));
            }
            m.put("job_recommend", r);
        }
        return m;
    }

    /** Employees still to settle on a job, by how they came: applied, invited or recommended. */
    private List<Object> pending(Job j, String via) {
        List<Object> out = new ArrayList<>();
        for (Order o : orders(j, "applied", "invited", "offered")) {
            if (via.equals(o.via)) {
                out.add(recruitEmployee(account(o.userId), o));
            }
        }
        return out;
    }

    Map<String, Object> informRow(Note n) {
        Job j = n.job;
        Account from = n.from > 0 ? account(n.from) : null;
        String skill = "";
        String demand = "";
        String interval = "0";
        String begin = "";
        String end = "";
        String userSkill = "";
        if (j != null) {
            skill = refName(skills, j.skillId);
            demand = j.demand.introduction;
            begin = j.demand.from;
            end = j.demand.to;
            LocalDate start = date(j.demand.from);
            if (start != null) {
                interval = String.valueOf(Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), start)));
            }
        }
        if (from != null && from.isEmployee()) {
            userSkill = from.skills.stream().map(s -> refName(skills, s.skillId)).distinct().collect(Collectors.joining(","));
        }
        return row("id", n.id, "job_id", j == null ? "" : String.valueOf(j.id), "content", n.content, "skill", skill,
                "user", from == null ? "" : from.displayName(), "demand", demand, "interval", interval, "type", n.type,
                "from", begin, "to", end, "read", n.read ? "1" : "0", "user_skill", userSkill,
                "employee_id", from != null && from.isEmployee() ? String.valueOf(from.id) : "",
                "employer_id", from != null && !from.isEmployee() ? String.valueOf(from.id) : "", "created_at", n.createdAt);
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
