/*
 * Exposes HTTP endpoints for daily check detail rows, converting between SceneDailyDetailVO bodies
 * and SceneDailyDetailEntity rows handled by ISceneDailyDetailService. Before a new row is saved,
 * the code-rule service IBillCodeApi is asked for codes under a fixed rule, and a failed reply
 * aborts the save. The list and export endpoints restrict results to the caller's tenant and to
 * the organizations IOrgApi returns for the caller's org, while the reference lookup filters by
 * tenant only. Paged service results are rebuilt as VO pages with the same current index, size and
 * total.
 */
package com.lorlalio.business.zyscene.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zyscene.bean.SceneDailyDetailEntity;
import com.lorlalio.business.zyscene.service.ISceneDailyDetailService;
import com.lorlalio.business.zyscene.vo.SceneDailyDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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
@RequestMapping("sceneDailyDetail")
@Api(value = "日常检查子表", tags = "日常检查子表")
public class SceneDailyDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule code passed to IBillCodeApi together with the current tenant id.
     */
    private final static String BILL_CODE = "ZY_SCENE_DAILY_CODE_SUB";
    @Autowired
    private ISceneDailyDetailService service;

    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<SceneDailyDetailVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", value = "", required = true)@RequestBody SceneDailyDetailVO saveorUpdateVO) {
        SceneDailyDetailEntity sceneDailyDetail = BeanMapper.map(saveorUpdateVO, SceneDailyDetailEntity.class);
        // An id of null or 0 marks a new row, and only then is the code service called, so updates
        // never contact it. For example, a VO with id 0 triggers the call, while one with id 42
        // goes straight to the save.
        if (sceneDailyDetail.getId() == null || sceneDailyDetail.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed reply throws BusinessException before saveOrUpdate, so nothing is stored
            // for that request.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        // The response is mapped from this same entity after the save, so values the service
        // writes onto it appear in the returned VO.
        service.saveOrUpdate(sceneDailyDetail, false);
        SceneDailyDetailVO sceneDailyDetailVO =  BeanMapper.map(sceneDailyDetail, SceneDailyDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", sceneDailyDetailVO);
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<SceneDailyDetailVO> queryDetail(@RequestParam Long id) {
        // The id is a required query parameter, so Spring rejects a request without it before this
        // method runs.
        SceneDailyDetailEntity sceneDailyDetail = service.selectById(id);
        SceneDailyDetailVO sceneDailyDetailVO =  BeanMapper.map(sceneDailyDetail, SceneDailyDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", sceneDailyDetailVO);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SceneDailyDetailVO> vos) {
        // Only each VO's id is read, in request order, and a VO without an id contributes null to
        // the list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<SceneDailyDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // put overwrites any client-supplied tenantId entry, so the tenant filter always comes
        // from the invocation context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The orgId "in" filter lists the ids of the organizations IOrgApi returns for the
        // caller's org id, replacing any orgId filter in the body. A null getData() result throws
        // before the query runs.
        List<? extends BaseVO> orgVOS = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
        param.getParams().put("orgId", new Parameter("in", orgVOS.stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<SceneDailyDetailEntity> pageData = service.queryPage(param, false);
        // Only the records are converted. Current, size and total are copied, so page 3 of size 20
        // with 45 matches returns current 3, size 20, total 45 and 5 mapped records.
        IPage<SceneDailyDetailVO> resultPage = new Page<>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        List<SceneDailyDetailEntity> entityList = pageData.getRecords();
        List<SceneDailyDetailVO> voList = BeanMapper.mapList(entityList, SceneDailyDetailVO.class);
        resultPage.setRecords(voList);

        return CommonResponse.success("查询列表数据成功！", resultPage);
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // Restricts the export to the caller's tenant under the parameter key tenant_id, then
        // replaces the client's paging with page 1 and size -1.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);

        List<? extends BaseVO> orgVOS = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
        param.getParams().put("orgId", new Parameter("in", orgVOS.stream().map(BaseVO::getId).collect(Collectors.toList())));

        // All matching entities reach the template as records, and ExcelExport writes
        // SceneDailyDetail-export.xlsx straight to the servlet response.
        List<SceneDailyDetailEntity> pageData = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", pageData);
        ExcelExport excelExport = ExcelExport.getInstance();
        excelExport.export("SceneDailyDetail-export.xlsx", beans, response);

    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refSceneDailyDetailData", method = { RequestMethod.GET })
    @ResponseBody
    public CommonResponse<IPage<SceneDailyDetailVO>> refSceneDailyDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // pageNumber and pageSize are required URL parameters that become the page index and size.
        // searchText and searchObject pass through unchanged and may be null.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is applied here, so unlike queryList this lookup is not limited
        // to the caller's organizations.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition is parsed as JSON with fastjson, so malformed text fails the
        // request with a parse exception.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditionObj = JSONObject.parseObject(condition);
        }
        IPage<SceneDailyDetailEntity> pageData = service.queryPage(param, false);
        // Converts the page to VOs in the same way as queryList.
        IPage<SceneDailyDetailVO> resultPage = new Page<>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        List<SceneDailyDetailEntity> entityList = pageData.getRecords();
        List<SceneDailyDetailVO> voList = BeanMapper.mapList(entityList, SceneDailyDetailVO.class);
        resultPage.setRecords(voList);
        return CommonResponse.success("查询参照数据成功！", resultPage);
    }


}
