/*
 * Serves HTTP endpoints for change bills to a master management plan: saving, reading, deleting
 * and checking them against target cost. A save checks that the master plan has no other
 * unfinished change, fills the bill from the master plan or the stored bill, and rebuilds the
 * detail tree's ids and parents before the change service persists it. Outside control mode it
 * then removes the previously pushed target-cost data and pushes the saved bill's data through the
 * execution API. A control check runs the same save with control mode on and then submits the
 * result for a parameter check. Deletion withdraws the bills' target cost, re-pushes each source
 * plan's previous version and only then deletes the bills.
 */
package com.lorlalio.business.managePlan.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.managePlan.bean.ManagePlanChangeEntity;
import com.lorlalio.business.managePlan.bean.ManagePlanDetailChangeEntity;
import com.lorlalio.business.managePlan.bean.ManagePlanEntity;
import com.lorlalio.business.managePlan.service.IManagePlanChangeService;
import com.lorlalio.business.managePlan.service.IManagePlanService;
import com.lorlalio.business.managePlan.vo.ManagePlanChangeVO;
import com.lorlalio.business.managePlan.vo.ManagePlanVO;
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
import java.util.Iterator;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("managePlanChange")
public class ManagePlanChangeController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IManagePlanChangeService service;


    @Autowired
    private IManagePlanService planService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IExecutionApi executionApi;

    /**
     * Prefix for the front-end links sent with target-cost data; each link appends a card route
     * and a bill id to it.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ManagePlanChangeVO> saveOrUpdate(@RequestBody ManagePlanChangeVO planVo) {
        return getPlanChangeVOCommonResponse(planVo,false);
    }

    /**
     * Shared by the plain save (isControl false) and the control check (isControl true); in
     * control mode nothing is deleted from or pushed to target cost.
     */
    private CommonResponse<ManagePlanChangeVO> getPlanChangeVOCommonResponse(ManagePlanChangeVO planVo,Boolean isControl) {
        ManagePlanChangeEntity planChangeEntity = this.service.getUnFinishedChange(planVo.getSourcePlanId());
        // A master plan may have one unfinished change; the request is rejected unless it edits
        // that very bill, so a new bill (null id) or another id fails while one is open.
        if (null != planChangeEntity && (null == planVo.getId() || !planChangeEntity.getId().equals(planVo.getId()))) {
            return CommonResponse.error("保存失败，该项目存在未完成的变更计划！");
        }
        ManagePlanEntity masterPlan = (this.planService.getById(planVo.getSourcePlanId()));
        UserContext userContext = sessionManager.getUserContext();
        ManagePlanChangeEntity saveEntity = null;
        boolean isNew = false;
        List<ManagePlanDetailChangeEntity> detailList = BeanMapper.mapList(planVo.getPlanDetailList(), ManagePlanDetailChangeEntity.class);
        if (null == planVo.getId()) {
            saveEntity = BeanMapper.map(planVo, ManagePlanChangeEntity.class);
            saveEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            // A new bill takes the next version after the master plan's, e.g. a master at version
            // 2 yields a change at version 3.
            saveEntity.setChangeVersion(masterPlan.getChangeVersion() + 1);
            saveEntity.setChangeUserName(userContext.getUserName());
            saveEntity.setBillCode(masterPlan.getBillCode());
            saveEntity.setProjectName(masterPlan.getProjectName());
            saveEntity.setOrgName(masterPlan.getOrgName());
            saveEntity.setOrgId(masterPlan.getOrgId());
            saveEntity.setCreateUserName(userContext.getUserName());
            saveEntity.setId(IdWorker.getId());
            isNew = true;
        } else {
            // Editing reloads the stored bill and copies over only project, memo, code and totals;
            // other fields in the request are ignored.
            saveEntity = this.service.getById(planVo.getId());
            saveEntity.setProjectId(planVo.getProjectId());
            saveEntity.setProjectName(planVo.getProjectName());
            saveEntity.setMemo(planVo.getMemo());
            saveEntity.setBillCode(planVo.getBillCode());
            saveEntity.setTotalPlanTaxMny(planVo.getTotalPlanTaxMny());
            saveEntity.setTotalPlanMny(planVo.getTotalPlanMny());
            saveEntity.setModifyUserName(userContext.getUserName());
        }
        // A missing untaxed total is stored as zero at scale 8 rather than null.
        if (null == saveEntity.getTotalPlanMny()) {
            saveEntity.setTotalPlanMny(BigDecimal.ZERO.setScale(8));
        }

        // 新增非管控保存
        if(Boolean.FALSE.equals(isControl)) {
            // Only a new bill in plain mode removes the latest pushed target-cost data first; a
            // failed removal throws before anything is saved.
            if (planVo.getId() == null) {
                List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
                // 变更计划删除最新一次
                ExecutionVO executionVO1 = this.service.getLastExecutionVO(planVo.getSourcePlanId());
                totalExecutionVOList.add(executionVO1.getTotalVO());
                logger.info("新增分包总计划变更，删除已有的目标成本数据：{}",
                        JSON.toJSONString(totalExecutionVOList,
                                SerializerFeature.PrettyFormat,
                                SerializerFeature.WriteMapNullValue));
                CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
                logger.info("新增分包总计划变更，删除已有的目标成本数据结果：{}", JSON.toJSONString(response));
                if (!response.isSuccess()) {
                    throw new BusinessException("目标成本推送失败" + "," + response.getMsg());
                }
            }

        }
        Map<Long, ManagePlanDetailChangeEntity> parentMap = new HashMap<>();
        Set<Long> checkParentChangeStateList = new HashSet<>();
        if (CollectionUtils.isNotEmpty(detailList)) {
            Map<String, Long> idMap = new HashMap<>();
            for (ManagePlanDetailChangeEntity detail : detailList) {
                // On a new bill every row not marked "add" gets a fresh id, while an "add" row
                // keeps any id it came with.
                if (isNew && !"add".equals(detail.getRowState())) {
                    detail.setId(IdWorker.getId());
                }
                // "del" rows keep their incoming planId and parentId here. Kept rows are
                // re-parented below, and on a new bill so are "del" rows.
                if (!"del".equals(detail.getRowState())) {
                    // Gives an id to a kept row that still has none; the bill id is set by this
                    // point on a new bill.
                    if (null == saveEntity.getId() || null == detail.getId()) {
                        detail.setId(IdWorker.getId());
                    }
                    detail.setParentId(null);
                    detail.setPlanId(saveEntity.getId());
                }
                // Maps each row's tree key to its final id; parents are resolved in a second pass
                // because a child may come before its parent in the list.
                idMap.put(detail.getTid(), detail.getId());
                // Rows without a plan number are the group rows that handleChangeState may
                // restore.
                if (null == detail.getPlanNum()) {
                    parentMap.put(detail.getId(), detail);
                }
            }
            // Resolves each kept row's parent key to the id assigned above, e.g. a row with tid
            // "a" given id 100 makes a child with tpid "a" get parentId 100.
            for (ManagePlanDetailChangeEntity detail : detailList) {
                if (!"del".equals(detail.getRowState())) {
                    if (StringUtils.isNotEmpty(detail.getTpid())) {
                        detail.setParentId(idMap.get(detail.getTpid()));
                        // Records each parent a kept row hangs under, for the restore pass below.
                        checkParentChangeStateList.add(detail.getParentId());
                    }
                } else if (isNew && StringUtils.isNotEmpty(detail.getTpid())) {
                    detail.setParentId(idMap.get(detail.getTpid()));
                }
            }
        }
        // Each recorded parent that is a deleted group row is turned back into an edited row, and
        // so are its deleted ancestors, so no kept row stays under a parent still marked "del".
        if (CollectionUtils.isNotEmpty(checkParentChangeStateList)) {
            Iterator<Long> iterator = checkParentChangeStateList.iterator();
            while (iterator.hasNext()) {
                this.handleChangeState(iterator.next(), parentMap);
            }
        }

        saveEntity.setPlanDetailList(detailList);
        // The service may hand back a different instance, so later steps read from the returned
        // entity.
        saveEntity = this.service.saveOrUpdatePlanChange(saveEntity,isControl);
        ManagePlanChangeVO planChangeVO;
        // A plain save reads the stored bill back in full; in control mode the response is mapped
        // from the entity itself after it gets a freshly generated id.
        if(saveEntity.getId()!=null&&!isControl) {
            planChangeVO = service.queryDetail(saveEntity.getId(), true);
        }else {
            saveEntity.setId(IdWorker.getId());
            planChangeVO = BeanMapper.map(saveEntity, ManagePlanChangeVO.class);
        }
        // 保存完推送目标成本
        if(Boolean.FALSE.equals(isControl)) {
            // Pushes the saved bill's target cost with a link to its change card; by this point
            // the save has already been called, and a failed push throws BusinessException.
            String linkUrl = BaseHost + "ejc-prosub-frontend/#/managePlan/changeCard?id=" + saveEntity.getId();
            // The push data is built from a fresh read of the bill with the false flag, separate
            // from the read used for the response.
            ManagePlanChangeVO planChangeVO1 = service.queryDetail(saveEntity.getId(), false);
            ExecutionVO executionVO = this.service.targetCost(planChangeVO1, linkUrl, null, null, false);
            logger.info("总计划变更单，目标成本推送数据： {}", JSON.toJSONString(executionVO));
            CommonResponse<String> response = executionApi.aggPush(executionVO);
            logger.info("总计划变更单-{}，目标成本推送结果： {}", planChangeVO1.getId().toString(), JSON.toJSONString(response));
            if (!response.isSuccess()) {
                throw new BusinessException("目标成本推送失败, 原因：" + response.getMsg());
            }
            return CommonResponse.success("保存成功！", planChangeVO);
        }
        return CommonResponse.success("保存成功！", planChangeVO);
    }

    /**
     * Turns a deleted group row back into an edited row (change type 3) and repeats upward.
     * Recursion only follows rows that were still "del", so each row is visited at most once and a
     * cycle ends. A del row moves up by its parentId, remapped to the new ids on a new bill.
     */
    private void handleChangeState(Long parentId, Map<Long, ManagePlanDetailChangeEntity> parentMap) {
        ManagePlanDetailChangeEntity parent = parentMap.get(parentId);
        if (null != parent) {
            if ("del".equals(parent.getRowState())) {
                parent.setRowState("edit");
                parent.setChangeType(3);
                parent.setChangeTypeDesc("变更项");
                if (null != parent.getParentId()) {
                    this.handleChangeState(parent.getParentId(), parentMap);
                }
            }
        }
    }

    /**
     * @param id 主键
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ManagePlanChangeVO> queryDetail(Long id) {
        ManagePlanChangeVO vo = null;
        vo = this.service.queryDetail(id, true);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @param vos  变更单集合
     * @return
     * @desc 变更单直接删除
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ManagePlanChangeVO> vos) {
        // A null or empty list does nothing and still reports success.
        if(CollectionUtils.isNotEmpty(vos)) {
            // 变更更新目标成本，单据删除要把当前最新一版本计划目标成本撤销，原计划重新提交一次
            List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
            List<ManagePlanEntity> planEntityList = new ArrayList<>();
            for (ManagePlanChangeVO planChangeVO : vos) {
                // Builds each bill's target-cost data with an empty link so its totals can be
                // withdrawn in one batch call below.
                ManagePlanChangeEntity planChangeEntity = this.service.selectById(planChangeVO.getId());
                ExecutionVO executionVO1 = service.targetCost(BeanMapper.map(planChangeEntity, ManagePlanChangeVO.class), "", null, null, false);
                totalExecutionVOList.add(executionVO1.getTotalVO());
                // One source plan is collected per bill, so two bills of the same plan lead to two
                // re-pushes for it.
                planEntityList.add(planService.selectById(planChangeEntity.getSourcePlanId()));
            }
            logger.info("目标成本删除数据" + JSON.toJSONString(totalExecutionVOList));
            CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
            if (!response.isSuccess()) {
                throw new BusinessException("目标成本推送失败," + response.getMsg());
            }
            // 删除后，再获取最新一版提交的总页面提交过的单据再次推目标成本
            for (ManagePlanEntity planEntity : planEntityList) {

                // Lists the source plan's changes by version, highest first; the bills being
                // deleted are still stored at this point.
                List<ManagePlanChangeEntity> planChangeEntities = service.list(new QueryWrapper<ManagePlanChangeEntity>().
                        eq("source_plan_id", planEntity.getId()).
                        orderByDesc("change_version"));
                ExecutionVO executionVO1;
                // 有多个变更版本时取上一版本
                if (planChangeEntities.size() > 1) {
                    String linkUrl = BaseHost + "ejc-prosub-frontend/#/managePlan/changeCard?id=" + planChangeEntities.get(1).getId();
                   executionVO1 = this.service.targetCost(BeanMapper.map(planChangeEntities.get(1), ManagePlanChangeVO.class), linkUrl, null, null, false);
                } else {
                   // 无变更
                    String linkUrl = BaseHost + "ejc-prosub-frontend/#/managePlan/card?id=" + planEntity.getId();
                   executionVO1 = this.planService.targetCost(BeanMapper.map(planEntity, ManagePlanVO.class), linkUrl, null);
                }
                logger.info("总计划删除，目标成本推送数据：{}", JSON.toJSONString(executionVO1));
                CommonResponse<String> response1 = executionApi.aggPush(executionVO1);
                logger.info("总计划-{}删除，目标成本推送结果：{}", planEntity.getId().toString(), JSONObject.toJSONString(response1));
                if (!response1.isSuccess()) {
                    throw new BusinessException("目标成本推送失败," + response1.getMsg());
                }
            }
            // Deletion comes last so the lookups above still find the bills; a failed withdrawal
            // or push throws before it.
            this.service.deleteChangePlan(vos.stream().map(BaseVO::getId).collect(Collectors.toList()));
        }
        return CommonResponse.success("删除成功！");
    }

    /**
     * @param list 数据集合
     * @return
     * @desc 递归标记树节点是否为叶子节点
     */
    private List<Map<String, Object>> creatInnerCode(List<Map<String, Object>> list, String innerCode) {
        // Marks leafFlag in place and returns the same list: a node with a non-null children
        // entry, even an empty list, is false, any other node is true, applied recursively to
        // every level.
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> ypd = list.get(i);
            if (ypd.get("children") != null) {
                List<Map<String, Object>> child = creatInnerCode((List<Map<String, Object>>) ypd.get("children"), null);
                ypd.put("children", child);
                ypd.put("leafFlag", false);
            } else {
                ypd.put("leafFlag", true);
            }
        }
        return list;
    }

    /**
     * @param list     数据集合
     * @param entities 实体存储集合
     * @desc 树转列表存储
     */
    private void treeToList(List<Map<String, Object>> list, List<ManagePlanDetailChangeEntity> entities) {
        // Flattens children before their parent, e.g. a root R with children A and B gives A, B,
        // R, with A's own children placed ahead of A.
        for (Map<String, Object> ypd : list) {
            if (ypd.get("children") != null) {
                treeToList((List<Map<String, Object>>) ypd.get("children"), entities);
            }
            entities.add(BeanMapper.map(ypd, ManagePlanDetailChangeEntity.class));
        }
    }

    @RequestMapping(value = "/targetCostCtrl", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ParamsCheckVO> targetCostCtrl(@RequestBody ManagePlanChangeVO planChangeVO) {
        // 保存
        CommonResponse<ManagePlanChangeVO> planChangeVOCommonResponse = this.getPlanChangeVOCommonResponse(planChangeVO,true);
        // Failures in this endpoint come back as error responses instead of exceptions.
        if(!planChangeVOCommonResponse.isSuccess()){
            return CommonResponse.error(planChangeVOCommonResponse.getMsg());
        }
        ManagePlanChangeVO pcv = planChangeVOCommonResponse.getData();
        // 校验
        String linkUrl = BaseHost + "ejc-prosub-frontend/#/managePlan/changeCard?id=" + pcv.getId();
        // The true flag here differs from the false used in viewTargetCostCtrlInfo when the check
        // data is built.
        ExecutionVO executionVO = this.service.targetCost(pcv, linkUrl,null,null,true);
        logger.info("总计划变更，目标成本校验参数：{}", JSONObject.toJSONString(executionVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        if(!response.isSuccess()){
            return CommonResponse.error(response.getMsg());
        }
        logger.info("总计划变更，目标成本校验结果：{}", JSONObject.toJSONString(response));
        return CommonResponse.success("参数校验成功！", response.getData());
    }

    @GetMapping("/viewTargetCostCtrlInfo")
    @ResponseBody
    public CommonResponse<ParamsCheckVO> viewTargetCostCtrlInfo(@RequestParam("id")Long id){
        // Checks the stored bill as it is, without saving anything first.
        ManagePlanChangeVO pcv = service.queryDetail(id, false);
        // 校验
        String linkUrl = BaseHost + "ejc-prosub-frontend/#/managePlan/changeCard?id=" + pcv.getId();
        // Builds check data with the false flag, the same as a plain save's push, and sends it to
        // the same check call as targetCostCtrl.
        ExecutionVO executionVO = this.service.targetCost(pcv, linkUrl,null,null,false);
        logger.error("总计划变更，目标成本校验参数：{}", JSONObject.toJSONString(executionVO, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        if(!response.isSuccess()){
            return CommonResponse.error(response.getMsg());
        }
        logger.info("总计划变更，目标成本校验结果：{}", JSONObject.toJSONString(response));
        return CommonResponse.success("参数校验成功！", response.getData());
    }


}
