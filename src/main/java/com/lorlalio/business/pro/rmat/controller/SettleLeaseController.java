/*
 * Exposes endpoints under "settleLease" to save, read, delete and list lease settlement rows. Each
 * endpoint converts SettleLeaseVO to or from SettleLeaseEntity with BeanMapper and delegates
 * storage to ISettleLeaseService. A save without an id first asks the bill-code API for a code and
 * stops on failure, and listing adds a tenant filter before the service query and wraps its result
 * as a page of VOs.
 */
package com.lorlalio.business.pro.rmat.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.rmat.bean.SettleLeaseEntity;
import com.lorlalio.business.pro.rmat.service.ISettleLeaseService;
import com.lorlalio.business.pro.rmat.vo.SettleLeaseVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("settleLease")
public class SettleLeaseController implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	/**
	 * Bill-code rule key passed to BillCodeParam.build for new rows.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private ISettleLeaseService service;

	@Autowired
	private SessionManager sessionManager;

	@RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SettleLeaseVO> saveOrUpdate(@RequestBody SettleLeaseVO saveOrUpdateVO) {
		SettleLeaseEntity entity = BeanMapper.map(saveOrUpdateVO, SettleLeaseEntity.class);
		// A null or zero id marks an insert. Only inserts call generateBillCode, and if that call
		// fails a BusinessException stops the request before anything is saved.
		if (entity.getId() == null || entity.getId() == 0) {
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		service.saveOrUpdate(entity, false);
		// Built from the entity after the save rather than from the request, so it reflects
		// changes the service made.
		SettleLeaseVO vo = BeanMapper.map(entity, SettleLeaseVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SettleLeaseVO> queryDetail(Long id) {
		// selectById is given the query-string id, and its result is mapped to SettleLeaseVO for
		// the response.
		SettleLeaseEntity entity = service.selectById(id);
		SettleLeaseVO vo = BeanMapper.map(entity, SettleLeaseVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SettleLeaseVO> vos) {
		if(ListUtil.isNotEmpty(vos)) {
			for(SettleLeaseVO vo : vos) {
			}
		}
		// The request body is reduced to the ids of its VOs, which are handed to removeByIds with
		// the flag true.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SettleLeaseVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();

		// Adds an eq filter on the current tenant id to the client's params before querying.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<SettleLeaseEntity> page = service.queryPage(param, false);
		// Builds a new Page with the service page's current, size and total, and fills it with the
		// mapped VO records.
		IPage<SettleLeaseVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SettleLeaseVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}
}
