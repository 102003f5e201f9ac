// Stands in for the backend's account and user-info services:
// SMS codes, login (phone or WeChat/QQ), register, bind/change phone, password, log-off, IM
// signature, profile, avatar, background, invite QR, VIP, helper articles.
package com.torsalio.wallpaper.server;

import static com.torsalio.wallpaper.server.ApiServer.FILES_URL;
import static com.torsalio.wallpaper.server.ApiServer.api;
import static com.torsalio.wallpaper.server.ApiServer.ok;

import com.torsalio.wallpaper.server.ApiServer.Refused;
import com.torsalio.wallpaper.server.ApiServer.Req;
import com.torsalio.wallpaper.server.Store.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class AccountApi {

    static void register() throws Exception {
        Store store = ApiServer.STORE;
        store.files.put("head/default.png", ApiServer.png(96, 96, 0x8FA3B8));
        String[][] helpers = {
                {"如何开通会员", "在「我的」页点击「开通会员」，每看完" + Store.VIP_AD_TIMES + "个视频即可获得"
                        + Store.VIP_DAYS + "天会员。", "F2B84B"},
                {"邀请好友", "好友注册时填写你的邀请码，即成为你邀请的好友。", "5FB878"},
                {"绑定手机号", "微信或QQ登录后需绑定手机号；绑定后可用「忘记密码」设置密码，以手机号登录。", "6C8EEF"}};
        for (int i = 0; i < helpers.length; i++) {
            String page = "xiaomiao/" + (i + 1);
            store.files.put(page + ".png", ApiServer.png(320, 140, Integer.parseInt(helpers[i][2], 16)));
            store.files.put(page + ".html", ("<html><head><meta charset=\"utf-8\"><title>" + helpers[i][0]
                    + "</title></head><body><h3>" + helpers[i][0] + "</h3><p>" + helpers[i][1] + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
            store.helpers.add(new JSONObject().put("title", helpers[i][0]).put("img", FILES_URL + page + ".png")
                    .put("info", URLEncoder.encode(FILES_URL + page + ".html", "UTF-8")));
        }

        api("/userfast/sendsms", r -> {
            JSONObject b = r.body("nleeUser");
            String phone = phone(b.optString("phone"));
            int codeType = b.optInt("codeType");
            if (codeType < 1 || codeType > 4) throw new Refused("验证码类型错误");
            boolean registered = r.store.userByPhone(phone) != null;
            if (codeType == 1 && registered) throw new Refused("该手机号已注册");
            if ((codeType == 2 || codeType == 4) && !registered) throw new Refused("该手机号未注册");
            r.store.sendSms(phone, codeType);
            return ok().put("resMsg", "验证码已发送");
        });

        api("/userfast/login", r -> {
            JSONObject b = r.body("nleeUser");
            if (b.has("wxId") || b.has("loginType")) return socialLogin(r, b.optString("wxId"), b.optInt("loginType"));
            String phone = phone(b.optString("phone"));
            User u = r.store.userByPhone(phone);
            if (u == null) {
                boolean off = r.store.users.values().stream().anyMatch(x -> x.loggedOff && phone.equals(x.phone));
                throw new Refused(off ? "该账号已注销" : "该手机号未注册");
            }
            if (u.password.isEmpty() || !u.password.equals(b.optString("password"))) throw new Refused("密码错误");
            return loggedIn(r.store, u, "登录成功");
        });

        api("/userfast/registerbyphone", r -> {
            JSONObject b = r.body("nleeUser");
            String phone = phone(b.optString("phone")), password = password(b.optString("password"));
            String inviter = b.optString("invitationCode").trim();
            if (r.store.userByPhone(phone) != null) throw new Refused("该手机号已注册");
            if (!inviter.isEmpty() && r.store.userBy(x -> x.invitationCode, inviter) == null) throw new Refused("邀请码不存在");
            code(r.store, phone, 1, b.optString("msgCode"));
            User u = r.store.newUser("喵友" + phone.substring(7));
            u.phone = phone;
            u.password = password;
            u.inviterCode = inviter;
            r.store.useSms(phone, 1);
            return ok().put("resMsg", "注册成功");
        });

        api("/userfast/bindphone", r -> {
            JSONObject b = r.body("nleeUser");
            String phone = phone(b.optString("phone")), openId = b.optString("wxOpenId");
            User social = r.store.userBy(x -> x.wxId, openId);
            if (social == null) social = r.store.userBy(x -> x.qqId, openId);
            if (social == null) throw new Refused("授权已失效，请重新登录");
            if (!social.phone.isEmpty() && !social.phone.equals(phone)) throw new Refused("该账号已绑定手机号");
            code(r.store, phone, 3, b.optString("msgCode"));
            User u = r.store.userByPhone(phone);
            if (u == null) {
                social.phone = phone;
                u = social;
            } else if (u != social) {
                // the phone's account takes over the social login; the waiting account goes
                if (!social.wxId.isEmpty() && !u.wxId.isEmpty() || !social.qqId.isEmpty() && !u.qqId.isEmpty()) {
                    throw new Refused("该手机号已绑定其他账号");
                }
                if (!social.wxId.isEmpty()) u.wxId = social.wxId;
                if (!social.qqId.isEmpty()) u.qqId = social.qqId;
                r.store.users.remove(social.onlyId);
            }
            r.store.useSms(phone, 3);
            return loggedIn(r.store, u, "绑定成功");
        });

        api("/userfast/updatepassword", r -> {
            JSONObject b = r.body("nleeUser");
            String phone = phone(b.optString("phone")), password = password(b.optString("password"));
            User u = r.store.userByPhone(phone);
            if (u == null) throw new Refused("该手机号未注册");
            code(r.store, phone, 2, b.optString("msgCode"));
            u.password = password;
            r.store.useSms(phone, 2);
            return ok().put("resMsg", "修改成功");
        });

        api("/userfast/changephonenum", r -> {
            User u = r.user();
            JSONObject b = r.body("nleeUser");
            String phone = phone(b.optString("phone")), newPhone = phone(b.optString("newPhone"));
            if (!phone.equals(u.phone)) throw new Refused("原手机号与账号不符");
            if (!r.store.smsMatches(phone, 3, b.optString("msgCode"))) throw new Refused("原手机验证码错误");
            if (r.store.userByPhone(newPhone) != null) throw new Refused("该手机号已被使用");
            if (!r.store.smsMatches(newPhone, 3, b.optString("newMsgCode"))) throw new Refused("新手机验证码错误");
            u.phone = newPhone;
            r.store.useSms(phone, 3);
            r.store.useSms(newPhone, 3);
            return ok().put("resMsg", "修改成功");
        });

        api("/userfast/logoff", r -> {
            User u = r.user();
            JSONObject b = r.body("nleeUser");
            String phone = phone(b.optString("phone"));
            if (!phone.equals(u.phone)) throw new Refused("手机号与账号不符");
            code(r.store, phone, 4, b.optString("msgCode"));
            u.loggedOff = true;
            r.store.sessions.remove(u.sessionId);
            r.store.useSms(phone, 4);
            return ok().put("resMsg", "注销成功");
        });

        api("/userfast/bindWx", r -> {
            User u = r.user();
            String wxId = r.body("nleeUser").optString("wxId");
            if (wxId.isEmpty()) throw new Refused("授权失败");
            User other = r.store.userBy(x -> x.wxId, wxId);
            if (other != null && other != u) throw new Refused("该微信已绑定其他账号");
            u.wxId = wxId;
            return ok().put("resMsg", "绑定成功");
        });

        api("/userfast/unbindWx", r -> {
            User u = r.user();
            if (u.wxId.isEmpty()) throw new Refused("未绑定微信");
            u.wxId = "";
            return ok().put("resMsg", "解绑成功");
        });

        api("/userfast/editProfile", r -> {
            User u = r.user();
            JSONObject b = r.body("nleeUser");
            if (b.has("userName") && b.optString("userName").trim().isEmpty()) throw new Refused("昵称不能为空");
            if (b.has("birthDay") && !b.optString("birthDay").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw new Refused("生日格式错误");
            u.userName = b.optString("userName", u.userName).trim();
            u.sex = b.optString("sex", u.sex);
            u.birthDay = b.optString("birthDay", u.birthDay);
            u.province = b.optString("province", u.province);
            u.city = b.optString("city", u.city);
            u.introduce = b.optString("introduce", u.introduce);
            return ok().put("resMsg", "修改成功");
        });

        api("/userfast/bindzfbaccount2", r -> {
            User u = r.user();
            JSONObject b = r.body("nleeUser");
            if (b.optString("zhifubao").trim().isEmpty() || b.optString("zfbName").trim().isEmpty()) {
                throw new Refused("请填写支付宝账号和姓名");
            }
            u.zhifubao = b.optString("zhifubao").trim();
            u.zfbName = b.optString("zfbName").trim();
            return ok().put("resMsg", "绑定成功");
        });

        // The IM user id is the invitation code; the signature is an HMAC of it and its expiry.
        byte[] imKey = new byte[32];
        store.random.nextBytes(imKey);
        api("/im/getUserSig", r -> {
            String id = r.body("nleeUser").optString("invitationCode");
            if (r.store.userBy(x -> x.invitationCode, id) == null) throw new Refused("用户不存在");
            String expire = String.valueOf(System.currentTimeMillis() / 1000 + 180 * 24 * 3600);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(imKey, "HmacSHA256"));
            byte[] sig = mac.doFinal((id + ":" + expire).getBytes(StandardCharsets.UTF_8));
            return ok().put("userSig", expire + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(sig));
        });

        api("/fistpage/mypersonal", r -> {
            User u = r.userOrNull();
            if (u == null) return ok().put("resMsg", "请先登录");
            return ok().put("nleeUser", u.json())
                    .put("nleeBonus", new JSONObject().put("species", u.species).put("nStone", u.nStone));
        });

        api("/communityLike/updateHead", r -> {
            User u = r.user();
            String url = r.body("nleeUser").optString("headImg");
            if (url.isEmpty()) throw new Refused("请选择头像");
            u.headImg = url;
            return ok().put("resMsg", "更换成功");
        });

        api("/user/editBackground", r -> {
            User u = r.user();
            String url = r.body("nleeUser").optString("backgroundImg");
            if (url.isEmpty()) throw new Refused("请选择背景");
            u.backgroundImg = url;
            return ok().put("resMsg", "更换成功");
        });

        // The invite link downloads the app with the inviter's code.
        api("/uploadfast/getqrcode", r -> {
            User u = r.store.userByPhone(r.body("nleeUser").optString("phone").trim());
            if (u == null) u = r.user();
            return ok().put("url", FILES_URL + r.store.bagFile + "?invitationCode=" + u.invitationCode);
        });

        api("/vip/showVipInfo", r -> {
            User u = r.user();
            int level = 1;
            for (int i = 0; i < Store.VIP_LEVELS.length; i++) {
                if (u.vipValue >= Store.VIP_LEVELS[i]) level = i + 1;
            }
            int next = Store.VIP_LEVELS[Math.min(level, Store.VIP_LEVELS.length - 1)];
            return ok().put("userAdTimes", u.vipAdTimes).put("vip_ad_times", Store.VIP_AD_TIMES)
                    .put("xufei", 0) // no automatic renewal: a member renews by ads on the last day
                    .put("vipInfo", new JSONObject().put("vipStatus", u.isVip() ? 1 : 0).put("level", level)
                            .put("vipValue", String.valueOf(u.vipValue)).put("nextVipValue", String.valueOf(next))
                            .put("vipEndTime", u.vipEnd > 0 ? Store.time(u.vipEnd) : ""));
        });

        api("/share/showxiaomiao", r -> ok().put("xm_activity", new JSONArray(Content.page(r, r.store.helpers))));
    }

    /** WeChat (loginType 1) or QQ (2): a known account with a phone logs in; else it waits for one (bindPhone). */
    private static JSONObject socialLogin(Req r, String id, int loginType) throws Exception {
        if (id.isEmpty() || loginType != 1 && loginType != 2) throw new Refused("授权失败");
        User u = r.store.userBy(loginType == 1 ? x -> x.wxId : x -> x.qqId, id);
        if (u == null) {
            u = r.store.newUser((loginType == 1 ? "微信用户" : "QQ用户") + id.substring(Math.max(0, id.length() - 4)));
            if (loginType == 1) u.wxId = id;
            else u.qqId = id;
        }
        if (u.phone.isEmpty()) return ok().put("resMsg", "请绑定手机号").put("bindPhone", true).put("nleeUser", u.json());
        return loggedIn(r.store, u, "登录成功");
    }

    private static JSONObject loggedIn(Store store, User u, String resMsg) throws Exception {
        store.login(u);
        return ok().put("resMsg", resMsg).put("bindPhone", false).put("nleeUser", u.json().put("sessionId", u.sessionId));
    }

    private static String phone(String phone) {
        phone = phone.trim();
        if (!phone.matches("1\\d{10}")) throw new Refused("请输入正确的手机号");
        return phone;
    }

    private static String password(String password) {
        if (password.length() < 6 || password.length() > 20) throw new Refused("密码长度为6-20位");
        return password;
    }

    private static void code(Store store, String phone, int codeType, String code) {
        if (!store.smsMatches(phone, codeType, code.trim())) throw new Refused("验证码错误");
    }
}
