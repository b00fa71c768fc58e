/*
 * REST endpoints under batPlanDetail to save, read, batch-delete, page, export and
 * reference-look-up batch plan detail rows. Each endpoint converts between BatPlanDetailVO and
 * BatPlanDetailEntity with BeanMapper and hands persistence and querying to IBatPlanDetailService.
 * The paged list and the export are limited to the current tenant and to the child orgs of the
 * current org, both read from InvocationInfoProxy. The reference lookup filters by tenant only.
 * Saving a new row first calls the bill code service and stops if that call fails.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.BatPlanDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IBatPlanDetailService;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.BatPlanDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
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
 * @ClassName BatPlanDetailController
 * @Desccription 材料批次采购计划细表（采购清单）
 */
@Controller
@RequestMapping("batPlanDetail")
@Api(value = "材料批次采购计划字表（采购清单）", tags = "材料批次采购计划字表（采购清单）")
public class BatPlanDetailController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Called only by saveOrUpdate, and only for rows that have no id yet.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the child-org ids that scope queryList and excelExport.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to BillCodeParam.build when a new row requests a code.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IBatPlanDetailService service;

    //新增或者修改
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BatPlanDetailVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", value = "", required = true)@RequestBody BatPlanDetailVO saveorUpdateVO){
        //新单据先生成编码
        BatPlanDetailEntity entity =  BeanMapper.map(saveorUpdateVO,BatPlanDetailEntity.class);
        // A null or zero id marks a new row and triggers the code request, while a row with id 42
        // goes straight to the save.
        if(entity.getId() == null || entity.getId() == 0) {
            // The request VO itself, together with the current tenant id, is used to build the
            // code parameters.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,
                    InvocationInfoProxy.getTenantid(), saveorUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code response throws BusinessException before the service is called, so
            // nothing is saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        //保存或者修改单据主信息
        service.saveOrUpdate(entity,false);
        // The response is mapped from the entity after the save, so it reflects any fields the
        // save filled in rather than echoing the input VO.
        BatPlanDetailVO vo = BeanMapper.map(entity,BatPlanDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！",vo);
    }

    //查询详情
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BatPlanDetailVO> queryDetail(@RequestParam Long id){
        // Loads the row by primary key and converts it to a VO for the response.
        BatPlanDetailEntity entity = service.selectById(id);
        BatPlanDetailVO vo = BeanMapper.map(entity,BatPlanDetailVO.class);
        return CommonResponse.success("查询详情数据成功！",vo);
    }

    //批量删除单据
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BatPlanDetailVO> vos){
        // Only the ids of the posted VOs are used, and all other fields are ignored. An empty list
        // yields an empty id list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    //查询列表
    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<BatPlanDetailVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // put replaces any tenantId filter the client sent, so callers cannot widen the query
        // beyond their own tenant this way.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The org ids come from streaming getData() of the child-org response directly, so that
        // response must carry a list. Any client orgId filter is overwritten.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<BatPlanDetailEntity> page = service.queryPage(param,false);
        // A new page is built with the same current, size and total, so only the record type
        // changes from entity to VO.
        IPage<BatPlanDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),BatPlanDetailVO.class));
        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    //导出
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 stops the export from being cut down to the page the client was
        // viewing.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<BatPlanDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String,Object>();
        // Entities rather than VOs are exported, placed under the key records in the map given to
        // ExcelExport.
        beans.put("records", list);
        // The workbook is written straight to the servlet response, which is why the method
        // returns void.
        ExcelExport.getInstance().export("BatPlanDetail-export.xlsx", beans, response);
    }

    //参照
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refBatPlanDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<BatPlanDetailVO>> refBatPlanDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // The query is built from request parameters rather than a posted body: pageNumber becomes
        // the page index and pageSize the size.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param. setSearchText(searchText);
        param. setSearchObject(searchObject);
        // Only the tenant filter is applied here, with no org restriction as in queryList.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        IPage<BatPlanDetailEntity> page = service.queryPage(param,false);
        // Same entity-to-VO page rebuild as in queryList.
        IPage<BatPlanDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),BatPlanDetailVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }

}
