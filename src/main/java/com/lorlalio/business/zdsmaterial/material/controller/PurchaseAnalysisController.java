/*
 * Serves purchase-analysis data for materials through three GET endpoints under
 * "purchaseAnalysis", each answering with a CommonResponse. queryMaterialList turns an optional
 * org scope into department ids and the orgs they roll up to, and expands optional category groups
 * into leaf category ids. It then merges control-plan rows with stock-flow totals, adds rows for
 * materials that have flows but no plan row, and fills change, excess, order and surplus figures
 * before an optional roll-up into one row per group. getPurchaseMny resolves the same kind of
 * scope and returns money totals from flows, current stock and dispose bills as one JSON object;
 * queryOrderList only expands category groups before handing the request map to the order detail
 * service. The request map is changed in place (orgIds, categoryIds and materialIds added; orgType
 * and orgId removed) and then passed to several services, so its keys at each call decide what
 * those services filter on.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderDetailService;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialVO;
import com.lorlalio.business.zdsmaterial.material.vo.OrderQueryVo;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.business.zdsmaterial.out.bean.DisposeEntity;
import com.lorlalio.business.zdsmaterial.out.service.IDisposeDetailService;
import com.lorlalio.business.zdsmaterial.out.service.IDisposeService;
import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanEntity;
import com.lorlalio.business.zdsmaterial.plan.control.service.IControlPlanService;
import com.lorlalio.business.zdsmaterial.plan.control.service.IControlPlanSumDetailService;
import com.lorlalio.business.zdsmaterial.plan.purchase.service.IPurchasePlanDetailService;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.business.zdsstore.api.IStoreFlowApi;
import com.lorlalio.business.zdsstore.api.IStoreManageApi;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import io.seata.common.util.CollectionUtils;
import io.seata.common.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("purchaseAnalysis")
public class PurchaseAnalysisController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    @Autowired
    private IControlPlanSumDetailService planSumDetailService;
    @Autowired
    private IPurchasePlanDetailService planDetailService;
    @Autowired
    private IStoreFlowApi storeFlowApi;
    @Autowired
    private IStoreManageApi storeManageApi;
    @Autowired
    private IMaterialCategoryService categoryService;
    @Autowired
    private IMaterialService materialService;
    @Autowired
    private IOrderDetailService orderDetailService;
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IDisposeDetailService disposeDetailService;
    @Autowired
    private IControlPlanService controlPlanService;
    @Autowired
    private IDisposeService disposeService;


    /**
     * 查询工程物资采购台账，包含有库存流水但没有控制计划的物资
     * 如果categoryGroup不为空，则按物资类型分组汇总返回
     */
    @GetMapping("/queryMaterialList")
    @ResponseBody
    public CommonResponse<List<PurchaseAnalysisVo>> queryMaterialList(@RequestParam(required = false) Map<String, Object> params) {
        // childCategoryIds stays null without a categoryGroup, and that null is what keeps the
        // category condition off the flow query below.
        List<Long> childCategoryIds = null;
        // Group rows of the roll-up: keyed by group name, or by "groupName-belongOrgId" when
        // groupType is "org". codeNameMap maps a leaf category code to its group name, and
        // categoryCodeMap maps a leaf category id to its code so blank type codes can be filled
        // later.
        Map<String,PurchaseAnalysisVo> vosByCategoryCode = new HashMap<>();
        Map<String,String> codeNameMap = new HashMap<>();
        Map<Long,String> categoryCodeMap = new HashMap<>();
        PurchaseAnalysisVo tmp = null;
        // Only the value "org" splits each group by roll-up org; any other value, or none, gives
        // one row per group.
        String groupType = null != params.get("groupType") ? params.get("groupType").toString() : null;
        Long projectId = null;
        // A present key with a null value leaves projectId null; a non-numeric value makes
        // Long.valueOf throw NumberFormatException before any service is called.
        if (params.containsKey("projectId")) {
            projectId = params.get("projectId") == null ? null : Long.valueOf(params.get("projectId").toString());
        }

        // Stays null unless orgType is not the department type; while null, flows and plan rows
        // are matched by material id alone, and once set, by material id plus org id.
        List<Long> orgIds = null;
        //归属组织集合
        Map<Long,OrgVO> belongOrgMap = new HashMap<>();
        //所有组织对应的归属组织
        Map<Long,Long> orgBelongMap = new HashMap<>();

        // The scope is resolved only when both orgType and orgId are sent; with only one of them
        // neither key is removed and both stay in params for the services.
        if (params.containsKey("orgType") && params.containsKey("orgId")) {
            // Any org type other than department means a higher level org, so its subordinate orgs
            // of types 1, 2, 3 and 5 are fetched and departments are picked out of them.
            if (!OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(params.get("orgType").toString()))) {
                CommonResponse<List<OrgVO>> orgResp = orgApi.findOrgByTypesAndOrgId(InvocationInfoProxy.getTenantid(),
                        Arrays.asList(1, 2, 3, 5), null, Long.valueOf(params.get("orgId").toString()));
                if (!orgResp.isSuccess()) {
                    this.logger.error("根据组织id-{}查询本下项目部信息失败", params.get("orgId"), JSONObject.toJSONString(orgResp));
                    return CommonResponse.error("查询组织信息失败！");
                }

                // No org under the given one means nothing to report, so an empty list is a
                // success rather than an error.
                if (!CollectionUtils.isNotEmpty(orgResp.getData())) {
                    return CommonResponse.success("查询成功！", new ArrayList<>());
                }

                orgIds = new ArrayList<Long>();
                for (OrgVO org : orgResp.getData()) {
                    // orgType is compared as the request string "1"; for other types each direct
                    // child of orgId becomes a roll-up org, and each department is later mapped to
                    // one of those children.
                    if(!"1".equals(params.get("orgType")) && Long.valueOf(params.get("orgId").toString()).equals(org.getParentId())){
                        belongOrgMap.put(org.getId(),org);
                    }
                    // The contains check keeps a department that the org service returns twice
                    // from being added twice.
                    if (OrgVO.ORG_TYPE_DEPARTMENT.equals(org.getOrgType()) && !orgIds.contains(org.getId())) {
                        orgIds.add(org.getId());
                        // With orgType "1" each department is its own roll-up org.
                        if("1".equals(params.get("orgType"))){
                            belongOrgMap.put(org.getId(),org);
                            orgBelongMap.put(org.getId(),org.getId());
                        }else {
                            // Takes the path segment right after orgId in the department's inner
                            // code. Example: inner code "10|20|35|" and orgId 10 give
                            // "|10|20|35|"; "|10|" is found at 0, 0 + 2 + 2 = 4, the rest is
                            // "20|35|", and its first segment 20 is the roll-up org of department
                            // 35.
                            orgBelongMap.put(org.getId(),Long.valueOf(("|"+org.getInnerCode()).substring(("|"+org.getInnerCode()).indexOf("|"+params.get("orgId").toString()+"|")+(params.get("orgId").toString().length()+2)).split("\\|")[0]));
                        }
                    }
                }
                params.put("orgIds", orgIds);
                // Narrows the scope to departments that own a control plan; with none, an empty
                // list is returned before any flow is read.
                List<ControlPlanEntity> controlPlanList = controlPlanService.getAllByOrgId(orgIds);
                if(CollectionUtils.isEmpty(controlPlanList)){
                    return CommonResponse.success("查询成功！", new ArrayList<>());
                }
                // The set drops duplicate org ids from several plans, and this plan-owning list
                // replaces the department list in both the local variable and params.
                orgIds = new ArrayList<>(controlPlanList.stream().map(ControlPlanEntity::getOrgId).collect(Collectors.toSet()));
                params.put("orgIds", orgIds);
            } else {
                // A department is its own roll-up org; the local orgIds stays null here, so only
                // the services reading params see the org filter, and flow keys use material id
                // alone.
                CommonResponse<OrgVO> orgResp = orgApi.getOneById(Long.valueOf(params.get("orgId").toString()));
                if (!orgResp.isSuccess()) {
                    this.logger.error("根据组织id-{}查询信息失败", params.get("orgId"), JSONObject.toJSONString(orgResp));
                    return CommonResponse.error("查询组织信息失败！");
                }
                orgBelongMap.put(orgResp.getData().getId(),orgResp.getData().getId());
                belongOrgMap.put(orgResp.getData().getId(),orgResp.getData());
                params.put("orgIds",Arrays.asList(Long.valueOf(params.get("orgId").toString())));
            }
            // Removed so later services filter by orgIds only.
            params.remove("orgType");
            params.remove("orgId");
        }

        if (null != params.get("categoryGroup")) {
            List<String> categoryCode = new ArrayList<>();
            // categoryGroup is a JSON object from group name to comma-separated category codes.
            // Example: {"A":"01,02"} puts A to [01, 02] and adds both codes to categoryCode.
            Map<String,String> tmpMap = JSONObject.parseObject(params.get("categoryGroup").toString(), Map.class);
            Map<String,List<String>> typeNameGroupCodeMap = new HashMap<>();
            List<String> codes = null;
            for (String typeName : tmpMap.keySet()) {
                codes = new ArrayList<>(Arrays.asList(tmpMap.get(typeName).split(",")));
                typeNameGroupCodeMap.put(typeName,codes);
                categoryCode.addAll(codes);
            }

            //查询物资类型分组对应的物资类型
            List<MaterialCategoryEntity> categorys = categoryService.queryByCodes(categoryCode);
            //父级物资类型id集合
            List<Long> parentCategoryIds = categorys.stream().map(MaterialCategoryEntity::getId).collect(Collectors.toList());
            //活的所有子物资类型
            List<MaterialCategoryEntity> childCategorys = categoryService.getAllLeafByPids(parentCategoryIds,1);
            //子物资类型id集合
            childCategoryIds = childCategorys.stream().map(MaterialCategoryEntity::getId).collect(Collectors.toList());
            //子类型的code和分组类型的code，做为key放入map中
            categoryLoop:
            for(MaterialCategoryEntity category : childCategorys){
                // Recorded for every leaf, including leaves that match no group, so a row with a
                // blank type code can still get one from its type id.
                categoryCodeMap.put(category.getId(),category.getCode());
                for(String typeName : typeNameGroupCodeMap.keySet()){
                    // Creates the group placeholders. In "org" mode there is one per roll-up org,
                    // keyed "name-orgId", starting invalid so only those that later receive a row
                    // are returned; otherwise one per group, valid from the start, so a group with
                    // no rows is still returned.
                    if(null == vosByCategoryCode.get(typeName)){
                        if("org".equals(groupType)){
                            for (Long orgId : belongOrgMap.keySet()){
                                tmp  = new PurchaseAnalysisVo();
                                tmp.setMaterialTypeName(typeName);
                                tmp.setValidFlag(false);
                                vosByCategoryCode.put(typeName+"-"+orgId.toString(),tmp);
                            }
                        }else{
                            tmp = new PurchaseAnalysisVo();
                            tmp.setValidFlag(true);
                            tmp.setMaterialTypeName(typeName);
                            vosByCategoryCode.put(typeName,tmp);
                        }
                    }
                    // A leaf joins the first group with a code that starts its own code; continue
                    // categoryLoop stops the search, so a leaf belongs to at most one group. Which
                    // group wins when several match depends on HashMap iteration order.
                    for(String parentCategoryCode : typeNameGroupCodeMap.get(typeName)){
                        if(category.getCode().startsWith(parentCategoryCode)){
                            codeNameMap.put(category.getCode(),typeName);
                            continue categoryLoop;
                        }
                    }
                }
            }
            // Leaf ids restrict the plan rows loaded next, and the same list restricts the flow
            // query.
            params.put("categoryIds",childCategoryIds);
        }

        List<PurchaseAnalysisVo> voList = new ArrayList<>();
        // Plan rows for the current filters; each becomes a result row, and these rows decide
        // which materials are not flow-only.
        List<PurchaseAnalysisVo> list = planSumDetailService.getList(params);

        // The flow query repeats the project, org and category filters, limited to effective flows
        // (effectiveState 1) of the main store type, so totals match the plan rows' scope.
        QueryParam queryParam = new QueryParam();
        if (null != projectId) {
            queryParam.getParams().put("projectId", new Parameter("eq", projectId));
        }
        if (null != orgIds) {
            queryParam.getParams().put("orgId", new Parameter("in", orgIds));
        }
        queryParam.getParams().put("effectiveState", new Parameter("eq", 1));
        queryParam.getParams().put("storeType", new Parameter("eq", PlanConstant.ATTR_FLAG_MAIN));
        if(null != childCategoryIds){
            queryParam.getParams().put("materialCategoryId", new Parameter("in", childCategoryIds));
        }

        CommonResponse<List<FlowVO>> flowResp = this.storeFlowApi.getFlowList(queryParam);
        // A failed flow call ends the request with an error response and no partial list.
        if (!flowResp.isSuccess()) {
            logger.error("查询库存流水失败：{}", JSONObject.toJSONString(flowResp));
            return CommonResponse.error("查询库存流水出错！");
        }
        List<FlowVO> flowVOList = flowResp.getData();
        Map<String, List<FlowVO>> flowMaps = null;
        // Key is material id and org id joined with no separator (material 12, org 3 gives "123");
        // it must match the keys built for the plan rows below. Flows without a material id are
        // dropped.
        if (null != orgIds) {
            flowMaps = flowVOList.stream().filter(item -> null != item.getMaterialId())
                    .collect(Collectors.groupingBy(item -> item.getMaterialId().toString()+item.getOrgId().toString()));
        }else{
            flowMaps = flowVOList.stream().filter(item -> null != item.getMaterialId())
                    .collect(Collectors.groupingBy(item -> item.getMaterialId().toString()));
        }
        OrgVO belongOrg = null;
        for (PurchaseAnalysisVo vo : list) {
            // Two lookups: department to roll-up org id, then that id to the org record. Without
            // an org scope both maps are empty, so every row logs the error and keeps empty
            // roll-up fields.
            belongOrg = belongOrgMap.get(orgBelongMap.get(vo.getOrgId()));
            if(null != belongOrg){
                vo.setBelongOrgCode(belongOrg.getCode());
                vo.setBelongOrgId(belongOrg.getId());
                vo.setBelongOrgName(belongOrg.getName());
                vo.setBelongOrgType(belongOrg.getOrgType());
            }else{
                logger.error("无匹配的组织id-{}信息",orgBelongMap.get(vo.getOrgId()));
            }
            if(flowMaps.containsKey(null != orgIds ? vo.getMaterialId().toString()+vo.getOrgId().toString() : vo.getMaterialId().toString())){
                List<FlowVO> flowVOS = flowMaps.get(null != orgIds ? vo.getMaterialId().toString()+vo.getOrgId().toString() : vo.getMaterialId().toString());
                // Rows with inOutFlag 1 sum into entry quantity and money, rows with 2 into
                // outbound ones. Example: flag 1 rows 5/50 and 3/30 plus a flag 2 row 2/20 give
                // entry 8 and 80, out 2 and 20.
                BigDecimal inMaterialNum = flowVOS.stream()
                        .filter(e -> e.getInOutFlag() == 1)
                        .map(FlowVO::getNum)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal inTaxMny = flowVOS.stream()
                        .filter(e ->e.getInOutFlag() == 1)
                        .map(FlowVO::getTaxMny)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal outMaterialNum = flowVOS.stream()
                        .filter(e -> e.getInOutFlag() == 2)
                        .map(FlowVO::getNum)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal outTaxMny = flowVOS.stream()
                        .filter(e ->e.getInOutFlag() == 2)
                        .map(FlowVO::getTaxMny)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                vo.setAlreadyEntryNum(inMaterialNum);
                vo.setAlreadyOutNum(outMaterialNum);
                vo.setOutMny(outTaxMny);
                vo.setEntryMny(inTaxMny);
            }
            voList.add(vo);
        }
        List<String> materialIds = null;
        if (null != orgIds) {
            // Flow keys of the plan rows, built the same way as the flowMaps keys, so a flow group
            // missing from this list has no plan row.
            materialIds = list.stream().map(e -> e.getMaterialId().toString()+e.getOrgId().toString()).collect(Collectors.toList());
        }else{
            materialIds = list.stream().map(e -> e.getMaterialId().toString()).collect(Collectors.toList());
        }
        for (Map.Entry<String, List<FlowVO>> flowMap : flowMaps.entrySet()) {
            logger.info("flowMap.getKey:{}", flowMap.getKey());
            logger.info("materialIds.contains(flowMap.getKey())", materialIds.contains(flowMap.getKey()));
            // Such a material has stock movements but no plan, so a row is built from its flows,
            // and the first flow supplies the material, category, project and org fields.
            if (!materialIds.contains(flowMap.getKey())) {
                BigDecimal inMaterialNum = flowMap.getValue().stream()
                        .filter(e -> e.getInOutFlag() == 1)
                        .map(FlowVO::getNum)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal outMaterialNum = flowMap.getValue().stream()
                        .filter(e -> e.getInOutFlag() == 2)
                        .map(FlowVO::getNum)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal inTaxMny = flowMap.getValue().stream()
                        .filter(e ->e.getInOutFlag() == 1)
                        .map(FlowVO::getTaxMny)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal outTaxMny = flowMap.getValue().stream()
                        .filter(e ->e.getInOutFlag() == 2)
                        .map(FlowVO::getTaxMny)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                PurchaseAnalysisVo vo = new PurchaseAnalysisVo();
                FlowVO flowVO = flowMap.getValue().get(0);
                vo.setOutMny(outTaxMny);
                vo.setEntryMny(inTaxMny);
                vo.setMaterialId(flowVO.getMaterialId());
                vo.setMaterialName(flowVO.getMaterialName());
                vo.setMaterialCode(flowVO.getMaterialCode());
                vo.setMaterialTypeId(flowVO.getMaterialCategoryId());
                vo.setMaterialTypeCode(flowVO.getMaterialCategoryCode());
                vo.setMaterialTypeName(flowVO.getMaterialCategoryName());
                vo.setPropertyValue(flowVO.getMaterialSpec());
                vo.setProjectId(flowVO.getProjectId());
                vo.setProjectName(flowVO.getProjectName());
                vo.setAlreadyEntryNum(inMaterialNum);
                vo.setAlreadyOutNum(outMaterialNum);
                vo.setOrgName(flowVO.getOrgName());
                vo.setOrgId(flowVO.getOrgId());
                vo.setOrgCode(flowVO.getOrgName());
                // Same roll-up lookup as for plan rows, so flow-only rows also carry their roll-up
                // org.
                belongOrg = belongOrgMap.get(orgBelongMap.get(vo.getOrgId()));
                if(null != belongOrg){
                    vo.setBelongOrgCode(belongOrg.getCode());
                    vo.setBelongOrgId(belongOrg.getId());
                    vo.setBelongOrgName(belongOrg.getName());
                    vo.setBelongOrgType(belongOrg.getOrgType());
                }else{
                    logger.error("无匹配的组织id-{}信息",orgBelongMap.get(vo.getOrgId()));
                }
                // With a categoryGroup these rows start invalid; that flag only drops them when no
                // leaf fell into any group, since otherwise the group rows are returned instead of
                // detail rows.
                vo.setValidFlag(null == params.get("categoryGroup"));
                voList.add(vo);
            }

        }

        //查询所有物资
        List<Long> allMaterialIds = voList.stream().map(e -> e.getMaterialId()).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(voList)) {
            //物资信息
            List<MaterialVO> allMaterials = materialService.queryDetailList(allMaterialIds,false);
            Map<Long, String> materialMap = allMaterials.stream().collect(Collectors.toMap(item -> item.getId(), item -> item.getCategoryCode()));
            //修改数量
            params.put("materialIds",allMaterialIds);
            List<PurchaseAnalysisVo> changeNums = planSumDetailService.countChangeNum(params);
            //超支数量，金额
            List<PurchaseAnalysisVo> excessNums = planDetailService.countChangeNum(params);
            //查询采购订单数量，完成数量
            List<PurchaseAnalysisVo> ordersNums = orderDetailService.countNum(params);

            // Maps start empty so a service returning nothing leaves them empty instead of null.
            // With an org scope their keys are "materialId-orgId", with a dash, unlike the flow
            // keys; Collectors.toMap throws IllegalStateException if a service returns two rows
            // with the same key.
            Map<String, BigDecimal> changeNumMap = new HashMap<>();
            Map<String, PurchaseAnalysisVo> excessMap = new HashMap<>();
            Map<String, PurchaseAnalysisVo> orderMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(changeNums)) {
                if (null != orgIds) {
                     changeNumMap = changeNums.stream().collect(Collectors.toMap(e -> e.getMaterialId().toString()+"-"+e.getOrgId().toString(), e -> e.getChangeNum()));
                }else{
                     changeNumMap = changeNums.stream().collect(Collectors.toMap(e -> e.getMaterialId().toString(), e -> e.getChangeNum()));
                }
            }
            if (CollectionUtils.isNotEmpty(excessNums)) {
                if (null != orgIds) {
                    excessMap = excessNums.stream().collect(Collectors.toMap(e -> e.getMaterialId().toString()+"-"+e.getOrgId().toString(), e -> e));
                }else{
                    excessMap = excessNums.stream().collect(Collectors.toMap(e -> e.getMaterialId().toString(), e -> e));
                }
            }
            if (CollectionUtils.isNotEmpty(ordersNums)) {
                if (null != orgIds) {
                    orderMap = ordersNums.stream().collect(Collectors.toMap(e -> e.getMaterialId().toString()+"-"+e.getOrgId().toString(), e -> e));
                }else{
                    orderMap = ordersNums.stream().collect(Collectors.toMap(e -> e.getMaterialId().toString(), e -> e));
                }

            }
            Map<String, BigDecimal> finalChangeNumMap = changeNumMap;
            Map<String, PurchaseAnalysisVo> finalExcessMap = excessMap;
            Map<String, PurchaseAnalysisVo> finalOrderMap = orderMap;
            // Project surplus is filled first; when an org scope is also present, the per-org pass
            // below overwrites the inventory figures of rows it matches.
            if(null != projectId){
                this.querySurplusNum(projectId,allMaterialIds,voList);
            }
            if(null != orgIds){
                // One call per org with only that org's rows, so surplus summed for one org is
                // never written onto another org's row of the same material.
                for (Long surplusOrgId : orgIds) {
                    this.queryOrgSurplusNum(Arrays.asList(surplusOrgId),allMaterialIds,voList.stream().filter(v -> surplusOrgId.equals(v.getOrgId())).collect(Collectors.toList()),"org_id");
                }
            }

            logger.info("materialMap: {}", JSONObject.toJSONString(materialMap));

            for (PurchaseAnalysisVo e : voList) {
                //物资信息
                if (StringUtils.isBlank(e.getMaterialTypeCode()) && materialMap.containsKey(e.getMaterialId())) {
                    e.setMaterialTypeCode(materialMap.get(e.getMaterialId()));
                }
                if (StringUtils.isBlank(e.getMaterialTypeCode()) && categoryCodeMap.containsKey(e.getMaterialTypeId())) {
                    e.setMaterialTypeCode(categoryCodeMap.get(e.getMaterialTypeId()));
                }

                //修改数量
                if (null != finalChangeNumMap) {
                    // With an org scope, a row takes the count stored under its material and org,
                    // and falls back to one stored under the material id alone.
                    if (null != orgIds) {
                        if (finalChangeNumMap.containsKey(e.getMaterialId().toString()+"-"+e.getOrgId().toString())) {
                            e.setChangeNum(finalChangeNumMap.get(e.getMaterialId().toString()+"-"+e.getOrgId().toString()));
                        }else if(finalChangeNumMap.containsKey(e.getMaterialId().toString())){
                            e.setChangeNum(finalChangeNumMap.get(e.getMaterialId().toString()));
                        }
                    }else{
                        if (finalChangeNumMap.containsKey(e.getMaterialId().toString())) {
                            e.setChangeNum(finalChangeNumMap.get(e.getMaterialId().toString()));
                        }
                    }

                }
                if (null != finalOrderMap) {
                    if (null != orgIds) {
                        if (finalOrderMap.containsKey(e.getMaterialId().toString()+"-"+e.getOrgId().toString())) {
                            e.setOrderNum(finalOrderMap.get(e.getMaterialId().toString()+"-"+e.getOrgId().toString()).getOrderNum());
                            e.setDeliveryNum(finalOrderMap.get(e.getMaterialId().toString()+"-"+e.getOrgId().toString()).getDeliveryNum());
                        }else if(finalOrderMap.containsKey(e.getMaterialId().toString())){
                            e.setOrderNum(finalOrderMap.get(e.getMaterialId().toString()).getOrderNum());
                            e.setDeliveryNum(finalOrderMap.get(e.getMaterialId().toString()).getDeliveryNum());
                        }
                    }else{
                        if (finalOrderMap.containsKey(e.getMaterialId().toString())) {
                            e.setOrderNum(finalOrderMap.get(e.getMaterialId().toString()).getOrderNum());
                            e.setDeliveryNum(finalOrderMap.get(e.getMaterialId().toString()).getDeliveryNum());
                        }
                    }

                }
                if (null != finalExcessMap) {
                    if (null != orgIds) {
                        if (finalExcessMap.containsKey(e.getMaterialId().toString()+"-"+e.getOrgId().toString())) {
                            PurchaseAnalysisVo purchaseAnalysisVo = finalExcessMap.get(e.getMaterialId().toString()+"-"+e.getOrgId().toString());
                            e.setExcessAmount(purchaseAnalysisVo.getExcessAmount());
                            e.setExcessNum(purchaseAnalysisVo.getExcessNum());
                        }else if (finalExcessMap.containsKey(e.getMaterialId().toString())) {
                            PurchaseAnalysisVo purchaseAnalysisVo = finalExcessMap.get(e.getMaterialId().toString());
                            e.setExcessAmount(purchaseAnalysisVo.getExcessAmount());
                            e.setExcessNum(purchaseAnalysisVo.getExcessNum());
                        }
                    }else{
                        if (finalExcessMap.containsKey(e.getMaterialId().toString())) {
                            PurchaseAnalysisVo purchaseAnalysisVo = finalExcessMap.get(e.getMaterialId().toString());
                            e.setExcessAmount(purchaseAnalysisVo.getExcessAmount());
                            e.setExcessNum(purchaseAnalysisVo.getExcessNum());
                        }
                    }

                }
                // Purchase rate compares ordered with planned quantity, outbound rate compares
                // outbound with entered, both at scale 2; unarchived is ordered minus entered,
                // e.g. 100 ordered and 60 entered give 40.
                e.setPurchaseRate(ComputeUtil.bigDecimalPercent(e.getOrderNum(), e.getNum(), 2));
                e.setUnarchivedQuantityNum(ComputeUtil.safeSub(e.getOrderNum(), e.getAlreadyEntryNum()));
                e.setOutRate(ComputeUtil.bigDecimalPercent(e.getAlreadyOutNum(), e.getAlreadyEntryNum(), 2));
                // Null money becomes zero so every detail row returns numbers and the group sums
                // start from zero.
                if (null == e.getOutMny()) {
                    e.setOutMny(BigDecimal.ZERO);
                }
                if (null == e.getInventoryMny()) {
                    e.setInventoryMny(BigDecimal.ZERO);
                }
                if (null == e.getEntryMny()) {
                    e.setEntryMny(BigDecimal.ZERO);
                }

                // Rolls rows into group rows only when at least one leaf matched a group;
                // otherwise the detail rows are returned as they are.
                if(!codeNameMap.isEmpty()){
                    if("org".equals(groupType)){
                        // In "org" mode the group row of this row's roll-up org is used, and the
                        // first row to reach it lends it material and category fields.
                        tmp = vosByCategoryCode.get(codeNameMap.get(e.getMaterialTypeCode())+"-"+e.getBelongOrgId());
                        if(null != tmp && null == tmp.getMaterialId()){
                            tmp.setMaterialId(e.getMaterialId());
                            tmp.setMaterialCode(e.getMaterialCode());
                            tmp.setMaterialName(e.getMaterialName());
                            tmp.setMaterialTypeCode(e.getMaterialTypeCode());
                            tmp.setMaterialTypeName(e.getMaterialTypeName());
                            tmp.setMaterialTypeId(e.getMaterialTypeId());
                            tmp.setPropertyValue(e.getPropertyValue());
                        }
                    }else{
                        tmp = vosByCategoryCode.get(codeNameMap.get(e.getMaterialTypeCode()));
                    }
                    // A row whose type code maps to no group, or whose group has no placeholder
                    // for its roll-up org, is left out of the roll-up.
                    if(null == tmp){
                        continue;
                    }else{
                        tmp.setValidFlag(true);
                    }
                    // Roll-up org and org fields come from the first row that has them; project
                    // fields are copied only when the roll-up org is a department.
                    if(null == tmp.getBelongOrgId() && null != e.getBelongOrgId()){
                        tmp.setBelongOrgType(e.getBelongOrgType());
                        tmp.setBelongOrgName(e.getBelongOrgName());
                        tmp.setBelongOrgId(e.getBelongOrgId());
                        tmp.setBelongOrgCode(e.getBelongOrgCode());
                    }
                    if(null == tmp.getOrgId() && null != e.getOrgId()){
                        tmp.setOrgCode(e.getOrgCode());
                        tmp.setOrgId(e.getOrgId());
                        tmp.setOrgName(e.getOrgName());
                        tmp.setParentOrgId(e.getParentOrgId());
                        if(OrgVO.ORG_TYPE_DEPARTMENT.equals(e.getBelongOrgType())){
                            tmp.setProjectId(e.getProjectId());
                            tmp.setProjectName(e.getProjectName());
                            tmp.setProjectCode(e.getProjectCode());
                        }
                    }
                    // Every quantity and money field is summed with safeAdd, starting from the
                    // placeholder's empty values.
                    tmp.setSumNum(ComputeUtil.safeAdd(tmp.getSumNum(),e.getSumNum()));
                    tmp.setNum(ComputeUtil.safeAdd(tmp.getNum(),e.getNum()));
                    tmp.setPlanNum(ComputeUtil.safeAdd(tmp.getPlanNum(),e.getPlanNum()));
                    tmp.setOrderNum(ComputeUtil.safeAdd(tmp.getOrderNum(),e.getOrderNum()));
                    tmp.setDeliveryNum(ComputeUtil.safeAdd(tmp.getDeliveryNum(),e.getDeliveryNum()));
                    tmp.setAlreadyEntryNum(ComputeUtil.safeAdd(tmp.getAlreadyEntryNum(),e.getAlreadyEntryNum()));
                    tmp.setAlreadyOutNum(ComputeUtil.safeAdd(tmp.getAlreadyOutNum(),e.getAlreadyOutNum()));
                    tmp.setInventoryNum(ComputeUtil.safeAdd(tmp.getInventoryNum(),e.getInventoryNum()));
                    tmp.setUnarchivedQuantityNum(ComputeUtil.safeAdd(tmp.getUnarchivedQuantityNum(),e.getUnarchivedQuantityNum()));
                    tmp.setChangeNum(ComputeUtil.safeAdd(tmp.getChangeNum(),e.getChangeNum()));
                    tmp.setExcessNum(ComputeUtil.safeAdd(tmp.getExcessNum(),e.getExcessNum()));
                    tmp.setChangeAmount(ComputeUtil.safeAdd(tmp.getChangeAmount(),e.getChangeAmount()));
                    tmp.setExcessAmount(ComputeUtil.safeAdd(tmp.getExcessAmount(),e.getExcessAmount()));
                    tmp.setEntryMny(ComputeUtil.safeAdd(tmp.getEntryMny(),e.getEntryMny()));
                    tmp.setOutMny(ComputeUtil.safeAdd(tmp.getOutMny(),e.getOutMny()));
                    tmp.setInventoryMny(ComputeUtil.safeAdd(tmp.getInventoryMny(),e.getInventoryMny()));
                    // Rates are recomputed from the running totals, so the last row leaves rates
                    // for the whole group. Example: out 2/entry 10 then out 3/entry 5 give rates
                    // from 5 and 15.
                    tmp.setOutRate(ComputeUtil.bigDecimalPercent(tmp.getAlreadyOutNum(), tmp.getAlreadyEntryNum(), 2));
                    tmp.setPurchaseRate(ComputeUtil.bigDecimalPercent(tmp.getOrderNum(), tmp.getNum(), 2));
                    if("org".equals(groupType)){
                        vosByCategoryCode.put(codeNameMap.get(e.getMaterialTypeCode())+"-"+e.getBelongOrgId(),tmp);
                    }else{
                        vosByCategoryCode.put(codeNameMap.get(e.getMaterialTypeCode()),tmp);
                    }
                }

            }
            if(codeNameMap.isEmpty()){
                // Drops rows flagged invalid and sorts by purchase rate ascending, rows without a
                // rate last.
                voList = voList.stream().filter(item -> !Boolean.FALSE.equals(item.getValidFlag())).sorted(Comparator.comparing(PurchaseAnalysisVo::getPurchaseRate, Comparator.nullsLast(BigDecimal::compareTo))).collect(Collectors.toList());
                return CommonResponse.success("查询成功！", voList);
            }else{
                // Group rows are returned only when flagged valid, that is, in "org" mode only
                // those that received at least one row.
                return CommonResponse.success("查询成功！", new ArrayList<>(vosByCategoryCode.values().stream().filter(PurchaseAnalysisVo::getValidFlag).collect(Collectors.toList())));
            }
        }else {
            // No rows at all: an empty list without grouping, else the group placeholders that
            // start valid.
            if(codeNameMap.isEmpty()){
                return CommonResponse.success("查询成功！", voList);
            }else{
                return CommonResponse.success("查询成功！", new ArrayList<>(vosByCategoryCode.values().stream().filter(PurchaseAnalysisVo::getValidFlag).collect(Collectors.toList())));
            }
        }
    }

    /**
     * 按组织查询现存量
     */
    public void queryOrgSurplusNum(List<Long> orgIds, List<Long> materialIds, List<PurchaseAnalysisVo> list,String orgField) {
        // orgField is the filter key the store service reads; queryMaterialList passes "org_id".
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put(orgField, new Parameter("in", orgIds));
        queryParam.getParams().put("material_id", new Parameter("in", materialIds));
        queryParam.getParams().put("storeType", new Parameter("eq", PlanConstant.ATTR_FLAG_MAIN));
        CommonResponse<List<SurplusVO>> surplusResponse = storeManageApi.queryOrgSurplusBatch(queryParam);
        // A failed call throws BusinessException, so it ends queryMaterialList with an exception
        // instead of an error response.
        if (surplusResponse.isSuccess()) {
            List<SurplusVO> flowList = surplusResponse.getData();
            logger.info("库存剩余量：{}", JSONObject.toJSONString(flowList));
            if (CollectionUtils.isNotEmpty(flowList)) {
                // Surplus rows are grouped by material only, so all surplus for a material across
                // the given orgs sums into each matching row. Example: 4 and 6 in two stores give
                // 10.
                Map<Long, List<SurplusVO>> materialMap = flowList.stream().collect(Collectors.groupingBy(e -> e.getMaterialId()));
                list.stream().forEach(e -> {
                    if (materialMap.containsKey(e.getMaterialId())) {
                        List<SurplusVO> surplusVOS = materialMap.get(e.getMaterialId());
                        BigDecimal surplusNum = surplusVOS.stream().map(SurplusVO::getSurplusNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal surplusMny = surplusVOS.stream().map(SurplusVO::getSurplusMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                        e.setInventoryNum(surplusNum);
                        e.setInventoryMny(surplusMny);
                    }
                });
            }
        } else {
            throw new BusinessException("查询库存流水出错！");
        }
    }

    /**
     * 按项目查询现存量
     */
    public void querySurplusNum(Long projectId, List<Long> materialIds, List<PurchaseAnalysisVo> list) {
        List<SurplusVO> vos = new ArrayList<>();
        // One request item per material id for the given project and main store type; duplicate
        // ids in the list give duplicate items.
        materialIds.stream().forEach(e -> {
            SurplusVO surplusVO = new SurplusVO();
            surplusVO.setMaterialId(e);
            surplusVO.setStoreType(PlanConstant.ATTR_FLAG_MAIN.toString());
            surplusVO.setProjectId(projectId);
            vos.add(surplusVO);
        });
        CommonResponse<List<SurplusVO>> surplusResponse = storeManageApi.querySurplusBatch(vos);
        if (surplusResponse.isSuccess()) {
            List<SurplusVO> flowList = surplusResponse.getData();
            logger.info("库存剩余量：{}", JSONObject.toJSONString(flowList));
            if (CollectionUtils.isNotEmpty(flowList)) {
                // Same summing as the per-org pass, but over the whole project, so each row of a
                // material gets the same project figure.
                Map<Long, List<SurplusVO>> materialMap = flowList.stream().collect(Collectors.groupingBy(e -> e.getMaterialId()));
                list.stream().forEach(e -> {
                    if (materialMap.containsKey(e.getMaterialId())) {
                        List<SurplusVO> surplusVOS = materialMap.get(e.getMaterialId());
                        BigDecimal surplusNum = surplusVOS.stream().map(SurplusVO::getSurplusNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal surplusMny = surplusVOS.stream().map(SurplusVO::getSurplusMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                        e.setInventoryNum(surplusNum);
                        e.setInventoryMny(surplusMny);
                    }
                });
            }
        } else {
            throw new BusinessException("查询库存流水出错！");
        }
    }

    /*
        查询入库金额、出库金额、当前库存金额及处置金额
     */
    @RequestMapping(value = "/getPurchaseMny", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> getPurchaseMny(@RequestParam(required = false) Long projectId, @RequestParam(required = false) Long orgId, @RequestParam(required = false) Integer orgType, @RequestParam(required = false) String categoryGroup) {
        JSONObject json = new JSONObject();
        List<Long> allMaterialIds = new ArrayList<>();
        Map<String, Object> params = new HashMap();
        List<Long> orgIds = null;
        // At least one scope is required so the totals never cover the whole tenant.
        if (null == projectId && null == orgId) {
            return CommonResponse.error("查询失败，项目信息、组织信息不能同时为空");
        }
        //项目信息
        if (null != projectId) {
            params.put("projectId", projectId);
        }
        if (null != orgId) {
            // A null orgType also takes this branch, because equals on the department type is then
            // false; only department orgs are requested here.
            if (!OrgVO.ORG_TYPE_DEPARTMENT.equals(orgType)) {
                CommonResponse<List<OrgVO>> orgResp = orgApi.findOrgByTypesAndOrgId(InvocationInfoProxy.getTenantid(),
                        Arrays.asList(OrgVO.ORG_TYPE_DEPARTMENT), null, orgId);
                if (!orgResp.isSuccess()) {
                    logger.error("根据组织id-{}查询本下项目部信息失败", orgId, JSONObject.toJSONString(orgResp));
                    return CommonResponse.error("查询组织信息失败！");
                }
                // An empty scope returns all six keys as zero so callers always get the same
                // fields.
                if (!CollectionUtils.isNotEmpty(orgResp.getData())) {
                    json.put("entryMny", 0);
                    json.put("outMny", 0);
                    json.put("allInMny", 0);
                    json.put("allOutMny", 0);
                    json.put("surplusMny", 0);
                    json.put("disposeMny", 0);
                    return CommonResponse.success("查询成功！",json);
                }

                // The set keeps one id per department before the scope is narrowed to plan-owning
                // departments.
                orgIds = new ArrayList<>(orgResp.getData().stream().map(e->e.getId()).collect(Collectors.toSet()));
                params.put("orgIds", orgIds);
                List<ControlPlanEntity> controlPlanList = controlPlanService.getAllByOrgId(orgIds);
                if(CollectionUtils.isEmpty(controlPlanList)){
                    json.put("entryMny", 0);
                    json.put("outMny", 0);
                    json.put("allInMny", 0);
                    json.put("allOutMny", 0);
                    json.put("surplusMny", 0);
                    json.put("disposeMny", 0);
                    return CommonResponse.success("查询成功！",json);
                }
                orgIds = new ArrayList<>(controlPlanList.stream().map(ControlPlanEntity::getOrgId).collect(Collectors.toSet()));
                params.put("orgIds", orgIds);
            }else{
                // The local orgIds stays null here, so only the plan service, which reads params,
                // gets the org filter; the flow, surplus and dispose filters below test the local
                // variable.
                params.put("orgIds", Arrays.asList(orgId));
            }
            params.remove("orgType");
            params.remove("orgId");
        }

        //物资类型
        List<Long> childCategoryIds = null;
        // Same category expansion as queryMaterialList, but only the leaf ids are kept, since no
        // group rows are built here.
        if (StringUtils.isNotBlank(categoryGroup)) {
            List<String> categoryCode = new ArrayList<>();
            Map<String,String> tmpMap = JSONObject.parseObject(categoryGroup, Map.class);
            Map<String,List<String>> typeNameGroupCodeMap = new HashMap<>();
            List<String> codes = null;
            for (String typeName : tmpMap.keySet()) {
                codes = new ArrayList<>(Arrays.asList(tmpMap.get(typeName).split(",")));
                typeNameGroupCodeMap.put(typeName,codes);
                categoryCode.addAll(codes);
            }

            //查询物资类型分组对应的物资类型
            List<MaterialCategoryEntity> categorys = categoryService.queryByCodes(categoryCode);
            //父级物资类型id集合
            List<Long> parentCategoryIds = categorys.stream().map(MaterialCategoryEntity::getId).collect(Collectors.toList());
            //活的所有子物资类型
            List<MaterialCategoryEntity> childCategorys = categoryService.getAllLeafByPids(parentCategoryIds,1);
            //子物资类型id集合
            childCategoryIds = childCategorys.stream().map(MaterialCategoryEntity::getId).collect(Collectors.toList());
            params.put("categoryIds", childCategoryIds);

        }
        //控制计划明细
        List<PurchaseAnalysisVo> purchaseAnalysis = planSumDetailService.getList(params);
        for (PurchaseAnalysisVo vo : purchaseAnalysis) {
            allMaterialIds.add(vo.getMaterialId());
        }
        QueryParam queryParam = new QueryParam();
        if(null != projectId){
            queryParam.getParams().put("projectId", new Parameter("eq", projectId));
        }
        if (null != orgIds) {
            queryParam.getParams().put("org_id", new Parameter("in", orgIds));
        }
        if (CollectionUtils.isNotEmpty(childCategoryIds)) {
            queryParam.getParams().put("materialCategoryId", new Parameter("in", childCategoryIds));
        }
        queryParam.getParams().put("storeType", new Parameter("eq", PlanConstant.ATTR_FLAG_MAIN));
        queryParam.getParams().put("effectiveState", new Parameter("eq", 1));
        //查询流水
        CommonResponse<List<FlowVO>> flowResp = storeFlowApi.getFlowList(queryParam);
        if (flowResp.isSuccess()) {
            List<FlowVO> flowList = flowResp.getData();
            if(CollectionUtils.isNotEmpty(flowList)){
                BigDecimal entryMny = BigDecimal.ZERO;
                BigDecimal outMny = BigDecimal.ZERO;
                for (FlowVO e : flowList) {
                    // Flow materials missing from the plan are appended once each, so the surplus
                    // query also covers stock with no plan.
                    if (!allMaterialIds.contains(e.getMaterialId())) {
                        allMaterialIds.add(e.getMaterialId());
                    }
                    // Any flag other than 1 counts as outbound, e.g. flags 1, 2, 2 with money 10,
                    // 4, 6 give entry 10 and out 10.
                    if(e.getInOutFlag() == 1){
                        entryMny = ComputeUtil.safeAdd(entryMny,e.getTaxMny());
                    }else{
                        outMny = ComputeUtil.safeAdd(outMny,e.getTaxMny());
                    }
                }
                json.put("entryMny", entryMny);
                json.put("outMny", outMny);
                // allInMny and allOutMny count only flows of inOutType 12 and 22 respectively, so
                // they are parts of the entry and out totals.
                BigDecimal allInMny = flowList.stream().filter(e -> e.getInOutType() == 12).map(FlowVO::getTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                json.put("allInMny", allInMny);

                BigDecimal allOutMny = flowList.stream().filter(e -> e.getInOutType() == 22).map(FlowVO::getTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                json.put("allOutMny", allOutMny);
            }else{
                // With no flows only the four flow keys are zeroed; surplus and dispose money are
                // still queried below.
                json.put("entryMny", 0);
                json.put("outMny", 0);
                json.put("allInMny", 0);
                json.put("allOutMny", 0);
            }

        } else {
            throw new BusinessException("查询库存流水出错！");
        }

        //查询此时物资库存
        QueryParam surplusQuery = new QueryParam();
        surplusQuery.getParams().put("materialId", new Parameter("in", allMaterialIds));
        if(null != projectId ) {
            surplusQuery.getParams().put("projectId", new Parameter("eq", projectId));
        }
        if (null != orgIds) {
            surplusQuery.getParams().put("orgId", new Parameter("in", orgIds));
        }
        if (CollectionUtils.isNotEmpty(childCategoryIds)) {
            surplusQuery.getParams().put("materialCategoryId", new Parameter("in", childCategoryIds));
        }
        surplusQuery.getParams().put("storeType", new Parameter("eq", PlanConstant.ATTR_FLAG_MAIN));
        //查询库存
        CommonResponse<List<SurplusVO>> surplusResponse = storeManageApi.queryOrgSurplusBatch(surplusQuery);
        if (surplusResponse.isSuccess()) {
            List<SurplusVO> flowList = surplusResponse.getData();
            // Stock money is summed with safeAdd across every surplus row returned; an empty
            // result gives zero.
            BigDecimal surplusMny = CollectionUtils.isNotEmpty(flowList) ? flowList.stream().map(SurplusVO::getSurplusMny).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd) : BigDecimal.ZERO;
            json.put("surplusMny", surplusMny);

            //处置报废流水  ： 报废金额 Sum 处置报废.actualDisposeTaxMny
            QueryWrapper<DisposeEntity> queryWrapper = new QueryWrapper();
            if(null != projectId){
                queryWrapper.eq("project_id",projectId);
            }
            if (null != orgIds) {
                queryWrapper.in("org_id",orgIds);
            }
            // Dispose bills are tied to categories through their detail rows, so the matching bill
            // ids are looked up first.
            if (CollectionUtils.isNotEmpty(childCategoryIds)) {
                List<Long> disposeIds = disposeDetailService.getDispostIdsByCategoryIds(childCategoryIds);
                if(CollectionUtils.isNotEmpty(disposeIds)){
                    queryWrapper.in("id",disposeIds);
                }else{
                    // With no matching bill, an id condition is still added instead of dropping
                    // it, so the query is not widened to bills of every category.
                    queryWrapper.eq("id",-999L);
                }
            }
            // Only committed or passed bills count toward dispose money.
            queryWrapper.in("bill_state",Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),
                    BillStateEnum.PASSED_STATE.getBillStateCode()));
            List<DisposeEntity> list = disposeService.list(queryWrapper);

            if(CollectionUtils.isNotEmpty(list)){
                // Sums actualDisposeTaxMny with safeAdd over the matching bills; none gives zero.
                BigDecimal disposeMny = list.stream().map(DisposeEntity::getActualDisposeTaxMny).reduce(BigDecimal.ZERO, ComputeUtil::safeAdd);
                json.put("disposeMny", disposeMny);
            }else{
                json.put("disposeMny", 0);
            }
        } else {
            throw new BusinessException("查询库存流水出错！");
        }

        return CommonResponse.success("查询详情数据成功！",json);
    }
    /**
     * 查询物资台账
     */
    @GetMapping("/queryOrderList")
    @ResponseBody
    public CommonResponse<List<OrderQueryVo>> queryOrderList(@RequestParam(required = false) Map<String, Object> params) {
        // Only the category groups are turned into leaf ids; every other request parameter reaches
        // the order detail service unchanged.
        if (null != params.get("categoryGroup")) {
            List<String> categoryCode = new ArrayList<>();
            Map<String,String> tmpMap = JSONObject.parseObject(params.get("categoryGroup").toString(), Map.class);
            Map<String,List<String>> typeNameGroupCodeMap = new HashMap<>();
            List<String> codes = null;
            for (String typeName : tmpMap.keySet()) {
                codes = new ArrayList<>(Arrays.asList(tmpMap.get(typeName).split(",")));
                typeNameGroupCodeMap.put(typeName,codes);
                categoryCode.addAll(codes);
            }

            //查询物资类型分组对应的物资类型
            List<MaterialCategoryEntity> categorys = categoryService.queryByCodes(categoryCode);
            //父级物资类型id集合
            List<Long> parentCategoryIds = categorys.stream().map(MaterialCategoryEntity::getId).collect(Collectors.toList());
            //活的所有子物资类型
            List<MaterialCategoryEntity> childCategorys = categoryService.getAllLeafByPids(parentCategoryIds,1);
            //子物资类型id集合
            List<Long> childCategoryIds = childCategorys.stream().map(MaterialCategoryEntity::getId).collect(Collectors.toList());
            // Group names are dropped, so the order list is filtered by leaf categories but not
            // split into groups.
            params.put("categoryIds",childCategoryIds);
        }
        List<OrderQueryVo> list = orderDetailService.orderList(params);
        return CommonResponse.success("查询成功！", list);

    }

}
