/*
 * Lists the recruit employees passed in the "employees" extra under a title chosen from the
 * ConfirmInfo's recruit type, and opens a worker's detail screen on tap. Before passing the
 * ConfirmInfo on, the tap stores the row's position in it. A later ConfirmEvent carries a position
 * back, and that row's confirm value is set to 3 before the list redraws. beforeInitView must load
 * the ConfirmInfo before initView builds the title bar.
 */
package cn.lantatix.ui.activity.employer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityMoreTechniciansBinding;
import cn.lantatix.entity.ConfirmInfo;
import cn.lantatix.entity.Employee;
import cn.lantatix.entity.RecruitEmployee;
import cn.lantatix.ui.activity.technician.TechnicianInfoActivity;
import cn.lantatix.ui.adapter.MoreTechnicianAdapter;
import cn.lantatix.ui.event.ConfirmEvent;
import cn.lantatix.ui.widget.ListDividerDecoration;
import cn.lantatix.ui.widget.TitleBarViewModel;

import com.squareup.otto.Subscribe;

import io.galvafen.library.ui.activity.BaseActivity;

import java.util.ArrayList;

public class MoreTechniciansActivity extends BaseActivity implements
             MoreTechnicianAdapter.OnItemClickListener2, TitleBarViewModel.TitleBarClickListener {

    private ActivityMoreTechniciansBinding binding;
    private MoreTechnicianAdapter adapter;
    private ConfirmInfo confirmInfo;
    private ArrayList<RecruitEmployee> employees;

    private void setTitleByRecruitType(TitleBarViewModel viewModel) {
        // The recruit type must not be null, since a switch on a null String throws
        // NullPointerException. Any type other than these five leaves the title unset.
        switch (confirmInfo.getRecruitType()) {
            case "undetermin":
                viewModel.setTitle("申请人员");
                break;
            case "recommend":
                viewModel.setTitle("自荐人员");
                break;
            case "invit":
                viewModel.setTitle("已邀请人员");
                break;
            case "confirm":
                viewModel.setTitle("已确认人员");
                break;
            case "more":
                viewModel.setTitle("技术人员");
                break;
        }
    }

    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this);
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setTitleColor(getResources().getColor(R.color.titleColor));
        setTitleByRecruitType(viewModel);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_technicians);
        // Read here rather than in initData because setupTitleBar in initView already needs it.
        confirmInfo = getIntent().getParcelableExtra("confirmInfo");
    }

    @Override
    public void initData() {
        employees = getIntent().getParcelableArrayListExtra("employees");
        // The adapter is filled once from the extra; there is no paging, since load-more is
        // finished and hidden in initView.
        adapter.addAll(employees);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setupTitleBar();
        adapter = new MoreTechnicianAdapter(this, this);
        adapter.onFinishLoadMore(true);
        adapter.hideLoadMore();
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // The divider decoration is inserted at index 0, ahead of any other decorations.
        binding.rvContent.addItemDecoration(new ListDividerDecoration(this, 1), 0);
        binding.rvContent.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // The row is copied into an Employee, and "type" carries the row's current confirm value
        // to the detail screen.
        Employee employee = new Employee(adapter.get(position));
        confirmInfo.setPosition(position);
        startActivity(new Intent(this, TechnicianInfoActivity.class)
                .putExtra("employee", employee)
                .putExtra("confirmInfo", confirmInfo)
                .putExtra("type", adapter.get(position).getConfirm()));
    }

    @Subscribe
    public void recieveConfirm(ConfirmEvent confirmEvent) {
        // The event's position must be a valid row index here.
        adapter.get(confirmEvent.getPosition()).setConfirm(3);
        adapter.notifyDataSetChanged();
    }
}
