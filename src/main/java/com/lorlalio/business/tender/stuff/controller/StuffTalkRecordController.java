/*
 * Exposes HTTP endpoints under stuffTalkRecord to save, read, delete, page, export and look up
 * StuffTalkRecordEntity rows, with persistence delegated to IStuffTalkRecordService. On insert,
 * saveOrUpdate first fetches a bill code from IBillCodeApi and stores it on the entity, and it
 * aborts if that request fails. List and export restrict rows to the current tenant and the
 * current org's child organisations from IOrgApi. The reference lookup applies only the tenant
 * filter plus the caller's search text. Entities and VOs are converted with BeanMapper, except in
 * queryDetail, where the service returns the VO itself.
 */
package com.lorlalio.business.tender.stuff.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.stuff.bean.StuffTalkRecordEntity;
import com.lorlalio.business.tender.stuff.service.IStuffTalkRecordService;
import com.lorlalio.business.tender.stuff.vo.StuffTalkRecordVO;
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
@RequestMapping("stuffTalkRecord")
@Api(value = "洽商谈判记录主表", tags = "洽商谈判记录主表")
public class StuffTalkRecordController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule code used to generate the bill code of each newly inserted record.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";
    @Autowired
    private IStuffTalkRecordService service;

    /**
     * @param saveorUpdateVO
     * @return CommonResponse<StuffTalkRecordVO>
     * @Title: saveOrUpdate
     * @Description: 新增或者修改
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<StuffTalkRecordVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody StuffTalkRecordVO saveorUpdateVO) {

        StuffTalkRecordEntity entity = BeanMapper.map(saveorUpdateVO, StuffTalkRecordEntity.class);
        // A null or zero id means a new record, so only inserts consume a code from the code
        // service, and an update keeps its existing bill code.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code request throws before anything is saved, so a record is never inserted
            // without a code from this step.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // The code goes on the entity before the save, so it is persisted with the new row and
            // also appears in the VO mapped back from entity.
            entity.setBillCode(billCode.getData());
        }
        // Mapping entity after the save returns whatever the service set on that object, including
        // the bill code assigned above.
        service.saveOrUpdate(entity, false);
        StuffTalkRecordVO vo = BeanMapper.map(entity, StuffTalkRecordVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @param id
     * @return CommonResponse<StuffTalkRecordVO>
     * @Title: queryDetail
     * @Description: 查询详情
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<StuffTalkRecordVO> queryDetail(@RequestParam Long id) {
        // The service both loads the record and builds the VO, so this endpoint does no mapping of
        // its own.
        return CommonResponse.success("查询详情数据成功！", service.queryDetail(id));
    }

    /**
     * @param vos
     * @return CommonResponse<String>
     * @Title: delete
     * @Description: 批量删除单据
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<StuffTalkRecordVO> vos) {
        // Only the ids from the posted VOs are used; the flag true is handed to the service
        // unchanged.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @param param
     * @return CommonResponse<IPage < StuffTalkRecordVO>>
     * @Title: queryList
     * @Description: 查询列表
     */
    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StuffTalkRecordVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Put replaces any tenantId or orgId the client posted, so the tenant and org of the
        // current invocation always govern the listing.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The ids of the current org's children form an "in" filter. For example, child ids 3 and
        // 4 give orgId in (3, 4).
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<StuffTalkRecordEntity> page = service.queryPage(param, false);
        // The VO page keeps the entity page's current, size and total, and only the records are
        // converted.
        IPage<StuffTalkRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffTalkRecordVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * @param param
     * @Title: excelExport
     * @Description: 导出
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 replaces the client's paging before the unpaged queryList call.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<StuffTalkRecordEntity> list = service.queryList(param);
        //用map进行模版渲染
        Map<String, Object> beans = new HashMap<>();
        // The records key must match the name the xlsx template reads the rows from.
        beans.put("records", list);
        // The spreadsheet goes straight into response, so nothing is returned.
        ExcelExport.getInstance().export("StuffTalkRecord-export.xlsx", beans, response);
    }

    /**
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @return CommonResponse<IPage < StuffTalkRecordVO>>
     * @Title: refStuffTalkRecordData
     * @Description: 参照
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refStuffTalkRecordData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<StuffTalkRecordVO>> refStuffTalkRecordData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Built from request parameters rather than a posted QueryParam, so the caller cannot add
        // filters beyond search text and search object. Tenant is the only fixed filter.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        // Paging and conversion follow queryList.
        IPage<StuffTalkRecordEntity> page = service.queryPage(param, false);
        IPage<StuffTalkRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffTalkRecordVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}
