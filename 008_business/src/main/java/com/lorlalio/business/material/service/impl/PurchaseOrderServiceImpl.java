/*
 * Checks a purchase order's material quantities against two configurable limits before saving, and
 * pages purchase order detail rows and lists in-store material by order. checkParams merges the
 * order's detail lines per material and fetches the org's bill parameters for each control. For
 * each active parameter it adds quantities already ordered to this order's quantity and compares
 * the total with either the project's summed master plan or its material requests, scaled by a
 * percentage. Each overrun becomes a warning entry, which updateParamsCheckVOMap files as warn or
 * alert by control type. The most severe non-empty level decides the returned result.
 */
package com.lorlalio.business.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.material.bean.PurchaseOrderDetailEntity;
import com.lorlalio.business.material.bean.PurchaseOrderEntity;
import com.lorlalio.business.material.mapper.PurchaseOrderMapper;
import com.lorlalio.business.material.service.IPurchaseOrderService;
import com.lorlalio.business.material.service.IUseApplyService;
import com.lorlalio.business.material.vo.InstoreMaterialVO;
import com.lorlalio.business.material.vo.MaterialApplyCountVO;
import com.lorlalio.business.material.vo.MaterialPriceVO;
import com.lorlalio.business.material.vo.ParamsCheckDsVO;
import com.lorlalio.business.material.vo.ParamsCheckVO;
import com.lorlalio.business.material.vo.PurchaseOrderDetailVO;
import com.lorlalio.business.material.vo.PurchaseOrderVO;
import com.lorlalio.business.plan.bean.MaterialMasterPlanEntity;
import com.lorlalio.business.plan.bean.MaterialMasterPlanSubEntity;
import com.lorlalio.business.plan.mapper.MaterialMasterPlanMapper;
import com.lorlalio.business.plan.mapper.MaterialMasterPlanSubMapper;
import com.lorlalio.business.utils.ComputeUtil;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 采购订单服务实现类
 * </p>
 *
 */
@Service("purchaseOrderService")
public class PurchaseOrderServiceImpl extends BaseServiceImpl<PurchaseOrderMapper, PurchaseOrderEntity> implements IPurchaseOrderService {

    /**
     * Supplies the bill parameters, per control code and org, that enable and tune each quantity
     * check.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Provides the per-material requested quantities for the material-request check.
     */
    @Autowired
    private IUseApplyService useApplyService;

    /**
     * Loads the project's master plans, whose sub rows are summed per material as the plan limit.
     */
    @Autowired
    private MaterialMasterPlanMapper materialMasterPlanMapper;

    @Autowired
    private MaterialMasterPlanSubMapper materialMasterPlanSubMapper;

    /**
     * Parameter code looked up for the material-request control.
     */
    private static String PARAM_APPLY_CONTROL_COUNT = "P-8S560862";
    /**
     * Parameter code looked up for the master-plan control.
     */
    private static String PARAM_PLAN_CONTROL_COUNT = "P-93M6k263";

