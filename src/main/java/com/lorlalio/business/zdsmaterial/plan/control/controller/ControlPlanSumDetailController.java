/*
 * Spring MVC controller for the detail rows of a material control-plan summary. It offers save,
 * detail, delete, paged listing, Excel export and two lookup endpoints. Every query is limited to
 * the current tenant, and queryList also narrows rows to organisations derived from the user's
 * authorised orgs. The two lookup endpoints first find the project's summary plan and take its
 * first row. They then filter detail rows by material category ids, which come from contract
 * ranges (filterMaterialTypeIds) and from matching category inner codes in both directions
 * (getMaterialTypeUpList, getMaterialTypeDownList).
 */
package com.lorlalio.business.zdsmaterial.plan.control.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.pick.bean.ProPickSettingEntity;
import com.lorlalio.business.zdsmaterial.pick.bean.ProSubRangeEntity;
import com.lorlalio.business.zdsmaterial.pick.service.IProPickSettingService;
import com.lorlalio.business.zdsmaterial.pick.service.IProSubRangeService;
import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanSumDetailEntity;
import com.lorlalio.business.zdsmaterial.plan.control.bean.ControlPlanSumEntity;
import com.lorlalio.business.zdsmaterial.plan.control.service.IControlPlanSumDetailService;
import com.lorlalio.business.zdsmaterial.plan.control.service.IControlPlanSumService;
import com.lorlalio.business.zdsmaterial.plan.control.vo.ControlPlanSumDetailVO;
import com.lorlalio.business.zdsmaterial.util.ResultAsTree;
import com.lorlalio.business.zdsmaterial.util.SeparatorUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 物资总控计划管理明细
 *
 */
