/*
 * Exposes HTTP endpoints under earlierProblem for saving, reading, deleting, listing, exporting
 * and picking early-stage problem records, each handing persistence and queries to the injected
 * IEarlierProblemService. Incoming VOs are mapped to EarlierProblemEntity with BeanMapper before
 * storage, and entities are mapped back to EarlierProblemVO for responses. The list and export
 * queries are scoped by the current tenant and by the child orgs that IOrgApi returns for the
 * caller's org, both read from InvocationInfoProxy. Saving rejects a second record for the same
 * project and work list, and assigns a bill code only on insert.
 */
package com.lorlalio.business.earlier.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.earlier.bean.EarlierProblemEntity;
import com.lorlalio.business.earlier.service.IEarlierProblemService;
import com.lorlalio.business.earlier.vo.EarlierProblemVO;
import com.lorlalio.business.market.api.IProjectApi;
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
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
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
 * @Description: 前期问题
 */

@Controller
@RequestMapping("earlierProblem")
public class EarlierProblemController implements Serializable {
	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Bill code rule key passed to the bill code service when a new record needs a generated code.
	 */
	private static final String BILL_CODE = "invest_earlier_progress_detail";

	@Autowired
	private IEarlierProblemService service;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IProjectApi projectSetService;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<EarlierProblemVO> saveOrUpdate(@RequestBody EarlierProblemVO saveOrUpdateVO) {
		EarlierProblemEntity entity = BeanMapper.map(saveOrUpdateVO, EarlierProblemEntity.class);
		// A null or zero id marks an insert, so only then is a bill code requested and updates
		// keep their stored code. If the code service reports failure, a BusinessException stops
		// the save before the uniqueness check or any write.
		if (entity.getId() == null || entity.getId() == 0L) {
			// 新增时生成单据编码
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		//同一项目下同一手续不可重复录入
		QueryParam param1= new QueryParam();
		// Finds other rows with the same projectId and workListId. For an update, the ne filter on
		// the record's own id keeps it from counting as its own duplicate, so resaving unchanged
		// data passes.
		param1.getParams().put("projectId", new Parameter("eq", entity.getProjectId()));
		param1.getParams().put("workListId", new Parameter("eq", entity.getWorkListId()));
		if(entity.getId()!=null){
			param1.getParams().put("id", new Parameter("ne", entity.getId()));
		}
		List<EarlierProblemEntity> earlierProblemEntities = service.queryList(param1);
		if(CollectionUtils.isNotEmpty(earlierProblemEntities)){
			throw new BusinessException("该项目,此项手续已录入，请勿重复添加！");
		}

		// The write runs only after the duplicate check passes, and the entity, now holding any
		// generated code, is mapped back to a VO for the response.
		service.saveOrUpdate(entity, false);
		EarlierProblemVO vo = BeanMapper.map(entity, EarlierProblemVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<EarlierProblemVO> queryDetail(Long id) {
		EarlierProblemEntity entity = service.selectById(id);

		EarlierProblemVO vo = BeanMapper.map(entity, EarlierProblemVO.class);

		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<EarlierProblemVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (EarlierProblemVO vo : vos) {
			}
		}
		// Collects the ids of the posted VOs and removes them in a single service call, passing
		// true as the second argument.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<EarlierProblemVO>> queryList(@RequestBody QueryParam param) {
		// Appends four field names to the fuzzy field list on the request's own QueryParam,
		// mutating it in place before the query runs.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("workListName");
		fuzzyFields.add("projectName");
		fuzzyFields.add("description");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Limits results to the ids of the current org's children with an in filter. Because the
		// tenant and org filters are set with put, they replace any tenantId or orgId entries the
		// request carried.
		param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<EarlierProblemEntity> page = service.queryPage(param, false);
		// Copies current page, size and total from the entity page into a new Page and maps its
		// records to VOs, so the response keeps the paging data but carries VOs instead of
		// entities.
		IPage<EarlierProblemVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EarlierProblemVO.class));

		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Returns the data of a remote response. When isMustSuc is true and the call failed, it throws
	 * with errMsg if that is not blank and a default message otherwise; with isMustSuc false, data
	 * is returned even from a failed response.
	 */
	private final Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new com.lorlalio.framework.core.exception.BusinessException(StringUtils.isNoneBlank( new CharSequence[]{errMsg}) ? errMsg : "调用Rpc服务失败");
		} else {
			return resp.getData();
		}
	}

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Paging is forced to index 1 and size -1, replacing whatever paging the request sent, and
		// the rows are fetched with queryList rather than queryPage.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<EarlierProblemEntity> list = service.queryList(param);
		// The fetched entities are exposed to the export template under the key records and
		// written to the servlet response as EarlierProblem-export.xlsx.
		Map<String, Object> beans = new HashMap();
		beans.put("records", list);
		ExcelExport.getInstance().export("EarlierProblem-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refEarlierProblemData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<EarlierProblemVO>> refEarlierProblemData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// condition is an optional JSON object, and only its projectId key is read; when present
		// it narrows the lookup to that project. A blank condition, or one without projectId,
		// leaves only the tenant filter.
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject conditionJson = JSONObject.parseObject(condition);
			if (conditionJson != null && conditionJson.get("projectId") != null) {
				param.getParams().put("projectId", new Parameter("eq", conditionJson.get("projectId")));
			}
		}

		// Unlike queryList, this lookup adds no org filter, so it returns every record of the
		// tenant, optionally limited to one project.
		IPage<EarlierProblemEntity> page = service.queryPage(param, false);
		IPage<EarlierProblemVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EarlierProblemVO.class));

		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
