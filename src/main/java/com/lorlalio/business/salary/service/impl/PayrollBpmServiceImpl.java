/*
 * Workflow hooks for payroll bills, registered under the bean name "payroll"; most hooks return
 * success with no other work. Before approval, a bill is refused unless its first person row has a
 * total tax amount. After approval, the month's actual-pay rows for the bill's company are
 * checked, marked and summed, and they are saved as push records only if the sum equals the bill's
 * total. Before abstaining, the salary system is asked whether the pushed application is already
 * quoted; if it is not, that month's push records are deleted, and the bill's push flag is reset.
 */
package com.lorlalio.business.salary.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.financeintegration.PMSalary.api.IPMSalarySystemApi;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzVO;
import com.lorlalio.business.salary.bean.PayrollEntity;
import com.lorlalio.business.salary.bean.PushcwEntity;
import com.lorlalio.business.salary.mapper.PayrollMapper;
import com.lorlalio.business.salary.service.IPayrollService;
import com.lorlalio.business.salary.service.IPushcwService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payroll")
public class PayrollBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IPayrollService payrollService;

    @Autowired
    private IPushcwService pushcwService;

    @Autowired
    private IPMSalarySystemApi salarySystemApi;

    @Autowired
    private PayrollMapper payrollMapper;

    private final String url = "/api/PMSalarySystemApply/salaryTakeEffect";

    @Autowired
    private EnvironmentTools environmentTools;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Unlike the other pass-through hooks, this one returns a message with its success.
        return CommonResponse.success("成功！");
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        PayrollEntity payrollEntity = payrollService.selectById(billId);
        // Only the first person row is checked; an empty or missing list fails the same way as a
        // missing tax amount.
        if (CollectionUtils.isEmpty(payrollEntity.getPayrollPersonList())
                || null == payrollEntity.getPayrollPersonList().get(0).getTotalButuiTaxMny()) {
            return CommonResponse.error("请先完成个税计算后再提交！");
        } else {
            return CommonResponse.success();
        }
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        PayrollEntity payrollEntity = payrollService.selectById(billId);
        // Rows are fetched by the bill's month and company, not by the bill id.
        List<PushcwEntity> actualMny = payrollService.getActualMny(payrollEntity.getMonth(), payrollEntity.getCompanyId());
        if (CollectionUtils.isNotEmpty(actualMny)) {
            BigDecimal actualSum = BigDecimal.ZERO;
            // The first invalid row returns an error at once; rows are only changed in memory
            // until the batch save, so nothing is written on failure.
            for (PushcwEntity pushcwEntity : actualMny) {
                if (StringUtils.isBlank(pushcwEntity.getAcSetCode())) {
                    return CommonResponse.error("账套编号为空！组织名称：" + pushcwEntity.getOrgName());
                } else if (StringUtils.isBlank(pushcwEntity.getBankName()) || StringUtils.isBlank(pushcwEntity.getBankAccount())) {
                    return CommonResponse.error("银行信息为空！人员名称：" + pushcwEntity.getDetailEmployeeName());
                } else if (pushcwEntity.getActual().compareTo(BigDecimal.ZERO) < 0) {
                    return CommonResponse.error("实发小于0！人员名称：" + pushcwEntity.getDetailEmployeeName());
                } else {
                    // A zero amount gets pay state "2" and a positive amount gets "0"; negatives
                    // were already rejected above.
                    if (pushcwEntity.getActual().compareTo(BigDecimal.ZERO) == 0) {
                        pushcwEntity.setPayState("2");
                    } else {
                        pushcwEntity.setPayState("0");
                    }
                    pushcwEntity.setMonth(pushcwEntity.getPeriod());
                    // The source row id is kept in the detail-id field and the id is then cleared,
                    // so the batch save inserts new push rows instead of updating existing ones.
                    pushcwEntity.setJspayableDetailId(pushcwEntity.getId());
                    pushcwEntity.setId(null);
                    pushcwEntity.setSourceType("工资单");
                    actualSum = actualSum.add(pushcwEntity.getActual());
                }
            }
            // compareTo ignores scale, so rows of 100.50 and 0 give a sum of 100.50, which matches
            // a bill total of 100.5; any other sum blocks the save.
            if (actualSum.compareTo(payrollEntity.getActualSumMny()) != 0) {
                return CommonResponse.error("请联系开发人员！推送到财务的实发金额错误，金额为：" + actualSum);
            }
            pushcwService.saveOrUpdateBatch(actualMny);
            // The flag is set only after the push rows are saved; with no rows, neither the rows
            // nor the flag are written.
            payrollEntity.setIsPushCw(0);
            payrollService.saveOrUpdate(payrollEntity);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining delegates to the same check-and-cleanup used for withdrawing the bill.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        PayrollEntity payrollEntity = payrollService.selectById(billId);

        // The salary system is only contacted when the bill is in the committed or passed state.
        if ((BillStateEnum.COMMITED_STATE.getBillStateCode().equals(payrollEntity.getBillState()) ||BillStateEnum.PASSED_STATE.getBillStateCode().equals(payrollEntity.getBillState())) && null != payrollEntity) {
            List<PushcwEntity> acActualMny = payrollService.getAcActualMny(payrollEntity.getMonth(), payrollEntity.getCompanyId());
            if (CollectionUtils.isNotEmpty(acActualMny)) {
                PMGzVO pmSalaryPayApplyVO = new PMGzVO();
                // A new generated id is sent with the request, and the bill reference is the code
                // of the first row only.
                pmSalaryPayApplyVO.setId(IdWorker.getId() + "");
                pmSalaryPayApplyVO.setPmBillId(acActualMny.get(0).getCode());
                CommonResponse<PMGzVO> res = salarySystemApi.salaryAbandonOrClose(pmSalaryPayApplyVO);
                logger.info("调用PM工资支付的弃审接口---ejc-profinance项目---bpmBackCheck方法---end，接口返回结果-{}",
                        JSONObject.toJSONString(res, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                // A failed remote call blocks the withdrawal before any local data changes.
                if (!res.isSuccess()) {
                    return CommonResponse.error("工资支付申请查询财务系统中间表失败，失败原因：" + res.getMsg());
                }
                PMGzVO resultVO = res.getData();
                // If no data comes back, nothing is deleted, but the flag below is still reset.
                if (null != resultVO) {
                    if ("Y".equals(resultVO.getQuoteFlag())) {
                        return CommonResponse.error("该申请单已经被财务系统引用，不能撤回/弃审");
                    } else {
                        // Deletion uses the period and company_id columns, the same keys used to
                        // build the push rows on approval.
                        pushcwService.remove(new QueryWrapper<PushcwEntity>().eq("period", payrollEntity.getMonth())
                                .eq("company_id", payrollEntity.getCompanyId()));
                    }
                }
            }
        }
        // Every path that did not return an error reaches this point, including bills in other
        // states and bills with no push rows.
        payrollEntity.setIsPushCw(0);
        payrollService.updateById(payrollEntity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
