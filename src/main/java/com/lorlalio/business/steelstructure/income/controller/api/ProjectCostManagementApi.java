/*
 * Returns, for one organisation, the ratio of summed tax-inclusive budget amounts to the
 * contract's tax-inclusive income. The numerator sums getBudgetTaxMny over budgets of the caller's
 * tenant with bill state 1 or 3, the given orgId and incomeFlag 1. The denominator is
 * getNicContractMny of the first contract row that matches the same tenant, state and org filters.
 * When either figure is zero the result is zero; otherwise the quotient is returned truncated to
 * four decimal places.
 */
package com.lorlalio.business.steelstructure.income.controller.api;

import com.lorlalio.business.steelstructure.income.bean.BudgetEntity;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.service.IBudgetService;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/projectCostManagementApi")
public class ProjectCostManagementApi {

	@Autowired
	private IBudgetService budgetService;

	@Autowired
	private IContractRegisterService contractService;

	@GetMapping("/queryBudgetDivideIncome")
	public CommonResponse<BigDecimal> queryBudgetDivideIncome(@RequestParam("orgId") Long orgId) {
		//项目成本管理台帐接口：“预算总造价含税金额”÷“合同含税收入”
		//分子
		QueryParam param = new QueryParam();
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("billState", new Parameter("in", Arrays.asList(1, 3)));
		param.getParams().put("orgId", new Parameter("eq", orgId));
		// The incomeFlag filter applies only to the budget query; the contract query below has no
		// such filter.
		param.getParams().put("incomeFlag", new Parameter("eq", 1));
		List<BudgetEntity> budgetEntities = budgetService.queryList(param);

		BigDecimal sumBudgetMny = new BigDecimal(0);
		// Reducing from BigDecimal.ZERO makes an empty budget list sum to 0.
		sumBudgetMny = budgetEntities.stream()
				.map(BudgetEntity::getBudgetTaxMny)
				.reduce(BigDecimal.ZERO, BigDecimal::add);

		//分母
		QueryParam param1 = new QueryParam();
		param1.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param1.getParams().put("billState", new Parameter("in", Arrays.asList(1, 3)));
		param1.getParams().put("orgId", new Parameter("eq", orgId));
		List<ContractRegisterEntity> contractRegisterEntities = contractService.queryList(param1);

		BigDecimal incomeMny = new BigDecimal(0);
		// Only the first matching contract's amount is used; when there are no matching contracts
		// the income stays 0.
		if(contractRegisterEntities != null && contractRegisterEntities.size() > 0){
			incomeMny = contractRegisterEntities.get(0).getNicContractMny();
		}

		// Returning zero here keeps a zero denominator out of divide, which would otherwise throw
		// ArithmeticException; for example, budget 150 and income 200 give 0.7500, and 1 over 3
		// gives 0.3333 because ROUND_DOWN truncates.
		if(sumBudgetMny.compareTo(BigDecimal.ZERO) == 0 || incomeMny.compareTo(BigDecimal.ZERO) == 0){
			return CommonResponse.success("查询成功！", BigDecimal.ZERO);
		}

		//除法运算
		return CommonResponse.success("查询成功！", sumBudgetMny.divide(incomeMny, 4, BigDecimal.ROUND_DOWN));
	}

}