    @Override
    public ParamsCheckVO checkParams(PurchaseOrderVO vo) {
        // An org id on the order takes precedence; otherwise the org of the current invocation
        // context is used.
        Long curOrgId = Optional.ofNullable(vo.getOrgId()).orElse(InvocationInfoProxy.getOrgId());
        List<PurchaseOrderDetailVO> purchaseOrderDetailList = vo.getPurchaseOrderDetailList();
        // Indexed by a parameter's control type: 0 means no check, 1 means warn, 2 means alert.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        // Only the two levels that collect entries get lists; "none" never holds entries.
        Map<String, List<ParamsCheckDsVO>> paramsCheckVOMap = new HashMap<>();
        paramsCheckVOMap.put("alert", new ArrayList<ParamsCheckDsVO>());
        paramsCheckVOMap.put("warn", new ArrayList<ParamsCheckDsVO>());
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        paramsCheckVO.setWarnType(paramsArray[0]);

        // Lines without a material id are dropped; if none remain, both checks are skipped and the
        // result is "none" with a null data source.
        if (CollectionUtils.isNotEmpty(purchaseOrderDetailList) && purchaseOrderDetailList.stream().filter(in -> in.getMaterialId() != null).count() > 0) {
            purchaseOrderDetailList = purchaseOrderDetailList.stream().filter(in -> in.getMaterialId() != null).collect(Collectors.toList());
            Map<Long, PurchaseOrderDetailVO> thisMap = new HashMap<>();
            // Lines for the same material are merged by adding the later quantity onto the first
            // line's object, which is the caller's own detail VO. For example, two lines of 30 and
            // 20 leave one entry of 50.
            purchaseOrderDetailList.forEach(item -> {
                if (thisMap.containsKey(item.getMaterialId())) {
                    PurchaseOrderDetailVO purchaseOrderDetailVO = thisMap.get(item.getMaterialId());
                    purchaseOrderDetailVO.setOrderNum(ComputeUtil.nullToZero(ComputeUtil.safeAdd(purchaseOrderDetailVO.getOrderNum(), item.getOrderNum())));
                } else {
                    thisMap.put(item.getMaterialId(), item);
                }
            });

            Set<Long> materialIds = thisMap.keySet();
            List<Long> materialIdList = new ArrayList<>(materialIds);

            // A failed parameter call aborts the check with the remote message; an empty parameter
            // list just skips this control.
            CommonResponse<List<BillParamVO>> response = paramConfigApi.getBillParamByCodeAndOrgId(PARAM_PLAN_CONTROL_COUNT, curOrgId);
            if (!response.isSuccess()) {
                throw new BusinessException("【物资总计划量】控制【采购订单量】，获取控制参数失败，失败原因：" + response.getMsg());
            }
            List<BillParamVO> billParamVOS = response.getData();
            if (CollectionUtils.isNotEmpty(billParamVOS)) {
                Long projectId = vo.getProjectId();
                QueryWrapper<MaterialMasterPlanEntity> wrapper = new QueryWrapper<>();
                wrapper.eq("project_id", projectId);
                // All master plans of the order's project are read, whatever their material.
                List<MaterialMasterPlanEntity> materialMasterPlanEntities = materialMasterPlanMapper.selectList(wrapper);
                Map<Long, BigDecimal> planMap = new HashMap<>();
                // 物资总计划
                if (CollectionUtils.isNotEmpty(materialMasterPlanEntities)) {
                    QueryWrapper<MaterialMasterPlanSubEntity> planSubWrapper = new QueryWrapper<>();
                    List<Long> planIds = materialMasterPlanEntities.stream().map(BaseEntity::getId).collect(Collectors.toList());
                    planSubWrapper.in("material_master_plan_id", planIds);
                    List<MaterialMasterPlanSubEntity> materialMasterPlanSubEntities = materialMasterPlanSubMapper.selectList(planSubWrapper);
                    // Sub-row Double quantities are converted to BigDecimal and summed per
                    // material across all of the project's plans.
                    materialMasterPlanSubEntities.forEach(item -> {
                        Double num = item.getNum();
                        if (planMap.get(item.getMaterialId()) != null) {
                            planMap.put(item.getMaterialId(), ComputeUtil.safeAdd(ComputeUtil.toBigDecimal(num), planMap.get(item.getMaterialId())));
                        } else {
                            planMap.put(item.getMaterialId(), ComputeUtil.toBigDecimal(num));
                        }
                    });
                }
                // Each parameter row is evaluated separately, so several rows can produce several
                // entries for the same material.
                for (BillParamVO billParamVO : billParamVOS) {

                    if (0 == billParamVO.getControlType()) {
                        // 无需校验
                    } else {

                        BigDecimal roleValue = billParamVO.getRoleValue();
                        // roleValue is a percentage. Dividing by 100 always terminates, so the
                        // unscaled BigDecimal divide is exact; for example 110 gives 1.1.
                        BigDecimal divide = roleValue.divide(BigDecimal.valueOf(100));
                        // Receives this order's id along with the project and material ids, and is
                        // rerun for every active parameter row.
                        List<MaterialPriceVO> vos = baseMapper.queryMaterialOrderCount(vo.getId(), vo.getProjectId(), materialIdList);
                        // toMap needs one row per material with a non-null number, because a
                        // repeated material id throws IllegalStateException.
                        Map<Long, BigDecimal> numVOMap = vos.stream().collect(Collectors.toMap(MaterialPriceVO::getMaterialId, MaterialPriceVO::getNum));
                        thisMap.forEach((k, d) -> {
                            BigDecimal num = ComputeUtil.nullToZero(d.getOrderNum());
                            BigDecimal applyNum = ComputeUtil.nullToZero(planMap.get(d.getMaterialId()));
                            BigDecimal hasNum = ComputeUtil.nullToZero(numVOMap.get(d.getMaterialId()));
                            BigDecimal allNum = ComputeUtil.safeAdd(hasNum, num);
                            // The limit is the plan total times the percentage. Worked case: plan
                            // 200 at 110% gives 220; 150 already ordered plus 80 now makes 230,
                            // which is flagged with an excess of 10.
                            BigDecimal _applyNum = applyNum.multiply(divide);
                            // Only a strict excess counts, so a total exactly equal to the limit
                            // passes.
                            if (allNum.compareTo(_applyNum) > 0) {
                                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO(d.getMaterialId(), "orderNum");
                                paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                                // The model is shown in brackets only when it is non-empty.
                                paramsCheckDsVO.setWarnItem(d.getMaterialName() + (StringUtils.isNotEmpty(d.getModel()) ? (" [" + d.getModel() + "]") : ""));
                                paramsCheckDsVO.setWarnName("采购订单量大于物资总计划量");
                                StringBuffer stringBuffer = new StringBuffer();
                                // Quantities are rounded half-up to 4 places and trailing zeros
                                // are dropped, so 12.50000 prints as 12.5. The percentage keeps up
                                // to 8 places.
                                stringBuffer.append("该材料本次订单量：").append(num.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                stringBuffer.append("，含本次累计订单量：").append(allNum.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                stringBuffer.append("，物资总计划量*").append(roleValue.setScale(8, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("%: ");
                                stringBuffer.append(_applyNum.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                stringBuffer.append("。超出数量：").append(ComputeUtil.safeSub(allNum, _applyNum).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                paramsCheckDsVO.setContent(stringBuffer.toString());
                                // The entry is filed under the level chosen by this parameter
                                // row's control type.
                                updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                            }
                        });
                    }
                }
            }

            // The same flow as the plan control, but the limit comes from requested quantities
            // instead of plan totals.
            CommonResponse<List<BillParamVO>> response3 = paramConfigApi.getBillParamByCodeAndOrgId(PARAM_APPLY_CONTROL_COUNT, curOrgId);
            if (!response3.isSuccess()) {
                throw new BusinessException("【用料申请量】控制【采购订单量】，获取控制参数失败，失败原因：" + response3.getMsg());
            }
            List<BillParamVO> billParamVOS3 = response3.getData();
            if (CollectionUtils.isNotEmpty(billParamVOS3)) {
                for (BillParamVO billParamVO : billParamVOS3) {
                    if (0 == billParamVO.getControlType()) {
                        // 无需校验
                    } else {
                        List<MaterialPriceVO> vos = baseMapper.queryMaterialOrderCount(vo.getId(), vo.getProjectId(), materialIdList);
                        // A material with no request row gets a limit of 0, so any ordered
                        // quantity of it is flagged.
                        List<MaterialApplyCountVO> applyCountVOS = useApplyService.queryMaterialApplyCount(vo.getProjectId(), materialIdList);

                        Map<Long, BigDecimal> numVOMap = vos.stream().collect(Collectors.toMap(MaterialPriceVO::getMaterialId, MaterialPriceVO::getNum));
                        // The same one-row-per-material rule applies here: a repeated material id
                        // in the request counts makes toMap throw.
                        Map<Long, BigDecimal> applyVOMap = applyCountVOS.stream().collect(Collectors.toMap(MaterialApplyCountVO::getMaterialId, MaterialApplyCountVO::getApplyNum));
                        BigDecimal roleValue = billParamVO.getRoleValue();
                        BigDecimal divide = roleValue.divide(BigDecimal.valueOf(100));
                        thisMap.forEach((k, d) -> {
                            BigDecimal num = ComputeUtil.nullToZero(d.getOrderNum());
                            BigDecimal applyNum = ComputeUtil.nullToZero(applyVOMap.get(d.getMaterialId()));
                            BigDecimal hasNum = ComputeUtil.nullToZero(numVOMap.get(d.getMaterialId()));
                            BigDecimal allNum = ComputeUtil.safeAdd(hasNum, num);
                            BigDecimal _applyNum = applyNum.multiply(divide);
                            if (allNum.compareTo(_applyNum) > 0) {
                                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO(d.getMaterialId(), "orderNum");
                                paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                                paramsCheckDsVO.setWarnItem(d.getMaterialName() + (StringUtils.isNotEmpty(d.getModel()) ? (" [" + d.getModel() + "]") : ""));
                                paramsCheckDsVO.setWarnName("采购订单量大于用料申请量");
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append("该材料本次订单量：").append(num.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                stringBuffer.append("，含本次累计订单量：").append(allNum.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                stringBuffer.append("，用料申请数量*").append(roleValue.setScale(8, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()).append("%: ");
                                stringBuffer.append(_applyNum.setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                stringBuffer.append("。超出数量：").append(ComputeUtil.safeSub(allNum, _applyNum).setScale(4, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                                paramsCheckDsVO.setContent(stringBuffer.toString());
                                updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                            }
                        });
                    }
                }
            }
        }
        // Severity decides the result: any alert entry returns only the alert list, even when warn
        // entries also exist; otherwise warn entries are returned, and otherwise "none".
        ParamsCheckVO pc = new ParamsCheckVO();
        if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("alert"))) {
            pc.setWarnType("alert");
            pc.setDataSource(paramsCheckVOMap.get("alert"));
        } else {
            if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("warn"))) {
                pc.setWarnType("warn");
                pc.setDataSource(paramsCheckVOMap.get("warn"));
            } else {
                pc.setWarnType("none");
                pc.setDataSource(null);
            }
        } return pc;
    }

    /**
     * 更新返回信息
     *
     * @param paramsArray      参数
     * @param paramsCheckVOMap 返回参数集合
     * @param billParamVO      参数
     * @param paramsCheckDsVO  提示信息
     */
    private static void updateParamsCheckVOMap(String[] paramsArray, Map<String, List<ParamsCheckDsVO>> paramsCheckVOMap, BillParamVO billParamVO, ParamsCheckDsVO paramsCheckDsVO) {

        // A control type outside 0 to 2 would fail the array lookup. Type 0 never reaches this
        // method, because both callers skip it.
        if ("alert".equals(paramsArray[billParamVO.getControlType()])) {
            List<ParamsCheckDsVO> alert = paramsCheckVOMap.get("alert");
            alert.add(paramsCheckDsVO);
        }
        if ("warn".equals(paramsArray[billParamVO.getControlType()])) {
            List<ParamsCheckDsVO> warn = paramsCheckVOMap.get("warn");
            warn.add(paramsCheckDsVO);
        }
    }

    @Override
    public List<PurchaseOrderDetailVO> querySubData(IPage<PurchaseOrderDetailEntity> pageData, QueryParam queryParam) {
        // Converts the generic query parameters into a MyBatis-Plus wrapper through the inherited
        // helper, then runs the paged detail query with it.
        QueryWrapper wrapper = changeToQueryWrapper(queryParam);
        List<PurchaseOrderDetailVO> list = baseMapper.querySubData(pageData, wrapper);
        return list;
    }

    @Override
    public List<InstoreMaterialVO> getInstoreMaterialByPurchaseOrder(List<Long> orderIdList) {
        // Delegates directly to the mapper with the given order ids.
        return baseMapper.getInstoreMaterialByPurchaseOrder(orderIdList);
    }
}
