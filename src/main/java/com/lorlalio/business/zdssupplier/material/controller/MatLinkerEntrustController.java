/*
 * Serves the matLinkerEntrust endpoints for records that tie a linker to another linker it
 * entrusts. Each request body is mapped with BeanMapper to MatLinkerEntrustEntity and handed to
 * IMatLinkerEntrustService, and results are mapped back to MatLinkerEntrustVO inside a
 * CommonResponse. The list, reference and export queries add a tenant filter from
 * InvocationInfoProxy to the caller's QueryParam before the service runs it. The batch save first
 * looks up existing entrust records for the same supplier and entrusted linkers, and rejects the
 * whole batch if any of them lies outside the submitted rows.
 */
package com.lorlalio.business.zdssupplier.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntrustEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerEntrustService;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerEntrustVO;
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

@Controller
@RequestMapping("matLinkerEntrust")
public class MatLinkerEntrustController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	/**
	 * All reads and writes in this controller go through this service.
	 */
	@Autowired
	private IMatLinkerEntrustService service;

	@Autowired
	private SessionManager sessionManager;

	@RequestMapping(value = {"/saveOrUpdate"}, method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<MatLinkerEntrustVO> saveOrUpdate(@RequestBody MatLinkerEntrustVO saveOrUpdateVO) {
		MatLinkerEntrustEntity entity = BeanMapper.map(saveOrUpdateVO, MatLinkerEntrustEntity.class);
		service.saveOrUpdate(entity, false);
		MatLinkerEntrustVO vo = BeanMapper.map(entity, MatLinkerEntrustVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = {"/queryDetail"}, method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<MatLinkerEntrustVO> queryDetail(Long id) {
		MatLinkerEntrustEntity entity = this.service.selectById(id);
		MatLinkerEntrustVO vo = BeanMapper.map(entity, MatLinkerEntrustVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = {"/delete"}, method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<MatLinkerEntrustVO> vos) {
		if (ListUtil.isNotEmpty(vos))
			for (MatLinkerEntrustVO vo : vos);
		// Only each VO's id is used, and all of them are removed in one call; an empty body still
		// reaches removeByIds, with an empty id list.
		this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = {"/queryList"}, method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<MatLinkerEntrustVO>> queryList(@RequestBody QueryParam param) {
		// Only the presence of the linkerId key is checked, not its value; without it the request
		// fails with a BusinessException before any query runs.
		if (!param.getParams().containsKey("linkerId"))
			throw new BusinessException("linkerId参数必输");
		// put replaces any tenantId entry the client sent, so the tenant always comes from the
		// invocation context.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		List<MatLinkerEntrustEntity> list = this.service.queryList(param, false);
		return CommonResponse.success("查询列表数据成功！", BeanMapper.mapList(list, MatLinkerEntrustVO.class));
	}

	/**
	 * Unwraps a remote CommonResponse. When isMustSuc is true, a failed response becomes a
	 * BusinessException carrying errMsg, or a generic RPC-failure text when errMsg is blank.
	 * Otherwise the data is returned even from a failed response.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess())
			throw new BusinessException(StringUtils.isNoneBlank(new CharSequence[]{errMsg}) ? errMsg : "调用Rpc服务失败");
		return resp.getData();
	}

	@RequestMapping(value = {"/excelExport"}, method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		// The filter key here is the column name tenant_id, where queryList and the reference
		// query use the property name tenantId.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Resetting to page 1 and size -1 keeps whatever paging the client sent out of the export
		// query.
		param.setPageIndex(Integer.valueOf(1));
		param.setPageSize(Integer.valueOf(-1));
		// Limits rows to the org ids that findChildrenByParentId returns for the caller's org; the
		// ids come from each returned VO and form an in-filter on orgId.
		param.getParams().put("orgId", new Parameter("in", this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<MatLinkerEntrustEntity> list = this.service.queryList(param);
		// The template reads its rows from the records key, so the template and this map must
		// agree on that name; the workbook is written straight into the HTTP response.
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		ExcelExport.getInstance().export("MatLinkerEntrust-export.xlsx", beans, response);
	}

	@RequestMapping(value = {"/refMatLinkerEntrustData"}, method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<MatLinkerEntrustVO>> refMatLinkerEntrustData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		// pageNumber and pageSize are required and unboxed; condition, searchObject and searchText
		// may be absent.
		param.setPageSize(pageSize.intValue());
		param.setPageIndex(pageNumber.intValue());
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		IPage<MatLinkerEntrustEntity> page = this.service.queryPage(param, false);
		// A new Page copies current, size and total from the entity page, and only the records are
		// converted, so paging metadata reaches the client unchanged.
		IPage<MatLinkerEntrustVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), MatLinkerEntrustVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}


	@RequestMapping(value = {"/saveOrUpdateBatch"}, method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> saveOrUpdateBatch(@RequestBody List<MatLinkerEntrustVO> vos){
		// A null or empty list returns success without touching the database.
		if(CollectionUtils.isEmpty(vos)){
			return CommonResponse.success("保存数据为空！");
		}
		List<MatLinkerEntrustEntity> list = BeanMapper.mapList(vos,MatLinkerEntrustEntity.class);
		// Takes the distinct entrusted-linker ids of the batch, used to find every existing record
		// that already points at any of them.
		List<Long> entrustIds = list.stream().map(MatLinkerEntrustEntity::getEntrustId).distinct().collect(Collectors.toList());
		QueryParam param = new QueryParam();
		param.getParams().put("entrustId",new Parameter("in",entrustIds));
		// The supplier filter takes the first VO's supplierId, so the check treats the whole batch
		// as belonging to that one supplier.
		param.getParams().put("supplierId",new Parameter("eq",vos.get(0).getSupplierId()));
		List<MatLinkerEntrustEntity> entrustList = service.queryList(param);
		if(CollectionUtils.isNotEmpty(entrustList)){
			// Existing records whose id is among the submitted ids are being updated by this
			// batch, so they are ignored. Any other match means that linker is already entrusted.
			// Example: the batch holds row id 5 → entrust 9 and a new row → entrust 10, while the
			// database holds id 5 → 9 and id 7 → 10. Id 7 is not submitted, so record 7's
			// entrustName is reported and nothing is saved.
			List<Long> ids = list.stream().map(MatLinkerEntrustEntity::getId).collect(Collectors.toList());
			List<String> names = entrustList.stream().filter(e -> !ids.contains(e.getId())).map(MatLinkerEntrustEntity::getEntrustName).collect(Collectors.toList());
			if(!names.isEmpty()){
				throw new BusinessException("【"+ StringUtils.join(names,",") +"】联系人已被委托，不能重复委托！");
			}
		}
		// Reached only when no conflict was found, so either the whole batch is saved or none of
		// it is.
		service.saveOrUpdateBatch(list);
		return CommonResponse.success("保存成功！");
	}
}
