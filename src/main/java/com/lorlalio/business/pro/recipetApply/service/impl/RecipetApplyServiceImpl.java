package com.lorlalio.business.pro.recipetApply.service.impl;

import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.pro.recipetApply.bean.RecipetApplyEntity;
import com.lorlalio.business.pro.recipetApply.mapper.RecipetApplyMapper;
import com.lorlalio.business.pro.recipetApply.service.IRecipetApplyService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 收款申请. Its bill-state hook writes the applied amounts back onto the contract pool's actually
 * received amounts; the bill's own jobs (its controller stands nowhere) have no caller in this
 * program.
 */
@Service("recipetApplyService")
public class RecipetApplyServiceImpl extends BaseServiceImpl<RecipetApplyMapper, RecipetApplyEntity> implements IRecipetApplyService {

    @Autowired
    private IContractPoolApi contractPoolApi;

    @Override
    public Map<String, BigDecimal> getTotalMny(QueryParam queryParam) {
        throw new UnsupportedOperationException("getTotalMny");
    }

    /**
     * Adds (ifFrontFlush) or takes back the bill's applied amounts on its contract's actually
     * received amounts in the contract pool; a refused write-back is a BusinessException.
     */
    @Override
    public String wbActualReceivedMny(Long id, boolean ifFrontFlush) {
        RecipetApplyEntity entity = super.selectById(id);
        CommonResponse<String> res = contractPoolApi.updateActualPayRecMny(entity.getContractId(), entity.getApplyTaxMny(),
                entity.getApplyMny(), ifFrontFlush);
        if (!res.isSuccess()) {
            throw new BusinessException("回写合同实际收款金额失败：" + res.getMsg());
        }
        return res.getMsg();
    }

    @Override
    public String validateContract(Long contractId, Long id) {
        throw new UnsupportedOperationException("validateContract");
    }
}
