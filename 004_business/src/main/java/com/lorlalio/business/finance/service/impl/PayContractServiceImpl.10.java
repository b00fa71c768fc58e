package com.lorlalio.business.finance.service.impl;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.budget.api.IBudgetProjectProApi;
import com.lorlalio.business.budget.vo.BudgetProjectProParamControlVO;
import com.lorlalio.business.budget.vo.BudgetProjectProQuantityAndMnyVO;
import com.lorlalio.business.equipment.api.IEquipmentContractApi;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.finance.bean.PaySporadicEntity;
import com.lorlalio.business.finance.mapper.PayContractMapper;
import com.lorlalio.business.finance.pub.consts.FinancePubConsts;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayContractSettleService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.utils.DateUtil;
import com.lorlalio.business.finance.utils.NumberToCN;
import com.lorlalio.business.finance.vo.ParamsCheckDsVO;
import com.lorlalio.business.finance.vo.ParamsCheckVO;
import com.lorlalio.business.finance.vo.PayContractBPMVO;
import com.lorlalio.business.finance.vo.PayContractSettleVO;
import com.lorlalio.business.finance.vo.PayContractVO;
import com.lorlalio.business.finance.vo.ProjectFinancePayVO;
import com.lorlalio.business.finance.vo.SupplierTypeVO;
import com.lorlalio.business.material.api.IMaterialSettlementApi;
import com.lorlalio.business.material.vo.AdjustCodeVO;
import com.lorlalio.business.material.vo.InstoreMaterialVO;
import com.lorlalio.business.other.api.IOtherContractApi;
import com.lorlalio.business.rmat.api.IRmatContractApi;
import com.lorlalio.business.sub.api.ISubContractForPayApi;
import com.lorlalio.business.utils.ComputeUtil;
import com.lorlalio.foundation.share.util.PSRMResponse;
import com.lorlalio.foundation.share.util.PSRMRestUtil;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IDefdocApi defdocApi;
    @Autowired
    private IPayContractSettleService settleService;
    @Autowired
    private IPaySporadicService sporadicService;
    @Autowired
    private ISubContractForPayApi subApi;
    @Autowired
    private IEquipmentContractApi equipmentApi;
    @Autowired
    private IMaterialSettlementApi materialApi;
    @Autowired
    private IRmatContractApi rmatContractApi;
    @Autowired
    private IOtherContractApi otherContractApi;
    @Autowired
    private IParamConfigApi paramConfigApi;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IBudgetProjectProApi budgetProjectProApi;

    @Autowired
    private PSRMRestUtil psrmRestUtil;

    private void transformReimburse(QueryParam param) {
        // Only applies when a feeType filter is present; its value is a comma-separated list of
        // ids or names.
        Parameter feeType = param.getParams().get("feeType");
        if (!Objects.equals(feeType, null)) {
            String value = feeType.getValue().toString();
            // 含有报销类费用名称时，转化为费用类型id
            if (StringUtils.contains(value, "报销-")) {
                CommonResponse<List<DefdocDetailVO>> listCommonResponse = defdocApi.getDefDocByDefId(FinancePubConsts.COST_TYPE);
                List<DefdocDetailVO> data = listCommonResponse.getData();
                String[] split = value.split(",");
                for (int i = 0; i < split.length; i++) {
                    String feeTypeName = split[i];
                    if (StringUtils.contains(feeTypeName, "报销-")) {
                        // Drops the first three characters, the length of the reimbursement
                        // prefix, and matches the rest against cost type names.
                        List<DefdocDetailVO> list = data.stream().filter(vo -> vo.getName().equals(feeTypeName.substring(3))).collect(Collectors.toList());
                        split[i] = list.get(0).getId().toString();
                    }
                }
                // Ids and untouched names are joined back in their original order, so a mixed list
                // keeps its other entries.
                value = org.apache.commons.lang.StringUtils.join(split, ",");
                feeType.setValue(value);
            }
        }
    }

    @Override
    public void closePayment(Long id) {
        // The bill must exist; closing sets the flag, state, time and the current session user.
        Assert.notNull(id, "付款申请id不能为空");
        PayContractEntity entity = super.selectById(id);
        if (entity == null) {
            throw new BusinessException("付款申请不存在");
        }
        // Keep the pre-close amounts before overwriting them, because writeBackSumApplyMny(false)
        // sends the difference between the new and old row amounts.
        entity.setApplyMnyBeforeClose(entity.getApplyMny());
        // Closing shrinks the applied amount to what has actually been paid.
        entity.setApplyMny(entity.getPayMny());
        // Regenerated from the reduced amount so the text form matches it.
        entity.setApplyMnyCn(NumberToCN.number2CN(entity.getApplyMny()));

        // 更新结算单子表的申请金额
        LambdaQueryWrapper<PayContractSettleEntity> wrapper = Wrappers.lambdaQuery();
        // Every settlement row under this payment request is updated so its applied amount equals
        // its paid sum.
        wrapper.eq(PayContractSettleEntity::getPayapplyId, id);
        List<PayContractSettleEntity> list = settleService.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            list.forEach(settle -> {
                settle.setBodyApplyMnyBeforeClose(settle.getBodyApplyMny());
                settle.setBodyApplyMny(settle.getSumPayMny());
            });
            settleService.updateBatchById(list);
        }
        entity.setCloseFlag(Boolean.TRUE);
        entity.setCloseState("已关闭");
        entity.setCloseTime(new Date());
        entity.setCloseUser(sessionManager.getUserContext().getUserName());
        super.updateById(entity);

        // Runs after the rows are saved, since it re-reads them by payapply_id and needs both the
        // new and the pre-close row amounts.
        writeBackSumApplyMny(id, entity, Boolean.FALSE);
    }

    @Override
    public ProjectFinancePayVO getProjectApplyPayInfo(Long projectId) {
        return baseMapper.getProjectApplyPayInfo(projectId);
    }

    /**
     * 获取结算单累计申请金额
     */
    @Override
    public Map<Long, BigDecimal> getApplyMnyHasFree(List<Long> settleIds, Long id) {
        List<PayContractSettleVO> settleVOList = baseMapper.getApplyMnyHasFree(settleIds, id);
        // An empty result gives an empty map, not null.
        Map<Long, BigDecimal> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(settleVOList)) {
            // Collectors.toMap throws on a repeated settle id or a null sum, so the query must
            // give one non-null row per settlement.
            map = settleVOList.stream().collect(Collectors.toMap(PayContractSettleVO::getSettleId, PayContractSettleVO::getSumApplyMny));
        }
        return map;

    }

    @Override
    public ParamsCheckVO checkParamsToLabor(PayContractVO vo) {
        // Falls back to the caller's org when the bill has none.
        Long curOrgId = Optional.ofNullable(vo.getOrgId()).orElse(InvocationInfoProxy.getOrgId());
        String[] paramsArray = {"none", "warn", "alert"};
        Map<String, List<ParamsCheckDsVO>> paramsCheckVOMap = new HashMap<>(); // 控制参数VOMap
        paramsCheckVOMap.put("alert", new ArrayList<>());
        paramsCheckVOMap.put("warn", new ArrayList<>());
        CommonResponse<List<BillParamVO>> response = paramConfigApi.getBillParamByCodeAndOrgId("P-Tr7VP379", curOrgId);
        // A failed parameter lookup stops the check; it does not fall back to "none".
        if (!response.isSuccess()) {
            logger.info(response.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        List<BillParamVO> billParamVOS = response.getData();
        // 调用预算接口拿取工资总额
        BudgetProjectProParamControlVO proParamControlVO = new BudgetProjectProParamControlVO();
        proParamControlVO.setProjectId(vo.getProjectId());
        proParamControlVO.setCostType(2);
        CommonResponse<BudgetProjectProQuantityAndMnyVO> responseBudge = budgetProjectProApi.fetchQuantityAndMny(proParamControlVO);
        // With no control parameters or no budget data nothing is checked and the result is
        // "none".
        if (CollectionUtils.isNotEmpty(billParamVOS) && responseBudge.getData() != null) {
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("projectId", new Parameter("eq", vo.getProjectId()));
            queryParam.getParams().put("salaryFlag", new Parameter("eq", 1));
            queryParam.getParams().put("dr", new Parameter("eq", 0));
            if (null != vo.getId()) {
                // Leaves out the bill being edited so its stored amount is not counted next to the
                // amount it now carries.
                queryParam.getParams().put("id", new Parameter("ne", vo.getId()));
            }
            List<PayContractEntity> payContractEntities = super.queryList(queryParam);
            // The same conditions are reused for sporadic payments, so both kinds of salary
            // payment count toward one total.
            List<PaySporadicEntity> paySporadicEntities = sporadicService.queryList(queryParam);
            BigDecimal sumApplyMny = BigDecimal.ZERO;
            if (CollectionUtils.isNotEmpty(payContractEntities)) {
                sumApplyMny = payContractEntities.stream().filter(v -> null != v.getApplyMny()).map(PayContractEntity::getApplyMny).reduce(sumApplyMny, BigDecimal::add);
            }
            if (CollectionUtils.isNotEmpty(paySporadicEntities)) {
                sumApplyMny = paySporadicEntities.stream().filter(v -> null != v.getApplyMny()).map(PaySporadicEntity::getApplyMny).reduce(sumApplyMny, BigDecimal::add);
            }
            for (BillParamVO billParamVO : billParamVOS) {
                BigDecimal roleValue = billParamVO.getRoleValue();
                // The total is built once before the loop; each parameter row checks the same
                // total plus this bill's amount, with a null amount counting as zero.
                BigDecimal sumApplyMnyhavThis = ComputeUtil.safeAdd(sumApplyMny, vo.getApplyMny());
                // 项目预算中人工费-税金
                BigDecimal laborTaxMny = responseBudge.getData().getLaborTaxMny();
                // The rule value is a percentage: a labor budget of 1,000,000 at 80 gives a limit
                // of 800,000, so a total of 850,000 exceeds it by 50,000.
                BigDecimal _laborTaxMny = laborTaxMny.multiply(roleValue.divide(BigDecimal.valueOf(100)));

                if (sumApplyMnyhavThis.compareTo(_laborTaxMny) > 0) {
                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                    paramsCheckDsVO.setWarnItem("劳务工资申请总金额超额");
                    paramsCheckDsVO.setWarnName("预算人工费总金额控劳务工资申请总金额");
                    paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("本次申请金额：")
                            .append(ComputeUtil.nullToZero(vo.getApplyMny()).setScale(2, BigDecimal.ROUND_HALF_UP))
                            .append("元，")
                            .append("累计申请金额：")
                            .append(sumApplyMnyhavThis.setScale(2, BigDecimal.ROUND_HALF_UP))
                            .append("元，")
                            .append("项目预算人工费总金额*")
                            .append(roleValue.setScale(2, BigDecimal.ROUND_HALF_UP))
                            .append("%：")
                            .append(_laborTaxMny.setScale(2, BigDecimal.ROUND_HALF_UP))
                            .append("元。")
                            .append("超出金额：")
                            .append(ComputeUtil.safeSub(sumApplyMnyhavThis, _laborTaxMny).setScale(2, BigDecimal.ROUND_HALF_UP))
                            .append("元");
                    paramsCheckDsVO.setContent(stringBuffer.toString());
                    updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                }
            }
        }
        // "alert" takes precedence over "warn"; the result lists only the entries of the level it
        // reports.
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("alert"))) {
            paramsCheckVO.setWarnType("alert");
            paramsCheckVO.setDataSource(paramsCheckVOMap.get("alert"));
        } else if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("warn"))) {
            paramsCheckVO.setWarnType("warn");
            paramsCheckVO.setDataSource(paramsCheckVOMap.get("warn"));
        } else {
            paramsCheckVO.setWarnType("none");
            paramsCheckVO.setDataSource(null);
        }
        return paramsCheckVO;
    }

    /**
     * Pushes each settlement row's applied amount to the settlement bill of the matching contract
     * type (1 to 6); any other type updates nothing, and the method always returns true.
     */
    public boolean writeBackSumApplyMny(Long billId, PayContractEntity entity, boolean flag) {
        //修改结算单申请金额
        List<PayContractSettleEntity> settleEntityList = settleService.list(new QueryWrapper<PayContractSettleEntity>().eq("payapply_id", billId));
        Map<Long, BigDecimal> settleApplyMnyMap = new HashMap<>();
        for (PayContractSettleEntity settleEntity : settleEntityList) {
            // With flag true the row's full applied amount is sent; with false the amount after
            // closing minus the amount before, e.g. applied 100 and paid 60 gives 60 - 100 = -40.
            BigDecimal applyMny = flag ? settleEntity.getBodyApplyMny() : MathUtil.safeSub(settleEntity.getBodyApplyMny(), settleEntity.getBodyApplyMnyBeforeClose());
            // Keyed by settle id, so if two rows share one, both calls below send the later row's
            // value.
            settleApplyMnyMap.put(settleEntity.getSettleId(), applyMny);
        }
        //修改分包结算单累计申请金额
        if (entity.getContractType() == 1) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                subApi.updateSubSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //修改采购结算单累计申请金额
        if (entity.getContractType() == 2) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                equipmentApi.updatePurchaseSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //修改租赁结算单累计申请金额
        if (entity.getContractType() == 3) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                equipmentApi.updateRentSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //修改物资结算单累计申请金额
        if (entity.getContractType() == 4) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                materialApi.updateSettlementBillAlreadyApplyAmount(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //修改周转材料租赁结算单累计申请金额
        if (entity.getContractType() == 5) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                rmatContractApi.updateRentSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //修改其他合同结算单累计申请金额
        if (entity.getContractType() == 6) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                otherContractApi.updateOtherSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        return true;
    }

    @Override
    public PSRMResponse saveOrUpdatePsrmObj(PayContractVO vo) {
        // Uses today when the bill has no approval time.
        String signDate = DateUtil.format(Optional.ofNullable(vo.getApproveTime()).orElse(new Date()), "yyyy-MM-dd");
        JSONObject obj = new JSONObject();
        obj.put("f_synccode", vo.getBillCode());
        obj.put("f_status", "Y");
        obj.put("f_date", signDate);
        obj.put("f_engineeringcode", vo.getProjectCode()); //  关联项目编号
        obj.put("f_accountingtype", "Supplier");
        // The project code is looked up only when the bill has a project id but no code; a failed
        // lookup is printed and the field keeps the bill's own code.
        if (vo.getProjectId() != null && org.apache.commons.lang.StringUtils.isEmpty(vo.getProjectCode())) {
            JSONArray jArray = null;
            try {
                jArray = ReferObjectUtil.getReferEntityValue(String.valueOf(vo.getProjectId()), "market-project");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jArray != null && jArray.size() > 0) {
                JSONObject json = (JSONObject) jArray.get(0);
                obj.put("f_engineeringcode", json.getString("code"));
            }
        }
        // If the supplier lookup fails or finds nothing, f_accountingcode is left out and the
        // request is still sent.
        try {
            if (vo.getReceiveUnitId() != null) {
                JSONArray jArray = ReferObjectUtil.getReferEntityValue(String.valueOf(vo.getReceiveUnitId()), "support-supplier");
                if (jArray != null && jArray.size() > 0) {
                    JSONObject json = (JSONObject) jArray.get(0);
                    obj.put("f_accountingcode", json.getString("code"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        obj.put("f_bank", vo.getAccountBank());  // 收款账号开户行
        obj.put("f_bankcode", vo.getAccountNum());   // 收款账号编号
        obj.put("f_bankname", vo.getAccountName());   // 收款账号名称
        obj.put("f_amount", vo.getApplyMny());  //  申请金额
        obj.put("f_paymenttypetext", vo.getContent());

        obj.put("f_explanation", vo.getFeeKindName());
        obj.put("f_contractbillno", vo.getContractCode()); // 合同编号
        obj.put("f_empname", vo.getApplyUserName());
        obj.put("f_synccreator", vo.getCreateUserName());
        UserContext userContext = sessionManager.getUserContext();
        obj.put("f_syncauditor", userContext.getUserName());
        // Always sent with the add method name.
        return psrmRestUtil.postReq(obj, getSaveMethodName());
    }

    public String getSaveMethodName() {
        return "dmp.paymentrequest.add";
    }

    public String getUpdateMethodName() {
        return null;
    }

    @Override
    public List<InstoreMaterialVO> queryInstoreMaterialById(Long contractId) {
        return baseMapper.queryInstoreMaterialById(contractId);
    }

    /**
     * 获取周进度上报总值
     */
    @Override
    public BigDecimal queryWeeklyProgressByProjectId(Long projectId) {
        return baseMapper.queryWeeklyProgressByProjectId(projectId);
    }

    @Override
    public BigDecimal queryTotalAmountByContractIds(List<Long> contractIds) {
        // Null or empty ids give zero without querying.
        if (contractIds == null || contractIds.isEmpty()) {
            return BigDecimal.ZERO;
        } else {
            return baseMapper.queryTotalAmountByContractIds(contractIds);
        }

    }

    @Override
    public BigDecimal queryCertificateSupplierId(Long supplierId, Long contractId) {
        return baseMapper.queryCertificateSupplierId(supplierId,contractId);
    }

    @Override
    public BigDecimal queryPaymentAmountByContractId(Long contractId) {
        return baseMapper.queryPaymentAmountByContractId(contractId);
    }

    @Override
    public SupplierTypeVO querySupplierType(Long supplierId) {
      return baseMapper.querySupplierType(supplierId);

    }

    @Override
    public Integer getAuditQualifiedCount(Long contractId) {
      return baseMapper.getAuditQualifiedCount(contractId);

    }
    @Override
    public List<PayContractBPMVO> queryApproveList(List<Long> ids) {
        return baseMapper.queryApproveList(ids);
    }
    @Override
    public List<AdjustCodeVO> queryAdjustCodeList(){
      return baseMapper.queryAdjustCodeList();

    }

}
