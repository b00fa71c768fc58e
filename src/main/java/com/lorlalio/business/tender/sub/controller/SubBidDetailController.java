/*
 * Serves save, detail, batch delete, paged list, Excel export and reference lookup for bid detail
 * records under sub/subBidDetail, delegating persistence to ISubBidDetailService and converting
 * between entities and view objects with BeanMapper. The list and export endpoints both restrict
 * the query to the caller's tenant and to the organizations the org center returns as children of
 * the caller's current organization. List returns one page of view objects, while export drops
 * paging and writes every row into an Excel template. The reference endpoint builds its own
 * QueryParam from request parameters and adds only the tenant filter.
 */
package com.lorlalio.business.tender.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.sub.bean.SubBidDetailEntity;
import com.lorlalio.business.tender.sub.service.ISubBidDetailService;
import com.lorlalio.business.tender.sub.vo.SubBidDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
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
 * 中标明细表
 */
@Controller
@RequestMapping("sub/subBidDetail")
@Api(value = "中标明细表", tags = {"中标明细表"})
public class SubBidDetailController implements Serializable {


    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ISubBidDetailService service;


    /**
     * 保存中标明细
     * @param saveorUpdateVO 中标明细vo
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SubBidDetailVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody SubBidDetailVO saveorUpdateVO) {
       SubBidDetailEntity entity = BeanMapper.map(saveorUpdateVO,SubBidDetailEntity.class);
        service.saveOrUpdate(entity,false);
        // The response is mapped from the entity after the service call, so it carries any value
        // the service set on it.
        SubBidDetailVO vo = BeanMapper.map(entity,SubBidDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 中标明细详情
     * @param id 主键
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubBidDetailVO> queryDetail(@RequestParam Long id) {
        SubBidDetailEntity entity = this.service.selectById(id);
        SubBidDetailVO vo = BeanMapper.map(entity,SubBidDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量删除中标明细
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SubBidDetailVO> vos) {
        // Only the id of each posted VO is used; the collected id list goes to removeByIds with
        // true, and an empty body gives an empty id list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SubBidDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Filters are stored by field name as an operator and a value; eq limits results to the
        // tenant of the current invocation context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The org center returns the child organizations of the caller's current organization.
        CommonResponse<? extends List<? extends BaseVO>> listCommonResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        List<? extends BaseVO> datas = listCommonResponse.getData();
        // The ids of those organizations become an in filter, so only records whose orgId is among
        // them are returned.
        param.getParams().put("orgId", new Parameter("in", datas.stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<SubBidDetailEntity> pageData = service.queryPage(param, false);
        // A new page copies current index, size and total from the entity page so the paging
        // metadata survives the conversion; only the records are remapped to VOs.
        IPage<SubBidDetailVO> voPage = new Page<>(pageData.getCurrent(),pageData.getSize(),pageData.getTotal());
        voPage.setRecords(BeanMapper.mapList(pageData.getRecords(), SubBidDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", voPage);
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Paging is reset to page 1 with size -1 whatever the client sent; in MyBatis-Plus paging
        // a size below zero means no row limit.
        param.setPageSize(-1);
        // Same organization scoping as queryList, so an export covers the organizations the list
        // view shows.
        CommonResponse<? extends List<? extends BaseVO>> listCommonResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        List<? extends BaseVO> datas = listCommonResponse.getData();
        param.getParams().put("orgId", new Parameter("in", datas.stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<SubBidDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // Rows go into the bean map under records, the name the export template must use to reach
        // them.
        beans.put("records", list);
        // ExcelExport writes the workbook straight to the HTTP response, which is why the method
        // returns nothing.
        ExcelExport.getInstance().export("SubBidDetail-export.xlsx", beans, response);
    }

    /**
     * 中标明细参照
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @param condition 查询条件
     * @param searchObject 查询对象
     * @param searchText 查询字段
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refSubBidDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SubBidDetailVO>> refSubBidDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,  String condition, String searchObject, String searchText) {
        // Unlike queryList, the lookup starts from an empty QueryParam and applies no organization
        // filter, only the tenant one.
        QueryParam param = new QueryParam();
        // Page size and page number are required request parameters; condition, searchObject and
        // searchText are optional and arrive as null when absent.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<SubBidDetailEntity> pageData = service.queryPage(param, false);
        // The entity page is converted to a VO page the same way as in queryList, keeping index,
        // size and total.
        IPage<SubBidDetailVO> voPage = new Page<>(pageData.getCurrent(),pageData.getSize(),pageData.getTotal());
        voPage.setRecords(BeanMapper.mapList(pageData.getRecords(), SubBidDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", voPage);
    }
}
