/*
 * Exposes HTTP endpoints under prosubDocumentSupplier for saving, reading, deleting, listing,
 * exporting and looking up the supplier records of a tender document. Each request maps VOs to
 * ProsubDocumentSupplierEntity with BeanMapper, hands persistence and queries to
 * IProsubDocumentSupplierService, and wraps the results in CommonResponse. The list and export
 * calls scope rows to the caller's tenant and to the organizations that IOrgApi returns as
 * children of the caller's org, both read from InvocationInfoProxy. Saving is the only call that
 * also uses IProsubDocumentService, which it needs to return the parent document.
 */
package com.lorlalio.business.tender.prosub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSupplierEntity;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentService;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentSupplierService;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSupplierVO;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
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

@Controller
@RequestMapping("prosubDocumentSupplier")
@Api(value = "招标文件供应商标", tags = "招标文件供应商标")
public class ProsubDocumentSupplierController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;


    private static final String BILL_CODE = "Invoice_Open_Apply_Code";


    @Autowired
    private IProsubDocumentSupplierService service;

    @Autowired
    private IProsubDocumentService subDocumentService;


    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ProsubDocumentVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody ProsubDocumentSupplierVO saveorUpdateVO) {

        ProsubDocumentSupplierEntity entity = BeanMapper.map(saveorUpdateVO, ProsubDocumentSupplierEntity.class);

        // The parent is later loaded by the documentId taken from the request VO, not from the
        // saved entity, so a caller must send documentId to get its document back.
        service.saveOrUpdate(entity, false);
        ProsubDocumentSupplierVO vo = BeanMapper.map(entity, ProsubDocumentSupplierVO.class);

        // respond with the refreshed parent document rather than the saved supplier
        ProsubDocumentVO subDocumentVO = subDocumentService.queryDetail(saveorUpdateVO.getDocumentId());
        return CommonResponse.success("保存或修改单据成功！", subDocumentVO);
    }


    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProsubDocumentSupplierVO> queryDetail(@RequestParam Long id) {

        // The id is a required request parameter, so Spring rejects a request without it before
        // this method runs.
        ProsubDocumentSupplierEntity entity = service.selectById(id);
        ProsubDocumentSupplierVO vo = BeanMapper.map(entity, ProsubDocumentSupplierVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ProsubDocumentSupplierVO> vos) {
        // Only each VO's id is read; the ids are collected in request order and removed in one
        // service call with the flag true.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ProsubDocumentSupplierVO>> queryList(@RequestBody QueryParam param) {
        List fuzzyfields = param.getFuzzyFields();
        // The tenant filter is put into the client's own params map, so any tenantId the client
        // sent is replaced by the current tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        CommonResponse<List<OrgVO>> commRes = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        // Every org id returned for the caller's org goes into an in filter that replaces any
        // client-supplied orgId; for example, children with ids 10 and 11 limit rows to orgId 10
        // or 11.
        param.getParams().put("orgId", new Parameter("in", commRes.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<ProsubDocumentSupplierEntity> page = service.queryPage(param, false);
        // A new page is built from the entity page's current index, size and total, so the paging
        // metadata is kept while the records are converted to VOs.
        IPage<ProsubDocumentSupplierVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubDocumentSupplierVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }



    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

        List fuzzyfields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Whatever paging the request carried is replaced with index 1 and size -1 before the
        // queryList call, so the client cannot set the export's range through pageIndex or
        // pageSize.
        param.setPageIndex(1);
        param.setPageSize(-1);
        CommonResponse<List<OrgVO>> commRes = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        param.getParams().put("orgId", new Parameter("in", commRes.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<ProsubDocumentSupplierEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows are handed to the export under the key records, the only entry in the bean map.
        beans.put("records", list);

        ExcelExport.getInstance().export("ProsubDocumentSupplier-export.xlsx", beans, response);

    }


    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refProsubDocumentSupplierData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ProsubDocumentSupplierVO>> refProsubDocumentSupplierData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            // A non-empty condition must be valid JSON, because fastjson's parseObject throws on
            // malformed text and the request then fails.
            JSONObject conditionObject = JSONObject.parseObject(condition);
        }

        IPage<ProsubDocumentSupplierEntity> page = service.queryPage(param, false);
        IPage<ProsubDocumentSupplierVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubDocumentSupplierVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
