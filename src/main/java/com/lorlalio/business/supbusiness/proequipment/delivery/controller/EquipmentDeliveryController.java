/*
 * Spring MVC controller for equipment delivery (acceptance) bills, mounted at "equipmentDelivery",
 * that turns HTTP requests into calls on IEquipmentDeliveryService and wraps the results in
 * CommonResponse with a fixed success message. Save, state change, initialisation, commit push and
 * paged listing pass their input straight to the service, while detail and reference lookups map
 * entities to EquipmentDeliveryVO with BeanMapper. The export and reference endpoints add tenant
 * filters taken from InvocationInfoProxy, the per-request context. The export also asks IOrgApi
 * for organization ids and streams an Excel file into the servlet response instead of returning a
 * body.
 */
package com.lorlalio.business.supbusiness.proequipment.delivery.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.proequipment.delivery.bean.EquipmentDeliveryEntity;
import com.lorlalio.business.supbusiness.proequipment.delivery.service.IEquipmentDeliveryService;
import com.lorlalio.business.supbusiness.proequipment.delivery.vo.EquipmentDeliveryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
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
 * <p>
 * 设备租赁供货单 前端控制器
 * </p>
 */
@Controller
@RequestMapping("equipmentDelivery")
@Api(value = "设备租赁-验收表", tags = "设备租赁-验收表")
public class EquipmentDeliveryController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Used only by the export endpoint, to turn the caller's organization into the list of
     * organization ids it filters on.
     */
    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Every endpoint reaches delivery data only through this service; the controller itself holds
     * no per-request state.
     */
    @Autowired
    private IEquipmentDeliveryService service;
    @Autowired
    private SessionManager sessionManager;

    /**
     * 新增或者修改
     *
     * @param saveOrUpdateVO
     * @return
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentDeliveryVO> saveOrUpdate(
            @ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody EquipmentDeliveryVO saveOrUpdateVO) {
        // The VO that saveDeliver returns is sent back as the response data, so the caller sees
        // whatever the service filled in while saving.
        return CommonResponse.success("保存或修改单据成功！", service.saveDeliver(saveOrUpdateVO));
    }

    /**
     * 根据id查询详情
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDeliveryVO> queryDetail(@RequestParam Long id) {
        EquipmentDeliveryEntity entity = service.selectById(id);
        // The entity is copied into a VO so the response has the same shape as the list and
        // reference endpoints.
        EquipmentDeliveryVO vo = BeanMapper.map(entity, EquipmentDeliveryVO.class);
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
    public CommonResponse<String> delete(@RequestBody List<EquipmentDeliveryVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (EquipmentDeliveryVO vo : vos) {
            }
        }
        // Ids are taken from every VO in the body and handed to the service in one removeByIds
        // call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    /**
     * 分页查询Entity列表
     *
     * @param param
     * @return
     */
    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<EquipmentDeliveryVO>> queryList(@RequestBody QueryParam param) {
        // Filtering, paging and the entity-to-VO mapping for the list are all left to
        // queryDeliverList; the page it returns goes out unchanged.
        return CommonResponse.success("查询列表数据成功！", service.queryDeliverList(param));
    }

    /**
     * Unwraps an RPC response: when isMustSuc is true and the call failed, it throws
     * BusinessException with errMsg, or with a default message if errMsg is blank; otherwise it
     * returns the data even when the call failed.
     */
    private Object getRespData(CommonResponse resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess())
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        return resp.getData();
    }

    /**
     * 导出当前组织及下级组织的送货单
     *
     * @param param
     * @param response
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param,
                            HttpServletResponse response) {

        param.getFuzzyFields();
        Map<String, Parameter> params = param.getParams();
        // Filters on the current tenant under the key "tenant_id"; any tenant filter the caller
        // sent under that key is overwritten.
        params.put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The caller's paging is replaced with page 1 and size -1 before the query runs.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Adds an "in" filter on orgId over the ids of the organizations that
        // findChildrenByParentId returns for the caller's current organization; for example, if
        // that call returns organizations 11 and 12, only rows whose orgId is 11 or 12 are
        // exported.
        params.put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<EquipmentDeliveryEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The template named below reads the rows under the key "records"; the workbook is written
        // into the servlet response, so the method returns nothing.
        beans.put("records", list);
        ExcelExport.getInstance().export("EquipmentDelivery-export.xlsx", beans, response);
    }

    /**
     * 送货单-参照查询数据
     *
     * @param pageNumber   当前页
     * @param pageSize     每页几条数据
     * @param condition    过滤条件
     * @param searchText   手动输入 模糊查询
     * @param searchObject 条件对象
     * @return
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refEquipmentDeliveryData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<EquipmentDeliveryVO>> refEquipmentDeliveryData(
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition,
            String searchObject,
            String searchText) {

        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // The tenant filter here uses the key "tenantId", and searchText and searchObject are
        // passed on unchanged for the service to apply.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        IPage<EquipmentDeliveryEntity> page = service.queryPage(param, false);

        // The VO page copies current, size and total from the entity page, so the paging metadata
        // survives the mapping; for example, page 2 of size 10 with 35 matches gives a VO page (2,
        // 10, 35) holding the same 5 records that the entity page holds.
        IPage<EquipmentDeliveryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentDeliveryVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


    /**
     * 修改送货单状态
     *
     * @param saveOrUpdateVO
     * @return
     */
    @ApiOperation(value = "修改送货单状态")
    @RequestMapping(value = "/saveEquipmentDeliveryState", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveEquipmentDeliveryState(
            @ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody EquipmentDeliveryVO saveOrUpdateVO) {
        // Returns the service's Boolean as the data; the message says success whatever that value
        // is.
        return CommonResponse.success("修改送货单状态成功！", service.updateDeliverState(saveOrUpdateVO));
    }

    /**
     * 初始化送货单详情
     *
     * @param orderId
     * @return
     */
    @ApiOperation(value = "初始化送货单详情")
    @RequestMapping(value = "/queryInitDelivery", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EquipmentDeliveryVO> queryInitDelivery(@RequestParam Long orderId) {
        // The service builds the initial delivery VO from the given order id, and it is returned
        // without being saved here.
        return CommonResponse.success("初始化成功！", service.queryInitDelivery(orderId));
    }


    /**
     * 提交推送数据方法
     *
     * @param saveOrUpdateVO
     * @return
     */
    @ApiOperation(value = "提交推送数据方法")
    @RequestMapping(value = "/saveCommitAfter", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EquipmentDeliveryVO> saveCommitAfter(
            @ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody EquipmentDeliveryVO saveOrUpdateVO) {
        // Only the id of the posted VO is used; every other field in the body is ignored by this
        // endpoint.
        return CommonResponse.success("发送成功！", service.saveCommitAfter(saveOrUpdateVO.getId()));
    }

}
