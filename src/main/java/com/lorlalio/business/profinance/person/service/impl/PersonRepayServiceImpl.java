/*
 * Service for personal repayment records; beyond the generic base operations it adds one aggregate
 * query over the repayment table.
 */
package com.lorlalio.business.profinance.person.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.profinance.person.bean.PersonRepayEntity;
import com.lorlalio.business.profinance.person.mapper.PersonRepayMapper;
import com.lorlalio.business.profinance.person.service.IPersonRepayService;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 个人还款表
 *
 */
@Service("personRepayService")
public class PersonRepayServiceImpl extends BaseServiceImpl<PersonRepayMapper, PersonRepayEntity> implements IPersonRepayService {

    /**
     * Turns the query parameters into a wrapper and selects only the sum of cur_total_repay_mny
     * under the key totalCurTotalRepayMny; ifnull makes an empty match yield 0 rather than null.
     */
    @Override
    public Map<String, BigDecimal> fetchTotalMny(QueryParam queryParam) {
        QueryWrapper queryWrapper = changeToQueryWrapper(queryParam);
        queryWrapper.select("ifnull(sum(cur_total_repay_mny), 0) as totalCurTotalRepayMny");
        return super.getMap(queryWrapper);
    }
}
