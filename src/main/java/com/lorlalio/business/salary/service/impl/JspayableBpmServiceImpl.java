/*
 * Runs the workflow hooks for a Jspayable bill, the salary calculation bill. Before submit, it
 * checks totals from a mapper query. After approval, it builds and saves a tax calculation bill
 * (TaxEntity) and a payroll bill (PayrollEntity) from the bill's detail rows. After withdrawal, it
 * deletes both again, unless either one has reached a blocking state. The tax bill is always built
 * first, because its generated id is written onto the payroll header, person rows and unit rows.
 * The remaining hooks do nothing and return success.
 */
package com.lorlalio.business.salary.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.salary.bean.JspayableDetailEntity;
import com.lorlalio.business.salary.bean.JspayableEntity;
import com.lorlalio.business.salary.bean.JspayableSourceEntity;
import com.lorlalio.business.salary.bean.PayableDetailEntity;
import com.lorlalio.business.salary.bean.PayrollEntity;
import com.lorlalio.business.salary.bean.PayrollPersonEntity;
import com.lorlalio.business.salary.bean.PayrollUnitEntity;
import com.lorlalio.business.salary.bean.TaxDetailEntity;
import com.lorlalio.business.salary.bean.TaxEntity;
import com.lorlalio.business.salary.mapper.JspayableMapper;
import com.lorlalio.business.salary.service.IAcSetRelateService;
import com.lorlalio.business.salary.service.IJspayableService;
import com.lorlalio.business.salary.service.IJspayableSourceService;
import com.lorlalio.business.salary.service.IPayableDetailService;
import com.lorlalio.business.salary.service.IPayrollService;
import com.lorlalio.business.salary.service.ITaxModifyService;
import com.lorlalio.business.salary.service.ITaxService;
import com.lorlalio.business.salary.vo.JspayableDetailVO;
import com.lorlalio.business.salary.vo.PayrollVO;
import com.lorlalio.business.salary.vo.TaxVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean under the name "jspayable", and implements the common bill-state
 * hook interface.
 */
