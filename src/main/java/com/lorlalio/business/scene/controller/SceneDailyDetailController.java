/*
 * Exposes HTTP endpoints under sceneDailyDetail for daily check detail records: save or update,
 * fetch by id, batch delete, paged list, Excel export and a paged reference lookup. Each endpoint
 * converts between VO and entity with BeanMapper and hands persistence and querying to
 * ISceneDailyDetailService. The list and export endpoints add filters for the current tenant and
 * for the child orgs of the current org, both read from InvocationInfoProxy. The reference lookup
 * filters by tenant only. Every endpoint wraps its result in CommonResponse except export, which
 * writes a workbook straight to the servlet response.
 */
package com.lorlalio.business.scene.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zyscene.bean.SceneDailyDetailEntity;
import com.lorlalio.business.scene.service.ISceneDailyDetailService;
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

/**
 * <p>
 *  日常检查子表控制器
 * </p>
 *
 */
@Controller
@RequestMapping("sceneDailyDetail")
@Api(value="日常检查子表", tags="日常检查子表")
public class SceneDailyDetailController implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    
    /**
     * Used only by saveOrUpdate, to request a code for new records.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the child orgs of the current org, which become the orgId filter in queryList and
     * excelExport.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to the bill code service when a record is new.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";
    
    @Autowired
    private ISceneDailyDetailService service;
    
    
    /**
    * 保存or修改
    * @param saveorUpdateVO
    * @return 日常检查子表VO
    */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SceneDailyDetailVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody SceneDailyDetailVO saveorUpdateVO) {

        SceneDailyDetailEntity entity = BeanMapper.map(saveorUpdateVO, SceneDailyDetailEntity.class);
        // A null or zero id marks the record as new. Only then is a code requested, and a failed
        // request stops the save with a BusinessException before anything is written.
        if(entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }

        // The entity is mapped back to a VO after the save, so any values the save sets on the
        // entity are returned to the caller.
        service.saveOrUpdate(entity, false);
        SceneDailyDetailVO vo = BeanMapper.map(entity, SceneDailyDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
    
     /**
     * 根据id查询数据
     * @param id
     * @return 日常检查子表VO
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SceneDailyDetailVO> queryDetail(@RequestParam Long id) {
        // The id is passed straight to the service, and the result is mapped without a check for a
        // missing row.
        SceneDailyDetailEntity entity = service.selectById(id);
        SceneDailyDetailVO vo = BeanMapper.map(entity, SceneDailyDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
    
    /** 
    * 批量删除
    * @param vos
    * @return CommonResponse<String>
    */ 
    @ApiOperation("批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST) 
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SceneDailyDetailVO> vos) {
        // Only the ids are taken from the posted VOs, so any other fields in the request body have
        // no effect on the delete.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }
    
    
    /**
    * 列表查询数据
    * @param param 分页参数，前端传参数封装类，由框架进行分页的各种参数对应，前端传的时候请按照QueryParam实际对应字段进行，框架直接封装成[IPage&lt;SceneDailyDetailVO&gt;]进行返回
    * @return [IPage&lt;SceneDailyDetailVO&gt;]
    */
    @ApiOperation("批量删除单据")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SceneDailyDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        //将租户id放入参数列表
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The org filter uses "in" over the ids of the child orgs returned for the current org, so
        // rows from orgs outside that list are left out.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<SceneDailyDetailEntity> page = service.queryPage(param, false);
        // The paging metadata is copied into a new VO page, and then the records are mapped. For
        // example, page 2 with size 10 and total 35 gives a VO page with 2, 10 and 35 and up to 10
        // mapped records.
        IPage<SceneDailyDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SceneDailyDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    
    /**
    * 导出
    * @param param 分页参数，前端传参数封装类，由框架进行分页的各种参数对应，前端传的时候请按照QueryParam实际对应字段进行，框架直接取值
    */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Before the query, the page index is set to 1 and the page size to -1, replacing whatever
        // paging the client sent.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // queryList returns a plain list rather than a page, and that list feeds the template.
        List<SceneDailyDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();

        // The workbook is filled from the "records" key, and it holds the entities themselves
        // rather than mapped VOs.
        beans.put("records", list);
        ExcelExport.getInstance().export("SceneDailyDetail-export.xlsx", beans, response);
    }

     /**
     * 参照列表分页查询
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return [IPage&lt;SceneDailyDetailVO&gt;]
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refSceneDailyDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SceneDailyDetailVO>> refSceneDailyDetailData( @RequestParam Integer pageNumber,
                                                                   @RequestParam Integer pageSize, String condition,
                                                                   String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is added here. Unlike queryList, there is no org restriction, so
        // the lookup covers all orgs in the tenant.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // When condition is empty or null, it is not parsed. A non-empty value that is not valid
        // JSON makes parseObject throw.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<SceneDailyDetailEntity> page = service.queryPage(param, false);
        IPage<SceneDailyDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SceneDailyDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
