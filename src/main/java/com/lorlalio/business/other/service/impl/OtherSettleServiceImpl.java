/*
 * Only the generic operations inherited from BaseServiceImpl, run through OtherSettleMapper, do
 * real work here. OtherContractServiceImpl relies on the inherited getMap to sum settle_tax_mny
 * per project.
 */
package com.lorlalio.business.other.service.impl;

import com.lorlalio.business.other.bean.OtherSettleEntity;
import com.lorlalio.business.other.mapper.OtherSettleMapper;
import com.lorlalio.business.other.service.IOtherSettleService;
import com.lorlalio.business.other.vo.OtherSettleDetailVO;
import com.lorlalio.business.other.vo.OtherSettleVO;
import com.lorlalio.business.other.vo.SettleHistoryVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 其他支出结算单。Methods that no line of the program calls throw UnsupportedOperationException.
 */
@Service("otherSettleService")
public class OtherSettleServiceImpl extends BaseServiceImpl<OtherSettleMapper, OtherSettleEntity> implements IOtherSettleService {

    /**
     * Callers told to check the returned CommonResponse get an exception instead, and pushToCost
     * behaves the same way.
     */
    @Override
    public CommonResponse<OtherSettleVO> saveOrUpdate(OtherSettleVO settleVO) {
        throw new UnsupportedOperationException();
    }

    @Override
    public OtherSettleVO queryDetail(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SettleHistoryVo querySettleHistory(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CommonResponse<OtherSettleVO> pushToCost(OtherSettleVO settleVO) {
        throw new UnsupportedOperationException();
    }

    /**
     * processCost and delCost return void, so the exception is the only signal a caller receives.
     */
    @Override
    public void processCost(OtherSettleEntity settleVO) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void delCost(Long id) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws instead of returning an empty list, so an export caller cannot mistake it for zero
     * rows.
     */
    @Override
    public List<OtherSettleDetailVO> settlementExcelDownload(OtherSettleVO settleVO) {
        throw new UnsupportedOperationException();
    }

    /**
     * Never yields a total, not even zero, so any caller must be ready to catch the exception.
     */
    @Override
    public BigDecimal calculateTotalSettlement(QueryParam queryParam) {
        throw new UnsupportedOperationException();
    }
}
