/*
 * Maps tab ids 1, 2 and 3 to the recruiting, ongoing and finished job types. It reports to the
 * owner's listener only when the tab differs from owner.tabType, which it then updates. Any other
 * tab id is ignored.
 */
package cn.lantatix.ui.adapter;

import cn.lantatix.enums.OfferJobType;
import cn.lantatix.ui.widget.TabBarView;

class TabSelectListener implements TabBarView.TabChangeListener {
    final EmployerInfoAdapter owner;

    TabSelectListener(EmployerInfoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(int tabId) {
        switch (tabId) {
            case 1:
                // E.g. with tabType 1, selecting tab 1 again does nothing, while selecting tab 2
                // sets tabType to 2 and reports ongoing.
                if (owner.tabType != tabId) {
                    owner.tabType = tabId;
                    owner.listener.onJobTypeChanged(OfferJobType.recruiting);
                }
                break;
            case 2:
                if (owner.tabType != tabId) {
                    owner.tabType = tabId;
                    owner.listener.onJobTypeChanged(OfferJobType.ongoing);
                }
                break;
            case 3:
                if (owner.tabType != tabId) {
                    owner.tabType = tabId;
                    owner.listener.onJobTypeChanged(OfferJobType.finish);
                }
                break;
        }
    }
}
