/*
 * Shows and edits one day's sign-in list for one job. loadAttendance fetches it by jobId and date,
 * and AttendanceDataCallback passes the reply to showAttendance, which fills attendanceAdapter and
 * sets userCount, editable and hasAttendance. Rows change through the SignInListener methods and
 * the select-all button. tv_bottom runs saveAttendance, which sends one id|status|remarks string
 * per row and lets AttendanceSaveCallback lock the rows. The adapter, binding, listener and both
 * flags are package-visible so those callbacks can change them, and the adapter made in initView
 * must exist before initListener runs or a load's reply arrives.
 */
package cn.lantatix.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lantatix.R;
import cn.lantatix.databinding.FragmentSignInBinding;
import cn.lantatix.dto.EmployerAttendanceDTO;
import cn.lantatix.entity.EmployerAttendance;
import cn.lantatix.ui.adapter.SignInAdapter;
import cn.lantatix.ui.empty.EmptyViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.ui.fragment.BaseFragment;
import io.galvafen.library.util.Collections;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.date.Date;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class AttendanceFragment extends BaseFragment implements View.OnClickListener, SignInAdapter.SignInListener {
    FragmentSignInBinding binding;
    SignInAdapter attendanceAdapter;
    /**
     * Set true by tv_select_all; onAttendanceChanged resets it to whether every row is normal.
     */
    private boolean allSelected = false;
    private String date;
    private String jobId;
    /**
     * editable means rows can still be changed and saved; hasAttendance starts true and is set
     * false once stored records arrive or a save succeeds, and hasAttendance() exposes it.
     */
    boolean editable = true;
    boolean hasAttendance = true;
    private Calendar calendar;
    /**
     * Rows shown after the last load; zero keeps checkTodayAttendance from showing the bottom bar.
     */
    private int userCount = 0;

    OnAttendanceChangeListener listener;

    /**
     * Called with true when the day's records are already stored, from showAttendance or after a
     * successful save.
     */
    public interface OnAttendanceChangeListener {
        void onChanged(boolean saved);
    }

    public AttendanceFragment() {
    }

    /**
     * date must be parseable by Date.parseFor, and jobId must be a decimal integer string, since
     * both are sent to the server. Both are also kept as arguments, which a fragment that the
     * system recreates with the no-argument constructor reads back in onCreateView.
     */
    public AttendanceFragment(String date, String jobId, OnAttendanceChangeListener listener) {
        this();
        Bundle arguments = new Bundle();
        arguments.putString("date", date);
        arguments.putString("jobId", jobId);
        setArguments(arguments);
        this.date = date;
        this.jobId = jobId;
        this.listener = listener;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_sign_in;
    }

    /**
     * No users and no records show a placeholder. Users only become editable rows that default to
     * normal. Records are read-only, also when users come with them, and the listener is told they
     * are saved.
     */
    void showAttendance(EmployerAttendanceDTO response) {
        // 如果员工名单与签到状态都为空
        if (Collections.isEmpty(response.getData().getUsers())
                && Collections.isEmpty(response.getData().getAttendance())) {
            attendanceAdapter.add(new EmptyViewModel("今天不开工，休息一下吧。"));
        } else if (Collections.isEmpty(response.getData().getAttendance())) { // 员工名单不为空，签到状态为空
            for (EmployerAttendance attendance : response.getData().getUsers()) {
                attendance.setEdit(true);
                attendance.setNormal(true);
                attendance.setStatus("normal");
            }
            // userCount counts the users list here and the records list in the other branch.
            userCount = response.getData().getUsers().size();
            attendanceAdapter.addAll(response.getData().getUsers());
            editable = true;
        } else { //签到状态不为空
            userCount = response.getData().getAttendance().size();
            attendanceAdapter.addAll(response.getData().getAttendance());
            hasAttendance = false;
            editable = false;
            if (listener != null) {
                listener.onChanged(true);
            }
        }
    }

    /**
     * Shows the bottom save bar only when now is at or after the parsed date, at least one row
     * exists and rows are editable; a date of tomorrow leaves it unchanged. It never hides the
     * bar, which setEditMode and AttendanceSaveCallback do.
     */
    final void checkTodayAttendance() {
        calendar = Calendar.getInstance();
        if (calendar.getTime().getTime() >= Date.parseFor(date).getTime() && userCount > 0 && editable) {
            binding.setShowBottom(editable);
        }
    }

    /**
     * Does nothing unless allSelected is already true, so onClick sets the flag first; then every
     * row becomes normal and the list is redrawn.
     */
    private void selectAll() {
        if (allSelected) {
            List<EmployerAttendance> list = (List<EmployerAttendance>) attendanceAdapter.getData();
            for (EmployerAttendance a : list) {
                a.setStatus("normal");
                a.setNormal(true);
            }
            attendanceAdapter.notifyDataSetChanged();
        }
    }

    private void loadAttendance() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("jobId", Integer.valueOf(jobId));
        params.put("date", date);
        //调用接口API获取员工的签到状态
        ServiceHolder.getEmployerApi().attend(params).enqueue(new AttendanceDataCallback(this));
    }

    /**
     * The loading dialog shown here is hidden in AttendanceSaveCallback.onFinish; the request
     * carries job_id, date and every row's sign string.
     */
    private void saveAttendance() {
        LoadingHelper.showMaterLoading(getContext(), "保存中...");
        HashMap<String, Object> param = new HashMap<>();
        param.put("job_id", Integer.valueOf(jobId));
        param.put("date", date);
        param.put("sign", collectSignStatus());
        ServiceHolder.getEmployerApi().signAttendance(param).enqueue(new AttendanceSaveCallback(this));
    }

    /**
     * Builds one entry per adapter position as id|status|remarks, using userId when it is set and
     * id otherwise; for example an empty userId, id 7, normal and no remarks give "7|normal|".
     */
    private ArrayList<String> collectSignStatus() {
        ArrayList<String> signs = new ArrayList<>();
        for (int i = 0; i < attendanceAdapter.getData().size(); i++) {
            EmployerAttendance attendance = (EmployerAttendance) attendanceAdapter.get(i);
            signs.add((Strings.isEmpty(attendance.getUserId()) ? attendance.getId() : attendance.getUserId()) + "|" + (attendance.isNormal() ? "normal" : "abnormal")
                    + "|" + (Strings.isEmpty(attendance.getRemarks()) ? "" : attendance.getRemarks()));
        }
        logger.i(signs.toString());
        return signs;
    }

    @Override
    public void initData() {
        loadAttendance();
    }

    @Override
    public void initListener() {
        attendanceAdapter.setListener(this);
        binding.selectAllText.setOnClickListener(this);
        binding.bottomText.setOnClickListener(this);
    }

    @Override
    public void initView() {
        attendanceAdapter = new SignInAdapter(getContext());
        attendanceAdapter.hideLoadMore();
        // Load more is hidden and disabled; the day's list comes in one request.
        attendanceAdapter.onFinishLoadMore(true);
        binding.contentList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.contentList.setAdapter(attendanceAdapter);
    }

    @Override
    public void onClick(View v) {
        // Select-all only turns on here: a second click while allSelected is true does nothing,
        // and the flag turns off only through onAttendanceChanged.
        switch (v.getId()) {
            case R.id.tv_select_all:
                if (!allSelected) {
                    allSelected = true;
                    binding.selectAllText.setSelected(allSelected);
                    selectAll();
                }
                break;
            case R.id.tv_bottom:
                saveAttendance();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        date = getArguments().getString("date");
        jobId = getArguments().getString("jobId");
        binding = FragmentSignInBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttendanceChanged() {
        // A placeholder in the first position means there are no rows to check.
        if (attendanceAdapter.get(0).getClass().equals(EmptyViewModel.class)) {
            return;
        }
        allSelected = isAllNormal();
        binding.selectAllText.setSelected(allSelected);
    }

    @Override
    public void onAttendanceReported(int position, String remarks) {
        // The remark is kept on the row and sent by collectSignStatus on the next save.
        EmployerAttendance data = (EmployerAttendance) attendanceAdapter.get(position);
        data.setRemarks(remarks);
    }

    /**
     * Sets every row's edit flag, resyncs select-all and redraws, then stores editable and shows
     * or hides the bottom bar to match; nothing changes when the first item is the placeholder.
     */
    public void setEditMode(boolean edit) {
        if (attendanceAdapter.get(0).getClass().equals(EmptyViewModel.class)) {
            return;
        }
        for (int i = 0; i < attendanceAdapter.getData().size(); i++) {
            EmployerAttendance attendance = (EmployerAttendance) attendanceAdapter.get(i);
            attendance.setEdit(edit);
        }
        onAttendanceChanged();
        attendanceAdapter.notifyDataSetChanged();
        editable = edit;
        binding.setShowBottom(edit);
    }

    /**
     * An empty list counts as all normal.
     */
    private boolean isAllNormal() {
        List<EmployerAttendance> datas = (List<EmployerAttendance>) attendanceAdapter.getData();
        for (EmployerAttendance a : datas) {
            if (!a.isNormal()) {
                return false;
            }
        }
        return true;
    }

    public boolean hasAttendance() {
        return hasAttendance;
    }

    public boolean isEditable() {
        return editable;
    }
}
