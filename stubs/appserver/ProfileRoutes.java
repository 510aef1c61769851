// Replacement of the app's own backend, written for this build: the endpoints of api2.ProfileApi
// (passwords, technician and employer profiles, technician skills) and api2.ResumeApi (resume,
// work experiences, pictures), plus the picture lists both roles keep.
package appserver;

import appserver.AppServer.ApiError;
import appserver.AppServer.Auth;
import appserver.AppServer.Req;
import appserver.Store.Account;
import appserver.Store.Experience;
import appserver.Store.Pic;
import appserver.Store.UserSkill;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static appserver.Store.row;

final class ProfileRoutes {
    private ProfileRoutes() { }

    static void register(AppServer s) {
        Store db = s.store;
        final Auth emp = Auth.EMPLOYEE;
        final Auth boss = Auth.EMPLOYER;

        for (String role : new String[]{"employee", "employer"}) {
            s.route("POST", role + "/profile/pwd", "employee".equals(role) ? emp : boss, r -> {
                if (!r.user.password.equals(r.str("old_password"))) {
                    throw new ApiError("403", "密码不正确");
                }
                r.user.password = r.str("new_password");
                return null;
            });
        }

        s.route("GET", "employee/profile/id/{user_id}", Auth.USER, r -> db.user(db.employee(r.path("user_id"))));
        s.route("GET", "employer/profile/id/{user_id}", Auth.USER, r -> db.user(db.employer(r.path("user_id"))));

        s.route("POST", "employee/profile/city", emp, r -> {
            int p = r.num("province_id");
            int c = r.num("city_id");
            Store.Ref city = Store.ref(db.cities, c);
            if (city == null || city.parent != p) {
                throw new ApiError("400", "省市不匹配");
            }
            r.user.provinceId = p;
            r.user.cityId = c;
            return row("province_id", p, "province", Store.refName(db.provinces, p), "city_id", c, "city", city.name);
        });
        s.route("POST", "employee/profile/name", emp, r -> {
            r.user.name = r.str("name");
            return db.user(r.user);
        });
        s.route("POST", "employee/profile/gender", emp, r -> {
            String g = r.str("gender");
            if (!"male".equals(g) && !"female".equals(g)) {
                throw new ApiError("400", "性别应为 male 或 female");
            }
            r.user.gender = g;
            return db.user(r.user);
        });
        s.route("POST", "employee/profile/introduction", emp, r -> {
            r.user.introduction = r.str("introduction");
            return db.user(r.user);
        });
        s.route("POST", "employee/profile/avatar", emp, r -> {
            r.user.avatar = url(db, r.str("avatar"));
            return db.user(r.user);
        });
        s.route("POST", "employer/profile/name", boss, r -> {
            r.user.companyName = r.str("company_name");
            return db.user(r.user);
        });
        s.route("POST", "employer/profile/avatar", boss, r -> {
            r.user.avatar = url(db, r.str("avatar"));
            return db.user(r.user);
        });
        s.route("POST", "employer/profile/address", boss, r -> {
            r.user.companyAddress = r.str("company_address");
            return db.user(r.user);
        });

        s.route("POST", "employee/profile/add-skill", emp, r -> {
            UserSkill us = new UserSkill();
            us.id = db.id();
            setSkill(db, r, us);
            r.user.skills.add(us);
            db.recommend(r.user, us);
            return row("skills", db.userSkills(r.user));
        });
        s.route("POST", "employee/profile/skill", emp, r -> {
            setSkill(db, r, userSkill(r));
            return row("skills", db.userSkills(r.user));
        });
        s.route("POST", "employee/profile/delete-skill", emp, r -> {
            r.user.skills.remove(userSkill(r));
            return null;
        });

        // ---- ResumeApi ----

        s.route("GET", "employee/profile/resume/{user_id}", Auth.USER, r -> {
            Account a = db.employee(r.path("user_id"));
            List<Object> exps = new ArrayList<>();
            for (Experience e : a.experiences) {
                exps.add(experience(e));
            }
            return row("resume", row("id", a.id, "name", a.name, "gender", a.gender, "avatar", a.avatar,
                    "experiences", exps, "pictures", db.pictures(a)));
        });
        s.route("POST", "employee/exp/add", emp, r -> {
            Experience e = new Experience();
            e.id = db.id();
            e.name = r.str("name");
            e.from = r.opt("from");
            e.to = r.opt("to");
            e.duty = r.opt("duty");
            e.description = r.opt("description");
            r.user.experiences.add(e);
            return experience(e);
        });
        s.route("POST", "employee/exp/name", emp, r -> {
            Experience e = exp(r);
            e.name = r.str("name");
            return experience(e);
        });
        s.route("POST", "employee/exp/time", emp, r -> {
            Experience e = exp(r);
            if (r.opt("from") != null) {
                e.from = r.opt("from");
            }
            if (r.opt("to") != null) {
                e.to = r.opt("to");
            }
            return experience(e);
        });
        s.route("POST", "employee/exp/duty", emp, r -> {
            Experience e = exp(r);
            e.duty = r.str("duty");
            return experience(e);
        });
        s.route("POST", "employee/exp/desc", emp, r -> {
            Experience e = exp(r);
            e.description = r.str("description");
            return experience(e);
        });
        s.route("GET", "employee/exp/delete/{experience_id}", emp, r -> {
            r.user.experiences.remove(exp(r));
            return null;
        });

        pictures(s, "employee", emp);
    }

