/*
 * Checks and applies tax bills in the workflow, registered as "tax". Before submit and again
 * before approval, it queries the salary list view for anyone in the bill's month and company
 * whose actual pay is below zero, and rejects with their names and amounts. After approval, it
 * copies tax figures from each tax detail onto the payroll person with the same
 * yfgzjsBillDetailId. It then recomputes each matched person's actual and left amounts, sums the
 * payroll totals and saves the payroll. Before abstaining, it looks up the payroll linked by
 * yfgzjsBillId and refuses while that payroll's bill state is 1, 2, 3 or 5.
 */
package com.lorlalio.business.salary.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.report.bean.SalaryListVWEntity;
import com.lorlalio.business.report.service.ISalaryListVWService;
import com.lorlalio.business.salary.bean.PayrollEntity;
import com.lorlalio.business.salary.bean.PayrollPersonEntity;
import com.lorlalio.business.salary.bean.TaxDetailEntity;
import com.lorlalio.business.salary.bean.TaxEntity;
import com.lorlalio.business.salary.service.IPayrollService;
import com.lorlalio.business.salary.service.ITaxService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("tax")
public class TaxBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ITaxService taxService;

    @Autowired
    private IPayrollService payrollService;

    @Autowired
    private ISalaryListVWService salaryListVWService;

    /**
     * Returns success only when the query finds no rows, and otherwise returns an error naming
     * every row found.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String code) {
        TaxEntity taxEntity = taxService.selectById(billId);
        QueryParam param = new QueryParam();
        // The bill's month is passed as the "period" parameter and its companyId as "companyId",
        // both with operator "eq".
        param.getParams().put("period", new Parameter("eq", taxEntity.getMonth()));
        param.getParams().put("companyId", new Parameter("eq", taxEntity.getCompanyId()));
        // Operator "lt" with 0 keeps rows whose actual is below zero, so a person with actual
        // exactly 0 does not block the bill.
        param.getParams().put("actual", new Parameter("lt", 0));
        List<SalaryListVWEntity> salaryListVWEntities = salaryListVWService.queryList(param);
        logger.info("---------------------查询个数：" + salaryListVWEntities.size());
        if (CollectionUtils.isNotEmpty(salaryListVWEntities)) {
            // Each row becomes 'name:actual' and the rows are joined by commas; for example, two
            // rows with actual -20.00 and -3.50 give 'NAME1:-20.00','NAME2:-3.50'.
            String nameString = salaryListVWEntities.stream().map(r -> "'" + r.getDetailEmployeeName() + ":" + r.getActual() + "'").collect(Collectors.joining(","));
            return CommonResponse.error("存在实发小于0的人员：" + nameString);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String code) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String code, String operate) {
        return CommonResponse.success();
    }

    /**
     * Repeats the beforeSubmitProcessor check line for line, so negative actual pay that appears
     * after submission is caught again here. Both copies must be changed together.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String code) {
        TaxEntity taxEntity = taxService.selectById(billId);
        QueryParam param = new QueryParam();
        param.getParams().put("period", new Parameter("eq", taxEntity.getMonth()));
        param.getParams().put("companyId", new Parameter("eq", taxEntity.getCompanyId()));
        param.getParams().put("actual", new Parameter("lt", 0));
        List<SalaryListVWEntity> salaryListVWEntities = salaryListVWService.queryList(param);
        logger.info("---------------------查询个数：" + salaryListVWEntities.size());
        if (CollectionUtils.isNotEmpty(salaryListVWEntities)) {
            String nameString = salaryListVWEntities.stream().map(r -> "'" + r.getDetailEmployeeName() + ":" + r.getActual() + "'").collect(Collectors.joining(","));
            return CommonResponse.error("存在实发小于0的人员：" + nameString);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String code) {
        TaxEntity taxEntity = taxService.selectById(billId);
        // Indexes tax details by yfgzjsBillDetailId. Collectors.toMap throws IllegalStateException
        // if two details share that id.
        Map<Long, TaxDetailEntity> taxDetailMap = taxEntity.getDetailList().stream().collect(Collectors.toMap(p -> p.getYfgzjsBillDetailId(), Function.identity()));
        // Finds the payroll whose yfgzjs_bill_id equals the tax bill's yfgzjsBillId.
        PayrollEntity payrollEntity = payrollService.getOne(new QueryWrapper<PayrollEntity>().eq("yfgzjs_bill_id", taxEntity.getYfgzjsBillId()));
        // Reloads the payroll by id through selectById, and the person list below is read from
        // this reloaded entity.
        payrollEntity = payrollService.selectById(payrollEntity.getId());
        List<PayrollPersonEntity> payrollPersonList = payrollEntity.getPayrollPersonList();
        for (PayrollPersonEntity payrollPersonEntity : payrollPersonList) {
            // A person with no matching tax detail keeps every field, including actualMny and
            // leftMny, as stored.
            if (taxDetailMap.containsKey(payrollPersonEntity.getYfgzjsBillDetailId())) {
                TaxDetailEntity taxDetailEntity = taxDetailMap.get(payrollPersonEntity.getYfgzjsBillDetailId());
                payrollPersonEntity.setTotalButuiTaxMny(taxDetailEntity.getTotalButuiTaxMny());
                payrollPersonEntity.setYfmsMny(taxDetailEntity.getYfmsMny());
                payrollPersonEntity.setYfmsSalaryMny(taxDetailEntity.getYfmsSalaryMny());
                payrollPersonEntity.setTotalZxkcMny(taxDetailEntity.getTotalZxkcMny());
                payrollPersonEntity.setYfjsMny(taxDetailEntity.getYfjsMny());
                payrollPersonEntity.setYfmscwMny(taxDetailEntity.getYfmscwMny());
                payrollPersonEntity.setYfjscwMny(taxDetailEntity.getYfjscwMny());
                // Computes actual as yfSalaryMny minus the four personal insurance amounts,
                // sybxMny and totalButuiTaxMny, plus yfmsMny and yfmscwMny. The three tax values
                // in this sum were set just above from the detail. For example, 10000 − 800 − 20 −
                // 200 − 1200 − 0 − 300 + 100 + 0 = 7580.
                payrollPersonEntity.setActualMny(ComputeUtil.safeAdd(ComputeUtil.safeSub(payrollPersonEntity.getYfSalaryMny(), payrollPersonEntity.getPersonEndowmentMny(), payrollPersonEntity.getPersonUnemploymentMny(), payrollPersonEntity.getPersonMedicalMny(), payrollPersonEntity.getPersonHouseMny(), payrollPersonEntity.getSybxMny(), payrollPersonEntity.getTotalButuiTaxMny()), payrollPersonEntity.getYfmsMny(), payrollPersonEntity.getYfmscwMny()));
                // The left amount is reset to the newly computed actual, so any earlier balance is
                // replaced.
                payrollPersonEntity.setLeftMny(payrollPersonEntity.getActualMny());
            }
        }
        // Sums all persons, matched or not, and skips null actualMny. An empty list gives
        // BigDecimal.ZERO, and the left sum is then set equal to this total.
        payrollEntity.setActualSumMny(payrollPersonList.stream().filter(p -> p.getActualMny() != null).map(PayrollPersonEntity::getActualMny).reduce(BigDecimal.ZERO, BigDecimal::add));
        payrollEntity.setLeftSumMny(payrollEntity.getActualSumMny());
        payrollService.saveOrUpdate(payrollEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String code) {
        TaxEntity taxEntity = taxService.selectById(billId);
        // Uses the payroll straight from getOne, because only its bill state is read.
        PayrollEntity payrollEntity = payrollService.getOne(new QueryWrapper<PayrollEntity>().eq("yfgzjs_bill_id", taxEntity.getYfgzjsBillId()));
        // Bill states 1, 2, 3 and 5 return an error; any other state, for example 4, returns
        // success.
        if (payrollEntity.getBillState() == 1 || payrollEntity.getBillState() == 3 || payrollEntity.getBillState() == 2 || payrollEntity.getBillState() == 5) {
            return CommonResponse.error("工资单审批中或已生效，不能撤回！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String code) {
        return CommonResponse.success();
    }
}
