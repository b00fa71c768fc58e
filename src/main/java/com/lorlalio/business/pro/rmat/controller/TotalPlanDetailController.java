/*
 * Exposes HTTP endpoints under totalPlanDetail for saving, reading, deleting, listing, exporting
 * and picking the detail rows of a total plan. Each endpoint maps between TotalPlanDetailVO and
 * TotalPlanDetailEntity with BeanMapper and hands the work to ITotalPlanDetailService. Listing and
 * export limit their queries to the current tenant and to organizations fetched from IOrgApi, and
 * getRespData turns a failed remote response into a BusinessException. The two reference endpoints
 * first find an approved or submitted total plan for a project in ITotalPlanService, then load
 * that plan's detail rows and return them either as a tree or as one in-memory page.
 */
package com.lorlalio.business.pro.rmat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.utils.TreeNodeBUtil;
import com.lorlalio.business.pro.rmat.bean.TotalPlanDetailEntity;
import com.lorlalio.business.pro.rmat.bean.TotalPlanEntity;
import com.lorlalio.business.pro.rmat.service.ITotalPlanDetailService;
import com.lorlalio.business.pro.rmat.service.ITotalPlanService;
import com.lorlalio.business.pro.rmat.utils.PageUtil;
import com.lorlalio.business.pro.rmat.utils.SortUtil;
import com.lorlalio.business.pro.rmat.vo.TotalPlanDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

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

