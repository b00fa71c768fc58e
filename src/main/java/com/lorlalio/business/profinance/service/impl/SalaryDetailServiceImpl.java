/*
 * Writes salary payment results back onto salary slip rows, one row per paid detail.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.SalaryDetailEntity;
import com.lorlalio.business.profinance.mapper.SalaryDetailMapper;
import com.lorlalio.business.profinance.service.ISalaryDetailService;
import com.lorlalio.business.profinance.vo.SalaryPayApplyDetailVO;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("salaryDetailService")
public class SalaryDetailServiceImpl extends BaseServiceImpl<SalaryDetailMapper, SalaryDetailEntity> implements ISalaryDetailService {

    /**
     * Adds each paid amount to its salary slip row and marks the row paid. Rows with no source
     * slip are skipped.
     */
    @Override
    public void writeBackSalaryDetail(List<SalaryPayApplyDetailVO> paidDetails) {
        for (SalaryPayApplyDetailVO paid : paidDetails) {
            // A salary detail id that matches no row is skipped the same way as a missing id.
            SalaryDetailEntity detail = paid.getSalaryDetailId() == null ? null : super.getById(paid.getSalaryDetailId());
            if (detail != null) {
                // The amount is added to what is already paid, so passing the same payment twice
                // counts it twice.
                detail.setPaidMny(ComputeUtil.safeAdd(detail.getPaidMny(), paid.getWorkerActualPaidTaxMny()));
                // Pay state becomes 1 whatever the amount, partial payments included.
                detail.setPayState(1);
                super.updateById(detail);
            }
        }
    }
}
