/*
 * Serves HTTP endpoints under stuffNoticeDetail to save, read, delete, list, export and look up
 * notice detail records. Each endpoint maps between the VO used on the wire and the entity, and
 * hands storage to the injected service. The list, export and lookup queries add a tenant filter
 * from the current invocation context. List and export also limit orgId to the ids the org API
 * returns as children of the caller's org. Results come back in a CommonResponse, except the
 * export, which writes a workbook straight into the servlet response.
 */
package com.lorlalio.business.tender.stuff.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.stuff.bean.StuffNoticeDetailEntity;
import com.lorlalio.business.tender.stuff.service.IStuffNoticeDetailService;
import com.lorlalio.business.tender.stuff.vo.StuffNoticeDetailVO;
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
@RequestMapping("stuffNoticeDetail")
@Api(value = "材料招标公告采购清单表", tags = "材料招标公告采购清单表")
public class StuffNoticeDetailController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Used only by saveOrUpdate, to check the code rule before a new record is inserted.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Gives the org ids that scope queryList and excelExport.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * 单据编码规则，开票申请
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IStuffNoticeDetailService service;

    /**
     * 保存或者更新单据
     *
     * @param saveorUpdateVO
     * @return CommonResponse<StuffNoticeDetailVO>
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<StuffNoticeDetailVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody StuffNoticeDetailVO saveorUpdateVO) {
        // The VO is copied to an entity first, because the service stores entities.
        StuffNoticeDetailEntity entity = BeanMapper.map(saveorUpdateVO, StuffNoticeDetailEntity.class);
        // A null id, or an id of 0 such as a form default, marks an insert, so only inserts call
        // the code service.
        if (entity.getId() == null || entity.getId() == 0L) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code response throws before saveOrUpdate runs, so nothing is stored and the
            // caller gets the exception message.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        // The VO is built from the entity after the save, so fields the service filled in while
        // saving show up in the response.
        StuffNoticeDetailVO vo = BeanMapper.map(entity, StuffNoticeDetailVO.class);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     *
     * @param id
     * @return CommonResponse<StuffNoticeDetailVO>
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<StuffNoticeDetailVO> queryDetail(@RequestParam Long id) {
        StuffNoticeDetailEntity entity = service.selectById(id);
        // The detail goes back as a VO, not the stored entity.
        StuffNoticeDetailVO vo = BeanMapper.map(entity, StuffNoticeDetailVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量删除单据
     *
     * @param vos
     * @return CommonResponse<String>
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<StuffNoticeDetailVO> vos) {
        // Only each VO's id is read; other fields sent in the delete body have no effect.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    /**
     * 分页查询列表
     *
     * @param param
     * @return CommonResponse<IPage<StuffNoticeDetailVO>>
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<StuffNoticeDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant filter is set on the server with an eq match. It replaces any tenantId entry
        // the client put in params, so callers can't query another tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 组织机构权限构建
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // The page query runs with both the tenant and the org-scope filters applied.
        IPage<StuffNoticeDetailEntity> page = service.queryPage(param, false);
        // Current page, size and total are copied into a new Page so the paging data survives the
        // entity-to-VO mapping. The records are converted on the next line.
        IPage<StuffNoticeDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffNoticeDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }



    /**
     * 导出
     *
     * @param param
     * @param response
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The client's paging values are overwritten, so the export doesn't depend on the page the
        // caller was viewing.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 组织机构权限构建
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // queryList gives a plain list, not a page, so every matching row goes to the export.
        List<StuffNoticeDetailEntity> list = service.queryList(param);
        // The rows reach the export call as a data map under the key "records".
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        // The workbook is written to the HTTP response. That's why this method returns nothing.
        ExcelExport.getInstance().export("StuffNoticeDetail-export.xlsx", beans, response);
    }

    /**
     * 查询参照
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return CommonResponse<IPage<StuffNoticeDetailVO>>
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refStuffNoticeDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<StuffNoticeDetailVO>> refStuffNoticeDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // The lookup builds its own QueryParam from the request parameters. It adds only the
        // tenant filter, with no org-scope restriction, so results span the whole tenant.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // Paging here follows pageNumber and pageSize exactly as the caller sent them.
        IPage<StuffNoticeDetailEntity> page = service.queryPage(param, false);

        // The metadata is rebuilt as in queryList, so the paging fields match the entity page.
        IPage<StuffNoticeDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffNoticeDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
