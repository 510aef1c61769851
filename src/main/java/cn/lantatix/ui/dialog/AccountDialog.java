/*
 * Shows saved account/password pairs as a vertical list of tappable rows and stores new pairs in
 * the disk cache under the "USERPASS" key. getSavedAccounts reads the cached map, or builds a
 * fixed default set when nothing is stored. saveAccount writes back through that same read. Each
 * row gets an AccountClickListener, which reports its pair to the OnAccountSelectedListener and
 * closes the dialog.
 */
package cn.lantatix.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.AppContext;

import io.galvafen.library.core.cache.CacheManager;
import io.galvafen.library.ui.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AccountDialog extends BaseDialog {
    OnAccountSelectedListener listener;
    private LinearLayout listLayout;

    // Falls back to built-in test accounts when nothing is cached yet
    public static Map getSavedAccounts() {
        Map map = (Map) CacheManager.disk(AppContext.me()).get("USERPASS");
        // This branch runs only when the cache has no entry. Nothing is written here, so the
        // defaults are stored only once saveAccount runs.
        if (map == null) {
            map = new HashMap();
            map.put("tester1@mail.example", "PASSWORD_PLACEHOLDER");
            map.put("tester2@mail.example", "PASSWORD_PLACEHOLDER");
            map.put("tester3@mail.example", "PASSWORD_PLACEHOLDER");
            map.put("developer@studio.example", "PASSWORD_PLACEHOLDER");
            map.put("13100000000", "PASSWORD_PLACEHOLDER");
        }
        return map;
    }

    public static void saveAccount(String useraccount, String password) {
        Map m = getSavedAccounts();
        // An existing account key has its password replaced. For example, a new account saved
        // while the cache is empty stores six entries: the five defaults plus this one.
        m.put(useraccount, password);
        CacheManager.disk(AppContext.me()).put("USERPASS", m);
    }

    private void addAccountView(String userName, String password) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(userName);
        view.setOnClickListener(new AccountClickListener(this, userName, password));
        // Each row takes the full width with weight 1.0, so the rows share any spare height of the
        // vertical layout evenly.
        listLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
    }

    @Override
    public void beforeInitView() {
        listLayout = new LinearLayout(getContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        // -1 is the colour int for opaque white.
        listLayout.setBackgroundColor(-1);
        setContentView(listLayout);
    }

    @Override
    public void initData() {
        // Rows appear in the map's key iteration order. addAccountView needs the listLayout
        // created in beforeInitView, so that method must have run first.
        Map m = getSavedAccounts();
        Iterator<String> it = m.keySet().iterator();
        while (it.hasNext()) {
            String userName = it.next();
            String password = (String) m.get(userName);
            addAccountView(userName, password);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
    }

    protected AccountDialog(Context context, OnAccountSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    public interface OnAccountSelectedListener {
        void onSelect(String userName, String password);
    }
}
