/*
 * Opens TechnicianInfoActivity for the employee captured when this listener was built. It starts
 * from the adapter's context and passes the employee under the key "employee".
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.entity.Employee;
import cn.lantatix.ui.activity.technician.TechnicianInfoActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class TechnicianClickListener extends OnSingleClickListener {
    final TechnicianListAdapter adapter;
    final Employee employee;

    TechnicianClickListener(TechnicianListAdapter adapter, Employee employee) {
        this.adapter = adapter;
        this.employee = employee;
    }

    @Override
    public void onSingleClick(View v) {
        this.adapter.getContext().startActivity(new Intent(this.adapter.getContext(), TechnicianInfoActivity.class).putExtra("employee", this.employee));
    }
}
