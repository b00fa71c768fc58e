/*
 * Saves, pages, exports and bulk-updates plans, and answers a reference query that adds each
 * plan's detail rows. Every list query first calls setDefaultParam, which limits results to the
 * current tenant and to the organizations returned as children of the current org; queryBatPlanVO
 * then pages the entities and maps them to VOs with a plan state name. refBatPlanData builds on
 * that scope with state, search and condition filters, widening project and organization ids into
 * id lists through IProjectPoolApi and IOrgApi, and then loads details for the whole page in one
 * query through the detail service. New plans get a bill code from IBillCodeApi inside the save
 * transaction.
 */
package com.lorlalio.business.promaterial.plan.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.plan.bean.BatPlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.BatPlanEntity;
import com.lorlalio.business.promaterial.plan.mapper.BatPlanMapper;
import com.lorlalio.business.promaterial.plan.service.IBatPlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IBatPlanService;
import com.lorlalio.business.promaterial.plan.vo.BatPlanDetailVO;
import com.lorlalio.business.promaterial.plan.vo.BatPlanEnum;
import com.lorlalio.business.promaterial.plan.vo.BatPlanVO;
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
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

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

@Service("batPlanService")
public class BatPlanServiceImpl extends BaseServiceImpl<BatPlanMapper, BatPlanEntity> implements IBatPlanService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 参照条件
     */
    private static final String CONDITION_TRUSTEES_ID = "employeeId";
    /**
     * Keys read from the reference query's condition JSON; the employeeId key is stored as a
     * filter on the trusteesId field, while the project and org keys keep their own names as
     * filter names.
     */
    private static final String CONDITION_PROJECT_ID = "projectId";
    private static final String CONDITION_ORG_ID = "orgId";
    /**
     * Rule code passed to the bill code service when a new plan needs its code.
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

    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
    public BatPlanVO saveOrUpdateByVo(BatPlanVO batPlanVO) {
        // The parent org code is looked up only when it is blank and a parent id is present; if
        // the lookup fails, the code stays blank and the save goes on.
        if (StringUtils.isEmpty(batPlanVO.getParentOrgCode()) && batPlanVO.getParentOrgId() != null) {
            // 根据parentId查询
            CommonResponse<OrgVO> orgResponse = this.iOrgApi.getOneById(batPlanVO.getParentOrgId());
            if (orgResponse.isSuccess()) {
                OrgVO orgVO = orgResponse.getData();
                batPlanVO.setParentOrgCode(orgVO.getCode());
            }
        }

        BatPlanEntity entity = BeanMapper.map(batPlanVO, BatPlanEntity.class);
        // A null or zero id counts as a new plan, so only new plans get a bill code and existing
        // ones keep theirs. A failed code request throws, which rolls back the transaction because
        // rollbackFor covers Exception.
        if (entity.getId() == null || entity.getId() == 0) {
            // 设置单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), batPlanVO);
            CommonResponse<String> billCode = this.billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // 默认计划状态为待采购
        if (entity.getPlanState() == null) {
            // Applied only when the caller sent no plan state, so a given state is kept as it is.
            entity.setPlanState(BatPlanEnum.PLAN_STATE_WAIT.getPlanState());
        }
        super.saveOrUpdate(entity, false);
        // The VO is mapped from the saved entity rather than returned from the input, so it
        // carries the bill code and default state set above.
        return this.copyVoByEntity(entity);
    }

    @Override
    public BatPlanVO queryBatPlanDetailById(Long id) {
        BatPlanEntity entity = this.selectById(id);
        return this.copyVoByEntity(entity);
    }

    @Override
    public IPage<BatPlanVO> queryBatPlanPage(QueryParam param) {
        // setDefaultParam changes param in place, adding tenant and org scope before the paged
        // query.
        this.setDefaultParam(param);
        return this.queryBatPlanVO(param);
    }

    @Override
    public List<BatPlanVO> excelExportBatPlan(QueryParam param) {
        this.setDefaultParam(param);
        // The caller's paging is replaced with page 1 and size 10000 before the list query.
        param.setPageIndex(1);
        param.setPageSize(10000);
        List<BatPlanEntity> entityList = this.queryList(param);
        if (CollectionUtils.isNotEmpty(entityList)) {
            List<BatPlanVO> list = BeanMapper.mapList(entityList, BatPlanVO.class);
            for (BatPlanVO vo : list) {
                // Only the export fills the bill state name; a state code with no match gets a
                // null name.
                vo.setBillStateName(getBillStateName(vo.getBillState()));
                vo.setPlanStateName(BatPlanEnum.getDescriptionByStateCode(vo.getPlanState()));
            }
            return list;
        } else {
            // An empty result gives an empty list, never null.
            return new ArrayList<>();
        }
    }

    @Override
    public IPage<BatPlanVO> refBatPlanData(QueryParam param, String condition, String searchObject) {
        // The defaults go in first, so the orgId condition handled below can replace the default
        // org scope, since params is a map and put overwrites the key.
        this.setDefaultParam(param);
        // 参照查询的条件：已提交/审批通过，且计划状态为待采购
        param.getParams().put("planState", new Parameter("eq", BatPlanEnum.PLAN_STATE_WAIT.getPlanState()));
        // Only plans in the committed or passed bill states are offered for reference.
        param.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        // 处理自定义模糊查询的数据
        if (StringUtils.isNotEmpty(searchObject)) {
            // The raw searchObject is cleared, and each of its keys other than tenantId and orgId
            // becomes a "like" filter on the field of that name.
            param.setSearchObject(null);
            JSONObject searchJson = JSONObject.parseObject(searchObject);
            logger.info("参照查询searchObject：【{}】", searchJson);
            if (searchJson != null && !searchJson.isEmpty()) {
                for (Map.Entry<String, Object> entry : searchJson.entrySet()) {
                    // tenantId and orgId are skipped so a free-text search cannot overwrite the
                    // tenant and org scope filters already in the map.
                    if ("tenantId".equals(entry.getKey()) || CONDITION_ORG_ID.equals(entry.getKey())) {
                        continue;
                    }
                    // A search key that matches an existing filter name replaces that filter with
                    // a like filter on the same field.
                    param.getParams().put(entry.getKey(), new Parameter("like", entry.getValue()));
                }
            }
        }
        // 处理业务员、项目id、所属部门-条件信息
        if (StringUtils.isNotEmpty(condition)) {
            // 处理参照查询的条件
            JSONObject _con = JSONObject.parseObject(condition);
            logger.info("参照查询condition：【{}】", _con);
            if (_con.containsKey(CONDITION_TRUSTEES_ID)) {
                param.getParams().put("trusteesId", new Parameter("eq", _con.get(CONDITION_TRUSTEES_ID)));
            }

            if (_con.containsKey(CONDITION_PROJECT_ID)) {
                // The project id is read as text and parsed, and the filter becomes an in over the
                // ids returned for that project and its sub-projects. A failed response throws
                // instead of running the query unfiltered.
                Long projectId = Long.parseLong(_con.get(CONDITION_PROJECT_ID).toString());
                // 根据项目查询，项目及子项目的id
                CommonResponse<List<Long>> projectResponse = this.projectPoolApi.queryProjectIdsByParentProjectId(projectId);
                if (!projectResponse.isSuccess()) {
                    throw new BusinessException("查询项目信息失败！");
                }
                param.getParams().put(CONDITION_PROJECT_ID, new Parameter("in", projectResponse.getData()));
            }

            if (_con.containsKey(CONDITION_ORG_ID)) {
                Long orgId = Long.valueOf(_con.get(CONDITION_ORG_ID).toString());
                // The requested org must appear among the children returned for the current org,
                // otherwise the query is refused.
                List<Long> allowedOrgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
                if (!allowedOrgIds.contains(orgId)) {
                    throw new BusinessException("无权查询该组织的数据！");
                }
                // 子级公司及部门
                CommonResponse<OrgVO> orgResp = iOrgApi.getOneById(orgId);
                OrgVO orgVO = orgResp.getData();
                // A department is matched exactly; any other org type is widened to the ids
                // returned as its children. For example, if department 7 is chosen, the filter
                // becomes orgId eq 7 and replaces the default in-list.
                if (OrgVO.ORG_TYPE_DEPARTMENT.equals(orgVO.getOrgType())) {
                    param.getParams().put(CONDITION_ORG_ID, new Parameter("eq", orgId));
                } else {
                    param.getParams().put(CONDITION_ORG_ID, new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
                }
            }
        }
        IPage<BatPlanVO> pageData = this.queryBatPlanVO(param);
        // 如果计划列表有数据，明细需要返回
        if (CollectionUtils.isNotEmpty(pageData.getRecords())) {
            List<BatPlanVO> batPlanVOList = pageData.getRecords();
            // Plan ids are turned into strings for the planId in filter, so one detail query
            // covers the whole page instead of one query per plan.
            List<String> idList = batPlanVOList.stream().map(BaseVO::getId).map(String::valueOf).collect(Collectors.toList());
            // 查询计划明细
            QueryParam detailParam = new QueryParam();
            detailParam.getParams().put("planId", new Parameter("in", idList));
            List<BatPlanDetailEntity> detailEntityList = (List<BatPlanDetailEntity>) batPlanDetailService.queryList(detailParam);
            List<BatPlanDetailVO> detailVOList = BeanMapper.mapList(detailEntityList, BatPlanDetailVO.class);
            // 转化为map映射关系：key：planId，value：detailVOList
            Map<Long, List<BatPlanDetailVO>> detailMap = new HashMap<>();
            // Groups details by planId: details for plans 5, 5 and 8 become {5: [a, b], 8: [c]}.
            for (BatPlanDetailVO vo : detailVOList) {
                if (detailMap.containsKey(vo.getPlanId())) {
                    detailMap.get(vo.getPlanId()).add(vo);
                } else {
                    List<BatPlanDetailVO> mapList = new ArrayList<>();
                    mapList.add(vo);
                    detailMap.put(vo.getPlanId(), mapList);
                }
            }
            // 设置计划集合
            batPlanVOList.forEach(batPlanVO -> batPlanVO.setBatPlanDetailList(detailMap.get(batPlanVO.getId())));
        }
        return pageData;
    }

    @Override
    public void updateBatPlanByQuoteType(List<String> idList, Integer planState) {
        // A state code is valid only if BatPlanEnum has a description for it; an unknown code
        // gives an empty or null description and is rejected before any load.
        if (StringUtils.isEmpty(BatPlanEnum.getDescriptionByStateCode(planState))) {
            throw new BusinessException("计划状态错误");
        }
        // A null or empty id list does nothing.
        if (CollectionUtils.isNotEmpty(idList)) {
            List<BatPlanEntity> entityList = (List<BatPlanEntity>) this.listByIds(idList);
            if (CollectionUtils.isNotEmpty(entityList)) {
                for (BatPlanEntity entity : entityList) {
                    // One plan already in the finished state aborts the call. States set on
                    // earlier entities exist only in memory, and the batch save comes after the
                    // loop, so nothing is saved.
                    if (BatPlanEnum.PLAN_STATE_OVER.getPlanState().equals(entity.getPlanState())) {
                        logger.info("采购计划编码【{}】计划名称【{}】已采购完成！", entity.getBillCode(), entity.getPlanName());
                        throw new BusinessException("采购计划编码【" + entity.getBillCode() + "】计划名称【" + entity.getPlanName() + "】已采购完成！");
                    }
                    entity.setPlanState(planState);
                }
                // All loaded plans are saved together with the new state.
                this.saveOrUpdateBatch(entityList);
            }
        }
    }

    @Override
    public List<DefdocDetailVO> refPurchaseDate() {
        // 项目供货项数据定义编码
        String wzDefCode = "pro-supply-material-supply-content";
        String zzcDefCode = "pro-supply-revolving-materials-supply-content";
        List<DefdocDetailVO> list = new ArrayList<>();
        // Items for the first code come first, then items for the second. A failed response is
        // skipped without error, so the result may hold either list, both, or none.
        CommonResponse<List<DefdocDetailVO>> wzRes = defdocApi.getDefDocByDefCode(wzDefCode);
        if (wzRes.isSuccess()) {
            list.addAll(wzRes.getData());
        }
        CommonResponse<List<DefdocDetailVO>> zzcRes = defdocApi.getDefDocByDefCode(zzcDefCode);
        if (zzcRes.isSuccess()) {
            list.addAll(zzcRes.getData());
        }
        return list;
    }

    /**
     * 列表查询
     *
     * @param param 查询条件
     * @return 查询到的结果
     */
    private IPage<BatPlanVO> queryBatPlanVO(QueryParam param) {
        IPage<BatPlanEntity> page = super.queryPage(param, false);
        // A new page is built from the entity page's current index, size and total, so the VO page
        // keeps the same paging metadata.
        IPage<BatPlanVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<BatPlanVO> batPlanVOList = BeanMapper.mapList(page.getRecords(), BatPlanVO.class);
        for (BatPlanVO vo : batPlanVOList) {
            // Only the plan state name is filled here; the bill state name is set only by the
            // export.
            vo.setPlanStateName(BatPlanEnum.getDescriptionByStateCode(vo.getPlanState()));
        }
        pageData.setRecords(batPlanVOList);
        return pageData;
    }

    /**
     * 设置默认查询条件
     *
     * @param param 查询条件
     */
    private void setDefaultParam(QueryParam param) {
        // 设置基本的模糊查询的字段
        List<String> fuzzyFields = param.getFuzzyFields();

        // The names are appended to the param's existing list, so calling this twice on the same
        // param adds them twice.
        fuzzyFields.add("billCode");
        fuzzyFields.add("planName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("unitName");
        fuzzyFields.add("trusteesName");
        fuzzyFields.add("purchaseName");

        // Tenant is matched exactly, and orgId becomes an in over the ids of the org list returned
        // for the current org; callers may replace that orgId entry afterwards.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 递归公司及部门
        param.getParams().put(CONDITION_ORG_ID, new Parameter("in",
                iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
    }

    /**
     * 构造DTO
     *
     * @param entity 对象信息
     * @return DTO数据
     */
    private BatPlanVO copyVoByEntity(BatPlanEntity entity) {
        BatPlanVO vo = BeanMapper.map(entity, BatPlanVO.class);
        // Plan state name comes from BatPlanEnum; any other derived names are left unset here.
        vo.setPlanStateName(BatPlanEnum.getDescriptionByStateCode(vo.getPlanState()));
        return vo;
    }

    /**
     * 获取单据状态
     *
     * @param billState 状态码
     * @return 状态名称
     */
    private String getBillStateName(Integer billState) {
        String billStateName = null;
        // Two approving states both map to the same in-review label; any code not listed returns
        // null.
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
