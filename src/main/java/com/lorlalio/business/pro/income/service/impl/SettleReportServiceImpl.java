package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.pro.income.bean.SettleReportEntity;
import com.lorlalio.business.pro.income.mapper.SettleReportMapper;
import com.lorlalio.business.pro.income.service.ISettleReportService;
import com.lorlalio.business.pro.income.vo.SettleReportHistoryVO;
import com.lorlalio.business.pro.income.vo.SettleReportVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 结算报审. Its bill-state hook pushes an approved report into the settle pool and takes it out on
 * abstaining; the report's own jobs (its controller stands nowhere) have no caller in this program.
 */
@Service("settleReportService")
public class SettleReportServiceImpl extends BaseServiceImpl<SettleReportMapper, SettleReportEntity> implements ISettleReportService {

    @Autowired
    private IncomeSettlePoolPush settlePoolPush;

    @Override
    public SettleReportHistoryVO querySettleReportHistory(Long orgId) {
        throw new UnsupportedOperationException("querySettleReportHistory");
    }

    @Override
    public boolean pushSettleToPool(SettleReportVO calcBill) {
        return settlePoolPush.push(SettleSourceTypeEnum.结算报审, calcBill.getId(), calcBill.getBillCode(), calcBill.getBillState(),
                calcBill.getContractId(), calcBill.getProjectId(), calcBill.getSettleTaxMny(), calcBill.getSettleMny(),
                calcBill.getSettleDate(), false);
    }

    @Override
    public boolean delSettleFromPool(Long calcBillId) {
        return settlePoolPush.delete(calcBillId);
    }
}
