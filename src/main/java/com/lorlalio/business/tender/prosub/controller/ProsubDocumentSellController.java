/*
 * Serves HTTP endpoints under prosubDocumentSell for quote records. They save, fetch, delete, page
 * through, export and look up records, mapping between ProsubDocumentSellVO and
 * ProsubDocumentSellEntity through BeanMapper. Two extra read endpoints pass ids straight to the
 * service, which returns VOs already built, either as a flat list or as a tree. The list and
 * export endpoints add a tenant equality filter and an "in" filter on the caller's child org ids
 * before querying. The lookup endpoint restricts by tenant only. Paged entity results are
 * rewrapped as a Page of VOs with the same current page, size and total.
 */
package com.lorlalio.business.tender.prosub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSellEntity;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentSellService;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentSellVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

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
 * @ClassName ProsubDocumentSellController
 * @Description 招标文件报价表
 */
@Controller
@RequestMapping("prosubDocumentSell")
@Api(value = "招标文件报价表", tags = "招标文件报价表")
public class ProsubDocumentSellController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());


    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the child org ids that become the orgId filter in queryList and excelExport.
     */
    @Autowired
    private IOrgApi iOrgApi;

    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Backs every endpoint here, including the id-based list and tree queries that return VOs
     * directly.
     */
    @Autowired
    private IProsubDocumentSellService service;


    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ProsubDocumentSellVO> saveOrUpdate(
            @ApiParam(name = "saveorUpdateVO", required = true) @RequestBody ProsubDocumentSellVO saveorUpdateVO) {

        // The posted VO becomes an entity because the service saves entities, not VOs.
        ProsubDocumentSellEntity entity = BeanMapper.map(saveorUpdateVO, ProsubDocumentSellEntity.class);

        service.saveOrUpdate(entity, false);

        // The returned VO is mapped from the entity after the save, so the caller sees whatever
        // the save wrote onto the entity.
        ProsubDocumentSellVO vo = BeanMapper.map(entity, ProsubDocumentSellVO.class);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }



    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProsubDocumentSellVO> queryDetail(@RequestParam Long id) {

        // A lookup by primary key alone, with no tenant or org condition added by the controller.
        ProsubDocumentSellEntity entity = service.selectById(id);

        ProsubDocumentSellVO vo = BeanMapper.map(entity, ProsubDocumentSellVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }
    @ApiOperation(value = "根据项目id,supplierId查询中标列表")
    @RequestMapping(value = "/queryListByIds", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<ProsubDocumentSellVO>> queryListByIds(@RequestParam Long projectId, @RequestParam Long supplierId,@RequestParam Long picketageId) {

        // All three ids are required request parameters, and they go to the service unchanged; the
        // controller adds no tenant or org filter and does no mapping.
        List<ProsubDocumentSellVO> list = service.queryListByIds(projectId,supplierId,picketageId);

        return CommonResponse.success("查询详情数据成功！", list);
    }

    @ApiOperation(value = "根据项目id,supplierId查询中标列表(树形)")
    @RequestMapping(value = "/queryTreeByIds", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<ProsubDocumentSellVO>> queryTreeByIds(@RequestParam Long id) {

        // Only a single id is taken here; the service builds the nested VO list itself, and the
        // controller returns it as is.
        List<ProsubDocumentSellVO> list = service.queryTreeByIds(id);

        return CommonResponse.success("查询详情数据成功！", list);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ProsubDocumentSellVO> vos) {

        // Each VO contributes only its id to the removal list; other fields in the body have no
        // effect.
        service.removeByIds(vos.stream().map(value -> value.getId()).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ProsubDocumentSellVO>> queryList(@RequestBody QueryParam param) {

        List<String> fuzzyFields = param.getFuzzyFields();

        // Overwrites any tenantId condition from the request body with the current tenant, so a
        // caller cannot query another tenant through this key.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // The org API is asked for the children of the caller's org on each call, and their ids
        // form an "in" condition that replaces any client orgId entry.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(baseVO -> baseVO.getId()).collect(Collectors.toList())));



        IPage<ProsubDocumentSellEntity> page = service.queryPage(param, false);

        // Rewraps the entity page into a VO page that carries over current, size and total, then
        // the mapped records are set on it below.
        IPage<ProsubDocumentSellVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubDocumentSellVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

        List<String> fuzzyFields = param.getFuzzyFields();

        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Paging from the request is overwritten with index 1 and size -1 before the export query
        // runs.
        param.setPageIndex(1);

        param.setPageSize(-1);

        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(baseVO -> baseVO.getId()).collect(Collectors.toList())));

        // Rows are fetched through queryList and exported as entities, with no VO mapping.
        List<ProsubDocumentSellEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<>();

        // The exporter is given the rows under the key records.
        beans.put("records", list);

        // The workbook is written directly to the servlet response, which is why the method is
        // void.
        ExcelExport.getInstance().export("ProsubDocumentSell-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refProsProsubDocumentSellData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ProsubDocumentSellVO>> refProsubDocumentSellData(@RequestParam Integer pageNumber,
                                                                                 @RequestParam Integer pageSize,
                                                                                 String condition,
                                                                                 String searchObject,
                                                                                 String searchText) {
        // Starts from an empty QueryParam so only the page, search text, search object and tenant
        // set below reach the query; no org filter is added.
        QueryParam param = new QueryParam();

        param.setPageSize(pageSize);

        param.setPageIndex(pageNumber);

        param.setSearchText(searchText);

        param.setSearchObject(searchObject);

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject cond = JSONObject.parseObject(condition);

        }


        // From here the result is paged and converted the same way as in queryList.
        IPage<ProsubDocumentSellEntity> page = service.queryPage(param, false);

        IPage<ProsubDocumentSellVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubDocumentSellVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}
