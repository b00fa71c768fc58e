/*
 * Exposes HTTP endpoints over RmatNoticeSupplier records for saving, reading one by id, batch
 * deleting, paged listing, Excel export and a paged reference lookup. Each handler converts
 * between the VO in the request or response and the entity passed to the injected service, with
 * BeanMapper mapping both ways. Listing and export restrict rows to the tenant and to org ids
 * obtained through the org API for the current org, both read from InvocationInfoProxy, whereas
 * the reference lookup applies the tenant filter only.
 */
package com.lorlalio.business.tender.rmat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.rmat.bean.RmatNoticeSupplierEntity;
import com.lorlalio.business.tender.rmat.service.IRmatNoticeSupplierService;
import com.lorlalio.business.tender.rmat.vo.RmatNoticeSupplierVO;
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
@RequestMapping("rmatNoticeSupplier")
@Api(value = "材料招标立项供应商表", tags = "材料招标立项供应商表")
public class RmatNoticeSupplierController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Called solely for new records, as a check that must succeed before the insert proceeds.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Returns the child orgs of the current org; their ids form the orgId condition for listing
     * and export.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed along with the current tenant id to the bill-code service.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IRmatNoticeSupplierService service;

    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RmatNoticeSupplierVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true)@RequestBody RmatNoticeSupplierVO saveorUpdateVO){

        //将VO属性拷贝到实体中
        RmatNoticeSupplierEntity entity = BeanMapper.map(saveorUpdateVO, RmatNoticeSupplierEntity.class);
        //新增时校验编码服务是否可用
        if (entity.getId() == null || entity.getId() == 0L){
            // A null or 0 id counts as a new record; a record with id 7 is treated as an update
            // and never reaches this call.
            CommonResponse<String> commonResp = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if(!commonResp.isSuccess()){
                // Raised before saving, so nothing is persisted when the check fails.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity,false);
        //给VO属性重新赋值,主要是为了给ID赋值
        RmatNoticeSupplierVO vo = BeanMapper.map(entity,RmatNoticeSupplierVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RmatNoticeSupplierVO> queryDetail(@RequestParam Long id){
        RmatNoticeSupplierEntity entity = service.selectById(id);
        RmatNoticeSupplierVO vo = BeanMapper.map(entity,RmatNoticeSupplierVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RmatNoticeSupplierVO> vos){
        // Only the ids are taken from the posted VOs, so objects carrying just an id are enough;
        // they are handed to the service as one list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RmatNoticeSupplierVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Filters are written into the client's own parameter map, so any tenantId or orgId entry
        // it sent under these keys is replaced.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //按当前组织及其下级组织过滤
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<RmatNoticeSupplierEntity> pageData = service.queryPage(param,false);
        // The result page's current index, size and total are carried over to a new VO page so
        // paging metadata is kept; page 3 of size 20 with total 45 stays 3, 20 and 45, and the
        // mapped records are set next.
        IPage<RmatNoticeSupplierVO> pageInfo = new Page<RmatNoticeSupplierVO>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        pageInfo.setRecords(BeanMapper.mapList(pageData.getRecords(),RmatNoticeSupplierVO.class));
        return CommonResponse.success("查询列表数据成功！", pageInfo);
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Client paging is overridden with index 1 and size -1, and the query goes through
        // queryList, which returns a plain list instead of a page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //按当前组织及其下级组织过滤
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<RmatNoticeSupplierEntity> list = service.queryList(param);
        // The rows are handed to the exporter in a map under the single key records, together with
        // the file name and the servlet response it writes into; nothing is returned.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport ee = ExcelExport.getInstance();
        ee.export("RmatNoticeSupplier-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refRmatNoticeSupplierData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RmatNoticeSupplierVO>> refRmatNoticeSupplierData(
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition, String searchObject, String searchText) {
        // Parameters arrive as request parameters instead of a body, and the new QueryParam
        // carries no filter but the tenant one added below.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        // Converted to a VO page the same way as in queryList, preserving current index, size and
        // total.
        IPage<RmatNoticeSupplierEntity> pageData = service.queryPage(param,false);
        IPage<RmatNoticeSupplierVO> pageInfo = new Page<RmatNoticeSupplierVO>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        pageInfo.setRecords(BeanMapper.mapList(pageData.getRecords(),RmatNoticeSupplierVO.class));
        return CommonResponse.success("查询参照数据成功！", pageInfo);
    }
}
