/*
 * Spring MVC controller mapped under "dutyAssessAdjust" that saves, shows, deletes, lists, exports
 * and offers a paged reference lookup for duty assessment adjustment records. Each handler maps
 * between DutyAssessAdjustVO and DutyAssessAdjustEntity with BeanMapper and hands persistence and
 * querying to the injected service. Save and detail both return the record together with the other
 * records of the same dutyId whose billState is 1 or 3, excluding the record itself. List and
 * export filter by tenant and by organisations fetched from the org API.
 */
package com.lorlalio.business.targetcost.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.targetcost.bean.DutyAssessAdjustEntity;
import com.lorlalio.business.targetcost.service.IDutyAssessAdjustService;
import com.lorlalio.business.targetcost.vo.DutyAssessAdjustVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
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

@Controller
@RequestMapping("dutyAssessAdjust")
public class DutyAssessAdjustController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule key passed to the bill-code API when a new record needs a code.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IDutyAssessAdjustService service;

	@Autowired
	private SessionManager sessionManager;


	/**
	 * 保存或修改主子表单据
	 * @return
	 * @param saveOrUpdateVO
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<DutyAssessAdjustVO> saveOrUpdate(@RequestBody DutyAssessAdjustVO saveOrUpdateVO){
		DutyAssessAdjustEntity entity = BeanMapper.map(saveOrUpdateVO, DutyAssessAdjustEntity.class);

		// A null or zero id marks a new record, and only then is a bill code generated, with the
		// tenant id and the submitted VO as context; existing records keep the code they were
		// mapped with.
		if(entity.getId() == null || entity.getId() == 0){
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code response aborts with a BusinessException before the service is called,
			// so nothing is saved without a code.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		service.saveOrUpdate(entity, false);

		// The entity rather than the incoming VO is mapped back, so values the service sets on the
		// entity appear in the response.
		DutyAssessAdjustVO vo = BeanMapper.map(entity, DutyAssessAdjustVO.class);
		// Sibling query, e.g. for a record with id 7 and dutyId 3 it returns every other record of
		// duty 3 whose billState is 1 or 3, leaving out record 7.
		QueryParam param = new QueryParam();
		param.getParams().put("dutyId",new Parameter("eq", entity.getDutyId()));
		param.getParams().put("billState", new Parameter("in", Arrays.asList(Integer.valueOf(1), Integer.valueOf(3))));
		param.getParams().put("id", new Parameter("ne", entity.getId()));
		List<DutyAssessAdjustEntity> dutyAssessAdjustEntities = service.queryList(param);
		vo.setDutyAssessAdjustEntities(dutyAssessAdjustEntities);
		return CommonResponse.success("保存或修改单据成功！",vo);
	}

	/**
	 * 查询详情
	 * @return
	 * @param id
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<DutyAssessAdjustVO> queryDetail(Long id){
		DutyAssessAdjustEntity entity = service.selectById(id);
		// A missing id gives the caller an error message instead of an empty success.
		if (entity == null) {
			throw new BusinessException("单据不存在或已被删除");
		}

		DutyAssessAdjustVO vo = BeanMapper.map(entity, DutyAssessAdjustVO.class);
		QueryParam param = new QueryParam();
		param.getParams().put("dutyId",new Parameter("eq", entity.getDutyId()));
		param.getParams().put("billState", new Parameter("in", Arrays.asList(Integer.valueOf(1), Integer.valueOf(3))));
		param.getParams().put("id", new Parameter("ne", entity.getId()));
		List<DutyAssessAdjustEntity> dutyAssessAdjustEntities = service.queryList(param);
		vo.setDutyAssessAdjustEntities(dutyAssessAdjustEntities);
		return CommonResponse.success("查询详情数据成功！",vo);
	}

	/**
	 * 删除
	 * @param vos List集合
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete( @RequestBody List<DutyAssessAdjustVO> vos) {
		if (ListUtil.isNotEmpty(vos))
			for (DutyAssessAdjustVO vo : vos) {
			}
		// Removal goes by the id of each submitted VO, with true passed as the service's second
		// flag.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<DutyAssessAdjustVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// Results are always limited to the caller's tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		UserContext userContextCache = sessionManager.getUserContext();
		// authOrgIds is a comma-separated id list; for example "10,20" becomes [10, 20] and the
		// children of both orgs are fetched. A non-numeric entry makes Long.parseLong throw
		// NumberFormatException.
		String authOrgIds = userContextCache.getAuthOrgIds();

		List<OrgVO> orgVOList = null;
		if(StringUtils.isNotBlank(authOrgIds)){
			// getRespData is called with isMustSuc true, so a failed org lookup throws with this
			// message instead of returning data.
			orgVOList = (List)this.getRespData(this.iOrgApi.findChildrenByParentIds((List)Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		}else{
			// With no authorised orgs on the session, the children of the invocation's current org
			// are used instead.
			orgVOList = (List)this.getRespData((CommonResponse)this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}

		List<Long> commonOrgIds = new ArrayList<>();
		orgVOList.stream().forEach((org) -> {
			commonOrgIds.add(org.getId());
		});
		// The org filter is added only when at least one id was collected; an empty list leaves
		// the page unfiltered by org.
		if(CollectionUtils.isNotEmpty(commonOrgIds)){
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		}

		IPage<DutyAssessAdjustEntity> page = service.queryPage(param, false);
		// A new page keeps the entity page's current index, size and total, so paging metadata
		// survives the mapping of records to VOs.
		IPage<DutyAssessAdjustVO> pageData = new com.baomidou.mybatisplus.extension.plugins.pagination.Page(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), DutyAssessAdjustVO.class));

		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Returns the response data, or, when success is required and the call failed, throws with
	 * errMsg, falling back to a generic RPC failure text when errMsg is blank.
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
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Export takes the children of the current org only, without the session's authorised orgs
		// that queryList consults, and reads the response data without checking its success flag.
		param.getParams().put("orgId", new Parameter("in", this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<DutyAssessAdjustEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap();
		// The export template reads the rows under the key "records", and ExcelExport writes the
		// workbook named here to the servlet response.
		beans.put("records", list);
		ExcelExport.getInstance().export("DutyAssessAdjust-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refDutyAssessAdjustData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<DutyAssessAdjustVO>> refDutyAssessAdjustData(@RequestParam Integer pageNumber,
																			 @RequestParam Integer pageSize,
																			 String condition,
																			 String searchObject,
																			 String searchText){
		// Paging and search values come straight from the request parameters; the only filter
		// added here is the tenant, and the search text and object are left for the service to
		// apply.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		if (StringUtils.isNotEmpty(condition))
			JSONObject.parseObject(condition);

		IPage<DutyAssessAdjustEntity> page = service.queryPage(param, false);
		// Same re-wrapping as in queryList: paging metadata is kept while entity records become
		// VOs.
		IPage<DutyAssessAdjustVO> pageData = new com.baomidou.mybatisplus.extension.plugins.pagination.Page(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), DutyAssessAdjustVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
