/*
 * Turns a tapped recruit employee into a new Employee carrying only id, name and avatar. It passes
 * that, with the employee's confirm state, to the adapter's listener if one is set.
 */
package cn.lantatix.ui.adapter;

import android.view.View;

import cn.lantatix.entity.Employee;
import cn.lantatix.entity.RecruitEmployee;

class TechnicianItemClickListener implements View.OnClickListener {
    final TechnicianAdapter owner;
    final RecruitEmployee employee;
    final int position;

    TechnicianItemClickListener(TechnicianAdapter owner, RecruitEmployee employee, int position) {
        this.owner = owner;
        this.employee = employee;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Employee item = new Employee();
        item.setId(employee.getId());
        item.setName(employee.getName());
        item.setAvatar(employee.getAvatar());
        // The listener is read at tap time, so a listener set after binding still receives taps.
        if (owner.listener != null) {
            owner.listener.onTechnicianClick(position, item, employee.getConfirm());
        }
    }
}
