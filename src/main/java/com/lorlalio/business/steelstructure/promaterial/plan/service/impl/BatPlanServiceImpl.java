/*
 * Manages plan records and their detail and control rows. Saving a plan fills in its parent org
 * code and, for new plans, a bill code. The plan is then reloaded, sent to the tender cost API,
 * and its returned control rows replace the stored ones and are linked to detail rows. Every
 * public query first passes through setDefaultParam, which adds tenant and org scope to the shared
 * QueryParam, and then through queryBatPlanVO, which converts pages. Other entry points export
 * plans, serve a filtered reference lookup with details attached, bulk-change plan state and merge
 * two defdoc lists.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.rmat.vo.BatPlanEnum;
import com.lorlalio.business.promaterial.plan.vo.BatPlanControlVO;
import com.lorlalio.business.promaterial.plan.vo.BatPlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.BatPlanVO;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.BatPlanControlEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.BatPlanDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.BatPlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.mapper.BatPlanMapper;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IBatPlanControlService;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IBatPlanDetailService;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IBatPlanService;
import com.lorlalio.business.tender.api.ITenderCostApi;
import com.lorlalio.business.tender.cost.vo.PlanControlRuleDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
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
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The base service supplies the saveOrUpdate, selectById, queryPage, queryList, listByIds and
 * saveOrUpdateBatch calls used below, bound to BatPlanMapper and BatPlanEntity.
 */