@Service("jspayable")
public class JspayableBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Rule code passed to the bill code API when numbering the generated tax bill.
     */
    private static final String TAX_BILL_CODE = "TAX";

    /**
     * Rule code passed to the bill code API when numbering the generated payroll bill.
     */
    private static final String PAYROLL_BILL_CODE = "PAYROLL_CODE";

    /**
     * 工资计算单
     */
    @Autowired
    private IJspayableService jspayableService;

    /**
     * 个税计算单
     */
    @Autowired
    private ITaxService taxService;

    /**
     * Persists the payroll bill built in afterApprovalProcessor, and finds and removes it in
     * afterAbstainingProcessor.
     */
    @Autowired
    private IPayrollService payrollService;

    /**
     * 编码规则api
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Called to initialise modify records right after a tax bill is saved; its rows keyed by
     * tax_bill_id are removed when the bill is withdrawn.
     */
    @Autowired
    private ITaxModifyService taxModifyService;

    /**
     * Source rows that link a person, by id card, period and company, to payable detail rows
     * through sourceDetailId.
     */
    @Autowired
    private IJspayableSourceService jspayableSourceService;

    @Autowired
    private IAcSetRelateService acSetRelateService;

    /**
     * Supplies the payable detail rows that are grouped by organisation into payroll unit rows.
     */
    @Autowired
    private IPayableDetailService payableDetailService;

    /**
     * Supplies checkSumMny, the query used by the pre-submit check.
     */
    @Autowired
    private JspayableMapper mapper;

    /**
     * Loads the bill and runs checkSumMny for its month and company. It blocks submission when the
     * query returns nothing, or when the first two rows differ in personEndowmentMny or
     * personHouseMny. The two error texts differ only in their number of exclamation marks, which
     * tells the two failure branches apart.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        JspayableEntity jspayableEntity = jspayableService.selectById(billId);
        List<JspayableDetailVO> jspayableDetailVOS = mapper.checkSumMny(jspayableEntity.getMonth(), jspayableEntity.getCompanyId());
        if (CollectionUtils.isNotEmpty(jspayableDetailVOS)) {
            JspayableDetailVO jspayableDetailVO0 = jspayableDetailVOS.get(0);
            // Needs at least two rows from the query; only the first two are compared, and any
            // further rows are ignored.
            JspayableDetailVO jspayableDetailVO1 = jspayableDetailVOS.get(1);
            // BigDecimal.compareTo ignores scale, so 800.00 and 800 count as equal here and do not
            // block submission.
            if (jspayableDetailVO0.getPersonEndowmentMny().compareTo(jspayableDetailVO1.getPersonEndowmentMny()) != 0 || jspayableDetailVO0.getPersonHouseMny().compareTo(jspayableDetailVO1.getPersonHouseMny()) != 0) {
                return CommonResponse.error("无法获取明细信息，请联系开发人员！！！");
            }
        } else {
            return CommonResponse.error("无法获取明细信息，请联系开发人员！");
        }
        return CommonResponse.success();
    }

    /**
     * Like the other empty hooks in this class, returns success without touching any data.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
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
        return CommonResponse.success();
    }

    /**
     * Loads the approved bill and builds the tax bill header and its details, then saves it and
     * initialises its modify records. It then builds the payroll bill with person rows,
     * per-organisation unit rows and header totals, and saves that. If the tax code cannot be
     * generated, nothing is written. If the payroll code fails, the tax bill and modify records
     * have already been written before the exception is thrown.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        JspayableEntity jspayableEntity = jspayableService.selectById(billId);
        TaxEntity taxEntity = new TaxEntity();
        // New tax bills start in state 0, which is not among the states 1, 2, 3 and 5 that block
        // withdrawal in afterAbstainingProcessor.
        taxEntity.setBillState(0);
        // The id is assigned before saving so that every detail row can carry it as taxId.
        taxEntity.setId(IdWorker.getId());
        taxEntity.setEmployeeId(jspayableEntity.getEmployeeId());
        taxEntity.setEmployeeName(jspayableEntity.getEmployeeName());
        taxEntity.setYfgzjsBillId(jspayableEntity.getId());
        taxEntity.setYfgzjsBillCode(jspayableEntity.getBillCode());
        taxEntity.setMonth(jspayableEntity.getMonth());
        taxEntity.setCompanyId(jspayableEntity.getCompanyId());
        taxEntity.setCompanyOrgId(jspayableEntity.getCompanyOrgId());
        taxEntity.setCompanyName(jspayableEntity.getCompanyName());
        // The code rule receives a TaxVO copy of the header, with the tenant id taken from the
        // invocation context; billCode itself is still empty at this point.
        BillCodeParam billCodeParam = BillCodeParam.build(TAX_BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(taxEntity, TaxVO.class));
        CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
        if (billCode.isSuccess()) {
            taxEntity.setBillCode(billCode.getData());
            List<TaxDetailEntity> taxDetailList = new ArrayList<>();
            // Creates one tax detail per Jspayable detail, starting from a mapped copy and then
            // overriding the id, the back-links and the fields below.
            for (JspayableDetailEntity detail : jspayableEntity.getJspayableDetailList()) {
                TaxDetailEntity taxDetailEntity = BeanMapper.map(detail, TaxDetailEntity.class);
                taxDetailEntity.setId(IdWorker.getId());
                taxDetailEntity.setTaxId(taxEntity.getId());
                // The tax detail's sybxMny is filled from the source detail's criticalIllnessMny;
                // the payroll person rows below do the same.
                taxDetailEntity.setSybxMny(detail.getCriticalIllnessMny());
                taxDetailEntity.setIsAdjust("2");
                taxDetailEntity.setYfgzjsBillDetailId(detail.getId());
                taxDetailEntity.setYfgzjsBillId(billId);
                taxDetailEntity.setYfgzjsBillDetailSourceType(detail.getSourceType());
                // The tax holding organisation is taken from the source detail's sbcd organisation
                // fields.
                taxDetailEntity.setTaxHoldOrgName(detail.getSbcdOrgName());
                taxDetailEntity.setTaxHoldOrgId(detail.getSbcdOrgId());
                taxDetailEntity.setTaxHoldOrgCode(detail.getSbcdOrgCode());
                taxDetailEntity.setYfmscwMny(BigDecimal.ZERO);
                taxDetailEntity.setYfjscwMny(BigDecimal.ZERO);
                // Sums yfSalaryMny and yfjsMny, with a null counted as zero; for example, 5000 and
                // null give 5000.
                taxDetailEntity.setYfmsSalaryMny(ComputeUtil.safeAdd((null != detail.getYfSalaryMny() ? detail.getYfSalaryMny() : BigDecimal.ZERO), (null != detail.getYfjsMny() ? detail.getYfjsMny() : BigDecimal.ZERO)));
                taxDetailList.add(taxDetailEntity);
            }
            taxEntity.setDetailList(taxDetailList);
            logger.info("生成个税计算单数据：{}", JSONObject.toJSONString(taxEntity));
            taxService.saveOrUpdate(taxEntity, false);
            // Must follow the save, because the modify records are initialised from the tax bill
            // id that was just written.
            taxModifyService.initTaxModify(taxEntity.getId());

            PayrollEntity payrollEntity = new PayrollEntity();
            payrollEntity.setBillState(0);
            payrollEntity.setId(IdWorker.getId());
            payrollEntity.setEmployeeId(jspayableEntity.getEmployeeId());
            payrollEntity.setEmployeeName(jspayableEntity.getEmployeeName());
            payrollEntity.setYfgzjsBillId(jspayableEntity.getId());
            payrollEntity.setYfgzjsBillCode(jspayableEntity.getBillCode());
            // Links the payroll bill to the tax bill created above; afterAbstainingProcessor looks
            // both up by yfgzjs_bill_id.
            payrollEntity.setTaxBillId(taxEntity.getId());
            payrollEntity.setMonth(jspayableEntity.getMonth());
            payrollEntity.setCompanyId(jspayableEntity.getCompanyId());
            payrollEntity.setCompanyOrgId(jspayableEntity.getCompanyOrgId());
            payrollEntity.setCompanyName(jspayableEntity.getCompanyName());
            payrollEntity.setIsPushCw(0);
            BillCodeParam payrollBillCodeParam = BillCodeParam.build(PAYROLL_BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(payrollEntity, PayrollVO.class));
            CommonResponse<String> payrollBillCode = billCodeApi.generateBillCode(payrollBillCodeParam);
            if (payrollBillCode.isSuccess()) {
                payrollEntity.setBillCode(payrollBillCode.getData());
                List<PayrollPersonEntity> personDetailList = new ArrayList<>();
                // Creates one payroll person row per Jspayable detail; the salary and deduction
                // fields read in the formula below come from the mapped copy.
                for (JspayableDetailEntity detail : jspayableEntity.getJspayableDetailList()) {
                    PayrollPersonEntity personDetailEntity = BeanMapper.map(detail, PayrollPersonEntity.class);
                    personDetailEntity.setId(IdWorker.getId());
                    personDetailEntity.setSybxMny(detail.getCriticalIllnessMny());
                    // The pay-out organisation of each person row is the detail's own
                    // organisation.
                    personDetailEntity.setGzffOrgId(detail.getDetailOrgId());
                    personDetailEntity.setGzffOrgCode(detail.getDetailOrgCode());
                    personDetailEntity.setGzffOrgName(detail.getDetailOrgName());
                    personDetailEntity.setYfgzjsBillDetailId(detail.getId());
                    personDetailEntity.setYfgzjsBillId(billId);
                    personDetailEntity.setTaxBillId(taxEntity.getId());
                    personDetailEntity.setPayrollId(payrollEntity.getId());
                    personDetailEntity.setYfjscwMny(BigDecimal.ZERO);
                    personDetailEntity.setYfmscwMny(BigDecimal.ZERO);
                    // actualMny equals yfSalaryMny minus endowment, unemployment, medical, housing
                    // and sybxMny, plus yfmsMny and yfmscwMny, which was just set to zero. For
                    // example, 10000 - 800 - 20 - 200 - 1200 - 0 + 300 + 0 = 8080.
                    personDetailEntity.setActualMny(ComputeUtil.safeAdd(ComputeUtil.safeSub(personDetailEntity.getYfSalaryMny(),
                            personDetailEntity.getPersonEndowmentMny(),
                            personDetailEntity.getPersonUnemploymentMny(),
                            personDetailEntity.getPersonMedicalMny(),
                            personDetailEntity.getPersonHouseMny(),
                            personDetailEntity.getSybxMny()), personDetailEntity.getYfmsMny(),
                            personDetailEntity.getYfmscwMny()));
                    // A fresh row has nothing paid yet, so leftMny starts equal to actualMny and
                    // payState starts at "0".
                    personDetailEntity.setAlreadyMny(BigDecimal.ZERO);
                    personDetailEntity.setLeftMny(personDetailEntity.getActualMny());
                    personDetailEntity.setPayState("0");
                    personDetailList.add(personDetailEntity);
                }
                payrollEntity.setPayrollPersonList(personDetailList);
                // Fetches the source rows for every detail's id card within the bill's month and
                // company; these give the payable detail ids to aggregate.
                List<JspayableSourceEntity> sourceEntityList = jspayableSourceService.list(new QueryWrapper<JspayableSourceEntity>()
                        .in("id_card", jspayableEntity.getJspayableDetailList().stream()
                                .map(JspayableDetailEntity::getIdCard).collect(Collectors.toList())).eq("period", jspayableEntity.getMonth()).eq("company_id", jspayableEntity.getCompanyId()));
                // When no source rows match, the second query is skipped and the payable list
                // stays empty, so no unit rows are built.
                List<PayableDetailEntity> payableDetailList = sourceEntityList.isEmpty() ? new ArrayList<>() : payableDetailService.list(new QueryWrapper<PayableDetailEntity>().in("id", sourceEntityList.stream().map(JspayableSourceEntity::getSourceDetailId).collect(Collectors.toList())));
                // Collectors.groupingBy throws NullPointerException on a null key, so every
                // payable detail and every Jspayable detail must carry a detailOrgId.
                Map<Long, List<PayableDetailEntity>> payableDetailMap = payableDetailList.stream().collect(Collectors.groupingBy(PayableDetailEntity::getDetailOrgId));
                Map<Long, List<JspayableDetailEntity>> jsPayableDetailMap = jspayableEntity.getJspayableDetailList().stream().collect(Collectors.groupingBy(JspayableDetailEntity::getDetailOrgId));
                List<PayrollUnitEntity> unitDetailList = new ArrayList<>();
                // Builds one unit row per organisation present in the payable details; an
                // organisation that appears only in the Jspayable details gets no unit row.
                for (Long orgId : payableDetailMap.keySet()) {
                    List<PayableDetailEntity> detailList = payableDetailMap.get(orgId);
                    PayrollUnitEntity payrollUnitEntity = new PayrollUnitEntity();
                    payrollUnitEntity.setId(IdWorker.getId());
                    payrollUnitEntity.setPayrollId(payrollEntity.getId());
                    payrollUnitEntity.setTaxBillId(taxEntity.getId());
                    payrollUnitEntity.setYfgzjsBillId(billId);
                    // The pay-out organisation fields come from the first payable detail in the
                    // group; the group is never empty, because groupingBy only creates keys for
                    // existing elements.
                    payrollUnitEntity.setGzffOrgId(detailList.get(0).getGzffOrgId());
                    payrollUnitEntity.setGzffOrgCode(detailList.get(0).getGzffOrgCode());
                    payrollUnitEntity.setGzffOrgName(detailList.get(0).getGzffOrgName());
                    // Each amount field is summed across the organisation's payable details,
                    // skipping nulls and starting from zero.
                    payrollUnitEntity.setUnWriteOffMny(detailList.stream().filter(p -> p.getUnWriteOffMny() != null).map(PayableDetailEntity::getUnWriteOffMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setWriteOffMny(detailList.stream().filter(p -> p.getWriteOffMny() != null).map(PayableDetailEntity::getWriteOffMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setYfjsMny(detailList.stream().filter(p -> p.getYfjsMny() != null).map(PayableDetailEntity::getYfjsMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setYfmsMny(detailList.stream().filter(p -> p.getYfmsMny() != null).map(PayableDetailEntity::getYfmsMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setJobMny(detailList.stream().filter(p -> p.getJobMny() != null).map(PayableDetailEntity::getJobMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setPerformanceMny(detailList.stream().filter(p -> p.getPerformanceMny() != null).map(PayableDetailEntity::getPerformanceMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setWorkYearMny(detailList.stream().filter(p -> p.getWorkYearMny() != null).map(PayableDetailEntity::getWorkYearMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setWorkTypeMny(detailList.stream().filter(p -> p.getWorkTypeMny() != null).map(PayableDetailEntity::getWorkTypeMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setCertificateMny(detailList.stream().filter(p -> p.getCertificateMny() != null).map(PayableDetailEntity::getCertificateMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setTravelMny(detailList.stream().filter(p -> p.getTravelMny() != null).map(PayableDetailEntity::getTravelMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setTrafficMny(detailList.stream().filter(p -> p.getTrafficMny() != null).map(PayableDetailEntity::getTrafficMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setMealMny(detailList.stream().filter(p -> p.getMealMny() != null).map(PayableDetailEntity::getMealMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setBenefitMny(detailList.stream().filter(p -> p.getBenefitMny() != null).map(PayableDetailEntity::getBenefitMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setHolidayMny(detailList.stream().filter(p -> p.getHolidayMny() != null).map(PayableDetailEntity::getHolidayMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setYearEndMny(detailList.stream().filter(p -> p.getYearEndMny() != null).map(PayableDetailEntity::getYearEndMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setOvertimeMny(detailList.stream().filter(p -> p.getOvertimeMny() != null).map(PayableDetailEntity::getOvertimeMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setAddMny(detailList.stream().filter(p -> p.getAddMny() != null).map(PayableDetailEntity::getAddMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setButtonMny(detailList.stream().filter(p -> p.getButtonMny() != null).map(PayableDetailEntity::getButtonMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setSalaryMny(detailList.stream().filter(p -> p.getSalaryMny() != null).map(PayableDetailEntity::getSalaryMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setYfSalaryMny(detailList.stream().filter(p -> p.getYfSalaryMny() != null).map(PayableDetailEntity::getYfSalaryMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollUnitEntity.setYfmsSalaryMny(detailList.stream().filter(p -> p.getYfmsSalaryMny() != null).map(PayableDetailEntity::getYfmsSalaryMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    // The insurance deductions are summed from the Jspayable details of the same
                    // organisation; without a match these fields stay unset on the unit row.
                    if (jsPayableDetailMap.containsKey(orgId)) {
                        List<JspayableDetailEntity> jsPayableDetailList = jsPayableDetailMap.get(orgId);
                        payrollUnitEntity.setCriticalIllnessMny(jsPayableDetailList.stream().filter(p -> p.getCriticalIllnessMny() != null).map(JspayableDetailEntity::getCriticalIllnessMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                        payrollUnitEntity.setPersonEndowmentMny(jsPayableDetailList.stream().filter(p -> p.getPersonEndowmentMny() != null).map(JspayableDetailEntity::getPersonEndowmentMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                        payrollUnitEntity.setPersonMedicalMny(jsPayableDetailList.stream().filter(p -> p.getPersonMedicalMny() != null).map(JspayableDetailEntity::getPersonMedicalMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                        payrollUnitEntity.setPersonUnemploymentMny(jsPayableDetailList.stream().filter(p -> p.getPersonUnemploymentMny() != null).map(JspayableDetailEntity::getPersonUnemploymentMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                        payrollUnitEntity.setPersonHouseMny(jsPayableDetailList.stream().filter(p -> p.getPersonHouseMny() != null).map(JspayableDetailEntity::getPersonHouseMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    }
                    // The unit's actualMny is yfSalaryMny minus personHouseMny and certificateMny,
                    // plus yfmsMny. For example, 50000 - 3000 - 500 + 1000 = 47500.
                    payrollUnitEntity.setActualMny(ComputeUtil.safeAdd(ComputeUtil.safeSub(payrollUnitEntity.getYfSalaryMny(), payrollUnitEntity.getPersonHouseMny(), payrollUnitEntity.getCertificateMny()), payrollUnitEntity.getYfmsMny()));
                    payrollUnitEntity.setAlreadyMny(BigDecimal.ZERO);
                    // Like the person rows, a unit starts with nothing paid, so leftMny equals
                    // actualMny.
                    payrollUnitEntity.setLeftMny(payrollUnitEntity.getActualMny());
                    unitDetailList.add(payrollUnitEntity);

                }
                payrollEntity.setPayrollUnitList(unitDetailList);
                // Header totals are set only when person rows exist: payable from yfSalaryMny,
                // actual from actualMny, with left equal to actual. With no detail rows, the
                // totals stay unset.
                if (CollectionUtils.isNotEmpty(personDetailList)) {
                    payrollEntity.setPayableSumMny(personDetailList.stream().filter(p -> p.getYfSalaryMny() != null).map(PayrollPersonEntity::getYfSalaryMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollEntity.setActualSumMny(personDetailList.stream().filter(p -> p.getActualMny() != null).map(PayrollPersonEntity::getActualMny).reduce(BigDecimal.ZERO, BigDecimal::add));
                    payrollEntity.setAlreadySumMny(BigDecimal.ZERO);
                    payrollEntity.setLeftSumMny(payrollEntity.getActualSumMny());
                }
                logger.info("生成工资单数据：{}", JSONObject.toJSONString(payrollEntity));
                payrollService.saveOrUpdate(payrollEntity, false);
                return CommonResponse.success();
            } else {
                // Thrown after the tax bill and its modify records have already been saved.
                throw new BusinessException("网络异常， 工资单编码生成失败， 请稍后再试");
            }
        } else {
            // Thrown before anything is saved, because the tax bill code is generated first.
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Withdrawal looks up the tax bill and payroll bill linked through yfgzjs_bill_id. It deletes
     * the tax bill, its modify records and the payroll bill only when neither bill is in state 1,
     * 2, 3 or 5. Otherwise it returns an error naming whichever bill blocked the withdrawal.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        JspayableEntity jspayableEntity = jspayableService.selectById(billId);
        TaxEntity taxEntity = taxService.getOne(new QueryWrapper<TaxEntity>().eq("yfgzjs_bill_id", jspayableEntity.getId()));
        // The tax bill is checked first, so the payroll bill is not even queried when the tax bill
        // blocks the withdrawal.
        if (taxEntity.getBillState() != 1 && taxEntity.getBillState() != 3 && taxEntity.getBillState() != 2 && taxEntity.getBillState() != 5) {
            PayrollEntity payrollEntity = payrollService.getOne(new QueryWrapper<PayrollEntity>().eq("yfgzjs_bill_id", jspayableEntity.getId()));
            if (payrollEntity.getBillState() != 1 && payrollEntity.getBillState() != 3 && payrollEntity.getBillState() != 2 && payrollEntity.getBillState() != 5) {
                taxService.removeById(taxEntity.getId());
                // Removes the modify records that initTaxModify created for this tax bill, matched
                // on the tax_bill_id column.
                taxModifyService.remove((Wrapper) new QueryWrapper().eq("tax_bill_id", taxEntity.getId()));
                // The payroll bill is removed last, by its id, after the tax bill and its modify
                // records.
                payrollService.removeById(payrollEntity.getId());
                return CommonResponse.success();
            } else {
                return CommonResponse.error("工资单审批中或已生效，不能撤回！");
            }
        } else {
            return CommonResponse.error("个税计算审批中或已生效，不能撤回！");
        }
    }
}
