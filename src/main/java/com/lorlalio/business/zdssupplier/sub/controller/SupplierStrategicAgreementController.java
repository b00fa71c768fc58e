/*
 * Serves HTTP endpoints for the strategic agreement records of sub suppliers: save or update,
 * detail lookups, ERP push, delete, paged listing, Excel export and a paged reference query.
 * saveOrUpdate first writes a before/after modify record through IModifyRecordService, then saves
 * through ISupplierStrategicAgreementService and pushes the result to ERP. saveOrUpdate and delete
 * call pushErp with the add, modify or delete plan constant. queryList and excelExport limit rows
 * to orgs found under the user's authorized orgs, or under the current org. getRespData unwraps
 * those org API responses and throws on failure.
 */
package com.lorlalio.business.zdssupplier.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.cons.enums.SupplierModifyTypeEnum;
import com.lorlalio.business.zdssupplier.material.service.IModifyRecordService;
import com.lorlalio.business.zdssupplier.material.vo.ModifyRecordVO;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierStrategicAgreementEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierStrategicAgreementService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierStrategicAgreementVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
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
 * 分包供应商策略协议表
 */
@Controller
@RequestMapping("supplierStrategicAgreement")
public class SupplierStrategicAgreementController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private ISupplierStrategicAgreementService service;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private ISupplierService supplierService;

	@Autowired
	private IModifyRecordService modifyRecordService;

	/**
	 * Steps run in a fixed order: insert the modify record, save the entity, push to ERP, then map
	 * the saved entity back to a VO. pushErp reads the entity's id after the save rather than the
	 * id in the request.
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SupplierStrategicAgreementVO> saveOrUpdate(@RequestBody SupplierStrategicAgreementVO saveOrUpdateVO) {
		SupplierStrategicAgreementEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierStrategicAgreementEntity.class);
		// The supplier is loaded by the request's supplierId, and its code, id and name label the
		// modify record.
		SupplierEntity supplierEntity = supplierService.selectById(saveOrUpdateVO.getSupplierId());
		ModifyRecordVO modifyRecordVO = new ModifyRecordVO();
		modifyRecordVO.setSupplierCode(supplierEntity.getCode());
		modifyRecordVO.setSupplierId(supplierEntity.getId());
		modifyRecordVO.setSupplierName(supplierEntity.getName());
		// Only updates get a before snapshot: the stored row is read by id before the save
		// overwrites it. For a new record the before fields are left unset.
		if (null != saveOrUpdateVO.getId()) {
			SupplierStrategicAgreementEntity oldEntity = service.selectById(saveOrUpdateVO.getId());
			//历史数据
			modifyRecordVO.setBeforeModifyData(JSONObject.toJSONString(oldEntity));
			modifyRecordVO.setBeforeModifyJson(JSONObject.toJSONString(oldEntity));
		}
		// The after snapshot is the request VO as received, not the mapped entity.
		modifyRecordVO.setAfterModifyData(JSONObject.toJSONString(saveOrUpdateVO));
		modifyRecordVO.setAfterModifyJson(JSONObject.toJSONString(saveOrUpdateVO));
		modifyRecordVO.setModifyType(SupplierModifyTypeEnum.分包战略协议调整.getCode());
		modifyRecordVO.setModifyTypeName(SupplierModifyTypeEnum.分包战略协议调整.getName());
		// The literal "sub" tags the record with this supplier kind, which is separate from the
		// modify type set just above.
		modifyRecordVO.setSupplierType("sub");
		modifyRecordService.insertData(modifyRecordVO);

		service.saveOrUpdate(entity, false);
		// The constant is chosen from the request id. For example, id 10 selects the modify
		// constant, while a null id selects the add constant.
		service.pushErp(entity.getId(), null != saveOrUpdateVO.getId() ? PlanConstant.战略协议修改 : PlanConstant.战略协议添加);
		SupplierStrategicAgreementVO vo = BeanMapper.map(entity, SupplierStrategicAgreementVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * Loads one agreement by primary key and maps it to a VO.
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SupplierStrategicAgreementVO> queryDetail(Long id) {
		SupplierStrategicAgreementEntity entity = service.selectById(id);
		SupplierStrategicAgreementVO vo = BeanMapper.map(entity, SupplierStrategicAgreementVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/queryDetailBySupplierId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SupplierStrategicAgreementVO> queryDetailBySupplierId(Long supplierId) {
		// Filters on the supplier_id column. When several rows match, only the first one in the
		// list is returned. When none match, an empty VO is returned rather than null.
		List<SupplierStrategicAgreementEntity> list = service.list(new QueryWrapper<SupplierStrategicAgreementEntity>().eq("supplier_id", supplierId));
		SupplierStrategicAgreementVO vo = new SupplierStrategicAgreementVO();
		if (CollectionUtils.isNotEmpty(list) && list.size() > 0) {
			vo = BeanMapper.map(list.get(0), SupplierStrategicAgreementVO.class);
		}
		return CommonResponse.success("查询详情数据成功！", vo);
	}

    @RequestMapping(value = "/pushErp", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> pushErp(
            Long id
    ) {
        // Always pushes with the modify constant, whatever the record's state. The service's
        // returned string becomes the response data.
        return CommonResponse.success(service.pushErp(id, PlanConstant.战略协议修改));
    }

	/**
	 * 删除
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SupplierStrategicAgreementVO> vos) {
		// Every listed agreement is pushed with the delete constant, one call per VO, before any
		// row is removed.
		if (ListUtil.isNotEmpty(vos)) {
			for (SupplierStrategicAgreementVO vo : vos) {
				service.pushErp(vo.getId(), PlanConstant.战略协议删除);
			}
		}
		// The ids removed are taken from the same VOs that were pushed above.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 列表查询方法
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SupplierStrategicAgreementVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		//获取到当前用户本下组织信息
		List<OrgVO> orgVOList = null;
		// authOrgIds is a comma-separated id list; for example, "3,7" becomes [3, 7], and the
		// children of both orgs are fetched. When it is blank, children of the invocation's
		// current org are fetched instead. A failed call throws through getRespData.
		if (StringUtils.isNotBlank(authOrgIds)) {
			orgVOList = (List<OrgVO>) this.getRespData(this.iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		} else {
			orgVOList = (List<OrgVO>) this.getRespData(this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		// Orgs are split by orgType: type 5 goes into departmentIds, and every other type goes
		// into commonOrgIds.
		orgVOList.stream().forEach((org) -> {
			if (5 == org.getOrgType()) {
				departmentIds.add(org.getId());
			} else {
				commonOrgIds.add(org.getId());
			}
		});
		// At most one list becomes the orgId "in" filter. commonOrgIds wins whenever it is
		// non-empty, and departmentIds is used only when there are no other orgs. For example,
		// orgs of types [1, 5] filter on the type-1 id alone. With no orgs, no orgId filter is
		// added.
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		} else if (CollectionUtils.isNotEmpty(departmentIds)) {
			param.getParams().put("orgId", new Parameter("in", departmentIds));
		}
		IPage<SupplierStrategicAgreementEntity> page = service.queryPage(param, false);
		// Copies current, size and total from the entity page into a new page, then fills that
		// page with the mapped VO records.
		IPage<SupplierStrategicAgreementVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierStrategicAgreementVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Returns the response's data unless isMustSuc is set and the call failed. In that case it
	 * throws BusinessException with errMsg, or with a fixed fallback text when errMsg is blank.
	 * With isMustSuc false, the data is returned even from a failed response.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(new CharSequence[]{errMsg}) ? errMsg : "调用Rpc服务失败");
		} else {
			return resp.getData();
		}
	}

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Paging is reset to index 1 and size -1, whatever the client sent.
		param.setPageIndex(1);
		param.setPageSize(-1);
		String authOrgIds = sessionManager.getUserContext().getAuthOrgIds();
		// Uses the same org scoping as queryList: the children of the authorized orgs, or of the
		// current org when none are set.
		List<OrgVO> orgVOList = (List<OrgVO>) this.getRespData(StringUtils.isNotBlank(authOrgIds) ? this.iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())) : this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		// Splits the orgs into two lists by type, as queryList does. The same rule then follows:
		// non-type-5 ids take priority.
		List<Long> commonOrgIds = orgVOList.stream().filter(org -> 5 != org.getOrgType()).map(OrgVO::getId).collect(Collectors.toList());
		List<Long> departmentIds = orgVOList.stream().filter(org -> 5 == org.getOrgType()).map(OrgVO::getId).collect(Collectors.toList());
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		} else if (CollectionUtils.isNotEmpty(departmentIds)) {
			param.getParams().put("orgId", new Parameter("in", departmentIds));
		}
		// The rows go under the key "records" in the bean map. ExcelExport writes that map as the
		// named xlsx file into the HTTP response.
		List<SupplierStrategicAgreementEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		ExcelExport exce = ExcelExport.getInstance();
		exce.export("SupplierStrategicAgreement-export.xlsx", beans, response);
	}

	/**
	 * 分包供应商-策略协议 参照
	 * @param pageNumber
	 * @param pageSize
	 * @param condition
	 * @param searchObject
	 * @param searchText
	 * @return
	 */
	@RequestMapping(value = "/refSupplierStrategicAgreementData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SupplierStrategicAgreementVO>> refSupplierStrategicAgreementData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		// Builds a new QueryParam from the request parameters: page size and index, search text
		// and object, and a tenant filter. Unlike queryList, no org scope is applied.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}
		// Converts the entity page to a VO page while keeping its paging values, the same way
		// queryList does.
		IPage<SupplierStrategicAgreementEntity> page = service.queryPage(param, false);
		IPage<SupplierStrategicAgreementVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierStrategicAgreementVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
