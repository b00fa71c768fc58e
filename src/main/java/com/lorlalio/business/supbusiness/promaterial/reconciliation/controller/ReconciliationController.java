/*
 * Serves the "reconciliation" HTTP endpoints for concrete consumable reconciliation bills, passing
 * persistence, signing and querying to IReconciliationService and converting between
 * ReconciliationVO and ReconciliationEntity with BeanMapper. Most handlers wrap the service result
 * in CommonResponse.success. The share-link detail endpoint instead returns CommonResponse.error
 * when the bill is absent or the link check yields a message. The signed and waiting list
 * endpoints run the same service query and differ only in the signStatus filter they force into
 * the parameters. The export limits its query to the current tenant and the child organizations of
 * the current org, then writes an Excel workbook to the servlet response.
 */
package com.lorlalio.business.supbusiness.promaterial.reconciliation.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.supbusiness.promaterial.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.bean.ReconciliationEntity;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.service.IReconciliationService;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.vo.ReconciliationVO;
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
 * 消耗材对账（混凝土）单表
 *
 */
@Controller
@RequestMapping("reconciliation")
@Api(value = "消耗材对账（混凝土）单表", tags = "消耗材对账（混凝土）单表")
public class ReconciliationController implements Serializable {

	private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	/**
	 * Used by excelExport to list the child organizations of the current org, whose ids limit the
	 * exported rows.
	 */
	@Autowired
	private IOrgApi iOrgApi;

    /**
     * Used only by detailBySourceId to validate the timeout, secret and tenant values carried by a
     * shared link.
     */
    @Autowired
    private BillShareLInkCheckHelper billShareLInkCheckHelper;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Carries out every save, delete, sign and query these endpoints expose.
     */
    @Autowired
    private IReconciliationService service;
    @Autowired
    private SessionManager sessionManager;

    /**
     * 新增或者修改
     *
     * @param saveOrUpdateVO
     * @return
     */
	@ApiOperation(value="新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ReconciliationVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody ReconciliationVO saveOrUpdateVO) {


        // The entity created here is the same instance handed to the service and mapped back
        // below, so any values the service sets on it during the save come back to the caller in
        // the response VO.
        ReconciliationEntity entity = BeanMapper.map(saveOrUpdateVO, ReconciliationEntity.class);
        service.saveOrUpdate(entity,false);
        ReconciliationVO vo = BeanMapper.map(entity, ReconciliationVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 保存对账单数据信息
     *
     * @param request
     * @param file
     * @return
     */
    @ApiOperation(value="接收对账单")
    @RequestMapping(value = "/saveReconciliation", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveReconciliation(HttpServletRequest request,
            @RequestParam(value = "file", required = false) MultipartFile file) {
        // The raw request and the upload are passed on untouched; the file is optional (required =
        // false), so it may be null when it reaches the service.
        return CommonResponse.success("保存或修改单据成功！", service.saveReconciliation(request,file));
    }

    /**
     * 删除对账单
     *
     * @param saveOrUpdateVO
     * @return
     */
    @ApiOperation(value="删除对账单")
    @RequestMapping(value = "/delReconciliation", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> delReconciliation(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody ReconciliationVO saveOrUpdateVO) {

        // The Boolean from the service is returned as data under a success message, so callers
        // must read the data to learn the outcome.
        return CommonResponse.success("删除对账单成功！", service.delReconciliation(saveOrUpdateVO));
    }

    /**
     * 单据查询功能实现
     * 
     * @param id
     * @return
     */
	@ApiOperation(value="查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ReconciliationVO> queryDetail(@RequestParam Long id) {

        // No share-link validation applies to this lookup; the selected entity is mapped and
        // returned directly.
        ReconciliationEntity entity = service.selectById(id);
        ReconciliationVO vo = BeanMapper.map(entity,ReconciliationVO.class);
        return CommonResponse.success("查询详情数据成功！",vo);
    }

    @ApiOperation(value="协同分享查询详情")
    @RequestMapping(value = "/detailBySourceId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ReconciliationVO> detailBySourceId(@RequestParam("id") String sourceId, @RequestParam("tl") String timeout,
            @RequestParam String weakFlag, @RequestParam String supplierTenant, @RequestParam String secret) {
        // The bill is loaded before the link check because that check needs the bill's supplier
        // id. A missing bill returns an error without any link validation.
        ReconciliationEntity entity = service.selectById(sourceId);
        if (null == entity) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }

        //校验链接是否有效
        String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, entity.getSupplierId().toString(), weakFlag, secret, supplierTenant);
        // A non-blank message from the helper rejects the link and becomes the error text. Only a
        // blank or null result lets the bill be returned.
        if (StringUtils.isNotBlank(checkMsg)) {
            return CommonResponse.error(checkMsg);
        }
        return CommonResponse.success("查询成功！", BeanMapper.map(entity, ReconciliationVO.class));
    }

    /**
     * 批量删除单据
     * 
     * @param vos
     * @return
     */
	@ApiOperation(value="批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ReconciliationVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for(ReconciliationVO vo : vos) {
            }
        }
        // Only the id of each VO reaches removeByIds, in list order, and they are removed in one
        // call with the true flag passed through.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 单据查询功能实现
     *
     * @param param
     * @return
     */
	@ApiOperation(value="查询已签字列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ReconciliationVO>> queryList(@RequestBody QueryParam param) {
        // Map.put replaces any signStatus filter the client sent with an equality match on the
        // signed code, so this endpoint returns only signed bills whatever the request holds.
        param.getParams().put("signStatus", new Parameter("eq", CheckSupplierSignStatusEnum.已签字.getCode()));
        return CommonResponse.success("查询列表数据成功！", service.queryReconciliationList(param));
    }
    
    @ApiOperation(value="查询待签字列表")
    @RequestMapping(value = "/queryWaitList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ReconciliationVO>> queryWaitList(@RequestBody QueryParam param) {
        // Same query as queryList, but signStatus is forced to the unsigned code, so the two
        // endpoints split the bills by signing state.
        param.getParams().put("signStatus", new Parameter("eq", CheckSupplierSignStatusEnum.未签字.getCode()));
        return CommonResponse.success("查询列表数据成功！", service.queryReconciliationList(param));
    }

    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }


