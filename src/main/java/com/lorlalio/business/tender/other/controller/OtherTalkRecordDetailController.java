/*
 * HTTP endpoints for talk-record detail rows: save, detail lookup, batch delete, paged listing,
 * Excel export and a reference lookup. Each handler converts between OtherTalkRecordDetailVO and
 * OtherTalkRecordDetailEntity with BeanMapper around a call to IOtherTalkRecordDetailService, and
 * wraps the result in CommonResponse. Listing and export add a tenant filter from
 * InvocationInfoProxy and an org filter built from IOrgApi's children of the current org. The
 * reference lookup applies only the tenant filter.
 */
package com.lorlalio.business.tender.other.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.other.bean.OtherTalkRecordDetailEntity;
import com.lorlalio.business.tender.other.service.IOtherTalkRecordDetailService;
import com.lorlalio.business.tender.other.vo.OtherTalkRecordDetailVO;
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
@RequestMapping("otherTalkRecordDetail")
@Api(value = "洽商谈判记录子表", tags = "洽商谈判记录子表")
public class OtherTalkRecordDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule code passed to billCodeApi when a record without an id is saved.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IOtherTalkRecordDetailService service;

    /**
     * 新增或者修改
     *
     * @param saveorUpdateVO
     * @return
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OtherTalkRecordDetailVO> saveOrUpdate(@ApiParam(name="saveorUpdateVO",required=true) @RequestBody OtherTalkRecordDetailVO saveorUpdateVO){
        OtherTalkRecordDetailEntity entity = BeanMapper.map(saveorUpdateVO,OtherTalkRecordDetailEntity.class);
        // A null or zero id marks a new record, and only then is a code requested; a failed
        // request throws BusinessException before the service is called, so nothing is written.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (billCode.isSuccess()) {
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity,false);
        // The VO is built from the entity after the save call, so fields the service set on the
        // entity during the save appear in the response.
        OtherTalkRecordDetailVO vo = BeanMapper.map(entity, OtherTalkRecordDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * 详情页查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OtherTalkRecordDetailVO> queryDetail(@RequestParam Long id) {
        OtherTalkRecordDetailEntity entity = service.selectById(id);
        OtherTalkRecordDetailVO vo = BeanMapper.map(entity, OtherTalkRecordDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除操作， 支持多条数据删除
     *
     * @param vos
     * @return
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OtherTalkRecordDetailVO> vos) {
        // Only the ids of the posted VOs are used, and all other fields are ignored; an empty body
        // passes an empty id list to the service.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页查询列表功能
     *
     * @param param
     * @return
     */
    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OtherTalkRecordDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Map.put replaces any tenantId filter the client sent, so the tenant always comes from
        // the invocation context.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Rows are limited to the ids of the current org's children, and any orgId filter sent by
        // the client is overwritten in the same way.
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<OtherTalkRecordDetailEntity> page = service.queryPage(param, false);
        // Copies current page, size and total into a new VO page before mapping the records, so
        // paging metadata survives the entity-to-VO switch; for example, page 2, size 10 and total
        // 35 stay 2, 10 and 35.
        IPage<OtherTalkRecordDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherTalkRecordDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * 导出
     * @param param
     * @param response
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Forces page index 1 and page size -1, overriding whatever paging the client posted.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        // Uses queryList rather than queryPage, so a plain list of entities is exported rather
        // than a page.
        List<OtherTalkRecordDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // Rows are handed to ExcelExport under the key records, and the workbook is written
        // straight to the servlet response; the method itself returns nothing.
        beans.put("records", list);
        ExcelExport.getInstance().export("OtherTalkRecordDetail-export.xlsx", beans, response);
    }
    /**
     * 参照
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refOtherTalkRecordDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OtherTalkRecordDetailVO>> refOtherTalkRecordDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                           String condition, String searchObject, String searchText) {
        // Builds its own QueryParam from request parameters rather than a posted body, with paging
        // and search taken directly from pageNumber, pageSize, searchText and searchObject.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is applied here, and no org restriction.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        IPage<OtherTalkRecordDetailEntity> page = service.queryPage(param, false);
        // Same page-to-VO conversion as queryList.
        IPage<OtherTalkRecordDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherTalkRecordDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