    /** {role}/pic/add with pictures:[key..] answers the whole list; {role}/pic/delete/{id}. */
    static void pictures(AppServer s, String role, Auth auth) {
        Store db = s.store;
        s.route("POST", role + "/pic/add", auth, r -> {
            List<String> keys = r.list("pictures");
            if (keys.isEmpty()) {
                throw new ApiError("400", "缺少参数 pictures");
            }
            for (String k : keys) {
                Pic p = new Pic();
                p.id = db.id();
                p.picture = url(db, k);
                r.user.pictures.add(p);
            }
            return row("pictures", db.pictures(r.user));
        });
        s.route("GET", role + "/pic/delete/{picture_id}", auth, r -> {
            if (!r.user.pictures.removeIf(p -> String.valueOf(p.id).equals(r.path("picture_id")))) {
                throw new ApiError("404", "图片不存在");
            }
            return null;
        });
    }

    /** The address an uploaded Qiniu key is read from. */
    private static String url(Store db, String key) {
        return key.startsWith("http") ? key : db.qiniuDomain + key;
    }

    private static void setSkill(Store db, Req r, UserSkill us) {
        int skill = r.num("skill_id");
        int wc = r.num("work_content_id");
        Store.Ref w = Store.ref(db.workContents, wc);
        if (Store.ref(db.skills, skill) == null || w == null || w.parent != skill) {
            throw new ApiError("400", "技能与工作内容不匹配");
        }
        for (UserSkill o : r.user.skills) {
            if (o != us && o.skillId == skill && o.workContentId == wc) {
                throw new ApiError("409", "已添加该技能");
            }
        }
        us.skillId = skill;
        us.workContentId = wc;
    }

    private static UserSkill userSkill(Req r) {
        int id = r.num("id");
        for (UserSkill us : r.user.skills) {
            if (us.id == id) {
                return us;
            }
        }
        throw new ApiError("404", "技能不存在");
    }

    private static Experience exp(Req r) {
        String id = r.opt("experience_id") != null ? r.opt("experience_id") : r.path("experience_id");
        for (Experience e : r.user.experiences) {
            if (String.valueOf(e.id).equals(id)) {
                return e;
            }
        }
        throw new ApiError("404", "工作经历不存在");
    }

    private static Map<String, Object> experience(Experience e) {
        return row("id", e.id, "experience_id", e.id, "name", e.name, "from", e.from, "to", e.to, "duty", e.duty, "description", e.description);
    }
}
