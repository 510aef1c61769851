/*
 * Single-choice list dialog for project types. The constructor sets the layout, builds the adapter
 * and list, wires the buttons, and requests the types through ProjectTypeCallback, which receives
 * this dialog. Taps on list items arrive through onItemClick, which marks only the tapped item as
 * checked and remembers it. Confirm reports that item to ProjectTypeListener.
 */
package cn.lantatix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.ProjectType;
import cn.lantatix.ui.adapter.ProjectDialogAdapter;
import cn.lantatix.util.ServiceHolder;

public class ProjectTypeDialog extends Dialog implements View.OnClickListener, ProjectDialogAdapter.ProjectSelectListener {

    private RecyclerView recyclerView;
    ProjectDialogAdapter adapter;
    private TextView cancelView;
    private ProjectTypeListener listener;
    private TextView confirmView;
    Context context;

    /**
     * Stays null until an item is tapped; confirm checks it before calling the listener.
     */
    private ProjectType selectedType;

    public ProjectTypeDialog(Context context, ProjectTypeListener listener) {
        super(context, R.style.customDialog);
        this.context = context;
        this.listener = listener;
        setupView();
        bindViews();
        bindClicks();
        // Order matters: bindClicks uses the buttons that bindViews finds, and bindViews needs the
        // layout from setupView.
        startLoad();
    }

    private void loadProjectTypes() {
        ServiceHolder.getEmployerApi().getProjectTypes().enqueue(new ProjectTypeCallback(this));
    }

    public void setupView() {
        setContentView(R.layout.dialog_project_type);
    }

    @Override
    public void onItemClick(int position) {
        // Walks every item and unchecks all but the tapped one. For example, with three items and
        // position 1, items 0 and 2 are unchecked, and item 1 is checked and becomes selectedType.
        for (int index = 0; index < adapter.getItemCount(); index++) {
            ProjectType item = (ProjectType) adapter.get(index);
            if (index != position) {
                item.setCheck(false);
            } else {
                item.setCheck(true);
                selectedType = item;
            }
            adapter.set(index, item);
        }
        // One full refresh after the loop redraws every changed check mark.
        adapter.notifyDataSetChanged();
    }

    public void bindViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        adapter = new ProjectDialogAdapter(getContext(), this);
        adapter.hideLoadMore();
        adapter.onFinishLoadMore(true);
        recyclerView.setLayoutManager(new NoScrollGridLayoutManager(this, getContext(), 1));
        recyclerView.setAdapter(adapter);

        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
    }

    public void bindClicks() {
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    public void startLoad() {
        loadProjectTypes();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirming with nothing chosen just closes the dialog without calling the
                // listener.
                if (selectedType != null)
                    listener.onProjectTypeSelected(selectedType);
                dismiss();
                break;
        }
    }

    public interface ProjectTypeListener {
        void onProjectTypeSelected(ProjectType type);
    }
}