    /**
     * 导出
     *
     * @param param
     * @param response
     */
	@ApiOperation(value="导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		// The tenant filter comes from the invocation context and replaces any tenant_id value the
		// client supplied.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The client's paging is replaced with page 1 and size -1 before the query runs.
		param.setPageIndex(1);
		param.setPageSize(-1);
		Map<String, Parameter> params = param.getParams();
		// The result data is cast to a list of BaseVO because only the ids are read. For example,
		// children with ids 11 and 12 produce the filter orgId in [11, 12].
		List<? extends BaseVO> children = (List<? extends BaseVO>) this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
		List<Long> orgId = children.stream().map(BaseVO::getId).collect(Collectors.toList());
		// Rows whose orgId is not among these child ids are left out of the export.
		params.put("orgId", new Parameter("in", orgId));
		List<ReconciliationEntity> list = this.service.queryList(param);
		Map<String, Object> beans = new HashMap();
		// The export template named below receives the entity list under the key "records". The
		// workbook is written straight to the response, which is why the method returns void.
		beans.put("records", list);
		ExcelExport.getInstance().export("Reconciliation-export.xlsx", beans, response);
		
    }
	@ApiOperation(value="参照")
    @RequestMapping(value = "/refReconciliationData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ReconciliationVO>> refReconciliationData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                         String condition,String searchObject, String searchText) {
        // A fresh QueryParam is built from the request parameters; pageNumber and pageSize are
        // required, while the condition and search fields may be absent.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The condition string is only parsed and never added to the query parameters. Text that
        // is not valid JSON makes fastjson throw, which fails the request.
        if(StringUtils.isNotEmpty(condition)){
            //仅解析条件，不附加查询条件
            JSONObject.parseObject(condition);
        }
        IPage<ReconciliationEntity> page = service.queryPage(param,false);
        // A new Page copies current, size and total from the entity page so the paging metadata
        // survives the conversion. The records are then mapped to VOs on the next line.
        IPage<ReconciliationVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ReconciliationVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @ApiOperation(value="对账单签字")
    @RequestMapping(value = "/saveSignStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ReconciliationVO> saveSignStatus(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody ReconciliationVO saveOrUpdateVO) {
        // The service returns a VO directly, so no mapping happens here, unlike saveOrUpdate.
        return CommonResponse.success("保存或修改单据成功！", service.saveSignStatus(saveOrUpdateVO));
    }

}
