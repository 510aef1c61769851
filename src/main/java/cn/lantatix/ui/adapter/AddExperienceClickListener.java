/*
 * Opens AddExperienceActivity for a result with request code 0. It launches from the resume
 * adapter's context, which must be an Activity because the context is cast before
 * startActivityForResult is called.
 */
package cn.lantatix.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.lantatix.ui.activity.technician.AddExperienceActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;

class AddExperienceClickListener extends OnSingleClickListener {
    final ResumeAdapter adapter;

    AddExperienceClickListener(ResumeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSingleClick(View v) {
        Intent intent = new Intent(adapter.getContext(), AddExperienceActivity.class);
        ((Activity) adapter.getContext()).startActivityForResult(intent, 0);
    }
}
