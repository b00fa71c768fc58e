/*
 * Serves the HTTP endpoints for plan change bills, each a new version of a source plan (the master
 * plan). These endpoints save, read and delete the bills, and keep the external target-cost
 * execution data in step through IExecutionApi. Saving checks that the plan has no other open
 * change and builds the bill from the master plan or from the stored bill. It then rebuilds the
 * detail tree from the rows' tid/tpid keys, persists the bill and pushes target cost, throwing
 * BusinessException on any failed push. Deleting removes the pushed data, then re-pushes the
 * previous version, which is either an older change bill or the master plan itself. The control
 * endpoints run the same build with isControl true and return the check parameters from
 * ctrlCheckVO.
 */
package com.lorlalio.business.plan.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.plan.bean.PlanChangeEntity;
import com.lorlalio.business.plan.bean.PlanDetailChangeEntity;
import com.lorlalio.business.plan.bean.PlanEntity;
import com.lorlalio.business.plan.service.IPlanChangeService;
import com.lorlalio.business.plan.service.IPlanService;
import com.lorlalio.business.plan.vo.PlanChangeVO;
import com.lorlalio.business.plan.vo.PlanVO;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("planChange")
public class PlanChangeController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPlanChangeService service;

    @Autowired
    private IPlanService planService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IExecutionApi executionApi;

    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /**
     * The default is the literal text "null", not a Java null, so getBaseHost must test for that
     * string as well as for blank.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    /**
     * The frontend host wins only when it is configured with real text; otherwise every link built
     * below falls back to the common base host.
     */
    private String getBaseHost() {
        return StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND) ? BASE_HOST_FRONTEND : BASE_HOST;
    }

    /**
     * 保存
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<PlanChangeVO> saveOrUpdate(@RequestBody PlanChangeVO planVo) {
        // Passing false selects push mode: existing target-cost data is deleted for a new bill,
        // and the saved bill is pushed afterwards.
        return getPlanChangeVOCommonResponse(planVo, false);
    }

    /**
     * Builds and saves a change bill; isControl true is the check-only path used by
     * targetCostCtrl, false is the normal save that pushes target cost.
     */
    private CommonResponse<PlanChangeVO> getPlanChangeVOCommonResponse(PlanChangeVO planVo, Boolean isControl) {
// 1、未终审变更计划检查
        PlanChangeEntity planChangeEntity = service.getUnFinishedChange(planVo.getSourcePlanId());
        // Only one open change per source plan: e.g. with open change 5, a request with id null or
        // id 7 gets the error, while a request with id 5 edits that change.
        if (null != planChangeEntity && (null == planVo.getId() || !planChangeEntity.getId().equals(planVo.getId()))) {
            return CommonResponse.error("保存失败，该项目存在未完成的变更计划！");
        }
        // The master plan supplies the version number and the copied header fields for new bills.
        PlanEntity masterPlan = planService.getById(planVo.getSourcePlanId());
        UserContext userContext = sessionManager.getUserContext();
// 2,### 变更计划数据主子id处理数据整合
        PlanChangeEntity saveEntity = null;
        boolean isNew = false;
        // Details are mapped from the request in both branches, so the stored details of an
        // existing bill are replaced by whatever the client sends.
        List<PlanDetailChangeEntity> detailList = BeanMapper.mapList(planVo.getPlanDetailList(), PlanDetailChangeEntity.class);
        if (null == planVo.getId()) {
            saveEntity = BeanMapper.map(planVo, PlanChangeEntity.class);
            saveEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            // The new bill is one version past the master: a master at changeVersion 2 yields a
            // change at version 3.
            saveEntity.setChangeVersion(masterPlan.getChangeVersion() + 1);
            saveEntity.setChangeUserName(userContext.getUserName());
            saveEntity.setBillCode(masterPlan.getBillCode());
            saveEntity.setProjectName(masterPlan.getProjectName());
            saveEntity.setOrgName(masterPlan.getOrgName());
            saveEntity.setOrgId(masterPlan.getOrgId());
            saveEntity.setCreateUserName(userContext.getUserName());
            // The id is assigned before saving because the detail rows below copy it into their
            // planId.
            saveEntity.setId(IdWorker.getId());
            isNew = true;
        } else {
            // For an existing bill only the fields set below are taken from the request; state,
            // version and other header fields stay as stored.
            saveEntity = service.getById(planVo.getId());
            saveEntity.setProjectId(planVo.getProjectId());
            saveEntity.setProjectName(planVo.getProjectName());

            saveEntity.setMemo(planVo.getMemo());
            saveEntity.setBillCode(planVo.getBillCode());
            saveEntity.setTotalPlanTaxMny(planVo.getTotalPlanTaxMny());
            saveEntity.setTotalPlanMny(planVo.getTotalPlanMny());
            saveEntity.setModifyUserName(userContext.getUserName());
        }
        if (null == saveEntity.getTotalPlanMny()) {
            // A missing total becomes zero at scale 8 rather than staying null.
            saveEntity.setTotalPlanMny(BigDecimal.ZERO.setScale(8));
        }

        //如果是总包是在变更状态下 那么先删除总包之前的内容
        ExecutionVO executionVO1 = null;
        // Only a new bill in push mode clears the last execution data of the source plan first;
        // executionVO1 is kept so it can be pushed back if the later push fails.
        if (Boolean.FALSE.equals(isControl) && planVo.getId() == null) {
            List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
            executionVO1 = service.getLastExecutionVO(planVo.getSourcePlanId());
            totalExecutionVOList.add(executionVO1.getTotalVO());
            logger.info("新增分包总计划变更，删除已有的目标成本数据：{}", JSON.toJSONString(totalExecutionVOList, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
            logger.info("新增分包总计划变更，删除已有的目标成本数据结果：{}", JSON.toJSONString(response));
            if (!response.isSuccess()) {
                throw new BusinessException("目标成本推送失败," + response.getMsg());
            }
        }
// 3,### 处理明细主子关系及变更状态
        Map<Long, PlanDetailChangeEntity> parentMap = new HashMap();
        Set<Long> checkParentChangeStateList = new HashSet<>();

        if (CollectionUtils.isNotEmpty(detailList)) {
            Map<String, Long> idMap = new HashMap<>();
            for (PlanDetailChangeEntity detail : detailList) {
                // On a new bill every row not marked "add" gets a fresh id, so rows carried over
                // from the previous version do not reuse its ids.
                if (isNew && !"add".equals(detail.getRowState())) {
                    detail.setId(IdWorker.getId());
                }
                // Rows marked "del" keep their incoming ids and parentId; every other row is
                // attached to this bill and has its parentId cleared, to be rebuilt from tpid in
                // the second pass.
                if (!"del".equals(detail.getRowState())) {
                    if (null == saveEntity.getId()) {
                        detail.setId(IdWorker.getId());
                    }
                    if (null == detail.getId()) {
                        detail.setId(IdWorker.getId());
                    }
                    detail.setParentId(null);
                    detail.setPlanId(saveEntity.getId());

                }
                // Deleted rows are mapped too, so a surviving child can still resolve the id of a
                // parent marked "del".
                idMap.put(detail.getTid(), detail.getId());

                // Rows without planNum are treated as possible parents, keyed by their final id.
                if (null == detail.getPlanNum()) {
                    parentMap.put(detail.getId(), detail);
                }
            }

            // Parent links are set in a second pass because a child may appear in the list before
            // its parent has its id.
            for (PlanDetailChangeEntity detail : detailList) {
                if ("del".equals(detail.getRowState())) {
                    continue;
                }
                // An unknown tpid gives a null parentId, and that null is also added to the set;
                // handleChangeState then finds nothing for it.
                if (StringUtils.isNotEmpty(detail.getTpid())) {
                    detail.setParentId(idMap.get(detail.getTpid()));

                    checkParentChangeStateList.add(detail.getParentId());

                }
            }
        }

        // Each referenced parent is checked, so a row marked "del" that still has a live child is
        // revived.
        if (CollectionUtils.isNotEmpty(checkParentChangeStateList)) {
            for (Long parentId : checkParentChangeStateList) {
                handleChangeState(parentId, parentMap);
            }

        }

        // The rebuilt detail list is handed to the service with the header in one call.
        saveEntity.setPlanDetailList(detailList);
// 4,### 数据保存或更新
        saveEntity = service.saveOrUpdatePlanChange(saveEntity, isControl);
// 5,以下为返回的结果处理
        PlanChangeVO planChangeVO;
        // In push mode the saved bill is read back in full; in control mode a fresh id is
        // generated and the VO is mapped straight from the entity.
        if (saveEntity.getId() != null && !isControl) {
            planChangeVO = service.queryDetail(saveEntity.getId(), true);
        } else {
            saveEntity.setId(IdWorker.getId());
            planChangeVO = BeanMapper.map(saveEntity, PlanChangeVO.class);
        }
        if (Boolean.FALSE.equals(isControl)) {
            String linkUrl;
            // subType 0 routes to the labour-subcontract card page; any other value routes to the
            // professional-subcontract page.
            if (saveEntity.getSubType() == 0) {
                linkUrl = getBaseHost() + "ejc-prosub-frontend/#/labSubPlan/changeCard?id=" + saveEntity.getId();
            } else {
                linkUrl = getBaseHost() + "ejc-prosub-frontend/#/proSubPlan/changeCard?id=" + saveEntity.getId();
            }
            // This is a second read with flag false, and its result, not planChangeVO, feeds the
            // push payload.
            PlanChangeVO planChangeVO1 = service.queryDetail(saveEntity.getId(), false);
            // The bill type code follows subType: 0 gives the labour change code, anything else
            // the professional change code.
            ExecutionVO executionVO = service.targetCost(planChangeVO1, linkUrl, planChangeVO1.getSubType(), planChangeVO1.getSubType().equals(0) ? ProsubBillTypeEnum.劳务分包总计划变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包总计划变更.getBillTypeCode(), false);
            logger.info("总计划变更单，目标成本推送数据： {}", JSON.toJSONString(executionVO));
            CommonResponse<String> response = executionApi.aggPush(executionVO);
            logger.info("总计划变更单-{}，目标成本推送结果： {}", planChangeVO1.getId().toString(), JSON.toJSONString(response));
            // The thrown failure rolls the save back; the target-cost data deleted for a new bill is
            // pushed again first.
            if (!response.isSuccess()) {
                if (executionVO1 != null) {
                    executionApi.aggPush(executionVO1);
                }
                throw new BusinessException("目标成本推送失败, 原因：" + response.getMsg());
            }
            // The client receives the VO read with flag true, not the one used for the push.
            return CommonResponse.success("保存成功！", planChangeVO);
        }

        return CommonResponse.success("保存成功！", planChangeVO);
    }

    /**
     * Revives a parent marked "del" as an edit of change type 3 and climbs through its stored
     * parentId. For example, row A ("del", no planNum) with child B (edit, tpid equal to A's tid)
     * has A become "edit". Parents that carry a planNum are not in parentMap and are left
     * unchanged.
     */
    private void handleChangeState(Long parentId, Map<Long, PlanDetailChangeEntity> parentMap) {

        PlanDetailChangeEntity parent = parentMap.get(parentId);
        if (null != parent && "del".equals(parent.getRowState())) {
            parent.setRowState("edit");
            parent.setChangeType(3);
            parent.setChangeTypeDesc("变更项");

            if (null != parent.getParentId()) {
                handleChangeState(parent.getParentId(), parentMap);
            }
        }


    }


    /**
     * 查询明细数据
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PlanChangeVO> queryDetail(Long id) {
        PlanChangeVO vo = null;
        // The flag true matches the read that saveOrUpdate returns to the client.
        vo = service.queryDetail(id, true);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除数据
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PlanChangeVO> vos) {
        // A null or empty list skips all work and still reports success.
        if (CollectionUtils.isNotEmpty(vos)) {
            List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
            List<PlanEntity> planEntityList = new ArrayList<>();
            for (PlanChangeVO planChangeVO : vos) {
                // Each bill's execution totals are collected for one bulk delete, and its source
                // plan is kept for the re-push; two bills of one plan add that plan twice.
                PlanChangeEntity planChangeEntity = service.selectById(planChangeVO.getId());
                ExecutionVO executionVO = service.targetCost(BeanMapper.map(planChangeEntity, PlanChangeVO.class), "", planChangeEntity.getSubType(), planChangeEntity.getSubType().equals(0) ? ProsubBillTypeEnum.劳务分包总计划变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包总计划变更.getBillTypeCode(), false);
                totalExecutionVOList.add(executionVO.getTotalVO());
                planEntityList.add(planService.selectById(planChangeEntity.getSourcePlanId()));
            }
            logger.info("目标成本删除数据" + JSON.toJSONString(totalExecutionVOList));
            // The delete runs before anything is re-pushed, and a failure throws before any bill
            // is removed.
            CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
            if (!response.isSuccess()) {
                throw new BusinessException("目标成本推送失败," + response.getMsg());
            } else {
                for (PlanEntity planEntity : planEntityList) {
                    // The list still holds the bills being deleted, since deleteChangePlan runs
                    // only after this loop; versions are sorted newest first, so index 1 is the
                    // second-highest.
                    List<PlanChangeEntity> planChangeEntities = service.list(new QueryWrapper<PlanChangeEntity>()
                            .eq("source_plan_id", planEntity.getId()).orderByDesc("change_version"));
                    ExecutionVO executionVO1;
                    // For example, with versions 3, 2 and 1 the bill at version 2 is re-pushed;
                    // with a single change bill the master plan is pushed instead.
                    if (planChangeEntities.size() > 1) {//删除计划变更单时，需要重新推送计划变更单的上一个版本
                        String linkUrl;
                        if (planEntity.getSubType() == 0) {
                            linkUrl = getBaseHost() + "ejc-prosub-frontend/#/labSubPlan/changeCard?id=" + planChangeEntities.get(1).getId();
                        } else {
                            linkUrl = getBaseHost() + "ejc-prosub-frontend/#/proSubPlan/changeCard?id=" + planChangeEntities.get(1).getId();
                        }
                        executionVO1 = service.targetCost(BeanMapper.map(planChangeEntities.get(1), PlanChangeVO.class), linkUrl, planChangeEntities.get(1).getSubType(), planChangeEntities.get(1).getSubType().equals(0) ? ProsubBillTypeEnum.劳务分包总计划变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包总计划变更.getBillTypeCode(), false);
                    } else {//删除计划时，需要重新推送计划时的版本
                        String linkUrl;
                        if (planEntity.getSubType() == 0) {
                            linkUrl = getBaseHost() + "ejc-prosub-frontend/#/labSubPlan/card?id=" + planEntity.getId();
                        } else {
                            linkUrl = getBaseHost() + "ejc-prosub-frontend/#/proSubPlan/card?id=" + planEntity.getId();
                        }
                        // The master plan is pushed through the plan service with its own card
                        // link instead of a change-card link.
                        executionVO1 = planService.targetCost(BeanMapper.map(planEntity, PlanVO.class), linkUrl, planEntity.getSubType());
                    }
                    logger.info("总计划删除，目标成本推送数据：{}", JSON.toJSONString(executionVO1));
                    CommonResponse<String> response1 = executionApi.aggPush(executionVO1);
                    logger.info("总计划-{}删除，目标成本推送结果：{}", planEntity.getId().toString(), JSONObject.toJSONString(response1));
                    if (!response1.isSuccess()) {
                        throw new BusinessException("目标成本推送失败," + response1.getMsg());
                    }
                }
            }
            // The bills are removed only after every re-push has succeeded, since any failure
            // throws first.
            service.deleteChangePlan(vos.stream().map(BaseVO::getId).collect(Collectors.toList()));
        }
        return CommonResponse.success("删除成功！");
    }

    /**
     * Walks the tree depth-first, setting leafFlag false on items that have children and true on
     * the others; the maps are changed in place and the same list is returned.
     */
    private List<Map<String, Object>> creatInnerCode(List<Map<String, Object>> list, String innerCode) {
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> item = list.get(i);
            if (item.get("children") != null) {
                List<Map<String, Object>> child = creatInnerCode((List<Map<String, Object>>) item.get("children"), null);
                item.put("children", child);
                item.put("leafFlag", false);
            } else {
                item.put("leafFlag", true);
            }

        }
        return list;
    }

    /**
     * Flattens the tree depth-first, adding children to entities before their parent.
     */
    private void treeToList(List<Map<String, Object>> list, List<PlanDetailChangeEntity> entities) {
        for (Map<String, Object> item : list) {
            if (item.get("children") != null) {
                treeToList((List<Map<String, Object>>) item.get("children"), entities);
            }
            entities.add(BeanMapper.map(item, PlanDetailChangeEntity.class));
        }
    }

    /**
     * 目标成本校验返回参数给前端，不推送
     */
    @RequestMapping(value = "/targetCostCtrl", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ParamsCheckVO> targetCostCtrl(@RequestBody PlanChangeVO planChangeVO) {
        // Reuses the save path in control mode, so the unfinished-change check and the detail-tree
        // handling also apply here.
        CommonResponse<PlanChangeVO> planChangeVOCommonResponse = getPlanChangeVOCommonResponse(planChangeVO, true);
        if (!planChangeVOCommonResponse.isSuccess()) {
            return CommonResponse.error(planChangeVOCommonResponse.getMsg());
        }
        PlanChangeVO pcv = planChangeVOCommonResponse.getData();
        String linkUrl;
        // The link id is the one generated for the control-mode VO.
        if (pcv.getSubType() == 0) {
            linkUrl = getBaseHost() + "ejc-prosub-frontend/#/labSubPlan/changeCard?id=" + pcv.getId();
        } else {
            linkUrl = getBaseHost() + "ejc-prosub-frontend/#/proSubPlan/changeCard?id=" + pcv.getId();
        }
        // The final argument is true here, while the save, delete and view paths pass false.
        ExecutionVO executionVO = service.targetCost(pcv, linkUrl, pcv.getSubType(), pcv.getSubType().equals(0) ? ProsubBillTypeEnum.劳务分包总计划变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包总计划变更.getBillTypeCode(), true);
        logger.info("总计划变更，目标成本校验参数：{}", JSONObject.toJSONString(executionVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // Only the check endpoint is called; no aggPush or aggDel happens on this path.
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        if (!response.isSuccess()) {
            return CommonResponse.error(response.getMsg());
        }
        logger.info("总计划变更，目标成本校验结果：{}", JSONObject.toJSONString(response));
        return CommonResponse.success("参数校验成功！", response.getData());
    }

    @GetMapping("/viewTargetCostCtrlInfo")
    @ResponseBody
    public CommonResponse<ParamsCheckVO> viewTargetCostCtrlInfo(@RequestParam(value = "id") Long id) {
        // Checks an already saved bill: it is read with flag false, as for a push, and checked
        // without being saved again.
        PlanChangeVO pcv = service.queryDetail(id, false);
        String linkUrl;
        if (pcv.getSubType() == 0) {
            linkUrl = getBaseHost() + "ejc-prosub-frontend/#/labSubPlan/changeCard?id=" + pcv.getId();
        } else {
            linkUrl = getBaseHost() + "ejc-prosub-frontend/#/proSubPlan/changeCard?id=" + pcv.getId();
        }
        ExecutionVO executionVO = service.targetCost(pcv, linkUrl, pcv.getSubType(), pcv.getSubType().equals(0) ? ProsubBillTypeEnum.劳务分包总计划变更.getBillTypeCode() : ProsubBillTypeEnum.专业分包总计划变更.getBillTypeCode(), false);

        logger.error("总计划变更，目标成本校验参数：{}", JSONObject.toJSONString(executionVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // Failure is returned as an error response instead of being thrown, as in targetCostCtrl.
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        if (!response.isSuccess()) {
            return CommonResponse.error(response.getMsg());
        }
        logger.info("总计划变更，目标成本校验结果：{}", JSONObject.toJSONString(response));
        return CommonResponse.success("参数校验成功！", response.getData());
    }

}
