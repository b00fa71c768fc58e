/*
 * Exposes save, detail, delete, paging, reference lookup and Excel export for subcontractor
 * project managers. It maps between SupplierManagerVO at the edge and SupplierManagerEntity in
 * ISupplierManagerService through BeanMapper. List, export and reference queries are scoped to the
 * caller's tenant, taken from InvocationInfoProxy. Two actions reach beyond the manager row:
 * updateEnableStatus adds or removes a coordination role through CoordinationUtil, and
 * accCoordination makes sure the supplier has a coordination tenant before opening an account for
 * the manager.
 */
package com.lorlalio.business.zdssupplier.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupplier.common.utils.CoordinationUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierManagerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerVO;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("supplierManager")
public class SupplierManagerController implements Serializable {

	private static final long serialVersionUID = 1L;

	// log
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";
	@Autowired
	private ISupplierManagerService service;

	@Autowired
	private ISupplierService supplierService;

	@Autowired
	private CoordinationUtil coordinationUtil;

	@Autowired
	private SessionManager sessionManager;

	/**
	 * Maps the VO to an entity, saves it, then maps the entity back, so the reply carries whatever
	 * the save wrote into the entity rather than the posted values.
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SupplierManagerVO> saveOrUpdate(@RequestBody SupplierManagerVO saveOrUpdateVO) {
		SupplierManagerEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierManagerEntity.class);

		service.saveOrUpdate(entity, false);

		SupplierManagerVO vo = BeanMapper.map(entity, SupplierManagerVO.class);

		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 返回数据
	 * 
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SupplierManagerVO> queryDetail(Long id) {
		SupplierManagerEntity entity = service.selectById(id);
		SupplierManagerVO vo = BeanMapper.map(entity, SupplierManagerVO.class);

		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * Deletes the posted rows by id; only the id of each VO is read.
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SupplierManagerVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (SupplierManagerVO vo : vos) {

			}
		}

		service.removeByIds(vos.stream().map(SupplierManagerVO::getId).collect(Collectors.toList()), true);

		return CommonResponse.success("删除成功！");
	}

	/**
	 * 返回数据列表
	 * 
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SupplierManagerVO>> queryList(@RequestBody QueryParam param) {
		// 模糊搜索项
		param.getFuzzyFields();
		// The tenant filter is taken from the invocation context, not from the posted param.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<SupplierManagerEntity> page = service.queryPage(param, false);

		// The VO page copies current, size and total from the entity page, and its records are
		// mapped one by one, so the paging figures survive the type change.
		IPage<SupplierManagerVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierManagerVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 是否必须成功
	 * 
	 * @param function
	 * @param isMustSuc
	 * @param errorMsg
	 * @return
	 */
	private Object getRespData(CommonResponse<?> function, boolean isMustSuc, String errorMsg) {
		// A failed response throws only when isMustSuc is true, with errorMsg or, if that is
		// blank, the 调用Rpc服务失败 message. Otherwise the data is returned whether or not the call
		// succeeded.
		if (isMustSuc) {
			if (!function.isSuccess()) {
				throw new BusinessException(StringUtils.isNoneBlank(errorMsg) ? errorMsg : "调用Rpc服务失败");
			}
		}

		return function.getData();
	}

	/**
	 * 导出excel
	 *
	 * @param param
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		// 模糊搜索项
		param.getFuzzyFields();
		// Scopes the export to the caller's tenant under the key tenant_id.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Paging is reset to page 1 and size -1 whatever the client posted, and the rows then come
		// from queryList rather than queryPage.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<SupplierManagerEntity> list = service.queryList(param);
		List<SupplierManagerVO> records = BeanMapper.mapList(list, SupplierManagerVO.class);
		// Each VO gets its idCardTypeName from the PlanConstant.ID_CARD_TYPE lookup, keyed by its
		// idCardType code.
		records.forEach(vo -> {
			vo.setIdCardTypeName(PlanConstant.ID_CARD_TYPE.get(vo.getIdCardType()));
		});
		// The record list goes into the bean map under records. ExcelExport fills the map into
		// SupplierManager-export.xlsx and writes the result to the servlet response.
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", records);
		ExcelExport.getInstance().export("SupplierManager-export.xlsx", beans, response);
	}

	/**
	 * Reference lookup by GET. Page number and size are required request parameters, searchObject
	 * and searchText are optional, and the tenant filter again comes from the invocation context.
	 */
	@RequestMapping(value = "/refSupplierManagerData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SupplierManagerVO>> refSupplierManagerData(@RequestParam Integer pageNumber,
			@RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}

		IPage<SupplierManagerEntity> page = service.queryPage(param, false);

		IPage<SupplierManagerVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierManagerVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 * Sets the enable status from the VO. When the VO's coordination flag is "1", it grants the
	 * 分包项目经理 role for status 1 or removes it for status 2, using the entity's supUserId, tenant
	 * and supplierId. Any other status or flag only saves the status.
	 */
	@PostMapping("/updateEnableStatus")
	@ResponseBody
	public CommonResponse<Boolean> updateEnableStatus(@RequestBody SupplierManagerVO vo) {
		SupplierManagerEntity entity = service.selectById(vo.getId());
		entity.setEnableStatus(vo.getEnableStatus());
		JSONObject params = new JSONObject();
		params.put("userId", entity.getSupUserId());
		params.put("tenantId", entity.getTenant());
		params.put("accRole", "分包项目经理");
		params.put("accRoleCheck", true);
		params.put("supplierId", entity.getSupplierId());
		// The role step runs before the save, so if the CoordinationUtil call throws, the new
		// status is not stored. The coordination flag here is read from the posted VO, not from
		// the stored entity.
		if (vo.getEnableStatus() == 1 && "1".equals(vo.getCoordination())) {
			// 加角色
			coordinationUtil.addUserAccRole(params);
		} else if (vo.getEnableStatus() == 2 && "1".equals(vo.getCoordination())) {
			// 移除角色
			coordinationUtil.removeUserAccRole(params);
		}
		service.saveOrUpdate(entity, false);
		return CommonResponse.success("更新成功", true);
	}

	/**
	 * Makes sure the manager's supplier is on the coordination platform before opening an account.
	 * A supplier whose coordination is not "1" first goes through createSupTenant, and the account
	 * is then created under supplier.getTenant(), which is read after that step.
	 */
	@PostMapping("/accCoordination")
	@ResponseBody
	public CommonResponse<SupplierManagerVO> accCoordination(@RequestBody SupplierManagerVO managerVO) {
		SupplierManagerEntity entity = service.selectById(managerVO.getId());
		SupplierEntity supplier = supplierService.selectById(entity.getSupplierId());
		if (!"1".equals(supplier.getCoordination())) {
			supplierService.createSupTenant(supplier);
		}
		SupplierManagerVO vo = service.createSupAccount(entity, supplier.getTenant());
		return CommonResponse.success("查询成功", vo);
	}
}
