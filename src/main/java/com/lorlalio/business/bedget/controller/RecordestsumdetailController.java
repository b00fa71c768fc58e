/*
 * Exposes HTTP endpoints under recordestsumdetail that save, fetch, delete, page, export and look
 * up records. Each endpoint converts between RecordestsumdetailVO on the wire and
 * RecordestsumdetailEntity, which is handed to IRecordestsumdetailService. Incoming VOs are mapped
 * to entities with BeanMapper before the service call, and returned entities are mapped back to
 * VOs. Paged results are rebuilt as a new Page carrying the source page's current index, size and
 * total. Every read path adds an equality filter on the current tenant id from
 * InvocationInfoProxy. Saving a record without an id first asks the bill-code service for a code
 * under BILL_CODE.
 */
package com.lorlalio.business.bedget.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.record.bean.RecordestsumdetailEntity;
import com.lorlalio.business.bedget.service.IRecordestsumdetailService;
import com.lorlalio.business.record.vo.RecordestsumdetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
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
 * 搜索：recordest接口
 */
@Controller
@RequestMapping("recordestsumdetail")
public class RecordestsumdetailController implements Serializable{

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Code service called only by saveOrUpdate, and only when the record being saved is new.
	 */
	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule code sent to the bill-code service together with the caller's tenant id.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";//编码规则编码

	/**
	 * Service behind every endpoint here: save, lookup by id, removal by id list, paged query and
	 * unpaged query.
	 */
	@Autowired
	private IRecordestsumdetailService service;

	/**
	 * @Description 保存或更新搜索：recordest信息
	 * @param saveorUpdateVO 搜索：recordest
	 * @return
	 */
	@RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<RecordestsumdetailVO> saveOrUpdate(@RequestBody RecordestsumdetailVO saveorUpdateVO){
		RecordestsumdetailEntity entity = BeanMapper.map(saveorUpdateVO, RecordestsumdetailEntity.class);
		// A null id and an id of 0 both mark a new record, so only then is a code requested. For
		// example, id 0 goes through this branch, while id 42 skips it and is saved as an update.
		if((entity.getId() == null) || (entity.getId() != null && entity.getId() == 0)){
			//新增单据的时候，根据编码规则生成单据编码
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			// An unsuccessful code response aborts the request with BusinessException before the
			// service is called, so nothing is stored.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		service.saveOrUpdate(entity, false);
		// Mapped from the same entity object after the save call, so any values the save sets on
		// it are included in the reply.
		RecordestsumdetailVO vo = BeanMapper.map(entity, RecordestsumdetailVO.class);
		return CommonResponse.success("保存或修改单据成功！" , vo);
	}

	/**
	 * 根据id查询详情
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
	@ResponseBody
	public CommonResponse<RecordestsumdetailVO> queryDetail(Long id){
		// The id comes from the query string; when it is absent, null is what reaches selectById.
		RecordestsumdetailEntity entity = service.selectById(id);
		RecordestsumdetailVO vo = BeanMapper.map(entity, RecordestsumdetailVO.class);
        return CommonResponse.success("查询详情数据成功！" , vo);
	}

	/**
	 * @Description 根据id集合删除 搜索：recordest信息
	 * @param vos 待删除的单据集合
	 * @return
	 */
	@RequestMapping(value="/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<RecordestsumdetailVO> vos){
		// Only each VO's id is used; the ids are gathered in request order and removed in one
		// call, and an empty request list yields an empty id list.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 分页查询搜索：recordest信息
	 * @param param 查询参数
	 * @return
	 */
	@RequestMapping(value="/queryList", method =RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RecordestsumdetailVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// The tenant filter goes into the caller's params map, replacing any tenantId entry they
		// sent, so the page is limited to the current tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<RecordestsumdetailEntity> pageData = service.queryPage(param, false);
		// The VO page copies current, size and total from the entity page, e.g. page 2 of size 10
		// with 35 rows in all, and then receives the mapped records of that page only.
		IPage<RecordestsumdetailVO> voPage = new Page<RecordestsumdetailVO>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
		List<RecordestsumdetailVO> data = BeanMapper.mapList(pageData.getRecords(), RecordestsumdetailVO.class);
		voPage.setRecords(data);
		return CommonResponse.success("查询列表数据成功！" , voPage);
	}
	/**
	 * 导出excel
	 * @param param 参数
	 * @param response
	 */
	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		// Tenant filter entered under the key tenant_id with the eq operator.
		param.getParams().put("tenant_id",  new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Whatever paging the caller sent is replaced with page 1 and size -1 before the unpaged
		// queryList call.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<RecordestsumdetailEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The export template receives the rows under the name records.
		beans.put("records", list);
		ExcelExport.getInstance().export("Recordestsumdetail-export.xlsx", beans, response);
	}

	/**
	 * 参照查询搜索：recordest
	 * @param pageNumber 页码
	 * @param pageSize 每页条数
	 * @return
	 */
	@RequestMapping(value = "/refRecordestsumdetailData", method = { RequestMethod.GET })
	@ResponseBody
	public CommonResponse<IPage<RecordestsumdetailVO>> refRecordestsumdetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
			String condition, String searchObject, String searchText) {
		// The query is built from request parameters rather than a body. pageNumber and pageSize
		// are required, and Spring rejects the request without them. condition, searchObject and
		// searchText are optional and null when absent.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// A non-empty condition must be valid JSON, since the parse throws on malformed text and
		// the request then fails before any query runs.
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		// Same tenant-filtered paged query and VO page rebuild as queryList.
		IPage<RecordestsumdetailEntity> pageData = service.queryPage(param, false);
		IPage<RecordestsumdetailVO> voPage = new Page<RecordestsumdetailVO>(pageData.getCurrent(), pageData.getSize(),
				pageData.getTotal());
		List data = BeanMapper.mapList(pageData.getRecords(), RecordestsumdetailVO.class);
		voPage.setRecords(data);
		return CommonResponse.success("查询参照数据成功！", voPage);
	}

}
