/*
 * Spring MVC endpoints for temporary equipment settlement bills, most of which hand the work to
 * ITemporarySettlementService and map the entities it returns to TemporarySettlementVO with
 * BeanMapper. The list, export and reference queries first add a tenant filter from
 * InvocationInfoProxy, and the list and export queries also add organization filters, writing all
 * of these into the caller's QueryParam. The share link flow checks the supplier's collaboration
 * switch and pushes the bill to the supplier side if it has not been pushed yet. Only after that
 * does it ask the cooperate API for a link. Other endpoints write back signature status and push
 * the bill to target cost, the settlement pool or cost.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.ac.enums.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.service.ITemporarySettlementService;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.vo.ExportTemporarySettlementVO;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.vo.TemporarySettlementVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName TemporarySettlementController
 * @Desc 临时设备结算主表
 */
@Controller
@RequestMapping("temporarySettlement")
@Api(value = "临时设备结算主表", tags = "临时设备结算主表")
public class TemporarySettlementController implements Serializable {
	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "TP_EQUIPMENT_SETTLE";

	@Autowired
	private ITemporarySettlementService service;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IShareCooperateApi shareCooperateApi;
	@Autowired
	private IProSupplierApi proSupplierApi;

	/**
	 * Front-end route passed to getShareLink as the page the shared link opens.
	 */
	private final String mobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/proEquipments/temporaryEquipment/card";
	/**
	 * Bill type code used for the collaboration config lookup, the supplier push and the share
	 * link, so all three calls work on the same type.
	 */
	private final String billTypeCode = "EJCBT202204000005";

	@PostMapping("/supSignSync")
	@ResponseBody
	public CommonResponse<String> supSignSync(HttpServletRequest request) {
		// The service reads the sign data from the raw request. A non-blank return value is taken
		// as the error message, and a blank or null one as success.
		String msg = service.updateBillSupSignSyncInfo(request);
		if(StringUtils.isNotBlank(msg)) {
			return CommonResponse.error(msg);
		}
		return CommonResponse.success("签字状态回写成功！");
	}

