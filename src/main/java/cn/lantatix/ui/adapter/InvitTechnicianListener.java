/*
 * Forwards taps in the invited technician grid to the owning offer detail adapter with recruit
 * type "invit", the type onConfirmEvent maps back to the invited grid.
 */
package cn.lantatix.ui.adapter;

import cn.lantatix.entity.Employee;

class InvitTechnicianListener implements TechnicianAdapter.OnTechnicianClickListener {
    final OfferDetailAdapter owner;

    InvitTechnicianListener(OfferDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onTechnicianClick(int position, Employee employee, int isConfirm) {
        owner.onTechnicianClick(position, employee, isConfirm, "invit");
    }
}
