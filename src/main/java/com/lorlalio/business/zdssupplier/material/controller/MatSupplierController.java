/*
 * Serves the matSupplier endpoints for material suppliers: save, detail, delete, paged list, Excel
 * export and a reference picker over MatSupplierEntity through IMatSupplierService, plus actions
 * that push supplier changes to the ERP or the brand library. The list, export and reference
 * queries all append the same six fuzzy-search fields and a tenant filter from
 * InvocationInfoProxy. The ERP sync calls take the operator from SessionManager's user context.
 * The PO-state update writes the new state, syncs it to the ERP, writes the old state back if the
 * sync returns an error message, and otherwise stores a change record through
 * IModifyRecordService.
 */
package com.lorlalio.business.zdssupplier.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.SupplierModifyTypeEnum;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.service.IModifyRecordService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.business.zdssupplier.material.vo.ModifyRecordVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("matSupplier")
public class MatSupplierController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IMatSupplierService service;

	@Autowired
	private IModifyRecordService modifyRecordService;

	@Autowired
	private SessionManager sessionManager;


	@RequestMapping(value = {"/saveOrUpdate"}, method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<MatSupplierVO> saveOrUpdate(@RequestBody MatSupplierVO saveOrUpdateVO) {
		// The service takes and returns the VO itself; no mapping is done here.
		MatSupplierVO vo = service.saveOrUpdate(saveOrUpdateVO);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = {"/queryDetail"}, method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<MatSupplierVO> queryDetail(Long id) {
		MatSupplierEntity entity = this.service.selectById(id);
		MatSupplierVO vo = BeanMapper.map(entity, MatSupplierVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = {"/delete"}, method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<MatSupplierVO> vos) {
		if (ListUtil.isNotEmpty(vos))
			for (MatSupplierVO vo : vos);
		// Deletes by the ids of the posted VOs in one call; the other VO fields are ignored.
		this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = {"/queryList"}, method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<MatSupplierVO>> queryList(@RequestBody QueryParam param) {
		// The six names are appended to the list the QueryParam already holds, so a
		// client-supplied fuzzy list is extended, not replaced.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("code");
		fuzzyFields.add("name");
		fuzzyFields.add("socialCreditCode");
		fuzzyFields.add("legalPerson");
		fuzzyFields.add("companyGrade");
		fuzzyFields.add("corpName");
		// put overwrites any tenantId the client sent.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<MatSupplierEntity> page = this.service.queryPage(param, false);
		// Copies current, size and total into a new Page and converts only the records to VOs.
		IPage<MatSupplierVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), MatSupplierVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * When isMustSuc is true, a failed response throws a BusinessException with errMsg, or with a
	 * generic RPC-failure text when errMsg is blank. Otherwise the data is returned whatever the
	 * success flag.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess())
			throw new BusinessException(StringUtils.isNoneBlank(new CharSequence[]{errMsg}) ? errMsg : "调用Rpc服务失败");
		return resp.getData();
	}

	@RequestMapping(value = {"/excelExport"}, method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("code");
		fuzzyFields.add("name");
		fuzzyFields.add("socialCreditCode");
		fuzzyFields.add("legalPerson");
		fuzzyFields.add("companyGrade");
		fuzzyFields.add("corpName");
		// Uses the column key tenant_id, where the other queries here use tenantId.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page 1 with size -1 replaces any paging the client sent before the unpaged queryList
		// call.
		param.setPageIndex(Integer.valueOf(1));
		param.setPageSize(Integer.valueOf(-1));
		List<MatSupplierEntity> list = this.service.queryList(param);
		List<MatSupplierVO> rerords = BeanMapper.mapList(list, MatSupplierVO.class);
		// Each stored type code is replaced by its display label from PlanConstant.SUPPLIER_TYPE,
		// so the sheet shows labels rather than codes.
		rerords.forEach(vo -> {
			vo.setType(PlanConstant.SUPPLIER_TYPE.get(vo.getType()));
		});
		// The export template reads its rows from the records key.
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", rerords);
		ExcelExport.getInstance().export("MatSupplier-export.xlsx", beans, response);
	}

	@RequestMapping(value = {"/refMatSupplierData"}, method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<MatSupplierVO>> refMatSupplierData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize.intValue());
		param.setPageIndex(pageNumber.intValue());
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("code");
		fuzzyFields.add("name");
		fuzzyFields.add("socialCreditCode");
		fuzzyFields.add("legalPerson");
		fuzzyFields.add("companyGrade");
		fuzzyFields.add("corpName");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// condition is a JSON string; only its projectId key is read, and without that key the
		// supplier list is not narrowed.
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject _con = JSONObject.parseObject(condition);
			if (null != _con && _con.containsKey("projectId")) {
				// Fetches the ids of the suppliers that signed a contract on the given project;
				// these become the only candidates.
				List<Long> supplierIds = this.service.getSignConSupplierIds(_con.getLong("projectId"));
				logger.info("查询项目id-{}下签订合同供应商列表：{}", _con.getLong("projectId"), JSONObject.toJSONString(supplierIds, SerializerFeature.PrettyFormat));
				// When the project has no such suppliers, an empty page with total 0 at the
				// requested page number and size is returned, and the page query is not run.
				if (!CollectionUtils.isNotEmpty(supplierIds)) {
					IPage<MatSupplierVO> pageData1 = new Page(pageNumber.intValue(), pageSize.intValue(), 0L);
					pageData1.setRecords(new ArrayList<>());
					return CommonResponse.success("查询成功！", pageData1);
				}
				// Narrows the query to the contracted suppliers with an in-filter on id.
				param.getParams().put("id", new Parameter("in", supplierIds));
			}
		}
		// Orders newest first by create_time.
		param.getOrderMap().put("create_time", "desc");
		IPage<MatSupplierEntity> page = this.service.queryPage(param, false);
		IPage<MatSupplierVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), MatSupplierVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}


	/**
	 * 供应商信息修改同步ERP
	 */
	@PostMapping("/syncToErp")
	@ResponseBody
	public CommonResponse<String> syncToErp(@RequestBody SupplierSyncErpParamVO paramVO) {
		// The operator fields are overwritten from the session, so values the client sends for
		// them are not used.
		UserContext user = sessionManager.getUserContext();
		paramVO.setOperatorId(user.getUserId());
		paramVO.setOperatorName(user.getUserName());
		String msg = service.syncSupplierChangeToErp(paramVO);
		// A non-blank message from the service means failure and becomes an error response; a null
		// or blank one means success.
		if (StringUtils.isNotBlank(msg)) {
			return CommonResponse.error(msg);
		}
		return CommonResponse.success("供应商任务执行成功！");
	}


	/**
	 * 推送供应商品牌库
	 *
	 * @param id
	 * @return  com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
	 */
	@PostMapping("/pushSupBrandRelation")
	@ResponseBody
	public CommonResponse<String> pushSupBrandRelation(@RequestBody Long id){
		// Same convention as syncToErp: a non-blank message is an error, and anything else is
		// success.
		String msg = service.pushSupBrandRelation(id);
		if (StringUtils.isNotBlank(msg)) {
			return CommonResponse.error(msg);
		}
		return CommonResponse.success("供应商任务执行成功！");
	}



	@RequestMapping(value = {"/queryDetailBill"}, method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<MatSupplierEntity> queryDetailBill(HttpServletRequest request) {
		// The raw request goes to the service, which builds the whole response.
		return this.service.queryDetailBill(request);
	}

	/**
	 * 下发更新供应商erp_sid
	 * @param supplierId
	 * @return  com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
	 */
	@PostMapping("/syncSupplierErpSid")
	@ResponseBody
	public CommonResponse<String> syncSupplierErpSid(@RequestBody Long supplierId) {
		// The response here is always success, so any failure has to surface as an exception from
		// the service.
		this.service.syncSupplierErpSid(supplierId);
		return CommonResponse.success("更新成功！");
	}

	@GetMapping("/getSupErpInfo")
	@ResponseBody
	public CommonResponse<JSONObject> getSupErpInfo(@RequestParam Long supplierId){
		return CommonResponse.success("查询成功！",this.service.getSupErpInfo(supplierId));
	}

	@GetMapping("/updatePOSupplierData")
	@ResponseBody
	public CommonResponse<JSONObject> updatePOSupplierData(@RequestParam Long supplierId, @RequestParam Integer poState){
		MatSupplierEntity matSupplierEntity = service.selectById(supplierId);
		// Work happens only when the state changes, and a stored null counts as a change. Example:
		// stored 1 and requested 0 leads to an update and sync; stored 1 and requested 1 writes
		// nothing and still returns success.
		if(null == matSupplierEntity.getPoState() || !poState.equals(matSupplierEntity.getPoState())){
			// The new state is stored before the ERP sync is triggered.
			service.update(new UpdateWrapper<MatSupplierEntity>().eq("id", supplierId).set("po_state", poState));
			UserContext user = sessionManager.getUserContext();
			// Sync parameters carry the supplier id, the supChange task type and the session
			// user's id and name.
			SupplierSyncErpParamVO supplierSyncErpParamVO = new SupplierSyncErpParamVO(supplierId, null, "supChange", -1L, true, user.getUserId(), user.getUserName());
			String msg = service.syncSupplierChangeToErp(supplierSyncErpParamVO);
			if (StringUtils.isNotBlank(msg)) {
				// On a sync error the previous state, null included, is written back, and the
				// error is returned without creating a change record.
				service.update(new UpdateWrapper<MatSupplierEntity>().eq("id", supplierId).set("po_state", matSupplierEntity.getPoState()));
				return CommonResponse.error(msg);
			}
			//添加记录表
			ModifyRecordVO modifyRecordVO = new ModifyRecordVO();
			modifyRecordVO.setSupplierCode(matSupplierEntity.getCode());
			modifyRecordVO.setSupplierId(matSupplierEntity.getId());
			modifyRecordVO.setSupplierName(matSupplierEntity.getName());
			// A previous state of 1 shows as 是 and any other value as 否; a missing state shows as
			// 无.
			if(null != matSupplierEntity.getPoState()){
				modifyRecordVO.setBeforeModifyData(1 == matSupplierEntity.getPoState() ? "是" : "否");
			} else {
				modifyRecordVO.setBeforeModifyData("无");
			}
			modifyRecordVO.setAfterModifyData(1 == poState ? "是" : "否");
			// The before JSON comes from the entity as loaded. poState is then set on that same
			// object, so the after JSON differs only in the PO state.
			modifyRecordVO.setBeforeModifyJson(JSONObject.toJSONString(matSupplierEntity));
			matSupplierEntity.setPoState(poState);
			modifyRecordVO.setAfterModifyJson(JSONObject.toJSONString(matSupplierEntity));
			modifyRecordVO.setModifyType(SupplierModifyTypeEnum.物资是否PO供应商调整.getCode());
			modifyRecordVO.setModifyTypeName(SupplierModifyTypeEnum.物资是否PO供应商调整.getName());
			// mat tags the record as a material-supplier change.
			modifyRecordVO.setSupplierType("mat");
			modifyRecordService.insertData(modifyRecordVO);
		}
		return CommonResponse.success("修改PO供应商状态成功！");
	}

}
