/*
 * Saves expense reimbursement bills, pushes their amounts to a project cost ledger and checks
 * spending against configured budget limits. A save fills in a missing bill code, rejects amounts
 * above the remaining reimbursable balance and updates the linked invoice usage before writing the
 * row. The relation flag column links saving and cost pushing: every save resets it to "0", and
 * costPush compares the stored value with whether a cost subject is now set to decide whether to
 * push, re-push or delete ledger records. The budget check adds up spending from several contract
 * and payment services, compares it with percentage limits read from parameters, and sorts any
 * overruns into alert and warn lists.
 */
package com.lorlalio.business.finance.service.impl;

import cn.hutool.core.util.NumberUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.budget.api.IBudgetProjectProApi;
import com.lorlalio.business.budget.vo.BudgetProjectProParamControlVO;
import com.lorlalio.business.budget.vo.BudgetProjectProQuantityAndMnyVO;
import com.lorlalio.business.budget.vo.cons.CostTypeEnum;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.equipment.api.IEquipmentContractApi;
import com.lorlalio.business.equipment.api.ISettlementApi;
import com.lorlalio.business.finance.bean.LoadReimburseEntity;
import com.lorlalio.business.finance.controller.api.PayContractApi;
import com.lorlalio.business.finance.mapper.LoadReimburseMapper;
import com.lorlalio.business.finance.mapper.PayReimburseMapper;
import com.lorlalio.business.finance.mapper.PaySporadicMapper;
import com.lorlalio.business.finance.service.ILoadApplyService;
import com.lorlalio.business.finance.service.ILoadReimburseService;
import com.lorlalio.business.finance.service.IPayReimburseService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.service.IloadInvoiceService;
import com.lorlalio.business.finance.vo.LoadInvoiceVO;
import com.lorlalio.business.finance.vo.LoadReimburseVO;
import com.lorlalio.business.finance.vo.ParamsCheckDsSpreadVO;
import com.lorlalio.business.finance.vo.ParamsCheckSpreadVO;
import com.lorlalio.business.finance.vo.PayReimburseVO;
import com.lorlalio.business.finance.vo.PaySporadicVO;
import com.lorlalio.business.income.api.IIncomeContractApi;
import com.lorlalio.business.material.api.IMaterialContractApi;
import com.lorlalio.business.other.api.IOtherContractApi;
import com.lorlalio.business.rmat.api.IRmatContractApi;
import com.lorlalio.business.sub.api.ISubContractApi;
import com.lorlalio.business.tax.api.IInvoiceApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Spring service bean for reimbursement bills, built on the generic MyBatis-Plus service base; it
 * combines local queries with many remote APIs that report failures through CommonResponse.
 */
@Service("LoadReimburseService")
public class LoadReimburseServiceImpl extends BaseServiceImpl<LoadReimburseMapper, LoadReimburseEntity> implements ILoadReimburseService {
    /**
     * Rule code passed to the bill code service when a bill arrives without a code; it is also the
     * source type stamped on pushed cost records.
     */
    private static final String BONDUP_BILL_CODE = "LOAD_REIMBURSE";
    //预算是否超额控制
    private static final String SYS_IS_PROBUDGET_CODE = "P-D76yn127";

    //预算间接费告警提示
    private static final String CHECK_PARAM_PROBUDGET_CODE = "P-V4416932";

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBudgetProjectProApi budgetProjectProApi;
    @Autowired
    private IPayReimburseService payReimburseService;
    @Autowired
    private IPaySporadicService paySporadicService;
    @Autowired
    private IOtherContractApi otherContractApi;
    /**
     * Parameter code looked up per organisation for the indirect-cost budget check in
     * checkBudgetParams.
     */
    private static final String PARAM_TOTAL_MNY="P-6zD11147";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private ILoadApplyService loadApplyService;

    @Autowired
    private IInvoiceApi invoiceApi;

    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IloadInvoiceService loadInvoiceService;

    @Autowired
    private PayContractApi payContractApi;

    @Autowired
    private ISettlementApi iSettlementApi;

