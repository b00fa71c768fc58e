/*
 * Exposes endpoints for contract freeze/unfreeze bills: save or update, detail lookup, batch
 * delete, paged list, Excel export and a paged reference lookup. Each endpoint converts between
 * PurchaseContractFreezeVO and the entity with BeanMapper and delegates storage and queries to the
 * freeze service. Saving a new bill first takes a bill code from the code-rule service and rejects
 * the save when the same contract already has a bill with the same performance status in billState
 * 0, 2 or 5. Every save then calls the contract service's check and resets billState to 0. List,
 * export and reference queries are filtered by the caller's tenant from InvocationInfoProxy.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractFreezeEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractFreezeService;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.business.proequipmentcorppur.purchase.vo.PurchaseContractFreezeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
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
 * @Desc , 设备集团|采购合同-冻结解冻表 (PurchaseContractFreeze)表控制层
 */
@Controller
@RequestMapping("purchaseContractFreeze")
public class PurchaseContractFreezeController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule code passed to the bill-code service when generating codes for new freeze bills.
	 */
	private final static String BILL_CODE = "EQUIP_PURCHASE_CONTRACT_FREEZE_CORP";

	@Autowired
	private IPurchaseContractFreezeService service;

	@Autowired
	private IPurchaseContractService contractService;

	@Autowired
	private SessionManager sessionManager;

	/**
	 * 功能描述 : 保存或修改单据
	 *
	 */
	@RequestMapping(value = "/saveOrUpdate", method = { RequestMethod.POST })
	@ResponseBody
	public CommonResponse<PurchaseContractFreezeVO> saveOrUpdate(@RequestBody PurchaseContractFreezeVO saveOrUpdateVO) {
		// A VO without an id maps to an entity without an id, and that null id is what marks the
		// request as a new bill below.
		PurchaseContractFreezeEntity entity = BeanMapper.map(saveOrUpdateVO, PurchaseContractFreezeEntity.class);
		if (entity.getId() == null) {
			// A code is generated only for new bills, so an update keeps whatever bill code the VO
			// carries. A failed response aborts the save before anything is written.
			CommonResponse<String> billCode = this.billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
			// 校验新增时是否有未生效的冻结或解冻
			QueryParam queryParam = new QueryParam();
			// The duplicate check matches on both contract and performance status. A pending bill
			// for the same contract with a different performanceStatus therefore does not block a
			// new one.
			queryParam.getParams().put("contractId", new Parameter("eq", entity.getContractId()));
			queryParam.getParams().put("performanceStatus", new Parameter("eq", entity.getPerformanceStatus()));
			List<Integer> list = new ArrayList<>();
			list.add(0);
			list.add(2);
			list.add(5);
			queryParam.getParams().put("billState", new Parameter("in", list));
			List<PurchaseContractFreezeEntity> freezeEntities = service.queryList(queryParam);
			if (!freezeEntities.isEmpty()) {
				throw new BusinessException("当前合同下有未生效的冻结/解冻 单不能再次发起冻结/解冻请求");
			}
		}
		// 校验冻结/解冻合同状态
		contractService.checkContract(saveOrUpdateVO.getContractId(), saveOrUpdateVO.getId());
		// Every save, including an edit of an existing bill, puts the bill back into state 0.
		entity.setBillState(0);
		this.service.saveOrUpdate(entity, false);
		// The VO is mapped from the entity after the save, so it includes the generated bill code
		// and any values the save set on the entity.
		PurchaseContractFreezeVO vo = BeanMapper.map(entity, PurchaseContractFreezeVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}
	
	 /**
	 * 功能描述 : 查询详情数据接口
	 *
	 */
	 @RequestMapping(value = "/queryDetail", method = { RequestMethod.GET })
	 @ResponseBody
	 public CommonResponse<PurchaseContractFreezeVO> queryDetail(Long id) {
		 PurchaseContractFreezeEntity entity = this.service.selectById(id);
		 PurchaseContractFreezeVO vo = BeanMapper.map(entity, PurchaseContractFreezeVO.class);
		 return CommonResponse.success("查询详情数据成功！", vo);
	}
	
	/**
	* 功能描述 : 删除单据
	*
	*/
	@RequestMapping(value = "/delete", method = { RequestMethod.POST })
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody  List<PurchaseContractFreezeVO> vos){
		// Only the ids of the posted VOs are used, and the other fields in the body are ignored.
		this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
	    return CommonResponse.success("删除成功！");
	}

	/**
	 * 功能描述 : 列表数据查询接口
	 *
	 */
	@RequestMapping(value = "/queryList", method = { RequestMethod.POST })
	@ResponseBody
	public CommonResponse<IPage<PurchaseContractFreezeVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// The tenant condition is put into the caller's params map. This replaces any tenantId
		// condition the client sent, so results stay within the caller's tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<PurchaseContractFreezeEntity> page = this.service.queryPage(param, false);
		// The VO page is rebuilt with the entity page's current index, size and total, so only the
		// record type changes.
		IPage<PurchaseContractFreezeVO> pageData = new Page<PurchaseContractFreezeVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchaseContractFreezeVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess())
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		else
			return resp.getData();
	}
	/**
	* 表格导出
	*/
	@RequestMapping(value = "/excelExport", method = { RequestMethod.POST })
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Rows are restricted to the ids of the orgs that findChildrenByParentId returns for the
		// caller's org. This overwrites any orgId condition in the request.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<PurchaseContractFreezeEntity> list = this.service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		// The rows are exposed to the export template under the key records. ExcelExport receives
		// that map, the file name and the servlet response.
		beans.put("records", list);
		ExcelExport.getInstance().export("PurchaseContractFreeze-export.xlsx", beans, response);
	}

	/**
	 * 参照列表数据接口
	 */
	@RequestMapping(value = "/refPurchaseContractFreezeData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<PurchaseContractFreezeVO>> refPurchaseContractFreezeData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
			String searchObject, String searchText) {
		// The query is built from request parameters rather than a body. pageNumber becomes the
		// page index, the search text and object are passed through, and the same tenant filter as
		// queryList is added.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		IPage<PurchaseContractFreezeEntity> page = this.service.queryPage(param, false);
		IPage<PurchaseContractFreezeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchaseContractFreezeVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

}
