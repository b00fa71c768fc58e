/*
 * Loan bill service on top of the base service: it sums the loan, repaid and left amounts of the
 * loans a query matches in one aggregate select, and sets one column to one value across a list of
 * loans in a single update.
 */
package com.lorlalio.business.profinance.projectloan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.profinance.projectloan.bean.ProjectLoanEntity;
import com.lorlalio.business.profinance.projectloan.mapper.ProjectLoanMapper;
import com.lorlalio.business.profinance.projectloan.service.IProjectLoanService;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 借款单服务实现类
 */
@Service("projectLoanService")
public class ProjectLoanServiceImpl extends BaseServiceImpl<ProjectLoanMapper, ProjectLoanEntity> implements IProjectLoanService {

    /**
     * 借款总额、还款总额、欠款总额 of the loans the param matches (0 when none).
     */
    @Override
    public Map<String, BigDecimal> fetchTotalMny(QueryParam param) {
        QueryWrapper wrapper = changeToQueryWrapper(param);
        // ifnull turns the sum over an empty match into 0, so each total in the map is 0 rather
        // than null.
        wrapper.select("ifnull(sum(loan_mny), 0) as totalLoanMny",
                "ifnull(sum(repaid_loan_mny), 0) as totalRepaidLoanMny",
                "ifnull(sum(left_loan_mny), 0) as totalLeftLoanMny");
        // getMap returns the single aggregate row as a map keyed by the three aliases.
        return super.getMap(wrapper);
    }

    @Override
    public void updateColumnValue(List<Long> ids, String coulumnName, String newValue) {
        UpdateWrapper<ProjectLoanEntity> wrapper = new UpdateWrapper<>();
        wrapper.in("id", ids);
        wrapper.set(coulumnName, newValue);
        super.update(wrapper);
    }
}
