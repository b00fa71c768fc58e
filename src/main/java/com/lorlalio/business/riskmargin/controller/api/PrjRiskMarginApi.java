/*
 * Exposes one GET endpoint that gathers a project's finance figures into a map. The margin balance
 * comes from RiskMarginServiceImpl, while the loan balance and interest are summed here over the
 * project's ProjectLoanEntity rows. The response map has the keys riskMarginBalance, loanBalance
 * and loadInterests.
 */
package com.lorlalio.business.riskmargin.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.projectloan.bean.ProjectLoanEntity;
import com.lorlalio.business.projectloan.service.IProjectLoanService;
import com.lorlalio.business.riskmargin.service.IRiskMarginService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目资金对外接口（IPrjRiskMarginApi）
 */
@RestController
@RequestMapping("/api/prjRiskMargin")
public class PrjRiskMarginApi {

    @Autowired
    private IRiskMarginService riskMarginService;

    @Autowired
    private IProjectLoanService projectLoanService;

    /**
     * 项目风险保证金结余（已生效的扣减退），项目借款余额（已生效借款减还款）及借款利息
     */
    @GetMapping("/getPrjFinanceData")
    public CommonResponse<Map> getPrjFinanceData(@RequestParam("projectId") Long projectId) {
        Map<String, BigDecimal> data = new HashMap<>();
        // Takes spareDepositAmt, which is the committed or passed deductions minus the committed
        // or passed refunds.
        data.put("riskMarginBalance", riskMarginService.getProjectCashDepositInfo(projectId).get("spareDepositAmt"));
        BigDecimal loanBalance = BigDecimal.ZERO;
        BigDecimal interests = BigDecimal.ZERO;
        // Only loans of this project whose bill_state is 1 or 3 are read; with no such loans, both
        // sums stay zero.
        for (ProjectLoanEntity loan : projectLoanService.list(new QueryWrapper<ProjectLoanEntity>().eq("project_id", projectId).in("bill_state", 1, 3))) {
            // Each loan adds its loanMoney and takes away its returnMoney. For example, loans (100
            // lent, 30 returned) and (50, 0) give a balance of 70 and then 120.
            loanBalance = ComputeUtil.safeSub(ComputeUtil.safeAdd(loanBalance, loan.getLoanMoney()), loan.getReturnMoney());
            interests = ComputeUtil.safeAdd(interests, loan.getInterest());
        }
        data.put("loanBalance", loanBalance);
        // The key is spelled loadInterests, and callers must read it under that exact name.
        data.put("loadInterests", interests);
        return CommonResponse.success(data);
    }
}
