/*
 * Serves the HTTP endpoints for concrete settlement statements, turning request VOs into
 * SettlementEntity objects with BeanMapper, passing the work to ISettlementService and wrapping
 * each result in CommonResponse. The list endpoints force a sign-status filter onto the client's
 * query, so signed and unsigned statements come from the same service query. Export and reference
 * paging take the tenant and org from InvocationInfoProxy's per-call context. The shared-link
 * detail path checks the link's timeout, secret and tenant with BillShareLInkCheckHelper before it
 * returns the record.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.supbusiness.promaterial.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.promaterial.settlement.bean.SettlementEntity;
import com.lorlalio.business.supbusiness.promaterial.settlement.service.ISettlementService;
import com.lorlalio.business.supbusiness.promaterial.settlement.vo.SettlementVO;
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

import javax.servlet.http.HttpServletRequest;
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
import org.springframework.web.multipart.MultipartFile;

/**
 * 消耗材（混凝土）结算表
 *
 */
@Controller
@RequestMapping("settlement")
@Api(value = "消耗材（混凝土）结算表", tags = "消耗材（混凝土）结算表")
public class SettlementController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Used only by excelExport to find the child organisations whose settlements may be exported.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Used only by detailBySourceId to validate a shared link before the record is returned.
     */
    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Carries all persistence and the business rules; this controller adds only filters and VO
     * mapping.
     */
    @Autowired
    private ISettlementService service;

    @Autowired
    private SessionManager sessionManager;


    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SettlementVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", value = "", required = true) @RequestBody SettlementVO saveOrUpdateVO) {
        SettlementEntity entity = BeanMapper.map(saveOrUpdateVO, SettlementEntity.class);
        // 保存或者修改
        service.saveOrUpdate(entity, false);

        // The response is mapped from the entity after the save, not from the incoming VO, so any
        // fields the service set on the entity while saving reach the caller.
        SettlementVO vo = BeanMapper.map(entity, SettlementVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @ApiOperation(value = "接收对账单")
    @RequestMapping(value = "/saveSettlement", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveSettlement(HttpServletRequest request, @RequestParam(value = "file", required = false) MultipartFile file) {
        // The raw request and the optional file go to the service unchanged; the controller reads
        // nothing from either.
        return CommonResponse.success("保存或修改单据成功！", service.saveSettlement(request, file));
    }

    @ApiOperation(value = "删除对账单")
    @RequestMapping(value = "/delSettlement", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> delSettlement(@ApiParam(name = "saveOrUpdateVO", value = "", required = true) @RequestBody SettlementVO saveOrUpdateVO) {
        // The response is marked successful whatever Boolean the service returns, so callers must
        // read the data value to learn the outcome.
        return CommonResponse.success("删除对账单成功！", service.delSettlement(saveOrUpdateVO));
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SettlementVO> queryDetail(@RequestParam Long id) {
        // Unlike detailBySourceId, there is no existence check here before mapping.
        SettlementEntity entity = service.selectById(id);
        SettlementVO vo = BeanMapper.map(entity, SettlementVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "协同分享查询详情")
    @RequestMapping(value = "/detailBySourceId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SettlementVO> detailBySourceId(@RequestParam("id") String sourceId,@RequestParam("tl") String timeout,
                                                         @RequestParam String weakFlag, @RequestParam String supplierTenant,
                                                         @RequestParam String secret) {

        // The record is loaded before the link check because the check needs the record's supplier
        // id; a missing record ends the request before any validation.
        SettlementEntity entity = service.selectById(sourceId);
        if (null == entity) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }

        //校验分享码是否合法，校验租户是否合法
        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout,sourceId, entity.getSupplierId().toString(),
                weakFlag, secret, supplierTenant);

        // A non-blank message means the link was rejected, and that message is returned as the
        // error; a null or blank message means the link is valid.
        if (StringUtils.isNotBlank(checkMsg)) {
            return CommonResponse.error(checkMsg);
        }
        return CommonResponse.success("查询成功！", BeanMapper.map(entity, SettlementVO.class));
    }

        @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SettlementVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for(SettlementVO vo : vos){

            }
        }
        // Ids are gathered from each VO in request order and passed as one batch to the service.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询已签字列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SettlementVO>> queryList(@RequestBody QueryParam param) {
        // This put replaces any signStatus filter the client sent, so this endpoint can only list
        // signed statements.
        param.getParams().put("signStatus", new Parameter("eq", CheckSupplierSignStatusEnum.已签字.getCode()));
        return CommonResponse.success("查询列表数据成功！", service.querySettlementList(param));
    }

    @ApiOperation(value = "查询待签字列表")
    @RequestMapping(value = "/queryWaitList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SettlementVO>> queryWaitList(@RequestBody QueryParam param) {
        // It overwrites any client-supplied signStatus, so only unsigned statements are listed;
        // otherwise it is the same query as queryList.
        param.getParams().put("signStatus", new Parameter("eq", CheckSupplierSignStatusEnum.未签字.getCode()));
        return CommonResponse.success("查询列表数据成功！", service.querySettlementList(param));
    }

    /**
     * 获取rpc服务响应的data
     *
     * @param resp      响应数据
     * @param isMustSuc 是否要求响应成功，true：若响应非成功，方法抛出异常；false：不校验，由调用者处理失败情况
     * @param errMsg    若响应非成功，若该参数不为空，则以该参数为方法抛出的异常的消息，否则使用默认消息
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // When isMustSuc is false the data is returned even from a failed response, possibly null.
        // A blank errMsg such as "  " falls back to the default message.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出清单
     *
     * @param param
     * @param response
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // The tenant comes from the call context, not the client, so a client value under
        // tenant_id is replaced.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 replaces whatever paging the client sent; the export is meant to
        // take every matching row in one call.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The org filter is the id list that findChildrenByParentId returns for the context org.
        // The RPC response is not checked for success before getData is called.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<SettlementEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // Entities, not VOs, are handed to the export under the key records.
        beans.put("records", list);
        ExcelExport exp = ExcelExport.getInstance();
        String fileName = "Settlement-export.xlsx";
        exp.export(fileName, beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refSettlementData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SettlementVO>> refSettlementData(
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize,
            String condition,
            String searchObject,
            String searchText) {

        // A fresh QueryParam is built from the GET parameters, so the only filter is the tenant
        // condition added below.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));  //添加租户条件
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<SettlementEntity> page = service.queryPage(param, false);
        // A new page copies current, size and total from the entity page, and then the records are
        // mapped to VOs. For example, page 2, size 10 and total 35 stay 2, 10 and 35 with the same
        // records converted.
        IPage<SettlementVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SettlementVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @ApiOperation(value = "结算单签字")
    @RequestMapping(value = "/saveSignStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SettlementVO> saveSignStatus(@ApiParam(name = "saveOrUpdateVO", value = "", required = true) @RequestBody SettlementVO saveOrUpdateVO) {
        // Signing is done entirely in the service; the response carries the VO the service
        // returns.
        return CommonResponse.success("保存或修改单据成功！", service.saveSignStatus(saveOrUpdateVO));
    }
}
