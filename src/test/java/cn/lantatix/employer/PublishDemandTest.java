/*
 * Robolectric tests that drive the employer's demand form from the home screen to a published
 * demand. editOffer activates the account, opens the employer home and follows 发布 to
 * EditOfferActivity. fillHeader fills the summary, type, date, city and address through dialogs
 * and picker panels, and addPosition follows the form's last list row to AddJobActivity. Rows with
 * an OnSingleClickListener are pressed through tap, which waits out the 300 ms window first.
 * RecyclerViews go through layout before their children are read, because a RecyclerView creates
 * its child views only while it is laid out.
 */
package cn.lantatix.employer;

import static cn.lantatix.employer.EmployerFixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.dto.DemandDTO;
import cn.lantatix.ui.activity.employer.AddJobActivity;
import cn.lantatix.ui.activity.employer.EditOfferActivity;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.fragment.TalentSquareFragment;
import cn.lantatix.util.ServiceHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing a demand, adding a position, and the check "请添加职位". */
@RunWith(RobolectricTestRunner.class)
public class PublishDemandTest {

    /**
     * Each test runs inside the session this EmployerFixtures rule provides, and every screen
     * below is reached from that employer's home.
     */
    @Rule
    public final TestRule employerSession = EmployerFixtures.employerSession();

