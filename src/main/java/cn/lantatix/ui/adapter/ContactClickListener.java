/*
 * Opens the profile of a chat contact and picks the screen by the stored login type. An employee
 * login gets the employer screen, keyed by the member's user id and flagged as coming from chat.
 * Any other login gets the technician screen, built from the member.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.entity.Employee;
import cn.lantatix.entity.Member;
import cn.lantatix.ui.activity.technician.EmployerInfoActivity;
import cn.lantatix.ui.activity.technician.TechnicianInfoActivity;

import io.galvafen.library.Config;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.util.Strings;

class ContactClickListener extends OnSingleClickListener {
    final ChatMessageAdapter host;
    final Member member;

    ContactClickListener(ChatMessageAdapter host, Member member) {
        super();
        this.host = host;
        this.member = member;
    }

    @Override
    public void onSingleClick(View v) {
        if (Strings.isEquals(Config.getString("login_type"), "employee")) {
            Intent intent = new Intent(host.getContext(), EmployerInfoActivity.class).putExtra("EMPLOYER_ID", member.getUser_id()).putExtra("IS_FROM_CHAT", true);
            host.getContext().startActivity(intent);
        } else {
            Employee employee = new Employee(member);
            // The type extra here is the fixed value 4, while the offer detail screens pass a
            // technician's confirm state under the same key.
            Intent intent = new Intent(host.getContext(), TechnicianInfoActivity.class)
                    .putExtra("type", 4)
                    .putExtra("employee", employee);
            host.getContext().startActivity(intent);
        }
    }
}
