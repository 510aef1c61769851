/*
 * Forwards taps in the recommended technician grid to the owning offer detail adapter with recruit
 * type "recommend", which matches a case in onConfirmEvent.
 */
package cn.lantatix.ui.adapter;

import cn.lantatix.entity.Employee;

class RecommendTechnicianListener implements TechnicianAdapter.OnTechnicianClickListener {
    final OfferDetailAdapter owner;

    RecommendTechnicianListener(OfferDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onTechnicianClick(int position, Employee employee, int isConfirm) {
        owner.onTechnicianClick(position, employee, isConfirm, "recommend");
    }
}
