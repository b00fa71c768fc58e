/*
 * Exposes HTTP endpoints for these records: save or update, lookup by id, batch delete, a paged
 * list, an Excel export and a paged lookup for reference pickers. Each endpoint converts between
 * StuffTalkRecordDetailVO on the wire and StuffTalkRecordDetailEntity with BeanMapper, and leaves
 * all persistence and querying to the injected service. The list, export and reference queries add
 * a tenant filter taken from InvocationInfoProxy. The list and export also limit orgId to the org
 * ids that IOrgApi returns as children of the caller's org. Saving a record that has no id first
 * needs a successful bill-code call.
 */
package com.lorlalio.business.tender.stuff.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.stuff.bean.StuffTalkRecordDetailEntity;
import com.lorlalio.business.tender.stuff.service.IStuffTalkRecordDetailService;
import com.lorlalio.business.tender.stuff.vo.StuffTalkRecordDetailVO;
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
 * @ClassName: 洽商谈判记录子表
 * @Description: 洽商谈判记录子表前端控制器
 */
@Controller
@RequestMapping("stuffTalkRecordDetail")
@Api(value = "洽商谈判记录子表", tags = "洽商谈判记录子表")
public class StuffTalkRecordDetailController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Bill-code service; only saveOrUpdate calls it, and only for records that have no id yet.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Org service; queryList and excelExport use it to build the orgId "in" filter.
     */
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule code sent to the bill-code service together with the current tenant id.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    /**
     * Does every save, lookup, delete and query for this controller.
     */
    @Autowired
    private IStuffTalkRecordDetailService service;

    /**
     * 新增或者修改
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<StuffTalkRecordDetailVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody StuffTalkRecordDetailVO saveorUpdateVO) {
        // The request VO is copied into a new entity; an id of null or 0 counts as a new record.
        StuffTalkRecordDetailEntity entity = BeanMapper.map(saveorUpdateVO, StuffTalkRecordDetailEntity.class);

        //如果前端没有传递id，则是后端生成code；前端传递id则无需获取code
        if (entity.getId() == null || entity.getId() == 0) {
            // For a new record, a code is requested under BILL_CODE for the current tenant. A
            // failed response throws BusinessException before the service is called, so nothing is
            // saved.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        // The response VO is mapped from the same entity after the save, so it reflects whatever
        // the service set on that entity, including a generated id.
        service.saveOrUpdate(entity, false);
        StuffTalkRecordDetailVO vo = BeanMapper.map(entity, StuffTalkRecordDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Loads one record by id through the service and returns it mapped to a VO.
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<StuffTalkRecordDetailVO> queryDetail(@RequestParam Long id) {
        StuffTalkRecordDetailEntity entity = service.selectById(id);
        StuffTalkRecordDetailVO vo = BeanMapper.map(entity, StuffTalkRecordDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Reads only the id of each posted VO and ignores every other field, so one request can delete
     * several records.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<StuffTalkRecordDetailVO> vos) {
        service.removeByIds(vos.stream().map(StuffTalkRecordDetailVO::getId).collect(java.util.stream.Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @SuppressWarnings({"rawtypes", "unchecked", "unused"})
	@ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StuffTalkRecordDetailVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Map put replaces any tenantId the client sent, so the list is always limited to the
        // caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Replaces any client orgId with an "in" filter. The filter holds the ids of the org VOs
        // returned as children of the caller's org.
        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<StuffTalkRecordDetailEntity> page = service.queryPage(param, false);
        // The raw Page copies current, size and total from the entity page and then receives the
        // records mapped to VOs. The raw type is why unchecked warnings are suppressed.
        IPage<StuffTalkRecordDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffTalkRecordDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Writes the matching records into an Excel workbook directly on the HTTP response. The method
     * returns nothing, so the workbook is the whole response body.
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Paging is forced to index 1 and size -1, whatever paging the caller sent.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // The service returns a plain list rather than a page. The whole list is exposed to the
        // export template under the key "records".
        List<StuffTalkRecordDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        ExcelExport.getInstance().export("StuffTalkRecordDetail-export.xlsx", beans, response);
    }

    /**
     * Builds its own QueryParam from request parameters. pageNumber and pageSize are required;
     * condition, searchObject and searchText are optional.
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refStuffTalkRecordDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<StuffTalkRecordDetailVO>> refStuffTalkRecordDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                 String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is applied here; unlike queryList, results are not limited by
        // org.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        // Converts the entity page to a VO page the same way queryList does.
        IPage<StuffTalkRecordDetailEntity> page = service.queryPage(param, false);
        IPage<StuffTalkRecordDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffTalkRecordDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