@Service("promaterialBatPlanService")
public class BatPlanServiceImpl extends BaseServiceImpl<BatPlanMapper, BatPlanEntity> implements IBatPlanService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Keys read from the condition JSON in refBatPlanData; the employeeId value is applied as a
     * trusteesId filter, not under its own name.
     */
    private static final String CONDITION_TRUSTEES_ID = "employeeId";
    private static final String CONDITION_PROJECT_ID = "projectId";
    private static final String CONDITION_ORG_ID = "orgId";
    /**
     * Rule key passed to the bill code API; it is used only when a plan is created.
     */
    private static final String BILL_CODE = "PARCEL_PLAN_CODE";
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private IDefdocApi defdocApi;
    @Autowired
    private IProjectPoolApi projectPoolApi;
    @Autowired
    private IBatPlanDetailService batPlanDetailService;
    @Autowired
    private ITenderCostApi tenderCostApi;
    @Autowired
    private IBatPlanControlService batPlanControlService;
    /**
     * Runs in one transaction that rolls back on any exception, so a failed bill code or remote
     * call leaves no partial plan or control rows behind.
     */
    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public BatPlanVO saveOrUpdateByVo(BatPlanVO batPlanVO) {

        // The org service is only called when the code is blank but an id is known; if the call
        // fails the code stays blank and saving carries on.
        if (StringUtils.isEmpty(batPlanVO.getParentOrgCode()) && batPlanVO.getParentOrgId() != null) {
            CommonResponse<OrgVO> orgResponse = iOrgApi.getOneById(batPlanVO.getParentOrgId());
            if (orgResponse.isSuccess()) {
                OrgVO orgVO = orgResponse.getData();
                batPlanVO.setParentOrgCode(orgVO.getCode());
            }
        }

        BatPlanEntity entity = BeanMapper.map(batPlanVO, BatPlanEntity.class);
        // An id of null or 0 marks a new plan, and only then is a bill code generated, so updates
        // keep their existing code.
        if (entity.getId() == null || entity.getId() == 0L) {
            logger.info("计划保存参数：{}", JSONObject.toJSONString(batPlanVO));
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), batPlanVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // A plan saved without a state starts in the wait state, which refBatPlanData later
        // requires.
        if (null == entity.getPlanState()) {
            entity.setPlanState(BatPlanEnum.PLAN_STATE_WAIT.getPlanState());
        }

        // Later steps read entity.getId(), so they depend on the save filling in the id of a newly
        // inserted plan.
        super.saveOrUpdate(entity, false);
        List<BatPlanDetailVO> batPlanDetailList = batPlanVO.getBatPlanDetailList();
        // The incoming detail list must be non-null; rows whose rowState is "del" are handed to
        // the tender cost API for deletion, and that call happens even when none match.
        List<BatPlanDetailVO> collect = batPlanDetailList.stream().filter(s -> "del".equals(s.getRowState())).collect(Collectors.toList());
        tenderCostApi.delete(collect);
        // The plan is reloaded from storage so that the returned VO and the data sent to the
        // tender cost API reflect what was actually saved, not the raw input.
        BatPlanEntity batPlanEntity = super.selectById(entity.getId());
        BatPlanVO batPlanVO1 = copyVoByEntity(batPlanEntity);
        CommonResponse<List<PlanControlRuleDetailVO>> allPlanDetailVOCommonResponse = tenderCostApi.saveOrUpdateBatch(batPlanVO1);
        // Only a response code of 0 is treated as success; otherwise the plan is still returned
        // but without a control list, and old control rows are left untouched.
        if (allPlanDetailVOCommonResponse.getCode() == 0) {

            // Existing control rows of this plan are soft-deleted by setting dr to 1 before the
            // fresh set is inserted, so each save leaves exactly one live set.
            LambdaUpdateWrapper<BatPlanControlEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BatPlanControlEntity::getPId, entity.getId());
            updateWrapper.set(BaseEntity::getDr, 1);
            batPlanControlService.update(updateWrapper);
            List<BatPlanControlEntity> batPlanControlEntities = BeanMapper.mapList(allPlanDetailVOCommonResponse.getData(), BatPlanControlEntity.class);
            for (BatPlanControlEntity batPlanControlEntity : batPlanControlEntities) {
                batPlanControlEntity.setPId(entity.getId());
                // Ids from the API response are cleared so that saveBatch inserts new rows instead
                // of targeting the returned ids.
                batPlanControlEntity.setId(null);
            }
            batPlanControlService.saveBatch(batPlanControlEntities);

            List<BatPlanControlVO> batPlanControlVOS = BeanMapper.mapList(allPlanDetailVOCommonResponse.getData(), BatPlanControlVO.class);
            for (BatPlanControlVO batPlanControlVO : batPlanControlVOS) {

                // planIds is a comma-separated list of detail ids, for example "12, 15" becomes
                // [12, 15], and every detail row with a matching id is added to this control's
                // children. A null planIds or a non-numeric token throws, and a repeated id adds
                // the same detail twice.
                String planIds = batPlanControlVO.getPlanIds();
                List<Long> planIdList = Arrays.stream(planIds.split(","))
                        .map(s -> Long.parseLong(s.trim()))
                        .collect(Collectors.toList());

                for (Long aLong : planIdList) {
                    for (BatPlanDetailVO batPlanDetailVO : batPlanVO1.getBatPlanDetailList()) {
                        if (aLong.equals(batPlanDetailVO.getId())) {
                            batPlanControlVO.getChildren().add(batPlanDetailVO);
                        }
                    }

                }
            }
            batPlanVO1.setBatPlanControlList(batPlanControlVOS);
        }
        return batPlanVO1;
    }

    /**
     * Rebuilds the same control-to-detail grouping as saveOrUpdateByVo, but from the stored
     * control list; the plan must exist and its control list must be non-null.
     */
    @Override
    public BatPlanVO queryBatPlanDetailById(Long id) {
        BatPlanEntity entity = super.selectById(id);
        BatPlanVO batPlanVO = copyVoByEntity(entity);
        for (BatPlanControlVO batPlanControlVO : batPlanVO.getBatPlanControlList()) {
            String planIds = batPlanControlVO.getPlanIds();
            List<Long> planIdList = Arrays.stream(planIds.split(","))
                    .map(s -> Long.parseLong(s.trim()))
                    .collect(Collectors.toList());
            for (Long aLong : planIdList) {
                for (BatPlanDetailVO batPlanDetailVO : batPlanVO.getBatPlanDetailList()) {
                    if (aLong.equals(batPlanDetailVO.getId())) {
                        batPlanControlVO.getChildren().add(batPlanDetailVO);
                    }
                }

            }
        }
        return batPlanVO;
    }

    /**
     * setDefaultParam must run first because it adds the tenant and org scope to param.
     */
    @Override
    public IPage<BatPlanVO> queryBatPlanPage(QueryParam param) {
        this.setDefaultParam(param);
        return queryBatPlanVO(param);
    }

    /**
     * The param is pinned to page 1 with size 10000 before querying, which caps the export at that
     * many rows; no match yields an empty list rather than null.
     */
    @Override
    public List<BatPlanVO> excelExportBatPlan(QueryParam param) {
        this.setDefaultParam(param);
        param.setPageIndex(1);
        param.setPageSize(10000);
        List<BatPlanEntity> entityList = super.queryList(param);

        if (CollectionUtils.isNotEmpty(entityList)) {
            List<BatPlanVO> list = BeanMapper.mapList(entityList, BatPlanVO.class);
            for (BatPlanVO vo : list) {

                // Bill states that getBillStateName does not map leave the name null.
                vo.setBillStateName(getBillStateName(vo.getBillState()));
                vo.setPlanStateName(BatPlanEnum.getDescriptionByStateCode(vo.getPlanState()));
            }
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Reference lookup: only plans in the wait state whose bill state is committed or passed are
     * offered.
     */
    @Override
    public IPage<BatPlanVO> refBatPlanData(QueryParam param, String condition, String searchObject) {
        this.setDefaultParam(param);
        param.getParams().put("planState", new Parameter("eq", BatPlanEnum.PLAN_STATE_WAIT.getPlanState()));
        param.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        // The raw search object is cleared and each JSON key becomes its own "like" filter, so
        // {"planName":"A"} filters planName like A.
        if (StringUtils.isNotEmpty(searchObject)) {
            param.setSearchObject(null);
            JSONObject searchJson = JSONObject.parseObject(searchObject);
            logger.info("参照查询searchObject：【{}】", searchJson);
            if (searchJson != null && !searchJson.isEmpty()) {
                for (Map.Entry<String, Object> entry : searchJson.entrySet()) {
                    param.getParams().put(entry.getKey(), new Parameter("like", entry.getValue()));
                }
            }
        }
        //筛选条件处理
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            logger.info("参照查询condition：【{}】", _con);
            if (_con.containsKey(CONDITION_TRUSTEES_ID)) {
                param.getParams().put("trusteesId", new Parameter("eq", _con.get(CONDITION_TRUSTEES_ID)));
            }

            if (_con.containsKey(CONDITION_PROJECT_ID)) {
                // The project id is expanded to the project ids returned for it as a parent, and
                // plans are matched by "in" on that list.
                Long projectId = Long.parseLong(_con.get(CONDITION_PROJECT_ID).toString());
                CommonResponse<List<Long>> projectResponse = projectPoolApi.queryProjectIdsByParentProjectId(projectId);
                if (!projectResponse.isSuccess()) {
                    throw new BusinessException("查询项目信息失败！");
                }

                param.getParams().put("projectId", new Parameter("in", projectResponse.getData()));
            }

            if (_con.containsKey(CONDITION_ORG_ID)) {
                Long orgId = Long.valueOf(_con.get(CONDITION_ORG_ID).toString());
                CommonResponse<OrgVO> orgResp = iOrgApi.getOneById(orgId);
                if (!orgResp.isSuccess() || orgResp.getData() == null) {
                    throw new BusinessException("查询组织信息失败！");
                }
                OrgVO orgVO = orgResp.getData();
                // Department orgs filter by exact orgId; any other org filters parentOrgId over
                // its children. A put replaces any entry under the same key set by
                // setDefaultParam, so this narrows or overrides the default org scope.
                if (OrgVO.ORG_TYPE_DEPARTMENT.equals(orgVO.getOrgType())) {
                    param.getParams().put("orgId", new Parameter("eq", orgId));
                } else {
                    param.getParams().put("parentOrgId", new Parameter("in", iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId).getData().
                            stream().map(BaseVO::getId).collect(Collectors.toList()))
                    );
                }
            }
        }
        IPage<BatPlanVO> pageData = queryBatPlanVO(param);
        if (CollectionUtils.isNotEmpty(pageData.getRecords())) {
            List<BatPlanVO> batPlanVOList = pageData.getRecords();
            //多表关联查询
            List<String> idList = batPlanVOList.stream().map(BaseVO::getId).map(String::valueOf).collect(Collectors.toList());
            QueryParam detailParam = new QueryParam();
            detailParam.getParams().put("planId", new Parameter("in", idList));
            List<BatPlanDetailEntity> detailEntityList = batPlanDetailService.queryList(detailParam);
            List<BatPlanDetailVO> detailVOList = BeanMapper.mapList(detailEntityList, BatPlanDetailVO.class);
            Map<Long, List<BatPlanDetailVO>> detailMap = new HashMap<>();
            for (BatPlanDetailVO vo : detailVOList) {
                if (detailMap.containsKey(vo.getPlanId())) {
                    detailMap.get(vo.getPlanId()).add(vo);
                } else {
                    List<BatPlanDetailVO> mapList = new ArrayList<>();
                    mapList.add(vo);
                    detailMap.put(vo.getPlanId(), mapList);
                }
            }
            batPlanVOList.forEach(batPlanVO -> batPlanVO.setBatPlanDetailList(detailMap.get(batPlanVO.getId())));
        }
        return pageData;
    }

    /**
     * The state is rejected when the enum has no description for it. An empty id list, or ids that
     * match no plans, make this a no-op.
     */
    @Override
    public void updateBatPlanByQuoteType(List<String> idList, Integer planState, Integer establishType) {
        if (StringUtils.isEmpty(BatPlanEnum.getDescriptionByStateCode(planState))) {
            throw new BusinessException("计划状态错误");
        }
        if (CollectionUtils.isNotEmpty(idList)) {
            List<BatPlanEntity> entityList = super.listByIds(idList);
            if (CollectionUtils.isNotEmpty(entityList)) {
                for (BatPlanEntity entity : entityList) {
                    // With establishType 0, a single plan already in the over state aborts the
                    // whole batch before anything is saved.
                    if (establishType != null && establishType == 0 && BatPlanEnum.PLAN_STATE_OVER.getPlanState().equals(entity.getPlanState())) {
                        logger.info("采购计划编码【{}】计划名称【{}】已采购完成！", entity.getBillCode(), entity.getPlanName());
                        throw new BusinessException("采购计划编码【" + entity.getBillCode() + "】计划名称【" + entity.getPlanName() + "】已采购完成！");
                    }
                    entity.setPlanState(planState);
                }
                super.saveOrUpdateBatch(entityList);
            }
        }
    }

    /**
     * Merges the entries of two defdoc codes; a failed response for either code is skipped rather
     * than raised, and only entries whose enabled flag is 1 are returned.
     */
    @Override
    public List<DefdocDetailVO> refPurchaseDate() {
        String wzDefCode = "pro-supply-material-supply-content";
        String zzcDefCode = "pro-supply-revolving-materials-supply-content";
        List<DefdocDetailVO> list = new ArrayList<>();
        CommonResponse<List<DefdocDetailVO>> wzRes = defdocApi.getDefDocByDefCode(wzDefCode);
        if (wzRes.isSuccess()) {
            list.addAll(wzRes.getData());
        }
        CommonResponse<List<DefdocDetailVO>> zzcRes = defdocApi.getDefDocByDefCode(zzcDefCode);
        if (zzcRes.isSuccess()) {
            list.addAll(zzcRes.getData());
        }
        List<DefdocDetailVO> collect = list.stream().filter(vo -> 1 == vo.getEnabled()).collect(Collectors.toList());
        return collect;
    }

    /**
     * Converts the entity page into a VO page that keeps the current page, size and total, adding
     * each plan's state name.
     */
    private IPage<BatPlanVO> queryBatPlanVO(QueryParam param) {
        IPage<BatPlanEntity> page = super.queryPage(param, false);
        IPage<BatPlanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        List<BatPlanVO> batPlanVOList = BeanMapper.mapList(page.getRecords(), BatPlanVO.class);
        for (BatPlanVO vo : batPlanVOList) {
            vo.setPlanStateName(BatPlanEnum.getDescriptionByStateCode(vo.getPlanState()));
        }
        pageData.setRecords(batPlanVOList);
        return pageData;
    }

    /**
     * Mutates param in place: it adds fuzzy fields, the tenant filter and an org scope built from
     * the children of the caller's org. Calling it twice on one param would add the fuzzy fields
     * again.
     */
    private void setDefaultParam(QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("planName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("unitName");
        fuzzyFields.add("trusteesName");
        fuzzyFields.add("purchaseName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        CommonResponse<List<OrgVO>> orgResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if (!orgResponse.isSuccess()) {
            throw new BusinessException("查询失败，获取组织信息失败！");
        }
        List<OrgVO> orgVOList = orgResponse.getData();
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.forEach(
                org -> {
                    // Orgs of type 5 are collected apart from all others.
                    if (5 == org.getOrgType()) {
                        departmentIds.add(org.getId());
                    } else {
                        commonOrgIds.add(org.getId());
                    }
                }
        );
        // Non-type-5 orgs take precedence: for children of types 1 and 5, only the type-1 id
        // becomes a parentOrgId filter, and type-5 ids filter orgId only when no other type
        // exists. If there are no children at all, no org filter is added.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
    }

    /**
     * Shared by save and detail loading so that returned plans always carry their state name.
     */
    private BatPlanVO copyVoByEntity(BatPlanEntity entity) {
        BatPlanVO vo = BeanMapper.map(entity, BatPlanVO.class);
        vo.setPlanStateName(BatPlanEnum.getDescriptionByStateCode(vo.getPlanState()));
        return vo;
    }

    /**
     * Both approving states map to the same label; an unmatched or null state returns null.
     */
    private String getBillStateName(Integer billState) {
        String billStateName = null;
        if (BillStateEnum.UNCOMMITED_STATE.getBillStateCode().equals(billState)) {
            billStateName = "自由态";
        } else if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(billState)) {
            billStateName = "已提交";
        } else if (BillStateEnum.APPROVING_HAS_STATE.getBillStateCode().equals(billState)) {
            billStateName = "审核中";
        } else if (BillStateEnum.PASSED_STATE.getBillStateCode().equals(billState)) {
            billStateName = "审批通过";
        } else if (BillStateEnum.UNAPPROVED.getBillStateCode().equals(billState)) {
            billStateName = "审批驳回";
        } else if (BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode().equals(billState)) {
            billStateName = "审核中";
        }
        return billStateName;
    }

}
