/*
 * Serves batch purchase plans to reference pickers and changes their plan state.
 * refOtherBatPlanData first calls setDefaultParam for fuzzy fields, tenant and organisation scope,
 * then adds fixed state filters, then filters from the searchObject and condition JSON strings. It
 * pages the plans through queryBatPlanVO and attaches their detail rows. Because condition keys
 * are added with put after the defaults, they replace a default filter of the same name.
 * updateBatPlanByQuoteType validates a state code, rewrites it on the chosen plans and saves them
 * together.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.plan.vo.BatPlanEnum;
import com.lorlalio.business.tender.other.bean.OtherBatPlanDetailEntity;
import com.lorlalio.business.tender.other.bean.OtherBatPlanEntity;
import com.lorlalio.business.tender.other.mapper.OtherBatPlanMapper;
import com.lorlalio.business.tender.other.service.IOtherBatPlanDetailService;
import com.lorlalio.business.tender.other.service.IOtherBatPlanService;
import com.lorlalio.business.tender.other.vo.OtherBatPlanDetailVO;
import com.lorlalio.business.tender.other.vo.OtherBatPlanVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Arrays;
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

@Service("otherBatPlanService")
public class OtherBatPlanServiceImpl extends BaseServiceImpl<OtherBatPlanMapper, OtherBatPlanEntity> implements IOtherBatPlanService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Key read from the condition JSON; its value becomes the trusteesId equality filter, not an
     * employeeId filter.
     */
    private static final String CONDITION_TRUSTEES_ID = "employeeId";

    private static final String CONDITION_PROJECT_ID = "projectId";

    private static final String CONDITION_ORG_ID = "orgId";

    private static final String PURCHASE_TYPE = "purchaseType";

    private static final String UNIT_ID = "unitId";

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private IOtherBatPlanDetailService detailService;

    /**
     * Both condition and searchObject are JSON object strings, and either may be empty, in which
     * case its step is skipped.
     */
    @Override
    public IPage<OtherBatPlanVO> refOtherBatPlanData(QueryParam param, String condition, String searchObject) {
        // 设置基础查询条件
        setDefaultParam(param);
        param.getParams().put("planState", new Parameter("eq", BatPlanEnum.PLAN_STATE_WAIT.getPlanState()));//只取待采购计划
        param.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),BillStateEnum.PASSED_STATE.getBillStateCode())));//单据状态是通过或者已提交的
        if (StringUtils.isNotEmpty(searchObject)) {
            // The raw search string is dropped from param and replaced below by one like filter
            // per JSON key.
            param.setSearchObject(null);
            JSONObject searchJson = JSONObject.parseObject(searchObject);
            logger.info("参照查询searchObject：【{}】",searchJson);
            // The null check covers text that parses to a JSON null rather than an object.
            if (null != searchJson && !searchJson.isEmpty()) {
                for (Map.Entry<String, Object> entry : searchJson.entrySet()) {
                    // A key with the same name as an earlier filter, such as planState, is skipped
                    // and that filter is kept.
                    param.getParams().putIfAbsent(entry.getKey(),new Parameter("like",entry.getValue()));
                }
            }
        }
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            logger.info("参照查询condition：【{}】",_con);
            if (_con.containsKey(CONDITION_TRUSTEES_ID)) {
                param.getParams().put("trusteesId",new Parameter("eq",_con.get(CONDITION_TRUSTEES_ID)));
            }
            if (_con.containsKey(CONDITION_PROJECT_ID)) {
                // The project id must be numeric text, or parseLong throws NumberFormatException
                // before any remote call.
                Long projectId = Long.parseLong(_con.get(CONDITION_PROJECT_ID).toString());
                CommonResponse<List<Long>> projectResponse = projectPoolApi.queryProjectIdsByParentProjectId(projectId);
                if (!projectResponse.isSuccess()) {
                    throw new BusinessException("查询项目信息失败！");
                }
                // Filters by every id the project pool returns for this parent, replacing any
                // projectId like filter added from searchObject.
                param.getParams().put("projectId",new Parameter("in",projectResponse.getData()));
            }
            if (_con.containsKey(CONDITION_ORG_ID)) {
                Long orgId = Long.valueOf(_con.get(CONDITION_ORG_ID).toString());
                CommonResponse<OrgVO> orgResp = iOrgApi.getOneById(orgId);
                if (!orgResp.isSuccess() || null == orgResp.getData()) {
                    throw new BusinessException("查询组织信息失败！");
                }
                OrgVO orgVO = orgResp.getData();
                // A department is matched directly on orgId, and the default parentOrgId scope
                // stays in place alongside it.
                if (OrgVO.ORG_TYPE_DEPARTMENT.equals(orgVO.getOrgType())) {
                    param.getParams().put("orgId",new Parameter("eq",orgId));
                } else {
                    // Any other org type filters parentOrgId by the ids of its children, replacing
                    // the default parentOrgId list built in setDefaultParam.
                    param.getParams().put("parentOrgId",new Parameter("in",iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
                }
            }
            if (_con.containsKey(PURCHASE_TYPE)) {
                param.getParams().put(PURCHASE_TYPE,new Parameter("eq",_con.get(PURCHASE_TYPE)));
            }
            if (_con.containsKey(UNIT_ID)) {
                param.getParams().put(UNIT_ID,new Parameter("eq",_con.get(UNIT_ID)));
            }
        }

        IPage<OtherBatPlanVO> pageData = queryBatPlanVO(param);

        if (CollectionUtils.isNotEmpty(pageData.getRecords())) {
            List<OtherBatPlanVO> OtherBatPlanVOS = pageData.getRecords();
            // Ids are turned into strings so that one query fetches the details of every plan on
            // this page.
            List<String> idList = OtherBatPlanVOS.stream().map(BaseVO::getId).map(String::valueOf).collect(Collectors.toList());
            QueryParam detailParam = new QueryParam();
            detailParam.getParams().put("planId",new Parameter("in",idList));
            List<OtherBatPlanDetailEntity> detailEntityList = detailService.queryList(detailParam);
            List<OtherBatPlanDetailVO> detailVOList = BeanMapper.mapList(detailEntityList,OtherBatPlanDetailVO.class);
            // Groups details by planId, so plan 7 with details a and b maps 7 to [a, b].
            Map<Long,List<OtherBatPlanDetailVO>> detailMap = new HashMap<>();
            for (OtherBatPlanDetailVO vo : detailVOList) {
                if (detailMap.containsKey(vo.getPlanId())) {
                    detailMap.get(vo.getPlanId()).add(vo);
                } else {
                    List<OtherBatPlanDetailVO> mapList = new ArrayList<>();
                    mapList.add(vo);
                    detailMap.put(vo.getPlanId(),mapList);
                }
            }
            OtherBatPlanVOS.forEach(OtherBatPlanVO -> {
                // A plan with no detail rows gets null from the map, not an empty list.
                OtherBatPlanVO.setOtherDetailRecord(detailMap.get(OtherBatPlanVO.getId()));
            });
        }
        return pageData;
    }

    /**
     * 设置默认查询条件
     * @param param
     */
    private void setDefaultParam(QueryParam param) {
        // 设置模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are appended to the list param already holds, so a reused param collects
        // duplicates.
        fuzzyFields.add("billCode");
        fuzzyFields.add("planName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("unitName");
        fuzzyFields.add("trusteesName");
        fuzzyFields.add("purchaseName");

        // 租户信息
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 按当前组织的下级组织过滤，部门(类型5)与其他组织分开处理
        CommonResponse<List<OrgVO>> orgResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        if (!orgResponse.isSuccess()) {
            throw new BusinessException("查询失败，获取组织信息失败！");
        }
        // The children of the current org are split by type: 5 means department, and every other
        // type counts as a common organisation.
        List<OrgVO> orgVOList = orgResponse.getData();
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Only one of the two filters is set. For children of types 1, 5 and 5, only parentOrgId
        // with the type 1 id is applied, and the department ids are not used. With no children at
        // all, neither filter is added.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("parentOrgId",new Parameter("in",commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId",new Parameter("in",departmentIds));
        }
    }

    /**
     * 分页查询采购计划并转换为VO
     * @param param
     * @return
     */
    private IPage<OtherBatPlanVO> queryBatPlanVO(QueryParam param) {
        // Runs the paged query with every filter gathered so far.
        IPage<OtherBatPlanEntity> page = super.queryPage(param, false);
        // The new page copies current, size and total from the entity page, and its records are
        // swapped for mapped VOs.
        IPage<OtherBatPlanVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
        List<OtherBatPlanVO> OtherBatPlanVOS = BeanMapper.mapList(page.getRecords(), OtherBatPlanVO.class);
        pageData.setRecords(OtherBatPlanVOS);
        return pageData;
    }

    @Override
    public void updateBatPlanByQuoteType(List<String> idList, Integer planState,Integer establishType) {
        // A state code with no enum description, such as an unknown number, is rejected before any
        // plan is loaded.
        if(StringUtils.isEmpty(BatPlanEnum.getDescriptionByStateCode(planState))){
            throw new BusinessException("计划状态错误");
        }
        // A null or empty id list makes the method do nothing.
        if (CollectionUtils.isNotEmpty(idList)) {
            List<OtherBatPlanEntity> entityList = super.listByIds(idList);
            if (CollectionUtils.isNotEmpty(entityList)) {
                for(OtherBatPlanEntity entity:entityList){
                    // Only when establishType is exactly 0 does a plan already in the completed
                    // state block the update. Any other value, or null, overwrites the state
                    // regardless.
                    if(establishType != null && establishType == 0 && BatPlanEnum.PLAN_STATE_OVER.getPlanState().equals(entity.getPlanState())){
                        logger.info("采购计划编码【{}】计划名称【{}】已采购完成！",entity.getBillCode(),entity.getPlanName());
                        // Throwing inside the loop happens before saveOrUpdateBatch, so none of
                        // the listed plans is saved, including ones already changed in memory.
                        throw new BusinessException("采购计划编码【"+entity.getBillCode()+"】计划名称【"+entity.getPlanName()+"】已采购完成！");
                    }
                    entity.setPlanState(planState);
                }
                // All loaded plans are written in one batch call with the new state.
                super.saveOrUpdateBatch(entityList);
            }
        }
    }
}
