/*
 * REST endpoints for procurement requirement summary records: detail lookup, batch delete, a paged
 * list, Excel export, a paged reference lookup, and batch binding of records to inquiry bills. The
 * list and export endpoints share one org-scoping routine. It takes the user's authorized org ids,
 * or the current org when there are none, fetches their child orgs through the org API, and splits
 * them into departments and other orgs. The result becomes a filter on the query. Every read and
 * write goes through the injected summary service, and entities are mapped to VOs with BeanMapper
 * before they are returned.
 */
package com.lorlalio.business.zdstender.requirement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdstender.requirement.bean.RequirementSummaryEntity;
import com.lorlalio.business.zdstender.requirement.constants.RequirementConsts;
import com.lorlalio.business.zdstender.requirement.service.IRequirementSummaryService;
import com.lorlalio.business.zdstender.requirement.vo.RequirementSummaryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("requirementSummary")
@Api(value = "采购需求汇总-实体", tags = "采购需求汇总-实体")
public class RequirementSummaryController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IRequirementSummaryService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    /**
     * 查询
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RequirementSummaryVO> queryDetail(@RequestParam Long id) {
        // The entity is loaded by primary key and copied field by field into a VO, and the VO
        // becomes the response payload.
        RequirementSummaryEntity entity = service.selectById(id);


        RequirementSummaryVO vo = BeanMapper.map(entity, RequirementSummaryVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除单据
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RequirementSummaryVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (RequirementSummaryVO vo : vos) {
            }
        }
        // The id of every submitted VO is collected, and all of them are removed in a single
        // service call, with true passed as the second argument.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RequirementSummaryVO>> queryList(@RequestBody QueryParam param) {
        // These field names are appended to whatever fuzzy fields the client already sent, so the
        // caller's own entries are kept.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("sourceBillCode");
        fuzzyFields.add("belongUnit");
        fuzzyFields.add("projectName");
        fuzzyFields.add("materialTypeName");
        fuzzyFields.add("materialName");
        fuzzyFields.add("propertyValue");
        fuzzyFields.add("detailUnitName");
        fuzzyFields.add("brandNames");
        // The tenant filter is put into the params map after the client's filters, so it replaces
        // any tenantId entry the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //只能查询自己组织的数据
        UserContext userContextCache = sessionManager.getUserContext();
        // The authorized org ids arrive as one comma-separated string. For example, "10,12"
        // becomes [10, 12], and a part that is not numeric makes Long.parseLong throw
        // NumberFormatException.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            // Passing true to getRespData turns a failed org API response into a
            // BusinessException, so the query never runs without an org scope.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true,
                    "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,
                    "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        //组织类型 5 为部门
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });

        // When any non-department org exists, only this branch runs and department ids are
        // ignored. An "and" group with two "or" sub-groups is added, so a record matches when
        // parentOrgId or belong_unit_id is among those orgs. For example, orgs A (type 1) and D
        // (type 5) produce the filter on [A] only. When both lists are empty, no org filter is
        // added.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            ComplexParam c1 = new ComplexParam();
            c1.setLogic("and");
            ComplexParam c2 = new ComplexParam();
            c2.setLogic("or");
            c2.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
            ComplexParam c3 = new ComplexParam();
            c3.setLogic("or");
            c3.getParams().put("belong_unit_id", new Parameter("in", commonOrgIds));
            c1.getComplexParams().add(c2);
            c1.getComplexParams().add(c3);
            param.getComplexParams().add(c1);
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        // The service's page is rebuilt as a VO page with the same current index, size and total,
        // and only the records are converted.
        IPage<RequirementSummaryEntity> page = service.queryPage(param, false);
        IPage<RequirementSummaryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RequirementSummaryVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    @ApiOperation(value = "批量关联询价单")
    @PostMapping("/batchBind")
    @ResponseBody
    public CommonResponse<String> batchBind(@RequestBody List<RequirementSummaryVO> bindList){
        // A null or empty list skips all work, yet success is still returned.
        if (CollectionUtils.isNotEmpty(bindList)){
            QueryWrapper<RequirementSummaryEntity> query = new QueryWrapper();
            query.in("id",bindList.stream().map(BaseVO::getId).collect(Collectors.toList()));
            // Only ids that exist are loaded, and the loop visits only those, so ids in the
            // request with no matching row are silently dropped.
            List<RequirementSummaryEntity> bindEList = service.list(query);
            // Collectors.toMap throws IllegalStateException when two submitted VOs share an id.
            Map<Long, RequirementSummaryVO> bindMap = bindList.stream().collect(Collectors.toMap(BaseVO::getId, Function.identity()));
            for (RequirementSummaryEntity e : bindEList){
                // Every loaded entity's id came from bindList, so the map lookup finds its VO.
                e.setRefBillCode(bindMap.get(e.getId()).getRefBillCode());
                e.setRefBillDetailId(bindMap.get(e.getId()).getRefBillDetailId());
                e.setRefBillId(bindMap.get(e.getId()).getRefBillId());
                // The three ref fields are copied from the request VO, and the record is flagged
                // as used.
                e.setRefFlag(RequirementConsts.HAS_BEEN_USED);
            }
            // The batch size equals the list size, so all updated entities are written in one
            // batch.
            service.saveOrUpdateBatch(bindEList,bindEList.size(),false);
        }
        return CommonResponse.success("操作成功！");
    }
    /**
     * Unwraps an RPC response. When isMustSuc is true and the call failed, it throws with errMsg,
     * or with a default message if errMsg is blank. Otherwise it returns the data even on failure,
     * which can then be null.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Uses the same fuzzy fields as queryList, so the export matches what the list screen
        // shows.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("sourceBillCode");
        fuzzyFields.add("belongUnit");
        fuzzyFields.add("projectName");
        fuzzyFields.add("materialTypeName");
        fuzzyFields.add("materialName");
        fuzzyFields.add("propertyValue");
        fuzzyFields.add("detailUnitName");
        fuzzyFields.add("brandNames");
        // Unlike queryList, the tenant filter here is keyed tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Index 1 and size -1 are set on the param before it goes to the service's queryList,
        // which returns a plain list rather than a page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //只能查询自己组织的数据
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // The org-scoping steps repeat those in queryList, so a change to one should be mirrored
        // in the other.
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true,
                    "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,
                    "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        //组织类型 5 为部门
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });

        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            ComplexParam c1 = new ComplexParam();
            c1.setLogic("and");
            ComplexParam c2 = new ComplexParam();
            c2.setLogic("or");
            c2.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
            ComplexParam c3 = new ComplexParam();
            c3.setLogic("or");
            c3.getParams().put("belong_unit_id", new Parameter("in", commonOrgIds));
            c1.getComplexParams().add(c2);
            c1.getComplexParams().add(c3);
            param.getComplexParams().add(c1);
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        List<RequirementSummaryEntity> list = service.queryList(param);
        List<RequirementSummaryVO> vos = BeanMapper.mapList(list, RequirementSummaryVO.class);
        // The pattern keeps at most four decimals and drops trailing zeros. For example, 12.50000
        // becomes "12.5", 2.0 becomes "2", and 3.123456 becomes "3.1235".
        DecimalFormat df = new DecimalFormat("#.####");
        vos.stream().forEach(vo-> vo.setRequireNumStr(df.format(vo.getRequireNum())));

        // The VOs are placed under the key records in the bean map passed to the export along with
        // the template file name.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", vos);
        ExcelExport.getInstance().export("RequirementSummary-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refRequirementSummaryData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RequirementSummaryVO>> refRequirementSummaryData(
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition,
            String searchObject,
            String searchText
    ) {
        // The paging and search values come straight from the request parameters into a new
        // QueryParam.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("sourceBillCode");
        fuzzyFields.add("belongUnit");
        fuzzyFields.add("projectName");
        // This list matches on materialCategoryNames where the other endpoints use
        // materialTypeName.
        fuzzyFields.add("materialCategoryNames");
        fuzzyFields.add("materialName");
        fuzzyFields.add("propertyValue");
        fuzzyFields.add("detailUnitName");
        fuzzyFields.add("brandNames");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
       // Results come back only when condition holds a JSON object. With a null or empty
       // condition, the method skips to the error response.
       if (StringUtils.isNotEmpty(condition)) {
            JSONObject con = JSONObject.parseObject(condition);
            // The project filter is an equality match, added only when the key is present.
            if (con.containsKey("projectId")) {
                Long projectId = con.getLong("projectId");
                param.getParams().put("projectId", Parameter.getEqInstance(projectId));
            }

           // Each comma-separated material type id becomes an "or" sub-group with a like match on
           // materialCategoryIds, and all of them sit under one "and" group. For example, "3,7"
           // yields two sub-groups, and a record matching either one qualifies.
           if (con.containsKey("materialTypeIds")) {
               ComplexParam c1 = new ComplexParam();
               c1.setLogic("and");
               ComplexParam c2 = null;
               for (String materialTypeId : con.getString("materialTypeIds").split(",")) {
                   c2 = new ComplexParam();
                   c2.setLogic("or");
                   c2.getParams().put("materialCategoryIds", new Parameter("like", materialTypeId));
                   c1.getComplexParams().add(c2);
               }
               param.getComplexParams().add(c1);
           }

            // Paging is rebuilt the same way as in queryList: the page metadata is copied and the
            // records are mapped to VOs.
            IPage<RequirementSummaryEntity> page = service.queryPage(param, false);
            IPage<RequirementSummaryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
            pageData.setRecords(BeanMapper.mapList(page.getRecords(), RequirementSummaryVO.class));
            return CommonResponse.success("查询参照数据成功！", pageData);
        }
        // Reached only when condition is null or empty.
        return CommonResponse.error("查询失败，项目主键信息参数为传递。");
    }


}
