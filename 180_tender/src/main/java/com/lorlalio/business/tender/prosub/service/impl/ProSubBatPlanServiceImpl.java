/*
 * Serves reference lookups over batch purchase plans and bulk plan-state changes.
 * refProSubBatPlanData builds one QueryParam in layers: setDefaultParam adds fuzzy fields, tenant
 * and the caller's org scope, then fixed state filters, search-object like filters and condition
 * filters are put on top, so later puts replace earlier keys of the same name. queryBatPlanVO
 * turns the entity page into VOs, and the details of the page's plans are loaded in one query and
 * hung on each plan. updateBatPlanByQuoteType checks the target state against BatPlanEnum, sets it
 * on the loaded plans and saves them in one batch.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.plan.vo.BatPlanEnum;
import com.lorlalio.business.tender.prosub.bean.ProSubBatPlanDetailEntity;
import com.lorlalio.business.tender.prosub.bean.ProSubBatPlanEntity;
import com.lorlalio.business.tender.prosub.mapper.ProSubBatPlanMapper;
import com.lorlalio.business.tender.prosub.service.IProSubBatPlanDetailService;
import com.lorlalio.business.tender.prosub.service.IProSubBatPlanService;
import com.lorlalio.business.tender.prosub.vo.ProSubBatPlanDetailVO;
import com.lorlalio.business.tender.prosub.vo.ProSubBatPlanVO;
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

@Service("proSubBatPlanService")
public class ProSubBatPlanServiceImpl extends BaseServiceImpl<ProSubBatPlanMapper, ProSubBatPlanEntity> implements IProSubBatPlanService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    //参照查询使用属性类型常量
    private static final String CONDITION_TRUSTEES_ID = "employeeId";
    /**
     * Keys read from the condition JSON; CONDITION_TRUSTEES_ID feeds the trusteesId filter, the
     * others feed filters of the same name.
     */
    private static final String CONDITION_PROJECT_ID = "projectId";
    private static final String CONDITION_ORG_ID = "orgId";
    private static final String PURCHASE_TYPE = "purchaseType";
    private static final String UNIT_ID = "unitId";


    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private IProSubBatPlanDetailService detailService;

    @Override
    public IPage<ProSubBatPlanVO> refProSubBatPlanData(QueryParam queryParam, String condition, String searchObject) {
        // Must run first: the condition block below puts orgId or parentOrgId over the org scope
        // set here, which would be lost if the order were reversed.
        setDefaultParam(queryParam);
        // These puts replace any planState or billState the caller already sent, so only waiting
        // plans whose bill is committed or passed can be listed.
        queryParam.getParams().put("planState", new Parameter("eq", BatPlanEnum.PLAN_STATE_WAIT.getPlanState()));
        queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        // 参照查询
        if(StringUtils.isNotEmpty(searchObject)){
            // The raw search object is cleared, and each of its keys becomes a like filter
            // instead. A key with the same name as an earlier filter is skipped and that filter is kept.
            queryParam.setSearchObject(null);
            JSONObject searchJson = JSONObject.parseObject(searchObject);
            logger.info("参照查询searchObject：【{}】", searchJson);
            if(searchJson != null && !searchJson.isEmpty()){
                for (Map.Entry<String,Object> entry : searchJson.entrySet()){
                    queryParam.getParams().putIfAbsent(entry.getKey(), new Parameter("like", entry.getValue()));
                }
            }
        }
        // 默认只查值类型 0、1、2 的计划
        queryParam.getParams().put("valueType", new Parameter("in", Arrays.asList(0,1,2)));
        // 上游单据查询
        if(StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            logger.info("参照查询condition：【{}】", _con);
            if(_con.containsKey(CONDITION_TRUSTEES_ID)){
                queryParam.getParams().put("trusteesId", new Parameter("eq", _con.get(CONDITION_TRUSTEES_ID)));
            }
            if(_con.containsKey(CONDITION_PROJECT_ID)){
                //项目父子项目
                Long projectId = Long.parseLong(_con.get(CONDITION_PROJECT_ID).toString());
                // The project id is widened to the ids the pool returns for it as a parent, so
                // plans of child projects match as well; a failed response aborts the query.
                CommonResponse<List<Long>> projectResponse = projectPoolApi.queryProjectIdsByParentProjectId(projectId);
                if(!projectResponse.isSuccess()){
                    throw new BusinessException("查询项目信息失败！");
                }
                queryParam.getParams().put("projectId", new Parameter("in", projectResponse.getData()));
            }
            // 组织部门展示逻辑
            if(_con.containsKey(CONDITION_ORG_ID)){
                // A non-numeric orgId makes Long.valueOf throw NumberFormatException before the
                // org service is called.
                Long orgId = Long.valueOf(_con.get(CONDITION_ORG_ID).toString());
                CommonResponse<OrgVO> orgResp = iOrgApi.getOneById(orgId);
                if(!orgResp.isSuccess() || null == orgResp.getData()){
                    throw new BusinessException("查询组织信息失败！");
                }
                OrgVO orgVO = orgResp.getData();
                // A department filters on the plan's own orgId; any other org type filters
                // parentOrgId against its children without project departments. The default key of
                // the other name from setDefaultParam stays, so both filters then apply.
                if(OrgVO.ORG_TYPE_DEPARTMENT.equals(orgVO.getOrgType())){
                    queryParam.getParams().put("orgId", new Parameter("eq", orgId));
                } else {
                    queryParam.getParams().put("parentOrgId", new Parameter("in", iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
                }
            }
            if(_con.containsKey(PURCHASE_TYPE)){
                queryParam.getParams().put("purchaseType", new Parameter("eq", _con.get(PURCHASE_TYPE)));
            }
            if(_con.containsKey(UNIT_ID)){
                queryParam.getParams().put("unitId", new Parameter("eq", _con.get(UNIT_ID)));
            }
            // 条件中值类型为 "3" 时只查该类型
            if(_con.containsKey("valueType") && "3".equals(_con.get("valueType"))){
                // Only the string "3" matches; a JSON number 3 parses as an Integer, fails equals,
                // and the default 0,1,2 filter stays.
                queryParam.getParams().put("valueType", new Parameter("eq",  _con.get("valueType")));
            }
        }
        // Paging and state names come from queryBatPlanVO; details are added below only when the
        // page has records, so an empty page skips the detail query.
        IPage<ProSubBatPlanVO> pageData = this.queryBatPlanVO(queryParam);
        if(CollectionUtils.isNotEmpty(pageData.getRecords())){
            List<ProSubBatPlanVO> proSubBatPlanVOS = pageData.getRecords();
            // Plan ids are passed as strings to the planId in filter, one detail query for the
            // whole page.
            List<String> idList = proSubBatPlanVOS.stream().map(BaseVO::getId).map(String::valueOf).collect(Collectors.toList());
            QueryParam detailParam = new QueryParam();
            detailParam.getParams().put("planId", new Parameter("in", idList));
            List<ProSubBatPlanDetailEntity> detailEntityList = detailService.queryList(detailParam);
            List<ProSubBatPlanDetailVO> detailVOList = BeanMapper.mapList(detailEntityList, ProSubBatPlanDetailVO.class);
            // Groups details by planId, e.g. details with planIds 7, 7, 9 give {7: [a, b], 9:
            // [c]}.
            Map<Long, List<ProSubBatPlanDetailVO>> detailMap = new HashMap<>();
            for (ProSubBatPlanDetailVO _detailVO : detailVOList){
                if (detailMap.containsKey(_detailVO.getPlanId())) {
                    detailMap.get(_detailVO.getPlanId()).add(_detailVO);
                } else{
                    List<ProSubBatPlanDetailVO> mapList = new ArrayList<>();
                    mapList.add(_detailVO);
                    detailMap.put(_detailVO.getPlanId(), mapList);
                }
            }

            proSubBatPlanVOS.forEach(proSubBatPlanVO -> {
                // A plan with no detail rows gets null here, not an empty list.
                proSubBatPlanVO.setSubDetailRecord(detailMap.get(proSubBatPlanVO.getId()));
            });
        }

        return pageData;
    }

    /**
     * 查询参数设置默认条件
     */
    private void setDefaultParam(QueryParam queryParam){
        // Fields are appended to the caller's own list, so calling this twice on one QueryParam
        // adds them twice.
        List<String> fuzzyFields = queryParam.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("planName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("unitName");
        fuzzyFields.add("trusteesName");
        fuzzyFields.add("purchaseName");
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 获取当前用户组织机构信息
        CommonResponse<List<OrgVO>> orgResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        // The org scope comes from the children of the current user's org; a failed response stops
        // the query instead of listing without an org filter.
        if(!orgResponse.isSuccess()){
            throw new BusinessException("查询失败，获取组织信息失败！");
        }
        List<OrgVO> orgVOList = orgResponse.getData();
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Org type 5 is collected as a department id; every other type counts as a common org.
        orgVOList.forEach(org -> {
            if(5 == org.getOrgType().intValue()){
                departmentIds.add(org.getId());
            } else{
                commonOrgIds.add(org.getId());
            }
        });
        // Common orgs win: children of types [1, 5] give only parentOrgId in [id of type 1] and
        // the department is ignored; with no children no org filter is added.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            queryParam.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
        } else if(CollectionUtils.isNotEmpty(departmentIds)) {
            queryParam.getParams().put("orgId", new Parameter("in", departmentIds));
        }
    }

    private IPage<ProSubBatPlanVO> queryBatPlanVO(QueryParam queryParam){
        IPage<ProSubBatPlanEntity> page = super.queryPage(queryParam, false);
        // The new page copies current, size and total from the entity page so the caller still
        // sees correct paging.
        IPage<ProSubBatPlanVO> pageData = new Page<ProSubBatPlanVO>(page.getCurrent(), page.getSize(), page.getTotal());
        List<ProSubBatPlanVO> proSubBatPlanVOS = BeanMapper.mapList(page.getRecords(), ProSubBatPlanVO.class);
        for (ProSubBatPlanVO batPlanVO : proSubBatPlanVOS){
            // The display name is looked up from the numeric planState via BatPlanEnum.
            batPlanVO.setPlanStateName(BatPlanEnum.getDescriptionByStateCode(batPlanVO.getPlanState()));
        }
        pageData.setRecords(proSubBatPlanVOS);

        return pageData;
    }

    @Override
    public void updateBatPlanByQuoteType(List<String> idList, Integer planState, Integer establishType) {
        // A state with no description in BatPlanEnum is rejected before anything is loaded.
        if(StringUtils.isEmpty(BatPlanEnum.getDescriptionByStateCode(planState))){
            throw new BusinessException("计划状态错误");
        }
        if(CollectionUtils.isNotEmpty(idList)){
            // Ids with no row are simply absent from the result, so unknown ids are skipped
            // without error.
            List<ProSubBatPlanEntity> entityList = (List<ProSubBatPlanEntity>) super.listByIds(idList);
            if(CollectionUtils.isNotEmpty(entityList)){
                for (ProSubBatPlanEntity entity : entityList){
                    // With establishType 0, one plan already in PLAN_STATE_OVER aborts the whole
                    // call before saving, so no plan is written; null or other values let finished
                    // plans be overwritten too.
                    if(establishType != null && establishType == 0 && BatPlanEnum.PLAN_STATE_OVER.getPlanState().equals(entity.getPlanState())){
                        logger.info("采购计划编码【{}】计划名称【{}】已采购完成！", entity.getBillCode(), entity.getPlanName());
                        throw new BusinessException("采购计划编码【" + entity.getBillCode() + "】计划名称【" + entity.getPlanName() + "】已采购完成！" );
                    }
                    entity.setPlanState(planState);
                }
                // All loaded plans are written in one batch only after every check in the loop has
                // passed.
                super.saveOrUpdateBatch(entityList);
            }
        }
    }
}
