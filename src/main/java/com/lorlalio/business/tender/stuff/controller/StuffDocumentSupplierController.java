/*
 * Exposes HTTP endpoints under stuffDocumentSupplier that save, read, batch-delete, page, export
 * and look up supplier rows attached to a stuff document. BeanMapper converts between
 * StuffDocumentSupplierVO objects and StuffDocumentSupplierEntity rows. Persistence goes through
 * IStuffDocumentSupplierService. Saving also asks IStuffDocumentService for the parent document,
 * so the caller gets the whole document back rather than the single row. The tenant and
 * organisation filters come from InvocationInfoProxy and IOrgApi, and paged results are rebuilt as
 * a VO page carrying the same paging numbers.
 */
package com.lorlalio.business.tender.stuff.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentSupplierEntity;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentService;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentSupplierService;
import com.lorlalio.business.tender.stuff.vo.StuffDocumentSupplierVO;
import com.lorlalio.business.tender.stuff.vo.StuffDocumentVO;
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
 * @ClassName StuffDocumentSupplierController
 * @Description 招标文件供应商表控制器
 */
@Controller
@RequestMapping("stuffDocumentSupplier")
@Api(value = "招标文件供应商标", tags = "招标文件供应商标")
public class StuffDocumentSupplierController implements Serializable {
    private static final long serialVersionUID = 1L;

    // 日志记录器
    private Logger logger = LoggerFactory.getLogger(getClass());

    // 编码生成api
    @Autowired
    private IBillCodeApi billCodeApi;

    //组织api
    @Autowired
    private IOrgApi iOrgApi;

    // 编码/单据编号 对应编码功能中的编码规则编码
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Backs every endpoint in this controller: single-row lookup, batch removal, paged and unpaged
     * queries, and the save.
     */
    @Autowired
    private IStuffDocumentSupplierService service;

    /**
     * Used only by saveOrUpdate, to reload the parent document after the supplier row has been
     * written.
     */
    @Autowired
    private IStuffDocumentService stuffDocumentService;

    /**
     * @param saveorUpdateVO
     * @return
     * @Desc 保存/更新，返回所属招标文件详情
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<StuffDocumentVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody StuffDocumentSupplierVO saveorUpdateVO) {
        // 操作实体
        StuffDocumentSupplierEntity entity = BeanMapper.map(saveorUpdateVO, StuffDocumentSupplierEntity.class);
        // 保存或者更新
        this.service.saveOrUpdate(entity, false);
        StuffDocumentSupplierVO vo = BeanMapper.map(entity, StuffDocumentSupplierVO.class);
        // The parent is looked up by the documentId on the incoming VO, not on the saved entity,
        // so the request must carry documentId. The save runs first, so this reload happens after
        // the write, and the response holds the document detail rather than the supplier row.
        StuffDocumentVO stuffDocumentVO = stuffDocumentService.queryDetail(saveorUpdateVO.getDocumentId());
        return CommonResponse.success("保存或修改单据成功！", stuffDocumentVO);
    }

    /**
     * @param id
     * @return
     * @Desc 查询详情
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<StuffDocumentSupplierVO> queryDetail(@RequestParam Long id) {
        // Loads one supplier row by the required id parameter and maps it to a VO for the
        // response.
        StuffDocumentSupplierEntity entity = this.service.selectById(id);
        StuffDocumentSupplierVO vo = BeanMapper.map(entity, StuffDocumentSupplierVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量删除
     *
     * @param vos
     * @return
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<StuffDocumentSupplierVO> vos) {
        CommonResponse<String> res = null;
        // Only the id of each posted VO is read, and all of them are removed in a single service
        // call, so other VO fields have no effect. An empty list yields an empty id list for the
        // service.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        res = CommonResponse.success("删除成功！");
        return res;
    }

    /**
     * @param param
     * @return
     * @Desc 查询列表数据
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StuffDocumentSupplierVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Put overwrites any tenantId condition the client sent, so the page is always limited to
        // the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Makes a remote call for the child organisations of the caller's organisation and turns
        // them into an id list for an in condition. This also replaces any client-supplied orgId
        // filter.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                .stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<StuffDocumentSupplierEntity> page = this.service.queryPage(param, false);

        // Builds a new Page that copies current, size and total from the entity page, then swaps
        // in the mapped VOs. For example, page 2 of size 10 with total 35 comes back with those
        // same three numbers and at most ten VOs.
        IPage<StuffDocumentSupplierVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<StuffDocumentSupplierVO> volist = BeanMapper.mapList(page.getRecords(), StuffDocumentSupplierVO.class);
        pageData.setRecords(volist);

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出
     *
     * @param param
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();

        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The caller's paging values are discarded; the query is framed as page 1 with size -1
        // before the list is fetched.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                .stream().map(BaseVO::getId).collect(Collectors.toList())));
        // queryList returns entities, not VOs, and they are handed to the export as they are.
        List<StuffDocumentSupplierEntity> list = this.service.queryList(param);

        Map<String, Object> beans = new HashMap<>();
        // The export reads the rows from the map under the key records.
        beans.put("records", list);

        // Writes the workbook named StuffDocumentSupplier-export.xlsx straight into the servlet
        // response, which is why the method returns nothing.
        ExcelExport.getInstance().export("StuffDocumentSupplier-export.xlsx", beans, response);
    }

    /**
     * @return
     * @Desc 参照
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refStuffDocumentSupplierData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<StuffDocumentSupplierVO>> refStuffDocumentSupplierData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds its own QueryParam from the query string instead of a request body. pageNumber
        // and pageSize are required, and the search text and search object are passed through as
        // given, possibly null.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is set for this lookup; unlike queryList and the export, no
        // organisation restriction is added.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        // Paging here comes from pageNumber and pageSize, so lookup pickers can page through the
        // tenant's rows.
        IPage<StuffDocumentSupplierEntity> page = this.service.queryPage(param, false);

        // Paging metadata is copied from the entity page as in queryList, and only the records are
        // converted to VOs.
        IPage<StuffDocumentSupplierVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<StuffDocumentSupplierVO> volist = BeanMapper.mapList(page.getRecords(), StuffDocumentSupplierVO.class);
        pageData.setRecords(volist);

        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
