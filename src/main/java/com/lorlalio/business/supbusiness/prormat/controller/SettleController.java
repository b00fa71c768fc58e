/*
 * Exposes HTTP endpoints for settle bills. Other systems push, delete and confirm bills, a share
 * link reads one bill, and signed-in users list or read bills within their tenant and projects.
 * Write endpoints hand the work to ISettleService, which returns a non-blank message on failure
 * and a blank or null one on success. User-facing reads first fetch the caller's project ids from
 * ISupplierUserProjectApi, then refuse the request or narrow the query by them.
 */
package com.lorlalio.business.supbusiness.prormat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.common.util.BillShareLInkCheckHelper;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.prormat.bean.SettleEntity;
import com.lorlalio.business.supbusiness.prormat.service.ISettleService;
import com.lorlalio.business.supbusiness.prormat.service.impl.SettleServiceImpl;
import com.lorlalio.business.supbusiness.prormat.vo.SettleVO;
import com.lorlalio.foundation.usercenter.api.ISupplierUserProjectApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;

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
import org.springframework.web.bind.annotation.RestController;

@RestController("prormat/settle")
@RequestMapping("prormat/settle")
public class SettleController implements Serializable {

	private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
    private ISettleService service;
	@Autowired
	private ISupplierUserProjectApi supplierUserProjectApi;
	@Autowired
	private BillShareLInkCheckHelper billShareLInkCheckHelper;

	/**
	 * 单据同步接口
	 */
	@PostMapping("billSync")
	public CommonResponse<String> billSync(HttpServletRequest request) {
		// A non-blank result ends the request here, before any project is registered.
		String msg = service.saveSyncBill(request);
		if (StringUtils.isNotBlank(msg)) {
			return CommonResponse.error(msg);
		}
		// transData is parsed a second time to read the project and source-system fields. This
		// runs only after the save succeeded, so a rejected push registers no project.
		String transData = request.getParameter("transData");
		SettleEntity entity = JSONObject.parseObject(transData,SettleEntity.class);
		supplierUserProjectApi.saveSupplierProject(entity.getProjectId(),entity.getProjectCode(),entity.getProjectName(), Long.valueOf(entity.getSourceSystemId()));
		return CommonResponse.success("单据同步成功！");
	}

	/**
	 * 单据删除接口
	 */
	@PostMapping(value = "billDel")
	public CommonResponse<String> billDel(@RequestBody SettleVO vo) {
		// The bill is found by the sender's own id in the source_id column, not by this system's
		// primary key.
		SettleEntity queryEntity = (SettleEntity) EntityUtil.selectOneService("source_id", vo.getSourceId(), SettleServiceImpl.class);
		if (queryEntity == null) {
			return CommonResponse.error("操作失败，未查到该单据！");
		}
		// Only the system that pushed the bill may delete it. A matching source id that comes with
		// a different source system id is refused.
		if (!queryEntity.getSourceSystemId().equals(vo.getSourceSystemId())) {
			return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
		}
		String msg = service.billDel(queryEntity);
		if (StringUtils.isNotBlank(msg)) {
			return CommonResponse.error(msg);
		}
		return CommonResponse.success("操作成功！", "操作成功！");
	}

	/**
	 * 修改单据确认状态接口
	 */
	@PostMapping(value = "billConfirm")
	public CommonResponse<String> billConfirm(@RequestBody SettleVO vo) {
		String msg = service.updateBillConfirmState(vo);
		if (StringUtils.isNotBlank(msg)) {
			return CommonResponse.error(msg);
		}
		return CommonResponse.success("操作成功！");
	}

	/**
	 * 单据链接查询详情接口
	 */
	@GetMapping(value = "detailBySourceId")
	public CommonResponse<SettleVO> detailBySourceId(@RequestParam(value = "id") String sourceId, @RequestParam(value = "tl") String timeout, @RequestParam String weakFlag, @RequestParam String supplierTenant, @RequestParam String secret) {
		// The request's id value goes straight to selectById. The record's supplier id then feeds
		// the link check.
		SettleEntity data = service.selectById(sourceId);
		if (null == data) {
			return CommonResponse.error("单据在系统中不存在或已被删除！");
		}
		// Access here rests only on the share link check, with no project permission test. A
		// non-blank reply from the check is returned as the error.
		String checkMsg = billShareLInkCheckHelper.isShareLinkValid(timeout, sourceId, data.getSupplierId().toString(), weakFlag, secret, supplierTenant);
		if (StringUtils.isNotBlank(checkMsg)) {
			return CommonResponse.error(checkMsg);
		}
		return CommonResponse.success("查询成功！", BeanMapper.map(data, SettleVO.class));
	}

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    public CommonResponse<IPage<SettleVO>> queryList(@RequestBody QueryParam param) {
		// The names are appended to the list held by param, so they join whatever fuzzy fields the
		// client sent.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("supplierName");
		// The tenant filter comes from the call context and replaces any tenantId filter sent by
		// the client.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		CommonResponse<List<Long>> resp = supplierUserProjectApi.getProjectIdsByUserId(InvocationInfoProxy.getUserid());
		if (!resp.isSuccess()) {
		    throw  new BusinessException(resp.getMsg());
		}
		List<Long> projectIds = resp.getData();
		// With no projects the answer is an empty page marked as success, and no query runs.
		if(ListUtil.isEmpty(projectIds)){
			return CommonResponse.success("未查询到项目权限！",new Page<>());
		}
		// The query is narrowed to the user's projects. For example, ids [11, 12] give the filter
		// projectId in (11, 12).
		param.getParams().put("projectId", new Parameter("in", projectIds));
        IPage<SettleEntity>  page = service.queryPage(param);
        // Paging numbers are copied unchanged and only the records are mapped. For example,
        // current 2, size 10 and total 35 stay the same on the VO page.
        IPage<SettleVO>  pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),SettleVO.class));
        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public CommonResponse<SettleVO> queryDetail(Long id) {
        // Existence is checked before permission, so a missing id gets the not-found message
        // whatever the user's projects.
        SettleEntity entity = service.selectById(id);
        if (null == entity) {
            return CommonResponse.error("单据在系统中不存在或已被删除！");
        }
        CommonResponse<List<Long>> resp = supplierUserProjectApi.getProjectIdsByUserId(InvocationInfoProxy.getUserid());
        if (!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        List<Long> projectIds = resp.getData();
        // The bill's project must be in the user's list. For example, project 12 passes with [11,
        // 12], while 13 is refused.
        if (ListUtil.isEmpty(projectIds) || !projectIds.contains(entity.getProjectId())) {
            return CommonResponse.error("未查询到项目权限！");
        }
        SettleVO vo = BeanMapper.map(entity, SettleVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
}
