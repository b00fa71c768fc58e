package com.lorlalio.business.finance.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.equipment.api.IEquipmentContractApi;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.finance.mapper.PayContractMapper;
import com.lorlalio.business.finance.pub.consts.FinancePubConsts;
import com.lorlalio.business.finance.pub.vo.PubContractSettleVO;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayContractSettleService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.utils.FeignUtil;
import com.lorlalio.business.finance.vo.PayApplyPubVO;
import com.lorlalio.business.finance.vo.PayContractVO;
import com.lorlalio.business.finance.vo.SumPayMnyVO;
import com.lorlalio.business.utils.ComputeUtil;
import com.lorlalio.foundation.metadata.vo.CustomBusinessDataVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.permission.vo.RoleVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.extdata.service.ICustomBusinessDataService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IPayContractSettleService settleService;

    @Autowired
    private IEquipmentContractApi equipmentApi;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private FeignUtil feignUtil;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ICustomBusinessDataService customBusinessDataService;

    @Value("${extend.field.mode:false}")
    private Boolean extFieldsMode;

    @Autowired
    private IRoleApi iRoleApi;

    @Override
    public JSONObject queryPageJson(QueryParam param, boolean isEs) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("managerRemark");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //可用组织范围
        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        logger.info(">>>>>>>>>>>>>>>>>>>>>>1authOrgIds:{}", authOrgIds);
        // The comma-separated ids are each parsed as Long, so a non-numeric entry throws
        // NumberFormatException. The org scope becomes the children of all authorised orgs, or
        // else the children of the current org.
        if (StringUtils.isNotEmpty(authOrgIds)) {
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            logger.info(">>>>>>>>>>>>>>>>>>>>>>2authOrgIds:{}, authResponse.getData():{}", authOrgIds, authResponse.getData() == null ? null : authResponse.getData().size());
            param.getParams().put("orgId", new Parameter("in", authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        } else {
            param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        // This limits results to the user's own bills, but only when the caller has not already
        // filtered on the creator in either spelling.
        if (StringUtils.isNotEmpty(param.getBillTypeId()) && viewSelf(param.getBillTypeId()) && param.getParams().get("createUserCode") == null && param.getParams().get("create_user_code") == null) {
            param.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
        }
        CommonResponse<List<RoleVO>> roleList = iRoleApi.queryRoleByUserId(userContext.getUserId());
        List<String> roleCodeList = roleList.getData().stream().map(RoleVO::getCode).collect(Collectors.toList());
        String deptName = userContext.getDeptName();
        // The order of these checks matters. FKSQ3 is tested first, so a user who holds it and is
        // also in 采购部 sees types 1 and 4 and gets no urge-time ordering.
        if (roleCodeList.contains("FKSQ3")) {
            param.getParams().put("contractType", new Parameter("in", Arrays.asList(1, 4)));
        } else if (roleCodeList.contains("FKSQ1") || roleCodeList.contains("FKSQ2") || "商务部".equals(deptName)) {
            param.getParams().put("contractType", new Parameter("eq", 1));
        } else if ("采购部".equals(deptName) || roleCodeList.contains("FKCG")) {
            param.getParams().put("contractType", new Parameter("eq", 4));
            // urgeTime is removed first so that re-adding it does not keep its old slot. The
            // LinkedHashMap then puts urgeTime desc ahead of every caller-supplied order, which
            // keeps their relative order.
            param.getOrderMap().remove("urgeTime");
            LinkedHashMap<String, String> newMap = new LinkedHashMap<>();
            newMap.put("urgeTime", "desc");
            param.getOrderMap().forEach((k, v) -> newMap.put(k, v));
            param.setOrderMap(newMap);
        } else {
            // A user who matches none of the role or department rules is still filtered, to
            // contractType 99.
            param.getParams().put("contractType", new Parameter("eq", 99));
        }

        if (param.getParams().containsKey("urgentStatus")) {
            String urgentValue = (String) param.getParams().get("urgentStatus").getValue();
            if ("1".equals(urgentValue)) {
                // Only the value "1" means urged, which maps to urgeTime not null. Any other value
                // means urgeTime is null. urgentStatus is dropped afterwards so it is not turned
                // into a condition of its own.
                param.getParams().put("urgeTime", new Parameter("ne", null));
            } else {
                param.getParams().put("urgeTime", new Parameter("eq", null));
            }
            param.getParams().remove("urgentStatus");
        }

        // relationInvoiceFlag must be removed before changeToQueryWrapper. The mapper receives it
        // separately as a string, or null when it was not sent.
        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = parameterFlag == null ? null : parameterFlag.getValue().toString();
        Page<PayContractVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        QueryWrapper wrapper = changeToQueryWrapper(param);
        List<PayContractVO> list = baseMapper.queryPageList(pages, wrapper, flag);
        list.forEach(vo -> {
            //剩余金额
            //补充协议调整金额不为0时以其为准，否则以申请金额为准
            if (null != vo.getApplyMny()) {
                // An adjustment counts only when it is non-null and non-zero. For example, apply
                // 100, adjust 80 and paid 30 give unpaid 50, while adjust 0 gives 100 - 30 = 70. A
                // null payMny counts as 0, and a row with null applyMny gets no unpaidMny.
                if (vo.getSubApprovedAmountAdjust() != null && BigDecimal.ZERO.compareTo(vo.getSubApprovedAmountAdjust()) != 0) {
                    vo.setUnpaidMny(vo.getSubApprovedAmountAdjust().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
                } else {
                    vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
                }
            }

            vo.setApplyHasPenaltyMny(ComputeUtil.safeAdd(vo.getApplyMny(), vo.getCurPenaltyMoney()));
            // urgentStatus is filled only for contract type 4 rows.
            if (vo.getContractType() == 4) {
                vo.setUrgentStatus(vo.getUrgeTime() == null ? "否" : "是");
            }
        });
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }

    //租赁，设备合同结算参照检索
    @Override
    public JSONObject querySettleRefer(QueryParam param, Integer contractType) {
        CommonResponse<JSONObject> apiContract = null;
        if (contractType != null) {
            switch (contractType) {
                case 2:
                    apiContract = equipmentApi.getContractSettle(param);
                    break;
                case 3:
                    apiContract = equipmentApi.getRentSettle(param);
                    break;
                default:
                    break;
            }
        }

        JSONObject page = new JSONObject();

        if (apiContract.isSuccess()) {
            page = apiContract.getData();
            apiContract.getData().get("records");
            ObjectMapper mapper = new ObjectMapper();
            List<PubContractSettleVO> settleVOList = mapper.convertValue(apiContract.getData().get("records"),
                    new TypeReference<List<PubContractSettleVO>>() {
                    });
            if (!settleVOList.isEmpty()) {
                // Collectors.toMap throws IllegalStateException if the remote page repeats a
                // settle id.
                Map<Long, PubContractSettleVO> settleMap = settleVOList.stream().collect(Collectors.toMap(PubContractSettleVO::getId, Function.identity()));
                List<Long> ids = settleVOList.stream().map(PubContractSettleVO::getId).collect(Collectors.toList());
                QueryWrapper wrapper = (QueryWrapper) new QueryWrapper().in("settle_id", ids);
                // 流程中、已作废的付款申请不再参与申请金额计算
                wrapper.last("and payapply_id in (select id from ejc_finance_pay_contract where dr = 0 and bill_state in (1,3))");

                List<PayContractSettleEntity> entityList = settleService.list(wrapper);


                for (PayContractSettleEntity entity : entityList) {
                    if (settleMap.containsKey(entity.getSettleId())) {
                        PubContractSettleVO vo = settleMap.get(entity.getSettleId());
                        // Each settle VO accumulates bodyApplyMny over all of its qualifying
                        // pay-apply rows.
                        vo.setSumApplyMny(MathUtil.safeAdd(vo.getSumApplyMny(), entity.getBodyApplyMny()));
                    }
                }
                // 去掉剩余申请金额为 0 的结算单
                for (Long id : new ArrayList<>(settleMap.keySet())) {
                    PubContractSettleVO vo = settleMap.get(id);
                    // surplus = settleMny - sumApplyMny, so settle 1000 with applications of 400
                    // and 600 leaves 0 and the entry is dropped. compareTo ignores scale, so 0.00
                    // also counts as zero. A negative surplus is kept.
                    vo.setSurplusApplyMny(MathUtil.safeSub(vo.getSettleMny(), vo.getSumApplyMny()));
                    if (vo.getSurplusApplyMny().compareTo(new BigDecimal(0)) == 0) {
                        settleMap.remove(id);
                    }
                }

                // Records are replaced only when the remote page had rows. The rebuilt list
                // follows map iteration order, which may differ from the remote page's order.
                page.put("records", new ArrayList<>(settleMap.values()));
            }
            return page;
        } else {
            throw new BusinessException("网络异常， 请稍后再试");
        }
    }

    //付款申请出合同，累计已出合同金额
    @Override
    public SumPayMnyVO getSumPayMny(Long contractId, Long orgId, Boolean applyMnyContainFree) {

        // 判断预付款是否需要审批通过
        boolean isPrePayPassed = true;
        CommonResponse<ParamRegisterSetVO> byCode = paramConfigApi.getByCode("P-zu6b9071");
        // Only the value "2" turns the approval requirement off. A failed call or a missing value
        // leaves it on.
        if(byCode.isSuccess() && null != byCode.getData() && "2".equals(byCode.getData().getValueData())){
            isPrePayPassed = false;
        }

        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", contractId));
        //根据状态拼接汇总sql
        QueryWrapper queryWrapper = new QueryWrapper();
        StringBuffer selectSql = new StringBuffer();
        // Paid totals count only rows with pay_status 2, bill_state 1 or 3, and this org.
        selectSql.append(" SUM( IF ( pay_status = 2 AND bill_state IN ( 1, 3 ) and org_id = '" + orgId + "', pay_mny, 0 ) ) AS sumPayMny, ");
        if (isPrePayPassed) {
            selectSql.append(" SUM( IF ( pay_status = 2 AND fee_type = 1 AND bill_state IN ( 1, 3 ), pay_mny, 0 ) ) AS sumPrePayMny,");
        } else {
            // Without the approval requirement, prepayment sums apply_mny of every fee_type 1 row
            // of the contract, whatever its state or org.
            selectSql.append(" SUM( IF ( fee_type = 1 , apply_mny, 0 ) ) AS sumPrePayMny,");
        }

        if (applyMnyContainFree != null && applyMnyContainFree == true) {
            // Here the org test covers apply_mny only, and penalties of every row are added. For
            // example, org A with apply 100 and penalty 5, plus org B with apply 50 and penalty 2,
            // gives 107 for A, over all bill states.
            selectSql.append(" SUM( IF(org_id = '" + orgId + "',IFNULL( apply_mny, 0 ),0) + IFNULL( cur_penalty_money, 0 ) ) AS sumApplyMny ");
        } else {
            // By default only rows in state 1 or 3 for this org contribute apply plus penalty. For
            // example, apply 100 and penalty 5 gives 105.
            selectSql.append(" SUM( IF ( bill_state IN ( 1, 3 ) and org_id = '" + orgId + "' , IFNULL( apply_mny, 0 ) + IFNULL( cur_penalty_money, 0 ), 0 ) ) AS sumApplyMny ");
        }
        queryWrapper.select(selectSql.toString());

        // Logically deleted rows never enter any of the three sums.
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.eq("contract_id", contractId);
        Map<String, Object> map = this.getMap(queryWrapper);
        SumPayMnyVO vo = new SumPayMnyVO();
        vo.setContractId(contractId);
        vo.setOrgId(orgId);
        // An empty result map yields zero for all three sums instead of null.
        if (MapUtils.isEmpty(map)) {
            vo.setSumApplyMny(BigDecimal.ZERO);
            vo.setSumPrePayMny(BigDecimal.ZERO);
            vo.setSumPayMny(BigDecimal.ZERO);
        } else {
            vo.setSumApplyMny(ComputeUtil.toBigDecimal(map.get("sumApplyMny")));
            vo.setSumPrePayMny(ComputeUtil.toBigDecimal(map.get("sumPrePayMny")));
            vo.setSumPayMny(ComputeUtil.toBigDecimal(map.get("sumPayMny")));
        }
        return vo;
    }

    /**
     * @description 获得累计申请金额，累计已付金额
     */
    @Override
    public SumPayMnyVO getSumPayMnyVOList(Long contractId, Long orgId) {
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", contractId));
        //允许直属子组织查询数据
        if (orgId == null) {
            // When orgId is null the current org is used, and that resolved id is what the
            // returned VO carries.
            orgId = InvocationInfoProxy.getOrgId();
        }
        param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        param.getOrderMap().put("createTime", "desc");
        List<PayContractEntity> entityList = super.queryList(param, false);
        BigDecimal sumPayMny = null;
        BigDecimal sumApplyMny = null;
        BigDecimal sumDeductionMny = null;
        for (PayContractEntity entity : entityList) {
            // Only committed or passed bills are summed, and each sum stays null when no row
            // qualifies. The contract list set below still holds every row in scope, newest first.
            if (Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()).contains(entity.getBillState())) {
                sumPayMny = MathUtil.safeAdd(sumPayMny, entity.getPayMny());
                sumApplyMny = MathUtil.safeAdd(sumApplyMny, entity.getApplyMny());
                sumDeductionMny = MathUtil.safeAdd(sumDeductionMny, entity.getCurPenaltyMoney());
            }
        }
        SumPayMnyVO vo = new SumPayMnyVO();
        vo.setContractId(contractId);
        vo.setOrgId(orgId);
        vo.setSumPayMny(sumPayMny);
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumDeductionMny(sumDeductionMny);
        vo.setContractVOList(BeanMapper.mapList(entityList, PayContractVO.class));
        return vo;
    }

    //待付款的付款申请分页查询
    @Override
    public JSONObject queryPendingPageJson(QueryParam param, boolean isEs) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        // The approved condition is joined with "and", so only approved bills can be pending.
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        param.getParams().put("dr", new Parameter("eq", 0));
        transformReimburse(param);
        Page<PayApplyPubVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        QueryWrapper<PayApplyPubVO> wrapper = changeToQueryWrapper(param);
        // A bill is pending when unpaid (pay_status 1) or partly paid, and not closed. A null
        // pay_mny counts as 0, so apply 100 with paid 60 stays pending, and a null close_flag
        // counts as open.
        wrapper.and(x -> x.last("(pay_status = 1 or IFNULL(pay_mny,0) < apply_mny) AND IFNULL(close_flag,0) = 0"));
        List<PayApplyPubVO> list = baseMapper.queryPendingList(pages, wrapper);
        //feeType 拼上描述
        Map<Long, String> defdocMap = feignUtil.getDefdocMap(FinancePubConsts.COST_TYPE);
        List<Long> businessIdList = new ArrayList<>();
        if (!list.isEmpty()) {
            for (PayApplyPubVO vo : list) {
                // Only 报销 rows whose fee type id is found in the cost-type defdoc map get the
                // prefix. Other rows keep their feeType unchanged.
                if ("报销".equals(vo.getApplyType())) {
                    if (defdocMap.containsKey(vo.getFeeTypeId())) {
                        vo.setFeeType("报销-" + defdocMap.get(vo.getFeeTypeId()));
                    }
                }
                businessIdList.add(vo.getId());
            }
        }

        // Custom fields are attached only when extend.field.mode is true. A failed lookup, or a
        // row with no entry, leaves customField unset.
        if (extFieldsMode && ListUtil.isNotEmpty(businessIdList)) {
            CommonResponse<Map<Long, CustomBusinessDataVO>> customBusinessDataResponse = customBusinessDataService.queryCustomBusinessData(businessIdList);
            if (customBusinessDataResponse.isSuccess()) {
                Map<Long, CustomBusinessDataVO> customBusinessDataMap = customBusinessDataResponse.getData();
                for (PayApplyPubVO payApplyPubVO : list) {
                    CustomBusinessDataVO customBusinessDataVo = customBusinessDataMap.get(payApplyPubVO.getId());
                    if (customBusinessDataVo != null) {
                        Map<String, Object> subCustomField = JSONObject.parseObject(customBusinessDataVo.getBusinessData());
                        payApplyPubVO.setCustomField(subCustomField);
                    }
                }
            }
        }


        list.forEach(vo -> {
            //剩余金额
            //补充协议调整金额不为0时以其为准，否则以申请金额为准
            if (null != vo.getApplyMny()) {
                // This uses the same unpaid rule as the main list: a non-zero adjustment wins,
                // otherwise applyMny, minus payMny with null treated as 0.
                if (vo.getSubApprovedAmountAdjust() != null && BigDecimal.ZERO.compareTo(vo.getSubApprovedAmountAdjust()) != 0) {
                    vo.setUnpaidMny(vo.getSubApprovedAmountAdjust().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
                } else {
                    vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
                }
            }
        });
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }


}
