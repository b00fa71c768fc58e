/*
 * Serves HTTP endpoints for equipment talk record detail rows: save or update, fetch one by id,
 * batch delete, paged list, Excel export and a paged reference lookup. Each endpoint converts
 * between the VO sent over the wire and the entity handled by the injected service, using
 * BeanMapper in both directions. The list and export endpoints limit results to the caller's
 * tenant and to the organisations that the org API returns as children of the caller's
 * organisation. The reference lookup filters by tenant only. Every endpoint wraps its result in
 * CommonResponse except export, which writes the workbook straight to the servlet response.
 */
package com.lorlalio.business.tender.equipment.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.equipment.bean.EquipmentTalkRecordDetailEntity;
import com.lorlalio.business.tender.equipment.service.IEquipmentTalkRecordDetailService;
import com.lorlalio.business.tender.equipment.vo.EquipmentTalkRecordDetailVO;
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
 * @ClassName: EquipmentTalkRecordDetailController
 * @Description: 洽商谈判记录子表接口类
 */
@Controller
@RequestMapping("equipmentTalkRecordDetail")
@Api(value = "洽商谈判记录子表", tags = "洽商谈判记录子表")
public class EquipmentTalkRecordDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to the bill code service when a new record is saved.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IEquipmentTalkRecordDetailService service;

    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentTalkRecordDetailVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", value = "", required = true) @RequestBody EquipmentTalkRecordDetailVO saveorUpdateVO) {
        EquipmentTalkRecordDetailEntity entity = BeanMapper.map(saveorUpdateVO, EquipmentTalkRecordDetailEntity.class);
        // A null or zero id marks a new record, and only then is a code requested; a failed
        // response throws a BusinessException before anything is written.
        if (entity.getId()==null || entity.getId()==0){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (billCode.isSuccess()) {
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        // The same entity instance is mapped back to the VO after saving, so any values the
        // service sets on it during the save appear in the response.
        service.saveOrUpdate(entity, false);
        EquipmentTalkRecordDetailVO vo = BeanMapper.map(entity, EquipmentTalkRecordDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！",vo);
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentTalkRecordDetailVO> queryDetail(@RequestParam Long id) {
        // The id is a required request parameter, and the entity found for it is mapped to a VO
        // without further checks.
        EquipmentTalkRecordDetailEntity entity = service.selectById(id);
        EquipmentTalkRecordDetailVO vo = BeanMapper.map(entity,EquipmentTalkRecordDetailVO.class);
        return CommonResponse.success("查询详情数据成功！",vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<EquipmentTalkRecordDetailVO> vos) {
        // Only the id of each posted VO is read, and all ids are removed in one call; posting
        // [{id:3},{id:7}] removes records 3 and 7.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<EquipmentTalkRecordDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Equality filter on the tenant taken from the current invocation context, so callers
        // cannot query another tenant's rows through this endpoint.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Builds an "in" filter from the ids of the child organisations of the caller's
        // organisation; these ids come from the org API on every request.
        param.getParams().put("orgId",
                new Parameter("in",
                        iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                                .stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<EquipmentTalkRecordDetailEntity> page = service.queryPage(param, false);
        // Copies the current page, page size and total from the entity page and swaps in records
        // converted to VOs, so paging metadata matches the query.
        IPage<EquipmentTalkRecordDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentTalkRecordDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // The export adds its tenant filter under the key tenant_id, while the list and reference
        // endpoints use tenantId.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The page index is forced to 1 and the page size to -1 before the query, and the rows are
        // read through queryList rather than queryPage.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId",
                new Parameter("in",
                        iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                                .stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<EquipmentTalkRecordDetailEntity> list = service.queryList(param);
        // The template named in the export call reads the rows under the key "records".
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("EquipmentTalkRecordDetail-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refEquipmentTalkRecordDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<EquipmentTalkRecordDetailVO>> refEquipmentTalkRecordDetailData(
            @RequestParam Integer pageNumber, @RequestParam Integer pageSize,
            String condition, String searchObject, String searchText) {

        // The reference lookup builds its own QueryParam from request parameters; pageNumber and
        // pageSize are required, while condition, searchObject and searchText may be absent.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is applied here; unlike the list endpoint, no organisation filter
        // is added.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // Paging and VO conversion follow the same steps as the list endpoint.
        IPage<EquipmentTalkRecordDetailEntity> page = service.queryPage(param, false);
        IPage<EquipmentTalkRecordDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentTalkRecordDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}
