/*
 * Spring MVC controller under rentPicketageSupplier with save, detail, delete, paged list, Excel
 * export and lookup endpoints for the supplier rows of a bid award. Save, list, export and lookup
 * map between VO and entity with BeanMapper and call the injected service. The detail handler
 * returns the VOs the service builds, and delete passes only ids. List and export restrict the
 * query to the caller's tenant and to the organizations the org API returns for the caller's org,
 * both taken from InvocationInfoProxy. The lookup filters by tenant only.
 */
package com.lorlalio.business.tender.rent.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.rent.bean.RentPicketageSupplierEntity;
import com.lorlalio.business.tender.rent.service.IRentPicketageSupplierService;
import com.lorlalio.business.tender.rent.vo.RentPicketageSupplierVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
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
 * 定标供应商表控制器类
 *
 */
@Controller
@RequestMapping("rentPicketageSupplier")
@Api(value = "定标供应商表", tags = "定标供应商表")
public class RentPicketageSupplierController implements Serializable {

    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final long serialVersionUID = 1L;

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IRentPicketageSupplierService service;

    /**
     * 编辑保存方法
     * @param saveorUpdateVO
     * @return EJC系统平台公共返回对象
     */
    @ApiOperation(value="新增或者修改")
    @RequestMapping(value="/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RentPicketageSupplierVO> saveOrUpdate(@ApiParam(name="saveorUpdateVO",required = true) @RequestBody RentPicketageSupplierVO saveorUpdateVO){
        // No bill-code check runs before this save. The VO is mapped and saved whether or not it
        // has an id.
        RentPicketageSupplierEntity entity = BeanMapper.map(saveorUpdateVO, RentPicketageSupplierEntity.class);
        service.saveOrUpdate(entity, false);
        // Mapped after the save, so any values the save writes back onto the entity, such as an
        // assigned id, are returned.
        RentPicketageSupplierVO vo = BeanMapper.map(entity,RentPicketageSupplierVO.class);
        return CommonResponse.success("保存或修改单据成功！",vo);
    }

    /**
     * 查询详情方法
     * @param id
     * @return EJC系统平台公共返回对象
     */
    @ApiOperation(value="查询详情")
    @RequestMapping(value="/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<RentPicketageSupplierVO>> queryDetail(@RequestParam Long id){
        // id is required. The result is a list of supplier VOs built by the service, not a single
        // record.
        List<RentPicketageSupplierVO> querySupplierList = service.queryDetail(id);
        return CommonResponse.success("查询详情数据成功！",querySupplierList);
    }

    /**
     * 删除方法
     * @param vos
     * @return EJC系统平台公共返回对象
     */
    @ApiOperation(value="批量删除单据")
    @RequestMapping(value="/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RentPicketageSupplierVO> vos){
        if(ListUtil.isNotEmpty(vos)){
        }
        // Only the ids of the posted VOs are used. An empty list still reaches removeByIds, with
        // an empty id list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表方法
     * @param param
     * @return EJC系统平台公共返回对象
     */
    @ApiOperation(value="查询列表")
    @RequestMapping(value="/queryList",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RentPicketageSupplierVO>> queryList(@RequestBody QueryParam param){

        param.getFuzzyFields();

        // The tenant comes from the invocation context, and put replaces any tenantId filter in
        // the posted parameters.
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        CommonResponse<List<OrgVO>> response = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());

        // The ids of the organizations the org API returns for the caller's org become an in
        // filter on orgId, which overrides any client-sent orgId.
        param.getParams().put("orgId", new Parameter("in", response.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<RentPicketageSupplierEntity> page = service.queryPage(param, false);

        // Paging metadata is copied and the records are swapped for VOs. For example, page 1 of
        // size 20 with total 5 gives a VO page 1/20/5 with five mapped rows.
        IPage<RentPicketageSupplierVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),RentPicketageSupplierVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * 导出xlsx格式excle
     * @param param
     * @param response
     */
    @ApiOperation(value="导出")
    @RequestMapping(value="/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){

        param.getFuzzyFields();
        // In this handler the tenant filter is keyed tenant_id.
        param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        //设置导出不分页
        param.setPageIndex(1);
        param.setPageSize(-1);

        CommonResponse<List<OrgVO>> response2 = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        // Same org scoping as queryList, applied before the unpaged query.
        param.getParams().put("orgId", new Parameter("in", response2.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<RentPicketageSupplierEntity> list = service.queryList(param);
        // The rows are handed to the export under the key records.
        Map<String, Object> beans = new HashMap();
        beans.put("records",list);
        // The workbook RentPicketageSupplier-export.xlsx is written to the servlet response
        // instead of being returned.
        ExcelExport.getInstance().export("RentPicketageSupplier-export.xlsx",beans,response);
    }

    /**
     * 参照查询列表方法
     * @param pageNumber
     * @param pageSize
     * @return EJC系统平台公共返回对象
     */
    @ApiOperation(value="参照")
    @RequestMapping(value="/refRentPicketageSupplierData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RentPicketageSupplierVO>> refRentPicketageSupplierData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){

        // Paging and search values come from the query string. pageNumber and pageSize are
        // required, and condition, searchObject and searchText may be null. Only the tenant filter
        // is added, with no org restriction.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        // A non-empty condition must be valid JSON, otherwise parseObject throws and the request
        // fails.
        if( StringUtils.isNotEmpty(condition) ){
            JSONObject.parseObject(condition);
        }
        IPage<RentPicketageSupplierEntity> page = service.queryPage(param, false);

        // Same page conversion as queryList, with the records mapped to VOs.
        IPage<RentPicketageSupplierVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),RentPicketageSupplierVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }


}
