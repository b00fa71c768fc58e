/*
 * Exposes the assistrmat/restitute endpoints for return bills: sync and delete from a source
 * system, confirm-state updates, and reads by share link, by id and as a tenant-scoped page, all
 * through IRestituteService. Service write calls return a message, and a non-blank one becomes the
 * error response. Delete finds the bill by source id and refuses it when the stored source system
 * differs from the caller's. Both single-bill reads report a missing bill as an error before
 * mapping to RestituteVO.
 */
package com.lorlalio.business.supbusiness.assistrmat.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteEntity;
import com.lorlalio.business.supbusiness.assistrmat.service.IRestituteService;
import com.lorlalio.business.supbusiness.assistrmat.service.impl.RestituteServiceImpl;
import com.lorlalio.business.supbusiness.assistrmat.vo.RestituteVO;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.foundation.usercenter.api.ISupplierUserProjectApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 *
 * @ClassName: 退货单表
 *
 */
@RestController("assistrmat/restitute")
@RequestMapping("assistrmat/restitute")
public class RestituteController implements Serializable{

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private BillShareLInkCheckHelper billShareLInkCheckHelper;

	@Autowired
	private ISupplierUserProjectApi supplierUserProjectApi;

	@Autowired
	private IRestituteService service;

	@PostMapping("billSync")
	public CommonResponse<String> billSync(HttpServletRequest request) {
		// The request goes to the service unparsed; a blank or null message means the bill was
		// synced.
		String msg = service.saveSyncBill(request);
		if (StringUtils.isNotBlank(msg))
			return CommonResponse.error(msg);
		return CommonResponse.success("单据同步成功！");
	}


	@PostMapping("billDel")
	public CommonResponse<String> billDel(@RequestBody RestituteVO vo) {
		// Looked up by the source_id column using the posted sourceId; the cast narrows
		// EntityUtil's result to RestituteEntity.
		RestituteEntity entity = (RestituteEntity) EntityUtil.selectOneService("source_id", vo.getSourceId(), RestituteServiceImpl.class);

		if (entity == null) {
			return CommonResponse.error("操作失败，未查到该单据！");
		}

		// A matching source id alone is not enough: the stored sourceSystemId must also equal the
		// posted one before billDel runs.
		if (!entity.getSourceSystemId().equals(vo.getSourceSystemId()))
			return CommonResponse.error("操作失败，单据来源系统信息不匹配！");

		String msg = service.billDel(entity);
		if (StringUtils.isNotBlank(msg))
			return CommonResponse.error(msg);
		return CommonResponse.success("操作成功！", "操作成功！");
	}

	@PostMapping("billConfirm")
	public CommonResponse<String> billConfirm(@RequestBody RestituteVO vo) {
		// The posted VO goes straight to updateBillConfirmState, with no lookup here first.
		String msg = service.updateBillConfirmState(vo);
		if (StringUtils.isNotBlank(msg))
			return CommonResponse.error(msg);
		return CommonResponse.success("操作成功！");
	}

	@GetMapping("detailBySourceId")
	public CommonResponse<RestituteVO> detailBySourceId(@RequestParam("id")String sourceId
			, @RequestParam("tl")String timeout, @RequestParam String weakFlag
			, @RequestParam String supplierTenant, @RequestParam String secret) {
		// The id parameter is read by primary key, and the bill must exist before the link check
		// can use its supplier id.
		RestituteEntity entity = service.selectById(sourceId);

		if (null == entity) {
			return CommonResponse.error("单据在系统中不存在或已被删除！");
		}

		// A non-blank result from the link check is the rejection returned to the caller; only a
		// blank one releases the mapped bill.
		String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, entity.getSupplierId().toString(),
				weakFlag, secret, supplierTenant);
		if (StringUtils.isNotBlank(checkMsg))
			return CommonResponse.error(checkMsg);
		return CommonResponse.success("查询成功！", BeanMapper.map(entity, RestituteVO.class));
	}

	/**
	 * 查询详情页面数据
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	public @ResponseBody CommonResponse<RestituteVO> queryDetail(Long id){
		RestituteEntity entity = service.selectById(id);
		// A missing bill returns an error before any mapping.
		if (null == entity) {
			return CommonResponse.error("单据在系统中不存在或已被删除！");
		}
		RestituteVO vo = BeanMapper.map(entity, RestituteVO.class);

		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 查询列表页面数据
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	public @ResponseBody CommonResponse<IPage<RestituteVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// These are appended to the client's fuzzy fields, so free text also matches project,
		// contract, bill code, employee, supplier and material type names.
		param.getFuzzyFields().add("projectName");
		param.getFuzzyFields().add("contractName");
		param.getFuzzyFields().add("billCode");
		param.getFuzzyFields().add("employeeName");
		param.getFuzzyFields().add("supplierName");
		param.getFuzzyFields().add("materialTypeNames");

		// Putting tenantId replaces any client-sent value, keeping the page within the current
		// tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<RestituteEntity> page = service.queryPage(param, false);
		// The VO page keeps the current page, size and total from the entity page; only the
		// records are converted.
		IPage<RestituteVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RestituteVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}
}
