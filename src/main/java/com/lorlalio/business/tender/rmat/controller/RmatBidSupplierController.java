/*
 * A Spring MVC controller under the path rmatBidSupplier that offers save, detail, delete, a paged
 * list, an Excel export and a paged reference lookup for bid supplier rows. The list and the
 * export limit their query to the current tenant and to the org ids that IOrgApi returns as
 * children of the current org, while the reference lookup limits its query by tenant only. Results
 * come from IRmatBidSupplierService as entities and are turned into VOs by BeanMapper, and each
 * page is rebuilt with the same current, size and total values.
 */
package com.lorlalio.business.tender.rmat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.rmat.bean.RmatBidSupplierEntity;
import com.lorlalio.business.tender.rmat.service.IRmatBidSupplierService;
import com.lorlalio.business.tender.rmat.vo.RmatBidSupplierVO;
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
 * <p>
 * 中标供应商表 前端控制器
 * </p>
 */
@Controller
@RequestMapping("rmatBidSupplier")
@Api(value = "中标供应商表", tags = "中标供应商表")
public class RmatBidSupplierController   implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
	@Autowired
	private IBillCodeApi billCodeApi;
    @Autowired
	private IOrgApi iOrgApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IRmatBidSupplierService service;

    /**
     * 新增或者修改
     *
     * @param saveorUpdateVO
     * @return CommonResponse<RmatBidSupplierVO>
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RmatBidSupplierVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true)
                                                 @RequestBody RmatBidSupplierVO saveorUpdateVO) {
        // Unlike the bid controller, this save makes no bill code and does not check the id, so
        // new and existing rows are both passed to the service as they are.
        RmatBidSupplierEntity sourceEntity = BeanMapper.map(saveorUpdateVO, RmatBidSupplierEntity.class);
        service.saveOrUpdate(sourceEntity,false);
        RmatBidSupplierVO result = BeanMapper.map(sourceEntity, RmatBidSupplierVO.class);
        return CommonResponse.success("保存或修改单据成功！", result);
    }

    /**
     * 查询详情
     *
     * @param id
     * @return CommonResponse<RmatBidSupplierVO>
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RmatBidSupplierVO> queryDetail(@RequestParam Long id) {
        // Loads the row by primary key and maps it to a VO for the response.
        RmatBidSupplierEntity entity = service.selectById(id);
        RmatBidSupplierVO result = BeanMapper.map(entity, RmatBidSupplierVO.class);
        return CommonResponse.success("查询详情数据成功！", result);
    }

    /**
     * 批量删除单据
     *
     * @param vos 删除单据vo
     * @return CommonResponse<String>
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RmatBidSupplierVO> vos) {
       // Collects the id of each posted VO and removes them all in one service call.
       service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表
     *
     * @param condition 查询条件
     * @return IPage<RmatBidSupplierVO>
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RmatBidSupplierVO>> queryList(@RequestBody QueryParam condition) {
        condition.getFuzzyFields();
            // Filters on the current tenant with an equality match, so rows of other tenants never
            // appear in the list.
            condition.getParams().put("tenantId", new Parameter("eq",
                    InvocationInfoProxy.getTenantid()));
            // Adds an "in" filter built from exactly the ids the org API returns as children of
            // the current org; for example, if it returns orgs 11 and 12, only rows whose orgId is
            // 11 or 12 are listed.
            condition.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<RmatBidSupplierEntity> list = service.queryPage(condition, false);
        // A new Page is built with the source page's current, size and total values, because the
        // records must be converted from entity type to VO type.
        IPage<RmatBidSupplierVO> page = new Page<>(list.getCurrent(), list.getSize(), list.getTotal());
        page.setRecords(BeanMapper.mapList(list.getRecords(), RmatBidSupplierVO.class));
        return CommonResponse.success("查询列表数据成功！", page);
    }

    /**
     * 导出
     *
     * @param condition 导出查询条件
     * @param response 导出响应
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam condition, HttpServletResponse response) {
        condition.getFuzzyFields();
        // The tenant filter is added before the paging values are overwritten, so the export is
        // always limited to the caller's tenant.
        condition.getParams().put("tenant_id", new Parameter("eq",
                InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 replaces the paging sent by the client, so the export does not
        // depend on the page being viewed; a negative size is how MyBatis-Plus paging asks for no
        // row limit.
        condition.setPageIndex(1);
        condition.setPageSize(-1);
        // The same org restriction as in the list, so the export covers only rows of the orgs
        // returned as children of the current org.
        condition.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<RmatBidSupplierEntity> detailList = service.queryList(condition);

        Map<String, Object> beans = new HashMap<>();
        // The entity list is stored under the key "records", which must match the name that the
        // export template reads.
        beans.put("records", detailList);

        // Writes the workbook built from RmatBidSupplier-export.xlsx straight into the HTTP
        // response, so this method returns nothing.
        ExcelExport.getInstance().export("RmatBidSupplier-export.xlsx", beans, response);
    }

    /**
     * 参照
     *
     * @return CommonResponse<IPage<RmatBidSupplierVO>>
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refRmatBidSupplierData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RmatBidSupplierVO>> refRmatBidSupplierData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                  String condition, String searchObject, String searchText) {
        // Builds the query from the request parameters alone: the page number becomes the page
        // index, and the search text and search object are copied as given.
        QueryParam queryParam = new QueryParam();
        queryParam.setPageSize(pageSize);
        queryParam.setPageIndex(pageNumber);
        queryParam.setSearchText(searchText);
        queryParam.setSearchObject(searchObject);
        // Only a tenant filter is added here and no org filter, so the lookup covers every org of
        // the tenant.
        queryParam.getParams().put("tenantId",new Parameter("eq",
                InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<RmatBidSupplierEntity> list = service.queryPage(queryParam, false);
        // The page is rebuilt as in the list endpoint, keeping current, size and total while the
        // records are converted to VOs.
        IPage<RmatBidSupplierVO> page = new Page<>(list.getCurrent(), list.getSize(), list.getTotal());
        page.setRecords(BeanMapper.mapList(list.getRecords(), RmatBidSupplierVO.class));
        return CommonResponse.success("查询参照数据成功！", page);
    }

}
