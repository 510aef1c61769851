// Replacement of the app's own backend, written for this build: the endpoints of api2.AccountApi
// (register, check name, login, password reset, e-mail activation) and the shared fetch/data/*
// reference data (AreaApi, SkillApi, EmployerApi.getProjectTypes, ProfileApi token and version)
// and the download of the latest version's file.
// Mails are not sent: their links are printed, as the mailbox would show them.
package appserver;

import appserver.AppServer.ApiError;
import appserver.AppServer.Auth;
import appserver.Store.Account;
import appserver.Store.Ref;
import appserver.Store.UserSkill;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static appserver.Store.row;

final class AccountRoutes {
    private AccountRoutes() { }

    static void register(AppServer s) {
        Store db = s.store;

        s.route("POST", "login", Auth.NONE, r -> {
            String name = r.str("name");
            Account a = db.byName(name);
            if (a == null) {
                throw new ApiError("404", name.contains("@") ? "该邮箱未注册" : "该手机号码未注册");
            }
            if (!a.password.equals(r.str("password"))) {
                throw new ApiError("403", "密码不正确");
            }
            a.token = Store.token();
            return row("id", a.id, "token", a.token);
        });

        s.route("POST", "register/checkname", Auth.NONE, r -> {
            if (db.byName(r.str("name")) != null) {
                throw new ApiError("409", "该用户已注册");
            }
            return null;
        });

        s.route("POST", "register", Auth.NONE, r -> {
            Account a = new Account();
            a.role = r.str("role");
            a.password = r.str("password");
            if ("employee".equals(a.role)) {
                a.phone = r.str("phone");
                if (db.byName(a.phone) != null) {
                    throw new ApiError("409", "该手机号码已注册");
                }
                a.name = r.str("name");
                a.gender = r.opt("gender");
                a.avatar = r.opt("avatar");
                a.provinceId = r.opt("province_id") == null ? 0 : r.num("province_id");
                a.cityId = r.opt("city_id") == null ? 0 : r.num("city_id");
                for (String pair : r.list("skill_ids")) {
                    String[] p = pair.split("\\|");
                    UserSkill us = new UserSkill();
                    us.id = db.id();
                    us.skillId = AppServer.toInt(p[0], "skill_ids");
                    us.workContentId = p.length > 1 ? AppServer.toInt(p[1], "skill_ids") : 0;
                    a.skills.add(us);
                }
            } else if ("employer".equals(a.role)) {
                a.email = r.str("email");
                if (db.byName(a.email) != null) {
                    throw new ApiError("409", "该邮箱已注册");
                }
                a.companyName = r.str("company_name");
                a.companyAddress = r.opt("company_address");
            } else {
                throw new ApiError("400", "未知角色 " + a.role);
            }
            a.id = db.id();
            a.token = Store.token();
            db.accounts.add(a);
            for (UserSkill us : a.skills) {
                db.recommend(a, us);
            }
            // Customer service ("-1") opens a conversation with each new account.
            AppServer.imSend("-1", a.id, "PrivateConversation", row("membersInfo", Arrays.asList(
                    row("user_id", "-1", "name", "共事客服", "avatar", ""),
                    row("user_id", a.id, "name", a.displayName(), "avatar", a.avatar))), null);
            return row("id", a.id, "token", a.token);
        });

        s.route("GET", "register/sendemail", Auth.EMPLOYER, r -> {
            r.user.activationKey = Store.token();
            System.out.println("[appserver] mail to " + r.user.email + ": activate at " + s.baseUrl() + "register/activate/" + r.user.activationKey);
            return null;
        });

        // The link the activation mail holds.
        s.route("GET", "register/activate/{key}", Auth.NONE, r -> {
            for (Account a : db.accounts) {
                if (r.path("key").equals(a.activationKey)) {
                    a.activated = true;
                    a.activationKey = null;
                    return row("email", a.email);
                }
            }
            throw new ApiError("404", "激活链接无效");
        });

        s.route("GET", "register/checkemailconfrim", Auth.EMPLOYER, r -> row("confirm", r.user.activated ? "1" : "0"));

        s.route("POST", "resetpwd/email", Auth.NONE, r -> {
            Account a = db.byName(r.str("email"));
            if (a == null || a.isEmployee()) {
                throw new ApiError("404", "该邮箱未注册");
            }
            a.resetKey = Store.token();
            System.out.println("[appserver] mail to " + a.email + ": set a new password at "
                    + s.baseUrl() + "resetpwd/confirm/" + a.resetKey + "?password=NEW_PASSWORD");
            return null;
        });

        // The link the reset mail holds.
        s.route("GET", "resetpwd/confirm/{key}", Auth.NONE, r -> {
            for (Account a : db.accounts) {
                if (r.path("key").equals(a.resetKey)) {
                    a.password = r.str("password");
                    a.resetKey = null;
                    a.token = null;
                    return row("email", a.email);
                }
            }
            throw new ApiError("404", "重置链接无效");
        });

        s.route("POST", "resetpwd/phone", Auth.NONE, r -> {
            Account a = db.byName(r.str("phone"));
            if (a == null || !a.isEmployee()) {
                throw new ApiError("404", "该手机号码未注册");
            }
            if (AppServer.smsCodeCheck == null || !AppServer.smsCodeCheck.test(a.phone, r.str("code"))) {
                throw new ApiError("400", "验证码错误");
            }
            a.password = r.str("password");
            a.token = null;
            return null;
        });

        // ---- fetch/data ----

        s.route("GET", "fetch/data/provincecity", Auth.NONE, r -> {
            List<Object> out = new ArrayList<>();
            for (Ref p : db.provinces) {
                List<Object> cs = new ArrayList<>();
                for (Ref c : db.cities) {
                    if (c.parent == p.id) {
                        cs.add(row("city_id", c.id, "province_id", p.id, "name", c.name));
                    }
                }
                out.add(row("area_id", p.id, "name", p.name, "city", cs));
            }
            return out;
        });

        s.route("GET", "fetch/data/skill", Auth.NONE, r -> {
            List<Object> out = new ArrayList<>();
            for (Ref sk : db.skills) {
                out.add(db.skillRow(sk));
            }
            return row("skills", out);
        });

        s.route("GET", "fetch/data/projecttype", Auth.NONE, r -> {
            List<Object> out = new ArrayList<>();
            for (Ref t : db.projectTypes) {
                out.add(row("id", t.id, "name", t.name));
            }
            return out;
        });

        s.route("GET", "fetch/data/token", Auth.NONE, r -> row("token", "upload:" + Store.token(), "domain", db.qiniuDomain));

        // The setting appserver.version (a system property) publishes a newer build than the stored one.
        s.route("GET", "fetch/data/version", Auth.NONE, r -> row("version", System.getProperty("appserver.version", db.latestVersion)));
        // The setting appserver.apk names the latest version's file, which the download address serves.
        s.route("GET", "fetch/data/download", Auth.NONE, r -> latestApk(System.getProperty("appserver.apk")));
    }

    private static byte[] latestApk(String path) {
        if (path == null) {
            throw new ApiError("404", "no file: the setting appserver.apk is unset");
        }
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            throw new ApiError("404", "no file: " + path);
        }
    }
}