@Controller
@RequestMapping("totalPlanDetail")
public class TotalPlanDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill-code rule key passed to the bill code service when a new record is saved.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ITotalPlanDetailService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ITotalPlanService totalPlanService;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TotalPlanDetailVO> saveOrUpdate(@RequestBody TotalPlanDetailVO saveOrUpdateVO) {
        TotalPlanDetailEntity entity = BeanMapper.map(saveOrUpdateVO, TotalPlanDetailEntity.class);
        // A null or zero id marks a new record, so only inserts ask for a bill code; updates skip
        // the remote call.
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {

            }else{
                // A failed code-generation response stops the save here, so nothing is written
                // when the code service fails.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        // The entity is saved before it is mapped back, so the returned VO carries whatever the
        // service sets on it during the save.
        service.saveOrUpdate(entity, false);
        TotalPlanDetailVO vo =  BeanMapper.map(entity, TotalPlanDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TotalPlanDetailVO> queryDetail(Long id){
        // The id comes from the query string; the service's result is mapped straight to the VO
        // without its own not-found check.
        TotalPlanDetailEntity entity = service.selectById(id);
        TotalPlanDetailVO vo = BeanMapper.map(entity, TotalPlanDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TotalPlanDetailVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (TotalPlanDetailVO vo : vos) {

            }
        }
        // All ids in the request body are removed in one service call, so a list of several VOs
        // becomes a single batch delete.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TotalPlanDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant filter is added to the client's parameters on every call, so a caller cannot
        // list another tenant's rows.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // With authorized org ids such as "3,7", both parents are parsed to Longs and their child
        // organizations are fetched together; without them, the children of the caller's current
        // org are used.
        if(StringUtils.isNotBlank(authOrgIds)){
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(
                    Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        }else{
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // org type 5 is a project department
        orgVOList.stream().forEach(org -> {
            if(5 == org.getOrgType()){
                departmentIds.add(org.getId());
            }else {
                commonOrgIds.add(org.getId());
            }
        });
        // The filters are exclusive: if any non-department org was found, only orgId is filtered
        // and the department ids are dropped. For example, orgs {type 1, id 10} and {type 5, id
        // 20} give orgId in [10] and no projectDepartmentId filter.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
        IPage<TotalPlanDetailEntity> page = service.queryPage(param, false);

        // A new page is built with the entity page's current, size and total, so paging metadata
        // survives the entity-to-VO mapping.
        IPage<TotalPlanDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TotalPlanDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the payload of a remote response, throwing when isMustSuc is true and the call
     * failed. A blank errMsg falls back to a generic RPC failure message; with isMustSuc false the
     * data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody()
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and size -1 are set here, replacing whatever paging the client sent, before
        // the rows are queried for export.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Export always scopes by the children of the caller's current org and does not consult
        // authorized org ids, unlike queryList.
        param.getParams().put("orgId",new Parameter("in",((List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。")).stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<TotalPlanDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The workbook template reads the rows under the key "records".
        beans.put("records", list);
        ExcelExport.getInstance().export("TotalPlanDetail-export.xlsx", beans, response);
    }

    /**
     * Returns the detail rows of a project's total plan as a tree for a reference picker. Without
     * a condition holding projectId, or when no matching plan exists, the empty list is returned.
     */
    @RequestMapping(value = "/refTotalPlanDetailData", method = RequestMethod.GET)
    @ResponseBody()
    public List<TotalPlanDetailVO> refTotalPlanDetailData(@RequestParam(value = "searchText", required = false) String searchText,
                                                    @RequestParam(value = "condition", required = false) String condition) {
        List<TotalPlanDetailVO> res = new ArrayList<>();
        QueryParam queryParam = new QueryParam();
        queryParam.setSearchText(searchText);
        // Search text is matched fuzzily against material type name and material name.
        queryParam.getFuzzyFields().add("materialTypeName");
        queryParam.getFuzzyFields().add("materialName");
        if (StringUtils.isNotEmpty(condition)) {
            // condition is a JSON object string, for example {"projectId":"15"}; projectId is read
            // through toString, so a number or a numeric string both parse.
            Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
            if(null != conditionMap.get("projectId")){
                Long projectId = Long.valueOf(conditionMap.get("projectId").toString());
                LambdaQueryWrapper<TotalPlanEntity> wrapper = new LambdaQueryWrapper<>();
                wrapper.eq(TotalPlanEntity::getTenantId, InvocationInfoProxy.getTenantid());
                wrapper.eq(TotalPlanEntity::getProjectId, projectId);
                wrapper.eq(TotalPlanEntity::getDr, BaseVO.DR_UNDELETE);
                // Only plans whose bill state is passed or committed and that are not deleted
                // qualify as the source plan.
                wrapper.in(TotalPlanEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()});
                List<TotalPlanEntity> list = totalPlanService.list(wrapper);
                if (null != list && list.size() > 0) {
                    // Only the first matching plan is used; detail rows of any other matching plan
                    // for the same project are not returned.
                    Long totalId = list.get(0).getId();
                    queryParam.getParams().put("totalId", new Parameter("eq", totalId));
                    List<TotalPlanDetailEntity> totalPlanDetailEntities = service.queryList(queryParam, false);
                    List<TotalPlanDetailVO> detailVoListDb = BeanMapper.mapList(totalPlanDetailEntities, TotalPlanDetailVO.class);
                    List<TotalPlanDetailVO> detailVoList = new ArrayList<>();
                    if (CollectionUtils.isNotEmpty(detailVoListDb)) {
                        detailVoListDb.forEach(detailEntity -> {
                            //只排除减少数量项
                            if (null == detailEntity.getChangeType() || 2 != detailEntity.getChangeType()) {
                                detailVoList.add(detailEntity);
                            }
                        });
                    }
                    // Rows are sorted by treeIndex before buildTree, so siblings come out in
                    // treeIndex order.
                    if (CollectionUtils.isNotEmpty(detailVoList)) {
                        SortUtil sortUtil = new SortUtil();
                        sortUtil.entryListToSort(detailVoList, "treeIndex");
                        res = TreeNodeBUtil.buildTree(detailVoList);
                    }
                }
            }
        }
        return res;
    }

    /**
     * Returns one page of a project's total plan details as flat maps. Unlike
     * refTotalPlanDetailData, rows with changeType 2 are kept and no tree is built.
     */
    @RequestMapping(value = "/refTotalPlanDetailList", method = RequestMethod.GET)
    @ResponseBody()
    public CommonResponse<IPage<Map>> refTotalPlanDetailList(@RequestParam(value = "searchText", required = false) String searchText,
                                             @RequestParam(value = "condition", required = false) String condition,
                                             @RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                             @RequestParam(value = "searchObject", required = false) String searchObject) {
        // An empty page is returned unchanged when the condition, projectId, plan or detail rows
        // are missing.
        IPage<Map> page = new Page<>();
        QueryParam queryParam = new QueryParam();
        queryParam.setSearchText(searchText);
        // searchObject is passed into the query parameters alongside the fuzzy search text.
        queryParam.setSearchObject(searchObject);
        queryParam.getFuzzyFields().add("materialTypeName");
        queryParam.getFuzzyFields().add("materialName");
        if (StringUtils.isNotEmpty(condition)) {
            Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
            if(null != conditionMap.get("projectId")){
                Long projectId = Long.valueOf(conditionMap.get("projectId").toString());
                LambdaQueryWrapper<TotalPlanEntity> wrapper = new LambdaQueryWrapper<>();
                wrapper.eq(TotalPlanEntity::getTenantId, InvocationInfoProxy.getTenantid());
                wrapper.eq(TotalPlanEntity::getProjectId, projectId);
                wrapper.eq(TotalPlanEntity::getDr, BaseVO.DR_UNDELETE);
                wrapper.in(TotalPlanEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()});
                List<TotalPlanEntity> list = totalPlanService.list(wrapper);
                if (null != list && list.size() > 0) {
                    Long totalId = list.get(0).getId();
                    queryParam.getParams().put("totalId", new Parameter("eq", totalId));
                    List<TotalPlanDetailEntity> totalPlanDetailEntities = service.queryList(queryParam, false);
                    List<TotalPlanDetailVO> detailVoList = BeanMapper.mapList(totalPlanDetailEntities, TotalPlanDetailVO.class);
                    if (CollectionUtils.isNotEmpty(detailVoList)) {
                        SortUtil sortUtil = new SortUtil();
                        sortUtil.entryListToSort(detailVoList, "treeIndex");
                        // Paging happens in memory after all of the plan's detail rows are loaded
                        // and sorted, using the client's pageNumber and pageSize.
                        List<TotalPlanDetailVO> records = PageUtil.listToPage(detailVoList, pageNumber, pageSize);
                        List<Map> lists = BeanMapper.mapList(records, Map.class);
                        for (Map map : lists) {
                            // Each record is turned into a map and its children entry is removed,
                            // so the picker receives flat rows without nested tree data.
                            map.remove("children");
                        }
                        page.setRecords(lists);
                        page.setCurrent(pageNumber);
                        page.setSize(pageSize);
                        // Total is the size of the full sorted list, not of the returned slice;
                        // with 25 detail rows and a page size of 10 it reports 25.
                        page.setTotal(detailVoList.size());
                    }
                }
            }
        }
        return CommonResponse.success("查询参照数据成功！", page);
    }
}
