/*
 * Thin service over SettleDeductMapper for the deduct sub-table of a settlement: each method
 * passes its arguments straight to the mapper and returns the mapper's result unchanged.
 */
package com.lorlalio.business.settle.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.settle.bean.SettleDeductEntity;
import com.lorlalio.business.settle.mapper.SettleDeductMapper;
import com.lorlalio.business.settle.service.ISettleDeductService;
import com.lorlalio.business.settle.vo.SettleDeductVO;
import com.lorlalio.framework.core.response.QueryParam;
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
        return baseMapper.queryDeductList(settleType, contractId, settleDate);
    }

    @Override
    public List<SettleDeductVO> queryDeductListForSettle(IPage<SettleDeductVO> page, Integer settleType, Long contractId, String settleDate, QueryParam queryParam) {
        // The caller's QueryParam is first turned into a query wrapper by the inherited
        // changeToQueryWrapper, and the page object travels alongside it; the list is returned as
        // the mapper gives it.
        return baseMapper.queryDeductListForSettle(page, settleType, contractId, settleDate, changeToQueryWrapper(queryParam));
    }
}