    @Test
    public void publishWithoutPositionIsRefused() throws Exception {
        Activity offer = editOffer();
        fillHeader(offer);
        // The header is complete but no position was added, so 发布 must be refused with the 请添加职位
        // toast instead of being sent.
        text(offer.getWindow().getDecorView(), "发布").performClick();
        assertEquals("请添加职位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishDemandWithOnePosition() throws Exception {
        Activity offer = editOffer();
        fillHeader(offer);
        // The add row opens AddJobActivity; pick the skill, the work content and a salary.
        RecyclerView rows = (RecyclerView) offer.findViewById(R.id.rv_content);
        // The add row is the list's last child; without layout first the list would have no
        // children and getChildAt would give null.
        layout(rows).getChildAt(rows.getChildCount() - 1).performClick();
        // The click started AddJobActivity, and EmployerFixtures.start hands back that started
        // activity so its views can be used.
        Activity add = EmployerFixtures.start(offer, AddJobActivity.class);
        tap(add.findViewById(R.id.rl_skill));
        // Each picker-backed row lays a panel over the content, and submitPicker confirms whatever
        // that panel currently shows.
        submitPicker(add);
        tap(add.findViewById(R.id.rl_work_content));
        submitPicker(add);
        tap(add.findViewById(R.id.rl_salary));
        // The salary row's dialog is the latest one shown, so it is read from ShadowDialog
        // directly after the tap.
        Dialog salary = ShadowDialog.getLatestDialog();
        ((EditText) salary.findViewById(R.id.et_salary)).setText("500");
        salary.findViewById(R.id.tv_confirm).performClick();
        // The bottom bar saves the position; the form finishing is the sign that the position was
        // accepted.
        tap(add.findViewById(R.id.fl_bottom));
        assertTrue(add.isFinishing());
        // An await whose condition already holds only serves as a pause here, letting pending work
        // go on before the rows are read again.
        Backend.await(() -> true);
        // The added position's 编辑 opens it again.
        EmployerFixtures.tapText(layout(rows), "编辑");
        // The next started intent must name AddJobActivity, which shows that 编辑 reopens the
        // position form.
        assertEquals(AddJobActivity.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
        text(offer.getWindow().getDecorView(), "发布").performClick();
        // Publishing completes asynchronously, so the test waits for the 发布成功 toast before reading
        // the server.
        Backend.await(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // The demand is now among my recruitments, read back through the app's interface.
        DemandDTO mine = ServiceHolder.getEmployerApi().getRecruitments("0", "recruiting").execute().body();
        assertEquals("项目简介测试", mine.getData().getDemands().get(0).getIntroduction());
    }

    /** A letter typed into the position's count (no number keyboard) keeps the count, and + still counts on. */
    @Test
    public void letterInPositionCountKeepsTheCount() throws Exception {
        Activity add = addPosition();
        EditText count = (EditText) add.findViewById(R.id.et_num);
        count.setText("a");
        add.findViewById(R.id.tv_add).performClick();
        // After the letter, + must give "2", so the letter did not replace the count and the add
        // button still counted on from it.
        assertEquals("2", count.getText().toString());
    }

    /** 面议 then 按天 with a new amount, then 按项目: the amount typed last is the salary. */
    @Test
    public void salaryRetypedAfterNegotiableIsKept() throws Exception {
        Activity add = addPosition();
        tap(add.findViewById(R.id.rl_salary));
        Dialog salary = ShadowDialog.getLatestDialog();
        EditText amount = (EditText) salary.findViewById(R.id.et_salary);
        amount.setText("100");
        // Trace: 100 is typed, then 面议 is chosen, then 按天, then 200 is typed, then 按项目 is chosen.
        salary.findViewById(R.id.rb_discuss).performClick();
        salary.findViewById(R.id.rb_day).performClick();
        amount.setText("200");
        salary.findViewById(R.id.rb_project).performClick();
        salary.findViewById(R.id.tv_confirm).performClick();
        // The label must read ￥200/项目: the amount is the 200 typed last, not the 100 typed before
        // 面议, and the unit comes from the last radio chosen.
        assertEquals("￥200/项目", ((TextView) add.findViewById(R.id.tv_salary)).getText().toString());
    }

    /** The position form that the demand form's add row opens. */
    private static Activity addPosition() throws Exception {
        Activity offer = editOffer();
        // The form's list appears only once the form has loaded, so the test waits for it before
        // reading its last row.
        Backend.await(() -> offer.findViewById(R.id.rv_content) != null);
        RecyclerView rows = (RecyclerView) offer.findViewById(R.id.rv_content);
        layout(rows).getChildAt(rows.getChildCount() - 1).performClick();
        return EmployerFixtures.start(offer, AddJobActivity.class);
    }

    /** The demand form as the employer reaches it once his account is active: 发布 on the home's square. */
    private static Activity editOffer() throws Exception {
        // The account is activated first; the home waits below until TalentSquareFragment no
        // longer reports it inactive, and only then is 发布 tapped.
        EmployerFixtures.activate();
        Activity home = EmployerFixtures.open(EmployerHomeActivity.class, null);
        Backend.await(() -> !TalentSquareFragment.isAccountInactive());
        EmployerFixtures.tapText(home.getWindow().getDecorView(), "发布");
        return EmployerFixtures.start(home, EditOfferActivity.class);
    }

    private static void fillHeader(Activity offer) {
        // Waits until the form's views exist, because every following step looks them up by id.
        Backend.await(() -> offer.findViewById(R.id.rl_summary) != null);
        tap(offer.findViewById(R.id.rl_summary));
        summary("项目简介测试");
        tap(offer.findViewById(R.id.rl_type));
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) types.findViewById(R.id.rv_content);
        // The type list fills asynchronously, so clicking its first child needs items in the
        // adapter and at least one laid-out child.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && layout(list).getChildCount() > 0);
        list.getChildAt(0).performClick();
        types.findViewById(R.id.tv_confirm).performClick();
        tap(offer.findViewById(R.id.rl_date));
        submitPicker(offer);
        tap(offer.findViewById(R.id.rl_city));
        submitPicker(offer);
        // The address row opens the same kind of text dialog as the summary, so summary fills it
        // too.
        tap(offer.findViewById(R.id.rl_address));
        summary("会展中心");
    }

    /** A tap 300 ms after the last one (the header rows are OnSingleClickListeners). */
    static void tap(View v) {
        try {
            Thread.sleep(310);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test rather than going on with a click that might
            // fall inside the window.
            throw new AssertionError(e);
        }
        v.performClick();
    }

    /**
     * Types into the latest dialog's summary field and confirms, for any dialog that has
     * et_summary and tv_confirm.
     */
    private static void summary(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_summary)).setText(text);
        d.findViewById(R.id.tv_confirm).performClick();
    }

    /** Confirms the picker panel that show() laid over the activity's content. */
    private static void submitPicker(Activity activity) {
        Backend.await(() -> true);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The panel is taken as the content's last child, which relies on it being the view added
        // most recently.
        View panel = content.getChildAt(content.getChildCount() - 1);
        panel.findViewById(R.id.btnSubmit).performClick();
    }

    private static RecyclerView layout(RecyclerView list) {
        // Measures the list at exactly 480 by 800 and lays it out so that it creates child views
        // for the visible rows, then returns the same list for chaining.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }
}
