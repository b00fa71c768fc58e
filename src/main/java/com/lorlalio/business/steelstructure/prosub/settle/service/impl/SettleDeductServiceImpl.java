/*
 * Stores settle deduction rows through the inherited base service and adds one list query. That
 * query finds deduction rows by settle type, contract and settle date, and its arguments go to the
 * mapper's queryDeductList unchanged.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

import com.lorlalio.business.settle.bean.SettleDeductEntity;
import com.lorlalio.business.steelstructure.prosub.settle.mapper.SettleDeductMapper;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleDeductService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The deductions of settlements, and the deduction bills a settlement may take in.
 */
@Service("settleDeductService")
public class SettleDeductServiceImpl extends BaseServiceImpl<SettleDeductMapper, SettleDeductEntity> implements ISettleDeductService {

    @Override
    public List<SettleDeductEntity> queryDeductList(Integer settleType, Long contractId, Date settleDate) {
        // The list comes back from the mapper as it is. Which rows count for a given type and
        // date, and how null arguments are treated, is settled in the mapper's query, not here.
        return baseMapper.queryDeductList(settleType, contractId, settleDate);
    }
}