@Controller
@RequestMapping("controlPlanSumDetail")
public class ControlPlanSumDetailController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IControlPlanSumService sumService;

    @Autowired
    private IControlPlanSumDetailService service;

    @Autowired
    private IProPickSettingService settingService;

    @Autowired
    private IProSubRangeService rangeService;

    @Autowired
    private IMaterialCategoryService categoryService;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ControlPlanSumDetailVO> saveOrUpdate(@RequestBody ControlPlanSumDetailVO saveOrUpdateVO) {
        // The response is mapped from the entity after the service call, so anything the service
        // sets on the entity while saving appears in the returned VO.
        ControlPlanSumDetailEntity entity = BeanMapper.map(saveOrUpdateVO, ControlPlanSumDetailEntity.class);
        service.saveOrUpdate(entity, false);
        ControlPlanSumDetailVO vo = BeanMapper.map(entity, ControlPlanSumDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ControlPlanSumDetailVO> queryDetail(Long id) {
        ControlPlanSumDetailEntity entity = service.selectById(id);
        ControlPlanSumDetailVO vo = BeanMapper.map(entity, ControlPlanSumDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ControlPlanSumDetailVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (ControlPlanSumDetailVO vo : vos) {
            }
        }
        // All ids are collected from the posted VOs and passed to the service in a single call, so
        // the whole list is removed together rather than row by row.
        service.removeByIds(vos.stream().map(ControlPlanSumDetailVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ControlPlanSumDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Putting "tenantId" replaces any value of that key sent by the client, so the list is
        // always limited to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        //根据权限过滤组织
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated list of ids. When it is present, the children of all
        // those orgs are fetched in one call; otherwise only the children of the current org are
        // fetched. Either call goes through getRespData with must-succeed set, so an RPC failure
        // ends the request with a BusinessException.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if(StringUtils.isNotBlank(authOrgIds)){
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true,
                    "查询失败，获取当前本下组织信息失败。");
        }else{
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,
                    "查询失败，获取当前本下组织信息失败。");
        }

        //分类本部和部门
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org ->{
            // Org type 5 is treated as a department; every other type is put in the headquarters
            // list.
            if(5 == org.getOrgType()){
                departmentIds.add(org.getId());
            }else{
                //本部
                commonOrgIds.add(org.getId());
            }
        });

        // Headquarters ids take precedence, and department ids are used only when no other org was
        // returned. Example: orgs [A type 1, B type 5] give orgId in [A]. If both lists are empty,
        // no orgId filter is added at all.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in",commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter("in",departmentIds));
        }

        IPage<ControlPlanSumDetailEntity> page = service.queryPage(param, false);
        // A new page is built from the entity page's current index, size and total, so the paging
        // metadata matches while the records are converted to VOs.
        IPage<ControlPlanSumDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ControlPlanSumDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 获取rpc服务接口返回的数据
     *
     *@param isMustSuc 是否必须成功 如果必须成功那么接口失败时将抛出自定义异常
     *@param errMsg  错误信息
     *@return 接口返回的数据
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        // An exception is thrown only when isMustSuc is true and the response failed. With
        // isMustSuc false, the data of a failed response is returned as is. A blank errMsg falls
        // back to the generic RPC failure text.
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败" );
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelSubExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody List<Long> planIds, HttpServletResponse response) {
        // Loads the selected summary plans, collects their distinct project ids through a Set, and
        // fetches the rows as JSON objects. The rows are placed under the "records" key, which is
        // the name the export template receives them by.
        QueryWrapper<ControlPlanSumEntity> query = new QueryWrapper<>();
        query.in("id", planIds);
        List<ControlPlanSumEntity> planList = sumService.list(query);
        List<Long> projectIds = new ArrayList<>(planList.stream().map(ControlPlanSumEntity::getProjectId).collect(Collectors.toSet()));
        List<JSONObject> list = service.querySubByPlanIds(planIds, projectIds);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("ControlPlanSumDetail-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refSumMaterialTypeTree", method = RequestMethod.GET)
    @ResponseBody
    public List<Map<String, Object>> refSumMaterialTypeTree(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                            String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        // The tenant filter is always applied; further filters depend on the JSON in condition.
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        Long projectId = null;

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            // projectId is read before contractId so that filterMaterialTypeIds receives the
            // project when both keys are present in the same JSON.
            if (_con.containsKey("projectId")) {
                projectId = _con.getLong("projectId");
            }
            if (_con.containsKey("contractId")) {
                Long contractId = _con.getLong("contractId");
                List<Long> typeIds = filterMaterialTypeIds(projectId, contractId);
                if (CollectionUtils.isNotEmpty(typeIds)) {
                    // Contract-derived category ids restrict the detail rows; if the contract
                    // yields none, a parameter keyed "0" is put in place of the id filter.
                    param.getParams().put("materialTypeId", new Parameter("in", typeIds));
                } else {
                    param.getParams().put("0", new Parameter("eq", 1));
                }
            }

        }

        // projectId is required even when condition is empty or lacks the key.
        if (projectId == null) {
            throw new BusinessException("项目主键必输！");
        }
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("projectId", new Parameter("eq", projectId));
        List<ControlPlanSumEntity> list = sumService.queryList(queryParam);
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        // Only the first summary plan returned for the project is used.
        param.getParams().put("planId",new Parameter("eq", list.get(0).getId()));

        List<ControlPlanSumDetailEntity> dataList = service.queryList(param);
        // Collects the category id of every detail row in that plan; duplicates are harmless
        // because the ids only feed an IN condition.
        List<Long> typeIds = dataList.stream().map(ControlPlanSumDetailEntity::getMaterialTypeId).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(typeIds)) {
            return new ArrayList<>();
        }
        // Expands the used categories into their enabled related categories through
        // getMaterialTypeUpList, so the tree can be built from that set.
        List<MaterialCategoryEntity> typeList = getMaterialTypeUpList(typeIds);
        if (StringUtils.isNotEmpty(searchText)) {
            // With a search text, only categories whose name contains it are kept. Their parentId
            // is cleared on the entity objects themselves, so each match no longer references a
            // parent.
            typeList = typeList.stream().filter(x -> x.getName().contains(searchText))
                    .map(x -> {
                        x.setParentId(null);
                        return x;
                    }).collect(Collectors.toList());
        }

        return ResultAsTree.createTree(typeList);
    }

    /**
     * Runs two queries. The first loads the given categories by id; if none are found it returns
     * at once, so the second query is never built with an empty OR group. The second query selects
     * enabled categories whose inner_code is IN the codes that SeparatorUtil.substringPre derives
     * from each loaded category's inner code, joined by OR.
     */
    private List<MaterialCategoryEntity> getMaterialTypeUpList(List<Long> typeIds) {
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.in("id", typeIds);
        query.orderByDesc("inner_code");
        List<MaterialCategoryEntity> categorys = categoryService.list(query);

        if (CollectionUtils.isEmpty(categorys)) {
            return new ArrayList<>();
        }

        QueryWrapper<MaterialCategoryEntity> ew = new QueryWrapper<>();
        ew.eq("enabled", 1);
        ew.and(q -> {
            for (MaterialCategoryEntity m : categorys) {
                List<String> innerCodes = SeparatorUtil.substringPre(m.getInnerCode());
                q.or(iq -> iq.in("inner_code", innerCodes));
            }
        });
        List<MaterialCategoryEntity> list = categoryService.list(ew);
        return list;
    }


    /**
     * Same two-step pattern as getMaterialTypeUpList, but it matches downward. likeRight produces
     * inner_code LIKE 'code%', so code "01" matches "01" itself and "0102", limited to enabled
     * rows.
     */
    private List<MaterialCategoryEntity> getMaterialTypeDownList(List<Long> typeIds) {
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.in("id", typeIds);
        query.orderByDesc("inner_code");
        List<MaterialCategoryEntity> categorys = categoryService.list(query);

        if (CollectionUtils.isEmpty(categorys)) {
            return new ArrayList<>();
        }

        QueryWrapper<MaterialCategoryEntity> ew = new QueryWrapper<>();
        ew.eq("enabled", 1);
        ew.and(q -> {
            for (MaterialCategoryEntity m : categorys) {
                q.or(iq -> iq.likeRight("inner_code", m.getInnerCode()));
            }
        });
        List<MaterialCategoryEntity> list = categoryService.list(ew);
        return list;
    }

    @RequestMapping(value = "/refControlPlanSumDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ControlPlanSumDetailVO>> refControlPlanSumDetailData(@RequestParam Integer pageNumber,
                                                                                     @RequestParam Integer pageSize,
                                                                                     @RequestParam(required = false) String relyCondition,
                                                                                     String condition,
                                                                                     String searchObject,
                                                                                     String searchText) {
        QueryParam param = new QueryParam();
        // Paging and free-text search are copied from the request into the query parameters.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));

        List<Long> typeIdList = new ArrayList<>();
        if (StringUtils.isNotEmpty(relyCondition)) {
            // relyCondition is expected in the form "key=value", and the text after the first '='
            // is parsed as the category id. For example "materialTypeId=12" gives 12. Text with no
            // '=' or with a non-numeric value throws.
            Long materialTypeId = Long.parseLong(relyCondition.split("=")[1]);
            // The chosen category plus every enabled category whose code starts with its code
            // become the allowed type ids.
            List<MaterialCategoryEntity> typeList = getMaterialTypeDownList(new ArrayList<>(Arrays.asList(materialTypeId)));
            typeIdList = typeList.stream().map(MaterialCategoryEntity::getId).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(typeIdList)) {
                param.getParams().put("materialTypeId", new Parameter("in", typeIdList));
            } else {
                param.getParams().put("0", new Parameter("eq", 1));
            }
        }
        Long projectId = null;
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey("projectId")) {
                projectId = _con.getLong("projectId");
            }
            if (_con.containsKey("contractId")) {
                Long contractId = _con.getLong("contractId");
                List<Long> typeIds = filterMaterialTypeIds(projectId, contractId);
                // When relyCondition produced ids, the contract ids are intersected with them. The
                // result is then put under the same "materialTypeId" key, which replaces the
                // earlier filter.
                if (CollectionUtils.isNotEmpty(typeIdList)) {
                    typeIds.retainAll(typeIdList);
                }
                if (CollectionUtils.isNotEmpty(typeIds)) {
                    param.getParams().put("materialTypeId", new Parameter("in", typeIds));
                } else {
                    param.getParams().put("0", new Parameter("eq", 1));
                }
            }
        }

        // As in refSumMaterialTypeTree, a project id in condition is mandatory.
        if (projectId == null) {
            throw new BusinessException("项目主键必输！");
        }

        QueryParam sumQueryParam = new QueryParam();
        sumQueryParam.getParams().put("projectId", new Parameter("eq", projectId));
        List<ControlPlanSumEntity> list = sumService.queryList(sumQueryParam);
        if (CollectionUtils.isEmpty(list)) {
            // A project without a summary plan is not an error: a success response with an empty
            // page is returned.
            return CommonResponse.success("该项目不存在物资总控计划汇总单！", new Page<>());
        }
        param.getParams().put("planId", new Parameter("eq", list.get(0).getId()));
        IPage<ControlPlanSumDetailEntity> page = service.queryPage(param, false);
        IPage<ControlPlanSumDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<ControlPlanSumDetailVO> records = BeanMapper.mapList(page.getRecords(), ControlPlanSumDetailVO.class);
        records.forEach(item ->{
            // Remaining plan quantity is num minus planNum, computed with ComputeUtil.safeSub; for
            // example num 100 and planNum 30 give 70.
            item.setSurplusPlanNum(ComputeUtil.safeSub(item.getNum(), item.getPlanNum()));
        });
        pageData.setRecords(records);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * Returns an empty list unless the project has at least one pick setting; the settings are
     * used only as an existence check. The contract's subcontract range rows supply category ids,
     * and those categories are loaded to read their inner codes.
     */
    private List<Long> filterMaterialTypeIds(@RequestParam("projectId") Long projectId,
                                             @RequestParam("contractId") Long contractId) {
        QueryParam param = new QueryParam();
        param.getParams().put("projectId", new Parameter("eq", projectId));
        List<ProPickSettingEntity> list = settingService.queryList(param);
        // No pick setting for the project means no category ids at all, whatever the contract's
        // ranges contain.
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        List<ProSubRangeEntity> rangeList = rangeService.queryList(queryParam);
        if (CollectionUtils.isEmpty(rangeList)) {
            return new ArrayList<>();
        }

        // Each range row contributes its material category id; those categories are loaded to read
        // their inner codes for the prefix match below.
        List<Long> typeIds = rangeList.stream().map(ProSubRangeEntity::getMaterialTypeId).collect(Collectors.toList());
        QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
        query.in("id", typeIds);
        query.orderByDesc("inner_code");
        List<MaterialCategoryEntity> categorys = categoryService.list(query);

        // If none of the range categories exist, the method returns before building an OR group
        // with no branches.
        if (CollectionUtils.isEmpty(categorys)) {
            return new ArrayList<>();
        }

        // 启用且 property_flag 为 1 的分类中，编码以所选分类编码开头的 id
        QueryWrapper<MaterialCategoryEntity> listQuery = new QueryWrapper<>();
        listQuery.select("id");
        listQuery.eq("enabled", 1);
        listQuery.eq("property_flag", 1);
        listQuery.and(q -> {
            for (MaterialCategoryEntity m : categorys) {
                q.or(iq -> iq.likeRight("inner_code", m.getInnerCode()));
            }
        });
        // listObjs returns the values of the selected id column, and each value is turned into a
        // Long through its string form. The returned list is a new collection, which lets callers
        // use retainAll on it.
        List<Object> idList = categoryService.listObjs(listQuery);
        return idList.stream().map(item -> Long.valueOf(item.toString())).collect(Collectors.toList());
    }
}
