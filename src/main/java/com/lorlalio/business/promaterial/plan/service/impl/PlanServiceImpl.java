/*
 * Saves material plan bills and checks a plan's detail rows against configured control parameters.
 * saveOrUpdate gives new plans a generated bill code, normalizes detail quantities, builds a
 * comma-joined material name summary and persists through the base service. The three control
 * methods share one flow. Each looks up parameter rows for the plan's organization, drops detail
 * rows marked "del", and compares each material with a master plan or month plan figure. Each
 * returns one ParamsCheckVO per parameter row, with any warnings in it.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.plan.bean.MasterPlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.PlanEntity;
import com.lorlalio.business.promaterial.plan.mapper.PlanMapper;
import com.lorlalio.business.promaterial.plan.service.IMasterPlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IPlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IPlanService;
import com.lorlalio.business.promaterial.plan.vo.PlanDetailRefVO;
import com.lorlalio.business.promaterial.plan.vo.PlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.PlanVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean named "planService"; BaseServiceImpl supplies baseMapper and the persistence call
 * used by saveOrUpdate.
 */
@Service("planService")
public class PlanServiceImpl extends BaseServiceImpl<PlanMapper, PlanEntity> implements IPlanService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to the bill code service when a new plan needs a bill code.
     */
    private static final String BILL_CODE = "XYPLAN_CODE";
    /**
     * Parameter code read by masterPlanNumCtrl; its rows carry a percentage and a control type.
     */
    private static final String MASTER_PLAN_NUM_CTRL_PARAM_CODE = "P-1766XG0190";
    /**
     * Parameter code read by masterPlanPriceCtrl.
     */
    private static final String MASTER_PLAN_PRICE_CTRL_PARAM_CODE = "P-17X9z80191";
    /**
     * Parameter code read by monthPlanNumCtrl.
     */
    private static final String MONTH_PLAN_NUM_CTRL_PARAM_CODE = "P-2UY2230189";


    @Autowired
    private IPlanService service;

    @Autowired
    private IParamConfigApi paramConfigApi;
    /**
     * Source of a plan's active detail ids and of the aggregated quantity rows used by the two
     * quantity checks.
     */
    @Autowired
    private IPlanDetailService planDetailService;
    /**
     * Supplies the master plan detail prices used by masterPlanPriceCtrl.
     */
    @Autowired
    private IMasterPlanDetailService masterPlanDetailService;


    /**
     * Persists a plan with its details and returns it mapped back to a PlanVO. An id of null or 0
     * marks a new plan, which gets a fresh bill code; an existing plan keeps whatever bill code
     * the VO carried. A BusinessException is thrown before the base save is called if the plan has
     * no details, or only details whose rowState is "del".
     */
    @Override
    public CommonResponse<PlanVO> saveOrUpdate(PlanVO saveOrUpdateVO) {
        PlanEntity entity = BeanMapper.map(saveOrUpdateVO, PlanEntity.class);
        if (entity.getId() == null || entity.getId() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // Only a successful response is used; any failure becomes a BusinessException, so no
            // new plan reaches the save without a code.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        List<PlanDetailEntity> planDetailList = entity.getPlanDetailList();
        // Comma-joined names of the kept rows, skipping blank names; for example, kept names "A",
        // "" and "B" give "A,B". It stays empty if no kept row has a name.
        String materialName = "";
        if (CollectionUtils.isNotEmpty(planDetailList)) {
            // Rows not marked "del"; this list is used only to check that at least one detail
            // survives, while the entity keeps its full detail list, deleted rows included.
            ArrayList<PlanDetailEntity> list = new ArrayList();
            for (PlanDetailEntity planDetail : planDetailList) {
                if (!"del".equals(planDetail.getRowState())) {
                    if (StringUtils.isNotBlank(planDetail.getMaterialName())) {
                        if (StringUtils.isNotBlank(materialName)) {
                            materialName += ("," + planDetail.getMaterialName());
                        } else {
                            materialName = planDetail.getMaterialName();
                        }
                    }
                    list.add(planDetail);
                }
                // Runs for every row, deleted ones included. Null quantities become zero and
                // surplus is recomputed as nums minus occupyNums; for example, nums 10 and
                // occupyNums null give occupyNums 0 and surplusNums 10. A row with occupyNums
                // above nums gets a negative surplus, since nothing here clamps it.
                BigDecimal nums = planDetail.getNums() == null ? BigDecimal.ZERO : planDetail.getNums();
                BigDecimal occupyNums = planDetail.getOccupyNums() == null ? BigDecimal.ZERO : planDetail.getOccupyNums();
                BigDecimal surplusNums = nums.subtract(occupyNums);
                planDetail.setSurplusNums(surplusNums);
                planDetail.setOccupyNums(occupyNums);
                planDetail.setNums(nums);
            }
            // A missing planFlag defaults to 1; an existing value is kept.
            Integer planFlag = entity.getPlanFlag() == null ? 1 : entity.getPlanFlag();
            entity.setPlanFlag(planFlag);
            entity.setMaterialName(materialName);
            // Reached when every detail row is marked "del".
            if (CollectionUtils.isEmpty(list)) {

                throw new BusinessException("最少有一条计划明细！");
            }
            // The stored entity carries the generated code, the normalized quantities and the
            // summary name, and the same entity is mapped back for the response.
            super.saveOrUpdate(entity, false);
            PlanVO vo = BeanMapper.map(entity, PlanVO.class);
            return CommonResponse.success("保存或修改单据成功！", vo);
        } else {
            // Reached when the detail list is null or empty.
            throw new BusinessException("最少有一条计划明细！");
        }
    }

    /**
     * Delegates unchanged to the mapper query of the same name, passing the caller's wrapper
     * through.
     */
    @Override
    public List<PlanDetailRefVO> getPlanByMaterialId(List<Long> materialListId, QueryWrapper queryWrapper) {
        return baseMapper.getPlanByMaterialId(materialListId, queryWrapper);
    }

    /**
     * Returns the ids of the plan's detail rows whose dr column is 0; a plan with no such rows
     * yields an empty list.
     */
    @Override
    public CommonResponse<List<Long>> getDetailsByPlanId(Long planId) {
        List<PlanDetailEntity> details = planDetailService.list(new QueryWrapper<PlanDetailEntity>().eq("plan_id", planId).eq("dr", 0));
        return CommonResponse.success("查询成功！", details.stream().map(PlanDetailEntity::getId).collect(Collectors.toList()));
    }

    /**
     * Checks each material's accumulated planned quantity against a percentage of its master plan
     * quantity. If the parameter lookup fails or returns no data, an empty list comes back and no
     * check is made. Otherwise each parameter row yields one ParamsCheckVO, including rows whose
     * control type means no check.
     */
    @Override
    public List<ParamsCheckVO> masterPlanNumCtrl(PlanVO planVO) {
        // Indexed by a parameter's controlType: 0 maps to "none", 1 to "warn" and 2 to "alert".
        // controlType must be non-null and within 0 to 2, because it is unboxed and then used as
        // an index.
        final String[] paramsArray = {"none", "warn", "alert"};
//        计划报送时判断相应总计划用量
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();

        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(MASTER_PLAN_NUM_CTRL_PARAM_CODE, planVO.getOrgId());
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            logger.info("单据控制参数查询结果：{}", JSONObject.toJSONString(billParamByCode));
            List<BillParamVO> checkParamData = billParamByCode.getData();

            // Rows marked "del" take no part in the check; planVO.getPlanDetailList() must not be
            // null here.
            List<PlanDetailVO> detailList = planVO.getPlanDetailList().stream().filter(item -> !"del".equals(item.getRowState())).collect(Collectors.toList());
            List<Long> detailIds = detailList.stream().map(PlanDetailVO::getId).collect(Collectors.toList());
            // Keyed by material id, so two kept rows with the same material make toMap throw
            // IllegalStateException.
            Map<Long, PlanDetailVO> detailVONumMap = detailList.stream().collect(Collectors.toMap(PlanDetailVO::getMaterialId, item -> item));

            // Each returned map is read for its materialId, totalPlanNum and masterPlanNum
            // entries.
            List<Map<String, Object>> detailTotalNumInfo = planDetailService.countDetailTotalNum(planVO.getId(), detailIds, planVO.getProjectId());
            Map<Long, Map<String, BigDecimal>> detailNumMap = new HashMap<>();

            Map<String, BigDecimal> detailCountMap = null;
            // Builds, per material, the combined quantity: this plan's nums plus the stored
            // totalPlanNum, with null counting as zero; for example, nums 30 and a stored 90 give
            // 120. Rows for materials not in the current plan are ignored. masterPlanNum must be
            // present, because it is parsed without a null check.
            for (Map<String, Object> item : detailTotalNumInfo) {
                if (detailVONumMap.containsKey(Long.valueOf(item.get("materialId").toString()))) {
                    detailCountMap = new HashMap<>();
                    detailCountMap.put("totalPlanNum", ComputeUtil.safeAdd(detailVONumMap.get(Long.valueOf(item.get("materialId").toString())).getNums(), null != item.get("totalPlanNum") ? new BigDecimal(item.get("totalPlanNum").toString()) : BigDecimal.ZERO));
                    detailCountMap.put("masterPlanNum", new BigDecimal(item.get("masterPlanNum").toString()));
                    detailNumMap.put(Long.valueOf(item.get("materialId").toString()), detailCountMap);
                }
            }

            StringBuilder msg = new StringBuilder();
            BigDecimal roleValue = null;
            List<ParamsCheckDsVO> dataSource = null;
            ParamsCheckVO paramsCheckVO = null;
            ParamsCheckDsVO paramsCheckDsVO = null;
            PlanDetailVO tempDetail = null;
            for (BillParamVO billParamVO : checkParamData) {
                dataSource = new ArrayList<>();
                paramsCheckVO = new ParamsCheckVO();

                // The configured value is a percentage, so 110 becomes a factor of 1.1.
                roleValue = ComputeUtil.safeDiv(billParamVO.getRoleValue(), new BigDecimal("100"));

                if (1 == billParamVO.getControlType()) {
                    paramsCheckVO.setWarnType(paramsArray[1]);
                } else {
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
                }

                // A parameter with warn type "none" still appears in the result, but with no
                // warnings.
                if (!"none".equals(paramsCheckVO.getWarnType())) {
                    // HashMap key order is unspecified, so warnings do not follow the order of the
                    // detail rows.
                    for (Long materialId : detailNumMap.keySet()) {
                        detailCountMap = detailNumMap.get(materialId);
                        tempDetail = detailVONumMap.get(materialId);

                        // A masterPlanNum of -1 marks a material that the log message describes as
                        // missing from the master plan; it is skipped rather than compared.
                        if (detailCountMap.get("masterPlanNum").compareTo(new BigDecimal("-1")) == 0) {
                            logger.info("明细：分类-{},名称-{},型号-{},id-{}在总计划不存在，不进行价控！", tempDetail.getMaterialCategoryName(), tempDetail.getMaterialName(), tempDetail.getSpec(), tempDetail.getMaterialId());
                            continue;
                        }

                        // Warns when the combined quantity exceeds masterPlanNum times the factor.
                        // For example, masterPlanNum 100 and factor 1.1 give a limit of 110, so a
                        // combined 120 warns and 110 does not.
                        if (detailCountMap.get("totalPlanNum").compareTo(ComputeUtil.safeMultiply(detailCountMap.get("masterPlanNum"), roleValue)) > 0) {
                            paramsCheckDsVO = new ParamsCheckDsVO();
                            paramsCheckDsVO.setWarnItem(tempDetail.getMaterialName() + tempDetail.getSpec());
                            paramsCheckDsVO.setWarnName("消耗材需用计划量超过总计划量");
                            StringBuffer stringBuffer = new StringBuffer();
                            // Every figure in the message is truncated to two decimals with
                            // RoundingMode.DOWN; for the example above, the excess reads 10.00.
                            stringBuffer.append("本次需用计划量：" + tempDetail.getNums().setScale(2, RoundingMode.DOWN) + "，含本次累计需用计划量：" + detailCountMap.get("totalPlanNum").setScale(2, RoundingMode.DOWN) + "，总计划数量*"
                                    + billParamVO.getRoleValue().setScale(2, RoundingMode.DOWN) + "%：" + ComputeUtil.safeMultiply(detailCountMap.get("masterPlanNum"), roleValue).setScale(2, RoundingMode.DOWN) + "。超出数量：" + ComputeUtil.safeSub(detailCountMap.get("totalPlanNum"), ComputeUtil.safeMultiply(detailCountMap.get("masterPlanNum"), roleValue)).setScale(2, RoundingMode.DOWN));
                            paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            dataSource.add(paramsCheckDsVO);
                            // dataSource is attached only once a warning exists, so a parameter
                            // with no breach leaves ParamsCheckVO's default in place.
                            paramsCheckVO.setDataSource(dataSource);
                        }
                    }
                }
                // Added after the material loop, so the list holds one entry per parameter row, in
                // the order returned by the lookup.
                paramsCheckVOList.add(paramsCheckVO);
            }
            return paramsCheckVOList;
        }
        return paramsCheckVOList;
    }

    /**
     * 施工总计划单价控制
     */
    @Override
    public List<ParamsCheckVO> masterPlanPriceCtrl(PlanVO planVO) {
        // Checks each kept detail's unit price against the master plan price for the same
        // material, scaled by the parameter's roleValue. The result shape, and the empty list on a
        // failed lookup, match masterPlanNumCtrl.
        final String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();

        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(MASTER_PLAN_PRICE_CTRL_PARAM_CODE, planVO.getOrgId());
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            logger.info("单据控制参数查询结果：{}", JSONObject.toJSONString(billParamByCode));
            List<BillParamVO> checkParamData = billParamByCode.getData();

            List<PlanDetailVO> detailList = planVO.getPlanDetailList().stream().filter(item -> !"del".equals(item.getRowState())).collect(Collectors.toList());

            // Master plan detail rows for the project, looked up with a second argument of 0; they
            // supply the reference price per material.
            List<MasterPlanDetailEntity> masterPlanDetailList = masterPlanDetailService.getByProjectId(planVO.getProjectId(), 0);
            // Keyed by material id. A duplicate material id makes toMap throw
            // IllegalStateException, and a null price makes it throw NullPointerException.
            Map<Long, BigDecimal> masterDetailPriceNum = masterPlanDetailList.stream().collect(Collectors.toMap(MasterPlanDetailEntity::getMaterialId, item -> item.getPrice()));

            StringBuilder msg = new StringBuilder();
            BigDecimal roleValue = null;
            List<ParamsCheckDsVO> dataSource = null;
            ParamsCheckVO paramsCheckVO = null;
            ParamsCheckDsVO paramsCheckDsVO = null;

            BigDecimal tmpPrice = null;
            for (BillParamVO billParamVO : checkParamData) {
                dataSource = new ArrayList<>();
                paramsCheckVO = new ParamsCheckVO();

                // Unlike the two quantity checks, this method uses roleValue as the multiplier as
                // it stands, without dividing by 100.
                roleValue = billParamVO.getRoleValue();

                if (1 == billParamVO.getControlType()) {
                    paramsCheckVO.setWarnType(paramsArray[1]);
                } else {
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
                }

                if (!"none".equals(paramsCheckVO.getWarnType())) {
                    // Walks the kept details in list order, so warnings follow the detail rows.
                    for (PlanDetailVO detail : detailList) {
                        tmpPrice = masterDetailPriceNum.get(detail.getMaterialId());
                        // Materials with no master plan price are logged and skipped.
                        if (null == tmpPrice) {
                            logger.info("明细：分类-{},名称-{},型号-{},id-{}在总计划不存在，不进行价控！", detail.getMaterialCategoryName(), detail.getMaterialName(), detail.getSpec(), detail.getMaterialId());
                            continue;
                        }
                        // A detail without a price is skipped rather than treated as zero.
                        if (null == detail.getPrice()) {
                            logger.info("明细：分类-{},名称-{},型号-{},id-{}单价为空，不进行价控！", detail.getMaterialCategoryName(), detail.getMaterialName(), detail.getSpec(), detail.getMaterialId());
                            continue;
                        }
                        // Warns when the price exceeds the master price times roleValue. For
                        // example, a master price of 50 and a roleValue of 1.1 give a limit of 55,
                        // so a price of 60 warns with an excess shown as 5.00 after truncation to
                        // two decimals.
                        if (detail.getPrice().compareTo(ComputeUtil.safeMultiply(tmpPrice, roleValue)) > 0) {
                            paramsCheckDsVO = new ParamsCheckDsVO();
                            paramsCheckDsVO.setWarnItem(detail.getMaterialName() + detail.getSpec());
                            paramsCheckDsVO.setWarnName("消耗材需用计划单价超过总计划单价");
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("本次需用计划单价：" + detail.getPrice().setScale(2, RoundingMode.DOWN) + "，总计划单价*X%：" + ComputeUtil.safeMultiply(tmpPrice, roleValue).setScale(2, RoundingMode.DOWN) + "。超出：" + ComputeUtil.safeSub(detail.getPrice(), ComputeUtil.safeMultiply(tmpPrice, roleValue)).setScale(2, RoundingMode.DOWN));
                            paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            dataSource.add(paramsCheckDsVO);
                            paramsCheckVO.setDataSource(dataSource);
                        }
                    }
                }
                // One entry per parameter row, including rows with warn type "none".
                paramsCheckVOList.add(paramsCheckVO);
            }
            return paramsCheckVOList;
        }
        return paramsCheckVOList;
    }

    /**
     * 月计划用量控制
     */
    @Override
    public List<ParamsCheckVO> monthPlanNumCtrl(PlanVO planVO) {
        // Follows the same flow as masterPlanNumCtrl, but the stored totals come from
        // countDetailTotalNumByMonth. The limit is the month plan figure, which that query returns
        // under the masterPlanNum key, and the month parameter code selects the control rows.
        final String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();

        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(MONTH_PLAN_NUM_CTRL_PARAM_CODE, planVO.getOrgId());
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            logger.info("单据控制参数查询结果：{}", JSONObject.toJSONString(billParamByCode));
            List<BillParamVO> checkParamData = billParamByCode.getData();

            List<PlanDetailVO> detailList = planVO.getPlanDetailList().stream().filter(item -> !"del".equals(item.getRowState())).collect(Collectors.toList());
            List<Long> detailIds = detailList.stream().map(PlanDetailVO::getId).collect(Collectors.toList());
            // Duplicate material ids among kept rows make toMap throw IllegalStateException, as in
            // the master quantity check.
            Map<Long, PlanDetailVO> detailVONumMap = detailList.stream().collect(Collectors.toMap(PlanDetailVO::getMaterialId, item -> item));

            List<Map<String, Object>> detailTotalNumInfo = planDetailService.countDetailTotalNumByMonth(planVO.getId(), detailIds, planVO.getProjectId());
            Map<Long, Map<String, BigDecimal>> detailNumMap = new HashMap<>();

            Map<String, BigDecimal> detailCountMap = null;
            for (Map<String, Object> item : detailTotalNumInfo) {
                if (detailVONumMap.containsKey(Long.valueOf(item.get("materialId").toString()))) {
                    detailCountMap = new HashMap<>();
                    // The combined quantity is this plan's nums plus the monthly total from the
                    // query, with null counting as zero; for example, nums 5 and a stored 20 give
                    // 25.
                    detailCountMap.put("totalPlanNum", ComputeUtil.safeAdd(detailVONumMap.get(Long.valueOf(item.get("materialId").toString())).getNums(), null != item.get("totalPlanNum") ? new BigDecimal(item.get("totalPlanNum").toString()) : BigDecimal.ZERO));
                    detailCountMap.put("masterPlanNum", new BigDecimal(item.get("masterPlanNum").toString()));
                    detailNumMap.put(Long.valueOf(item.get("materialId").toString()), detailCountMap);
                }
            }

            StringBuilder msg = new StringBuilder();
            BigDecimal roleValue = null;
            List<ParamsCheckDsVO> dataSource = null;
            ParamsCheckVO paramsCheckVO = null;
            ParamsCheckDsVO paramsCheckDsVO = null;
            PlanDetailVO tempDetail = null;
            for (BillParamVO billParamVO : checkParamData) {
                dataSource = new ArrayList<>();
                paramsCheckVO = new ParamsCheckVO();

                // Converts the percentage to a factor: a roleValue of 90 becomes 0.9.
                roleValue = ComputeUtil.safeDiv(billParamVO.getRoleValue(), new BigDecimal("100"));

                if (1 == billParamVO.getControlType()) {
                    paramsCheckVO.setWarnType(paramsArray[1]);
                } else {
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
                }

                if (!"none".equals(paramsCheckVO.getWarnType())) {
                    // Iteration follows HashMap order, not detail row order.
                    for (Long materialId : detailNumMap.keySet()) {
                        detailCountMap = detailNumMap.get(materialId);
                        tempDetail = detailVONumMap.get(materialId);

                        // -1 marks a material that the log message describes as absent from the
                        // month plan; it is skipped.
                        if (detailCountMap.get("masterPlanNum").compareTo(new BigDecimal("-1")) == 0) {
                            logger.info("明细：分类-{},名称-{},型号-{},id-{}在月计划不存在，不进行价控！", tempDetail.getMaterialCategoryName(), tempDetail.getMaterialName(), tempDetail.getSpec(), tempDetail.getMaterialId());
                            continue;
                        }

                        // With factor 0.9 and a month quantity of 40, the limit is 36, so a
                        // combined 25 passes and a combined 37 warns with an excess of 1.00.
                        if (detailCountMap.get("totalPlanNum").compareTo(ComputeUtil.safeMultiply(detailCountMap.get("masterPlanNum"), roleValue)) > 0) {
                            paramsCheckDsVO = new ParamsCheckDsVO();
                            paramsCheckDsVO.setWarnItem(tempDetail.getMaterialName() + tempDetail.getSpec());
                            paramsCheckDsVO.setWarnName("消耗材需用计划量超过总计划量");
                            StringBuffer stringBuffer = new StringBuffer();
                            // The warning name set just above is shared with the master plan
                            // check; only this message text labels the figure as the month plan
                            // quantity.
                            stringBuffer.append("本次需用计划量：" + tempDetail.getNums().setScale(2, RoundingMode.DOWN) + "，含本次累计需用计划量：" + detailCountMap.get("totalPlanNum").setScale(2, RoundingMode.DOWN) + "，月计划数量*"
                                    + billParamVO.getRoleValue().setScale(2, RoundingMode.DOWN) + "%：" + ComputeUtil.safeMultiply(detailCountMap.get("masterPlanNum"), roleValue).setScale(2, RoundingMode.DOWN) + "。超出数量：" + ComputeUtil.safeSub(detailCountMap.get("totalPlanNum"), ComputeUtil.safeMultiply(detailCountMap.get("masterPlanNum"), roleValue)).setScale(2, RoundingMode.DOWN));
                            paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            dataSource.add(paramsCheckDsVO);
                            paramsCheckVO.setDataSource(dataSource);
                        }
                    }
                }
                // One entry per parameter row, including rows with warn type "none".
                paramsCheckVOList.add(paramsCheckVO);
            }
            return paramsCheckVOList;
        }
        return paramsCheckVOList;
    }
}