	@ApiOperation(value = "获取协同链接")
	@RequestMapping(value = "/getBillShareLink", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<JSONObject> getBillShareLink(@RequestParam Long id){
		TemporarySettlementEntity entity = service.selectById(id);
		//判断是否供应商协同-供应商是否已开通“供应商业务协同”
		CommonResponse<Boolean> supplierResp = proSupplierApi.whetherSupplierCoo(entity.getSupplierId());
		if(!supplierResp.isSuccess()){
			logger.error("根据供应商主键-{}查询失败，{}", entity.getSupplierId(), supplierResp.getMsg());
			return CommonResponse.error("单据获取供方信息失败，生成分享连接失败！");
		}
		// The flow goes on only when the supplier lookup succeeded and its data is true.
		Boolean flag = supplierResp.getData();
		if(!flag){
			return CommonResponse.error("该供应商未开通协同权限，无法协同分享。");
		}
		// The push runs only while the flag still holds the not-pushed status. After a successful
		// push the flag is saved as pushed, so later calls go straight to link generation.
		if(BillPushStatusEnum.未成功推送.getStatus().equals(entity.getBillPushFlag())){
			//根据单据类型查询其协同配置信息
			CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billTypeCode);
			if(!cooperateResp.isSuccess()){
				logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", billTypeCode, cooperateResp.getMsg());
				return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
			}
			boolean pushResult = service.pushBillToSupCenter(entity, billTypeCode);
			logger.info("获取推送供方结果--" + pushResult);
			if(!pushResult){
				logger.error("单据-{}推送给供应商supplierId-{}失败！", id, entity.getSupplierId());
				return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
			}
			// The flag is changed only after pushBillToSupCenter returned true, so a failed push
			// is tried again on the next call.
			entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
			service.saveOrUpdate(entity, false);
		}
		// The supplier id is passed as a string and the last argument is null.
		return shareCooperateApi.getShareLink(id, billTypeCode, entity.getSupplierId().toString(), mobileBillShareFrontUrl, null);
	}

	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<TemporarySettlementVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody TemporarySettlementVO saveOrUpdateVO) {
		TemporarySettlementVO vo = service.saveOrUpdate(saveOrUpdateVO);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<TemporarySettlementVO> queryDetail(@RequestParam Long id) {
		TemporarySettlementEntity entity = (service.selectById(id));
		TemporarySettlementVO vo = BeanMapper.map(entity, TemporarySettlementVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<TemporarySettlementVO> vos) {
		// Deletion, including any checks on the given bills, is done entirely by the service.
		service.delete(vos);
		return CommonResponse.success("删除成功！");
	}

	// 单据推送给目标成本
	@RequestMapping(value = "/pushTargetCost", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> pushTargetCost(Long id) {
		return service.pushTargetCost(id);
	}

	// 推送结算池
	@ApiOperation(value = "同步结算池接口")
	@RequestMapping(value = "/syncSettle", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> pushSettle(@RequestParam Long id) {
		TemporarySettlementEntity entity = (service.selectById(id));
		// The entity is mapped to a VO before the push. A false result is thrown as a
		// BusinessException instead of being returned as an error response.
		boolean pool = service.pushSettleToPool(BeanMapper.map(entity, TemporarySettlementVO.class));
		if(!pool){
			throw new BusinessException("推送结算池失败");
		}
		return CommonResponse.success("同步成功");
	}
	// 单据整体推送
	@RequestMapping(value = "/pushCost", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<TemporarySettlementVO> pushCost(@RequestBody TemporarySettlementVO temporarySettlementVO){
		// The service builds the whole response, so its success flag and message reach the caller
		// unchanged.
		return service.pushCost(temporarySettlementVO);
	}

	@ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<TemporarySettlementVO>> queryList(@RequestBody QueryParam param) {
		// The caller's fuzzy field list is changed in place, adding these five fields to the
		// fields matched fuzzily.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("contractName");
		fuzzyFields.add("projectName");
		fuzzyFields.add("supplierName");
		fuzzyFields.add("employeeName");
		fuzzyFields.add("billCode");
		// Put overwrites any tenantId the client sent, so results always stay inside the current
		// tenant.
		param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
		//判断当前登录人权限 设置orgId
		if (!param.getParams().containsKey("orgId")) {
			UserContext userContextCache = sessionManager.getUserContext();
			String authOrgIds = userContextCache.getAuthOrgIds();
			List<OrgVO> orgVOList = null;
			// authOrgIds is a comma-separated id list, for example "10,20" becomes [10, 20], and
			// the children of those orgs are fetched. A non-numeric entry throws
			// NumberFormatException. Without authorized ids, the children of the current org are
			// used.
			if(StringUtils.isNotBlank(authOrgIds)){
				orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
			}else{
				orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
			}
			List<Long> commonOrgIds = new ArrayList<>();
			List<Long> departmentIds = new ArrayList<>();
			// Orgs whose type is 5 go to departmentIds, and every other type goes to commonOrgIds.
			orgVOList.stream().forEach(org -> {
				if(org.getOrgType() == 5){
					departmentIds.add(org.getId());
				}else{
					commonOrgIds.add(org.getId());
				}
			});
			// Ordinary orgs win: for example, A of type 1 and B of type 5 give parentOrgId in [A],
			// and B is ignored. Departments are used only when no ordinary org exists, and an
			// empty list adds no org filter at all.
			if (CollectionUtils.isNotEmpty(commonOrgIds)) {
				param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
			}else if (CollectionUtils.isNotEmpty(departmentIds)) {
				param.getParams().put("orgId", new Parameter("in", departmentIds));
			}
		}
		IPage<TemporarySettlementEntity> page = service.queryPage(param, false);
		// The paging numbers are copied into a new Page so its records can hold VOs instead of
		// entities.
		IPage<TemporarySettlementVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),TemporarySettlementVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Returns the response data. With isMustSuc set, a failed response throws errMsg, or a default
	 * message when errMsg is blank. Without it, data is returned even from a failed response.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if(isMustSuc && !resp.isSuccess())
			throw new BusinessException(StringUtils.isNoneBlank(errMsg)? errMsg : "调用Rpc服务失败");
		return resp.getData();
	}

	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		//添加查询条件
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Paging is reset to page 1 with size -1, replacing whatever the client sent before the
		// list query.
		param.setPageIndex(1);
		param.setPageSize(-1);
		//参照多对象模糊查询
		fuzzyFields.add("contractName");
		fuzzyFields.add("projectName");
		fuzzyFields.add("supplierName");
		fuzzyFields.add("employeeName");
		// orgId is always overwritten with the children of the current org. Session authorized
		// orgs and the type 5 split used by queryList are not applied here, and the response
		// success flag is not checked.
		param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<TemporarySettlementEntity> list = service.queryList(param);
		List<ExportTemporarySettlementVO> settlementVOS = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(list)) {
			for (TemporarySettlementEntity entity : list) {
				ExportTemporarySettlementVO map = BeanMapper.map(entity, ExportTemporarySettlementVO.class);
				// A non-null settlement date becomes a yyyy-MM-dd string, and a null date leaves
				// the field as BeanMapper set it.
				if (entity.getSettlementDate() != null){
				   map.setSettlementDate(DateFormatUtil.formatDate("yyyy-MM-dd", entity.getSettlementDate()));
				}
				// Codes without a case keep the value BeanMapper mapped. Only code 0 is labelled
				// for signatureStatus, and billState codes 2 and 5 both give the same label.
				switch (entity.getSignStatus()){
					case 0: map.setSignStatus("未签字"); break;
					case 1: map.setSignStatus("已签字"); break;
					default: break;
				}
				switch (entity.getSignatureStatus()){
					case 0: map.setSignatureStatus("未签章"); break;
					default: break;
				}
				switch (entity.getBillState()){
					case 0: map.setBillState("自由态"); break;
					case 1: map.setBillState("已提交"); break;
					case 2: map.setBillState("审批中"); break;
					case 3: map.setBillState("审批通过"); break;
					case 4: map.setBillState("审批驳回"); break;
					case 5: map.setBillState("审批中"); break;
					default: break;
				}
				settlementVOS.add(map);
			}
		}
		Map<String, Object> beans = new HashMap<>();
		// The template export reads the rows under the key records.
		beans.put("records", settlementVOS);
		ExcelExport.getInstance().export("TemporarySettlement-export.xlsx", beans, response);
	}

	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refTemporarySettlementData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<TemporarySettlementVO>> refTemporarySettlementData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
																						String condition, String searchObject, String searchText) {
		// A fresh QueryParam is built from request parameters. Only the tenant filter is added,
		// with no organization scoping.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}
		IPage<TemporarySettlementEntity> page = service.queryPage(param, false);
		IPage<TemporarySettlementVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),TemporarySettlementVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	@RequestMapping(value = "/checkParams", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ParamsCheckVO> checkParams(@RequestBody TemporarySettlementVO vo) {
		// The service's check result is always wrapped in a success response. The outcome of the
		// check travels inside ParamsCheckVO.
		return CommonResponse.success("参数校验成功！", service.checkParams(vo));
	}
}
