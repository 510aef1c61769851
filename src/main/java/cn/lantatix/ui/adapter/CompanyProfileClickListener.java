/*
 * Opens the company profile screen on a click, sending the id of the adapter's first item under
 * the extra EMPLOYER_ID.
 */
package cn.lantatix.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.lantatix.entity.EmployerDetail;
import cn.lantatix.ui.activity.employer.CompanyProfileActivity;

class CompanyProfileClickListener implements View.OnClickListener {
    final EmployerInfoAdapter adapter;

    CompanyProfileClickListener(EmployerInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The item at index 0 must be an EmployerDetail.Detail, or the cast throws; the adapter's
        // context starts the activity.
        adapter.getContext().startActivity(new Intent(adapter.getContext(), CompanyProfileActivity.class)
                .putExtra("EMPLOYER_ID", ((EmployerDetail.Detail)adapter.get(0)).getId()));

    }
}
