/*
 * Serves the rentTalkRecord HTTP endpoints for talk-record bills: save, detail lookup, batch
 * delete, paged list, Excel export and a paged reference lookup. Each endpoint hands persistence
 * to IRentTalkRecordService and converts between RentTalkRecordVO and RentTalkRecordEntity with
 * BeanMapper. A new bill gets its code from billCodeApi before it is saved. The list and export
 * endpoints limit rows to the caller's tenant and to the org ids that iOrgApi returns for the
 * caller's org; the reference lookup filters by tenant only. Results come back wrapped in
 * CommonResponse, and pages are rebuilt as pages of VOs.
 */
package com.lorlalio.business.tender.rent.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.rent.bean.RentTalkRecordEntity;
import com.lorlalio.business.tender.rent.service.IRentTalkRecordService;
import com.lorlalio.business.tender.rent.vo.RentTalkRecordVO;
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
 * @Description 洽商谈判记录主表
 */
@Controller
@RequestMapping("rentTalkRecord")
@Api(value = "洽商谈判记录主表", tags = "洽商谈判记录主表")
public class RentTalkRecordController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to billCodeApi when a new bill needs a code; the code string returned
     * becomes the entity's billCode.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IRentTalkRecordService service;

    /**
     * 新增或者修改
     *
     * @param saveorUpdateVO 新増实体对象
     * @return
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RentTalkRecordVO> saveOrUpdate(
            @ApiParam(name = "saveorUpdateVO", required = true)
            @RequestBody RentTalkRecordVO saveorUpdateVO) {
        RentTalkRecordEntity entity = BeanMapper.map(saveorUpdateVO, RentTalkRecordEntity.class);
        // A null or zero id marks a new bill, and only then is a code requested, so an edit keeps
        // its existing billCode. For example, id 0 gets a fresh code and id 42 skips this block.
        if (entity.getId() == null || entity.getId() == 0L) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // Throwing here stops the request before service.saveOrUpdate, so a new bill is never
            // stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // The VO on the next line is mapped from the entity after the save, so the response
        // carries whatever the save wrote onto the entity.
        service.saveOrUpdate(entity, false);
        RentTalkRecordVO vo = BeanMapper.map(entity, RentTalkRecordVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentTalkRecordVO> queryDetail(@RequestParam Long id) {
        // The service returns a VO directly here, so unlike the other endpoints no BeanMapper call
        // happens in this method.
        return CommonResponse.success("查询详情数据成功！", service.queryDetail(id));
    }

    /**
     * 删除
     *
     * @param vos
     * @return
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RentTalkRecordVO> vos) {
        // Only the ids of the posted VOs are used and their other fields are ignored. An empty
        // list passes an empty id list to removeByIds.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询数据
     *
     * @param param
     * @return
     */
    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RentTalkRecordVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // 根据租户id和组织id及以下组织数据权限， 查询单据信息
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The org filter is the list of ids of the orgs returned by findChildrenByParentId for the
        // caller's current org. Because put replaces by key, any tenantId or orgId filter the
        // client sent is overwritten by these server-side values.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<RentTalkRecordEntity> page = service.queryPage(param, false);
        // The VO page copies the current index, size and total from the entity page, and its
        // records are mapped one to one. For example, page 2 of size 10 with 35 total stays 2, 10
        // and 35.
        IPage<RentTalkRecordVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentTalkRecordVO.class));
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
        // 导出不分页
        param.setPageIndex(1);
        // Page index 1 with size -1 is how the export asks queryList for every matching row
        // instead of a single page.
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<RentTalkRecordEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows are stored under the key "records" in the bean map that ExcelExport renders
        // into the workbook written to the response.
        beans.put("records", list);
        ExcelExport.getInstance().export("RentTalkRecord-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refRentTalkRecordData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RentTalkRecordVO>> refRentTalkRecordData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
                                                                   String searchObject, String searchText) {
        // The reference lookup builds its own QueryParam from request parameters. pageNumber and
        // pageSize are required, and the only filter added is the tenant; no org restriction is
        // applied, unlike queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            // fastjson throws on malformed JSON, so a non-empty condition that is not valid JSON
            // fails the request.
            JSONObject.parseObject(condition);
        }
        IPage<RentTalkRecordEntity> page = service.queryPage(param, false);
        IPage<RentTalkRecordVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentTalkRecordVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