    @Autowired
    private IParamConfigApi paramConfigApi;


    @Autowired
    private IOrgApi orgApi;

    /**
     * Parameter code looked up per organisation for the check of actual spending against the
     * construction contract total.
     */
    private static final String SGHTZJE_K_SJZCJE = "P-nkX4Sk61";

    @Autowired
    private IIncomeContractApi incomeContractApi;

    @Autowired
    private ISubContractApi subContractApi;
    @Autowired
    private IMaterialContractApi materialContractApi;

    @Autowired
    private IRmatContractApi rmatContractApi;

    @Autowired
    private IEquipmentContractApi equipmentContractApi;

    @Autowired
    private PayReimburseMapper payReimburseMapper;

    @Autowired
    private PaySporadicMapper paySporadicMapper;

    /**
     * Assigns a code if needed, validates the amount against the remaining balance, updates
     * invoice usage, then writes the row with fresh flags; any failing step throws
     * BusinessException before the save.
     */
    @Override
    public LoadReimburseVO insertOrUpdate(LoadReimburseVO loadReimburseVO) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        // A code is only generated when the incoming code is blank, so updating an existing bill
        // keeps its number.
        if (null!=loadReimburseVO && StringUtils.isEmpty(loadReimburseVO.getBillCode())){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BONDUP_BILL_CODE,  tenantId);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            loadReimburseVO.setBillCode(billCode.getData());
        }
        LoadReimburseEntity entity = BeanMapper.map(loadReimburseVO, LoadReimburseEntity.class);
        // The remaining balance is computed per organisation and applicant, which is passed as a
        // string, with the bill's own id supplied alongside.
        BigDecimal surplusMny = loadApplyService.querySurplusMny(entity.getId(), null,entity.getOrgId(),0,String.valueOf(entity.getApplyEmployeeId()));
        BigDecimal reimburseMny = entity.getReimburseMny();
        // Equal amounts pass and only a strictly larger amount is rejected: with a balance of 500,
        // an amount of 500 is accepted and 500.01 throws.
        if (reimburseMny.compareTo(surplusMny)>0){
            // Formats the balance with thousands grouping and up to two decimals, so 12345.6 is
            // shown as 12,345.6.
            DecimalFormat df1= new DecimalFormat("###,###.##");

            throw new BusinessException("本次报销金额不能超过剩余可报销金额【"+df1.format(surplusMny)+"】元");
        }

        List<LoadInvoiceVO> voList = loadReimburseVO.getInvoiceVOList();
        // Invoice used amounts are adjusted before the bill row is written, and the invoice
        // service's own message is passed on when it reports failure.
        CommonResponse<String> usedMnyRes = loadInvoiceService.updateInvoiceUsedMnyBySave(voList,entity.getId());
        if(!usedMnyRes.isSuccess()){
            throw new BusinessException((usedMnyRes.getMsg()));
        }




        // Stores the balance as it was at save time; both flags go back to "0" on every save, so a
        // later costPush treats the bill as never pushed.
        entity.setSurplusMny(surplusMny);
        entity.setProportionFlag("0");
        entity.setRelationFlag("0");
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, LoadReimburseVO.class);
    }


    /**
     * Returns the total reimbursed amount under key "amt" for the tenant's project-linked bills
     * that are not deleted and are committed or approved, limited to the organisations the current
     * user may see.
     */
    @Override
    public Map<String, Object> countAmt(Long tenantId, List<Long> projectIds) {
        QueryWrapper<LoadReimburseEntity> queryWrapper = new QueryWrapper<>();
        // ifnull turns an empty match into 0 instead of a null sum.
        queryWrapper.select("ifnull(sum(reimburse_mny),0) as amt");
        queryWrapper.eq("tenant_id", tenantId);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.eq("depend_on_project", "1");
        // A null or empty project list applies no project filter, so the total covers every
        // project.
        if (CollectionUtils.isNotEmpty(projectIds)) {
            queryWrapper.in("project_id", projectIds);
        }
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));

        // 根据权限拼接对应的 查询数据的范围
        List<Long> orgIds = new ArrayList<>();
        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        // The auth string holds comma-separated ids, e.g. "3,7" becomes [3, 7], and the children
        // of both are fetched; without it the scope is the children of the current organisation.
        if (org.apache.commons.lang.StringUtils.isNotEmpty(authOrgIds)) {
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            orgIds = authResponse.getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        } else {
            orgIds = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        }
        // If the organisation lookup returns nothing, no org filter is added and the query is not
        // narrowed by organisation.
        if (ListUtil.isNotEmpty(orgIds)) {
            queryWrapper.in("org_id", orgIds);
        }

        return super.getMap(queryWrapper);
    }

    /**
     * Reloads the stored bill, so the relation flag costPush compares against is the persisted
     * one, then records the chosen subject before pushing; a null subject makes costPush remove
     * any earlier push.
     */
    @Override
    public CommonResponse<LoadReimburseVO> pushCost(LoadReimburseVO loadReimburseVO) {
        LoadReimburseEntity loadReimburseEntity = getBaseMapper().selectById(loadReimburseVO.getId());
        loadReimburseEntity.setSubjectId(loadReimburseVO.getSubjectId());
        loadReimburseEntity.setSubjectName(loadReimburseVO.getSubjectName());
        super.saveOrUpdate(loadReimburseEntity, false);
        costPush(loadReimburseEntity);
        return CommonResponse.success(BeanMapper.map(loadReimburseEntity, LoadReimburseVO.class));
    }

    /**
     * Keeps ledger records in step with the bill's subject, and only for bills tied to a project;
     * other bills return without any change.
     */
    @Override
    public void costPush(LoadReimburseEntity loadReimburseEntity) {
        if (!"1".equals(loadReimburseEntity.getDependOnProject())) {
            return;
        }
        // The new flag is "1" exactly when a cost subject is set.
        boolean newRelationFlag = true;
        Long subjectId = loadReimburseEntity.getSubjectId();
        if (null == subjectId) {
            newRelationFlag = false;
        }
        // The flag is written before the ledger call, so the stored flag already reflects the new
        // state when saveCost or deleteSubject runs.
        LambdaUpdateWrapper<LoadReimburseEntity> updateWrapper = new LambdaUpdateWrapper();
        updateWrapper.in(BaseEntity::getId, loadReimburseEntity.getId());
        updateWrapper.set(LoadReimburseEntity::getRelationFlag, newRelationFlag ? "1" : "0");
        super.update(updateWrapper);
        // The old flag is read from the entity as loaded, not from the row just updated. Old "1"
        // with a subject re-pushes, old "1" without one removes the earlier push, and old "0"
        // with a subject pushes as new.
        String oldRelationFlag = loadReimburseEntity.getRelationFlag();
        if (oldRelationFlag.equals("1")) {
            if (newRelationFlag) {
                saveCost(loadReimburseEntity);
            }

            if (!newRelationFlag) {
                //如有原推送  直接做删除操作
                costDetailApi.deleteSubject(loadReimburseEntity.getId());
            }
        }

        if (oldRelationFlag.equals("0") && newRelationFlag) {
            //说明是新增推送
            saveCost(loadReimburseEntity);
        }
    }

    /**
     * Builds one ledger record per bill, so the bill id serves as both source id and source detail
     * id, and the taxed and untaxed amounts are both the reimbursed amount.
     */
    private void saveCost(LoadReimburseEntity entity) {
        logger.info("推送开始:{}", JSONObject.toJSONString(entity.getId()));
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        CostDetailVO costDetailVO = new CostDetailVO();
        costDetailVO.setSubjectId(entity.getSubjectId());
        costDetailVO.setSourceId(entity.getId());
        costDetailVO.setSourceDetailId(entity.getId());
        costDetailVO.setHappenTaxMny(entity.getReimburseMny());
        costDetailVO.setHappenMny(entity.getReimburseMny());
        costDetailVO.setHappenDate(entity.getApplyTime());
        costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
        costDetailVO.setSourceType("LOAD_REIMBURSE");
        costDetailVO.setSourceTabType("LOAD_REIMBURSE");
        costDetailVO.setProjectId(entity.getProjectId());
        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM");
        // The cost period is the year and month of the apply time in the server's default time
        // zone, e.g. an apply time in March gives "yyyy-03" with that year.
        LocalDate settlementDate = entity.getApplyTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        // Reimbursements are always booked as indirect cost and are not shared.
        costDetailVO.setCostType(CostTypeEnum.INDIRECTION_COST_TYPE.getType());
        costDetailVO.setCostTypeName(CostTypeEnum.INDIRECTION_COST_TYPE.getName());
        costDetailVO.setPeriod(settlementDate.format(df));
        costDetailVO.setShareFlag(0);
        costDetailVO.setSourceBillCode(entity.getBillCode());
        costDetailVO.setSourceBillName("备用金费用报销");
        costDetailVO.setSourceBillUrl("/ejc-finance-frontend/#/loadList/loadReimburseCard?id=" + entity.getId());
        costDetailVOList.add(costDetailVO);
        if (ListUtil.isNotEmpty(costDetailVOList)) {
            costDetailVOList.toString();
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送返回结果:{}", JSONObject.toJSONString(stringCommonResponse));
            // A failed save in the cost service is raised as BusinessException carrying the
            // service's message.
            if (!stringCommonResponse.isSuccess()) {
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
    }

    /**
     * Clears the relation flag and deletes the ledger records for the id without checking whether
     * the bill is tied to a project or was ever pushed.
     */
    @Override
    public void pullCost(Long id) {
        LambdaUpdateWrapper<LoadReimburseEntity> updateWrapper = new LambdaUpdateWrapper();
        updateWrapper.in(BaseEntity::getId, id);
        updateWrapper.set(LoadReimburseEntity::getRelationFlag, "0");
        super.update(updateWrapper);
        costDetailApi.deleteSubject(id);
    }

    /**
     * Adds the incoming amount to the sum of all other project-linked bills of the same project;
     * e.g. other bills totalling 800 plus an incoming 200 give 1000.
     */
    @Override
    public BigDecimal totalBudgetMny(LoadReimburseVO vo) {
        BigDecimal applyMny = BigDecimal.ZERO;
        QueryWrapper<LoadReimburseEntity> loadReimburseQuery = new QueryWrapper<>();
        loadReimburseQuery.eq("project_Id", vo.getProjectId());
        loadReimburseQuery.eq("depend_on_project", 1);

        // Excluding the bill's own id keeps its stored amount from being counted alongside the
        // incoming amount; a new bill has no id, so nothing is excluded.
        if (vo.getId() != null) {
            loadReimburseQuery.ne("id", vo.getId());
        }

        if(vo.getReimburseMny() != null){
            applyMny = applyMny.add(vo.getReimburseMny());
        }

        // The sum is aliased to the entity's field name so MyBatis-Plus maps it onto reimburseMny;
        // with no matching rows the field comes back null and only the incoming amount is
        // returned.
        loadReimburseQuery.select("sum(reimburse_mny) as reimburseMny");
        LoadReimburseEntity loadReimburseEntity = super.getOne(loadReimburseQuery);
        if (loadReimburseEntity != null && null != loadReimburseEntity.getReimburseMny() && !"0".equals(loadReimburseEntity.getReimburseMny())) {
            applyMny = applyMny.add(loadReimburseEntity.getReimburseMny());
        }
        return applyMny;
    }


    /**
     * Runs two limit checks and returns one warning type with its entries; each breach becomes an
     * entry in the alert or warn bucket chosen by the parameter's control type.
     */
    @Override
    public ParamsCheckSpreadVO checkBudgetParams(LoadReimburseVO vo) {

        // Indexed by a parameter's control type: 0 means no action, 1 warn and 2 alert.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        Map<String, List<ParamsCheckDsSpreadVO>> paramsCheckVOMap = new HashMap<>();
        paramsCheckVOMap.put("alert", new ArrayList<>());
        paramsCheckVOMap.put("warn", new ArrayList<>());
        ParamsCheckSpreadVO paramsCheckVO = new ParamsCheckSpreadVO();
        //判断一次超额标志位
        if (vo.getCheckExceedFlag() == null) {
            BudgetProjectProParamControlVO requestVo = new BudgetProjectProParamControlVO();
            requestVo.setProjectId(vo.getProjectId());
            requestVo.setCostType(CostTypeEnum.INDIRECTION_COST_TYPE.getType());


            CommonResponse<BudgetProjectProQuantityAndMnyVO> res = budgetProjectProApi.fetchQuantityAndMny(requestVo);
            logger.info("预算间接费总金额 返回内容:{}", JSONObject.toJSONString(res));
            // Unlike the contract-total check, a failed budget or parameter fetch here throws
            // instead of being skipped.
            if (!res.isSuccess()) {
                throw new BusinessException("网络错误" + res.getMsg());
            }
            if (null != res.getData()) {
                BudgetProjectProQuantityAndMnyVO data = res.getData();
                // A missing indirect budget counts as zero, so any positive spending exceeds every
                // limit.
                BigDecimal budgetTaxMny = data.getIndirectionTaxMny() == null ? BigDecimal.ZERO : data.getIndirectionTaxMny();

                CommonResponse<List<BillParamVO>> response = paramConfigApi.getBillParamByCodeAndOrgId(PARAM_TOTAL_MNY, InvocationInfoProxy.getOrgId());
                if (!response.isSuccess()) {
                    throw new BusinessException(" 【预算间接费总金额】控 【实际间接费总金额】，获取控制参数失败，失败原因：" + response.getMsg());
                }

                List<BillParamVO> billParamVOS = response.getData();
                if (CollectionUtils.isNotEmpty(billParamVOS)) {
                    // Actual indirect cost is this bill type's total including the incoming
                    // amount, plus other contract settlements, plus expense reimbursements and
                    // sporadic payments for the project.
                    BigDecimal totalContractMny = totalBudgetMny(vo);

                    //备用金报销金额 + 其他合同结算金额 + 费用报销金额 + 零星支付金额
                    CommonResponse<BigDecimal> bigDecimalCommonResponse = otherContractApi.budgetControlTotal(vo.getProjectId());
                    logger.info("预算间接费 其他合同总金额 返回内容:{}", JSONObject.toJSONString(bigDecimalCommonResponse));
                    if (!bigDecimalCommonResponse.isSuccess()) {
                        throw new BusinessException(bigDecimalCommonResponse.getMsg());
                    }
                    totalContractMny = totalContractMny.add(bigDecimalCommonResponse.getData());

                    PayReimburseVO payReimburse = new PayReimburseVO();
                    payReimburse.setProjectId(vo.getProjectId());
                    totalContractMny = totalContractMny.add(payReimburseService.totalBudgetMny(payReimburse));

                    PaySporadicVO paySporadic = new PaySporadicVO();
                    paySporadic.setProjectId(vo.getProjectId());
                    totalContractMny = totalContractMny.add(paySporadicService.totalBudgetMny(paySporadic));

                    for (BillParamVO billParamVO : billParamVOS) {
                        // Parameters with control type 0 are ignored.
                        if (0 != billParamVO.getControlType()) {
                            BigDecimal roleValue = billParamVO.getRoleValue();
                            // The rule value is a percentage; dividing by 100 always terminates,
                            // so divide without a scale does not throw. E.g. a budget of 10000 at
                            // 90 gives a limit of 9000.
                            BigDecimal scale = roleValue.divide(new BigDecimal("100"));
                            BigDecimal budgetTaxMnyResult = budgetTaxMny.multiply(scale);
                            logger.info("预算间接费总金额:{},实际间接费总金额:{}", JSONObject.toJSONString(totalContractMny), JSONObject.toJSONString(budgetTaxMnyResult));

                            // Only a strict excess counts: with a limit of 9000, a total of 9500
                            // records an overrun of 500.00, while exactly 9000 passes.
                            if (totalContractMny.compareTo(budgetTaxMnyResult) > 0) {

                                BigDecimal over = totalContractMny.subtract(budgetTaxMnyResult);
                                ParamsCheckDsSpreadVO paramsCheckDsVO = new ParamsCheckDsSpreadVO();
                                paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                                paramsCheckDsVO.setWarnItem("实际间接费总金额超预算间接费总金额");
                                paramsCheckDsVO.setWarnName("实际间接费总金额大于预算间接费总金额 * " + roleValue + "%");
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append("该项目实际间接费总金额：").append(totalContractMny.setScale(2, BigDecimal.ROUND_HALF_UP))
                                        .append("元， 预算间接费总金额 * ").append(roleValue).append("%：").append(budgetTaxMnyResult.setScale(2, BigDecimal.ROUND_HALF_UP))
                                        .append("元，超出金额：").append(over.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元。");

                                paramsCheckDsVO.setContent(stringBuffer.toString());
                                updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);

                            }
                        }
                    }

                }
            }
        }
        // --------------------------------------------------实际支出总金额超施工合同总金额验证--------------------------------------------------------
        CommonResponse<List<BillParamVO>> sghtkzc = paramConfigApi.getBillParamByCodeAndOrgId(SGHTZJE_K_SJZCJE, InvocationInfoProxy.getOrgId());
        // A failed or empty parameter fetch skips this check without raising an error.
        if (sghtkzc.isSuccess() && null != sghtkzc.getData()) {

            List<BillParamVO> billParamVOS = sghtkzc.getData();

            if (CollectionUtils.isNotEmpty(billParamVOS)) {
                //  实际支出金额
                BigDecimal sjzcje = getSjzcje(vo.getId(), vo.getProjectId(), vo.getReimburseMny());
                CommonResponse<BigDecimal> res996 = incomeContractApi.fetchSghtzje(vo.getProjectId());
                if (!res996.isSuccess()) {
                    throw new BusinessException("获取施工合同工总金额失败");
                }

                BigDecimal sght = res996.getData();

                for (BillParamVO billParamVO : billParamVOS) {
                    if (0 != billParamVO.getControlType()) {
                        BigDecimal roleValue = billParamVO.getRoleValue();
                        // The percentage is divided to 8 decimal places, e.g. 95 becomes 0.95, and
                        // a contract total of 1000000 then gives a limit of 950000.
                        BigDecimal scale = NumberUtil.div(roleValue, new BigDecimal("100"), 8);
                        BigDecimal sghtzje = NumberUtil.mul(sght, scale);

                        if (sjzcje.compareTo(sghtzje) > 0) {
                            StringBuffer stringBuffer = new StringBuffer();

                            stringBuffer.append("该项目实际支出总金额：").append(sjzcje.setScale(2, BigDecimal.ROUND_HALF_UP))
                                    .append("，施工合同工总金额*").append(roleValue).append("%：").append(sghtzje.setScale(2, BigDecimal.ROUND_HALF_UP))
                                    .append("，超出金额：").append(ComputeUtil.safeSub(sjzcje, sghtzje).setScale(2, BigDecimal.ROUND_HALF_UP));
                            ParamsCheckDsSpreadVO paramsCheckDsVO = new ParamsCheckDsSpreadVO();
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            paramsCheckDsVO.setWarnItem("实际支出总金额超施工合同总金额");
                            paramsCheckDsVO.setWarnName("实际支出总金额大于施工合同总金额");
                            paramsCheckDsVO.setContent(stringBuffer.toString());
                            updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                        }
                    }
                }

            }
        }
        // Alert outranks warn: when any alert exists, warn entries are dropped, and with neither
        // the type stays unset and no entries are added.
        if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("alert"))) {
            paramsCheckVO.setWarnType("alert");
            paramsCheckVO.getDataSource().addAll(paramsCheckVOMap.get("alert"));
        } else if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("warn"))) {
            paramsCheckVO.setWarnType("warn");
            paramsCheckVO.getDataSource().addAll(paramsCheckVOMap.get("warn"));
        }
        return paramsCheckVO;

    }

    /**
     * Adds the incoming amount to actual spending from subcontracts, materials, rental materials,
     * equipment purchase and rental, other contracts, expense reimbursements, sporadic payments
     * and stored bills of this type; every remote call must succeed or a BusinessException names
     * the failing source.
     */
    private BigDecimal getSjzcje(Long id, Long projectId, BigDecimal mny) {
        CommonResponse<BigDecimal> fbCommonResponse = subContractApi.fetchSjzcje(projectId);
        if (!fbCommonResponse.isSuccess()) {
            throw new BusinessException("获取分包实际支出金额失败");
        }

        BigDecimal fb = fbCommonResponse.getData();

        CommonResponse<BigDecimal> wzCommonResponse = materialContractApi.fetchSjzcje(projectId);
        if (!wzCommonResponse.isSuccess()) {
            throw new BusinessException("获取物资实际支出金额失败");
        }

        BigDecimal wz = wzCommonResponse.getData();

        CommonResponse<BigDecimal> zzcCommonResponse = rmatContractApi.fetchSjzcje(projectId);
        if (!zzcCommonResponse.isSuccess()) {
            throw new BusinessException("获取周转材实际支出金额失败");
        }

        BigDecimal zzc = zzcCommonResponse.getData();


        CommonResponse<BigDecimal> sbcgCommonResponse = equipmentContractApi.fetchSjzcjePurchase(projectId);
        if (!sbcgCommonResponse.isSuccess()) {
            throw new BusinessException("获取设备采购实际支出金额失败");
        }

        BigDecimal sbcg = sbcgCommonResponse.getData();

        CommonResponse<BigDecimal> sbzlCommonResponse = equipmentContractApi.fetchSjzcjeRent(projectId);
        if (!sbzlCommonResponse.isSuccess()) {
            throw new BusinessException("获取设备租赁实际支出金额失败");
        }

        BigDecimal sbzl = sbzlCommonResponse.getData();

        CommonResponse<BigDecimal> qtCommonResponse = otherContractApi.fetchSjzcje(projectId);
        if (!qtCommonResponse.isSuccess()) {
            throw new BusinessException("获取其他实际支出金额失败");
        }
        BigDecimal qt = qtCommonResponse.getData();
        BigDecimal fybx = payReimburseMapper.fetchSjzcje(projectId,null);
        BigDecimal lx = paySporadicMapper.fetchSjzcje(projectId,null);
        // Only this query excludes the current bill, so its stored amount is not counted alongside
        // the incoming mny.
        BigDecimal yj= baseMapper.fetchSjzcje(projectId,id);
        // Hutool's add skips null terms, so a source that returns no value counts as zero.
        return NumberUtil.add(mny, fb, wz, zzc, sbcg, sbzl, qt, fybx, lx, yj);

    }

    /**
     * The control type is used directly as an index into the array, so a value outside 0 to 2
     * throws; type 0 matches neither label and adds nothing. The map must already hold both lists.
     */
    public static void updateParamsCheckVOMap(String[] paramsArray, Map<String, List<ParamsCheckDsSpreadVO>> paramsCheckVOMap, BillParamVO billParamVO, ParamsCheckDsSpreadVO paramsCheckDsVO) {
        if ("alert".equals(paramsArray[billParamVO.getControlType()])) {
            List<ParamsCheckDsSpreadVO> alert = paramsCheckVOMap.get("alert");
            alert.add(paramsCheckDsVO);
        }

        if ("warn".equals(paramsArray[billParamVO.getControlType()])) {
            List<ParamsCheckDsSpreadVO> warn = paramsCheckVOMap.get("warn");
            warn.add(paramsCheckDsVO);
        }
    }

    /**
     * Requires a project id (Spring's Assert throws IllegalArgumentException otherwise) and sums
     * stored spending for that project with no bill excluded.
     */
    @Override
    public BigDecimal fetchSjzcje(Long projectId) {
        Assert.notNull(projectId,"项目id不能为空");
       return baseMapper.fetchSjzcje(projectId,null);
    }
}
