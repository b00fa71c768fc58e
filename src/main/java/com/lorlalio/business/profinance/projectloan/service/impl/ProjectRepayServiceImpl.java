/*
 * Repayment-bill service implementation that, besides the inherited CRUD, sums the current total
 * repayment over the bills matching a query.
 */
package com.lorlalio.business.profinance.projectloan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.profinance.projectloan.bean.ProjectRepayEntity;
import com.lorlalio.business.profinance.projectloan.mapper.ProjectRepayMapper;
import com.lorlalio.business.profinance.projectloan.service.IProjectRepayService;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("projectRepayService")
public class ProjectRepayServiceImpl extends BaseServiceImpl<ProjectRepayMapper, ProjectRepayEntity> implements IProjectRepayService {

    @Override
    public Map<String, BigDecimal> fetchTotalMny(QueryParam param) {
        QueryWrapper wrapper = this.changeToQueryWrapper(param);
        // The sum is wrapped in ifnull so that when no bill matches, the totalCurTotalRepayMny
        // entry is 0 instead of null; getMap returns that single row as a map.
        wrapper.select("ifnull(sum(cur_total_repay_mny), 0) as totalCurTotalRepayMny");
        return super.getMap(wrapper);
    }
}
