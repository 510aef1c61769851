/*
 * Saves a new founding date on CompanyProfileActivity once the server accepts it. The bound
 * company is updated and bound again.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.CompanyDTO;
import cn.lantatix.entity.Company;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.util.date.DateUtils;

import java.util.Date;

class FoundDateCallback extends ToastCallback<CompanyDTO> {
    final CompanyProfileActivity activity;
    final Date date;

    FoundDateCallback(CompanyProfileActivity activity, Date date) {
        this.activity = activity;
        this.date = date;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(CompanyDTO companyDTO) {
        Company company = activity.binding.getCompany();
        // The value stored is the date given to the constructor, formatted with year and month
        // only. Nothing is read from the response.
        company.setFound(DateUtils.format("yyyy-MM", date));
        activity.binding.setCompany(company);
    }
}
