/*
 * Serves HTTP endpoints under "equipmentNoticeSupplierDetail" that save, read, delete, list,
 * export and look up detail rows of a supplier record, using EquipmentNoticeSupplierDetailEntity
 * and its VO. Each endpoint converts between VO and entity with BeanMapper and delegates storage
 * to IEquipmentNoticeSupplierDetailService. Tenant and organisation values come from
 * InvocationInfoProxy on every request. List and export scope rows by tenant and by the child
 * organisations from IOrgApi, and the lookup endpoint scopes by tenant alone.
 */
package com.lorlalio.business.tender.equipment.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeSupplierDetailEntity;
import com.lorlalio.business.tender.equipment.service.IEquipmentNoticeSupplierDetailService;
import com.lorlalio.business.tender.equipment.vo.EquipmentNoticeSupplierDetailVO;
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
 * 材料招标立项供应商表明细控制器
 *
 */
@Controller
@RequestMapping("equipmentNoticeSupplierDetail")
public class EquipmentNoticeSupplierDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill-code client, consulted only when saveOrUpdate receives a row without an id.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the child organisations of the caller's organisation, which become the orgId filter
     * for listing and export.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to getCodeBatchByRuleCode for new rows.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Service that stores and queries detail rows for every endpoint in this controller.
     */
    @Autowired
    private IEquipmentNoticeSupplierDetailService service;

    /**
     * 新增或者修改
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentNoticeSupplierDetailVO> saveOrUpdate(@RequestBody EquipmentNoticeSupplierDetailVO saveorUpdateVO) {
        EquipmentNoticeSupplierDetailEntity entity = BeanMapper.map(saveorUpdateVO, EquipmentNoticeSupplierDetailEntity.class);
        // A null or zero id means insert. Only that case asks the bill-code service for a code,
        // and an existing id such as 7 goes straight to the update.
        if (entity.getId() == null || entity.getId() == 0) {
            //单据编码获取
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // On an unsuccessful bill-code reply the request stops with BusinessException and the
            // service is never called.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        //调用服务进行更新
        this.service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity after saving, so the response reflects the entity's
        // state once the service returns.
        EquipmentNoticeSupplierDetailVO vo = BeanMapper.map(entity, EquipmentNoticeSupplierDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentNoticeSupplierDetailVO> queryDetail(Long id) {
        // The id parameter has no @RequestParam, so Spring treats it as optional, and a request
        // without id passes null to selectById.
        EquipmentNoticeSupplierDetailEntity entity = this.service.selectById(id);
        EquipmentNoticeSupplierDetailVO vo = BeanMapper.map(entity, EquipmentNoticeSupplierDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量删除单据
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<EquipmentNoticeSupplierDetailVO> vos) {
        // Builds the id list from the posted VOs and deletes them together; fields other than id
        // play no part.
        this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页查询列表
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<EquipmentNoticeSupplierDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Limits the page to the caller's tenant before the organisation filter is added.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Any organisation id the client supplies is replaced by the ids of the children returned
        // for the caller's organisation.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<EquipmentNoticeSupplierDetailEntity> page = this.service.queryPage(param, false);
        // A fresh VO page keeps the entity page's current index, size and total, and its records
        // are mapped separately.
        IPage<EquipmentNoticeSupplierDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentNoticeSupplierDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 单据导出
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // Same tenant and organisation scoping as queryList, but with page index 1 and size -1
        // set, and the rows fetched as a list rather than a page.
        List<EquipmentNoticeSupplierDetailEntity> list = this.service.queryList(param);
        Map<String, Object> beans = new HashMap();
        // Entity rows go into the template map under "records", and ExcelExport streams the
        // workbook to the response.
        beans.put("records", list);
        ExcelExport excelUtil = ExcelExport.getInstance();
        excelUtil.export("EquipmentNoticeSupplierDetail-export.xlsx", beans, response);
    }

    /**
     * 主数据表查询参照接口
     *
     * @param pageNumber   页码
     * @param pageSize     分页条数
     * @param condition    查询条件
     * @param searchObject 查询对象
     * @param searchText   查询文本
     */
    @RequestMapping(value = "/refEquipmentNoticeSupplierDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<EquipmentNoticeSupplierDetailVO>> refEquipmentNoticeSupplierDetailData(
            @RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // The query here starts empty and takes only paging and search values from the request
        // parameters.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // The tenant filter is the only restriction; no organisation scope is applied to lookup
        // results.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //层级条件
        JSONObject params = StringUtils.isNotEmpty(condition) ? JSONObject.parseObject(condition) : null;
        IPage<EquipmentNoticeSupplierDetailEntity> page = this.service.queryPage(param, false);
        // The paged entities are converted to VOs in the same way as in queryList.
        IPage<EquipmentNoticeSupplierDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentNoticeSupplierDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
