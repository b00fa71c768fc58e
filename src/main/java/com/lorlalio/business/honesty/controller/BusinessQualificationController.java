/*
 * Serves the businessQualification HTTP endpoints: save, detail, delete, paged list, Excel export
 * and a paged picker lookup. Each one converts between BusinessQualificationVO and
 * BusinessQualificationEntity around IBusinessQualificationService. On save, a new record gets a
 * bill code from the bill-code API, and a comma-joined summary of qualification names is built
 * from the detail rows before the service persists the entity. List and export read the tenant and
 * org from InvocationInfoProxy per request, and limit rows to that tenant and to the org ids the
 * org API returns for the current org. The picker filters by tenant only.
 */
package com.lorlalio.business.honesty.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.honesty.bean.BusinessQualificationDetailEntity;
import com.lorlalio.business.honesty.bean.BusinessQualificationEntity;
import com.lorlalio.business.honesty.service.IBusinessQualificationService;
import com.lorlalio.business.honesty.vo.BusinessQualificationVO;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("businessQualification")
public class BusinessQualificationController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Bill-type key sent to the bill-code API when a new record has no code.
	 */
	private static final String BILL_CODE = "businessQualification_code";

	@Autowired
	private IBusinessQualificationService service;

	@Autowired
	private SessionManager sessionManager;

	/**
	 * Accepts one record as JSON and saves it. The response is built from the entity as it stands
	 * after this method and the service have changed it.
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<BusinessQualificationVO> saveOrUpdate(@RequestBody BusinessQualificationVO saveOrUpdateVO) {
		BusinessQualificationEntity entity = BeanMapper.map(saveOrUpdateVO, BusinessQualificationEntity.class);
		// A null id and an id of 0 both count as a new record. Only a new record whose bill code
		// is null gets a generated code, so a code sent by the client is kept.
		if (entity.getId() == null || entity.getId() == 0) {
			if (null == entity.getBillCode()) {
				// The request combines the bill-type key, the current tenant and the whole
				// submitted VO.
				BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
				CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
				// A failed code request stops the save with a BusinessException, so a new record
				// is never stored with an empty generated code.
				if (!billCode.isSuccess()) {
					throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
				}
				entity.setBillCode(billCode.getData());
			}
		}
		// Names go through a HashSet, so duplicates collapse and the joined order is not fixed.
		// For example, details named A, B, A give "A,B" or "B,A". With no detail rows,
		// qualificationNames keeps whatever value was mapped from the VO.
		if (CollectionUtils.isNotEmpty(entity.getBusinessQualificationDetailList())) {
			HashSet<String> qualificationNames = new HashSet<>();
            for (BusinessQualificationDetailEntity occupationQualificationEntity : entity.getBusinessQualificationDetailList()) {
                qualificationNames.add(occupationQualificationEntity.getQualificationName());
            }
            entity.setQualificationNames(String.join(",", qualificationNames).toString());
        }
        // The entity is saved first and then mapped back, so the returned VO carries the generated
        // code and the derived name summary.
        service.saveOrUpdate(entity, false);
		BusinessQualificationVO vo = BeanMapper.map(entity, BusinessQualificationVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<BusinessQualificationVO> queryDetail(Long id) {
		BusinessQualificationEntity entity = service.selectById(id);
		BusinessQualificationVO vo = BeanMapper.map(entity, BusinessQualificationVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<BusinessQualificationVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (BusinessQualificationVO vo : vos) {

			}
		}
		// Only the ids of the posted VOs reach the service. An empty list becomes an empty id
		// list.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<BusinessQualificationVO>> queryList(@RequestBody QueryParam param) {
		// The two fields are appended to the list the caller sent, so that list has to be mutable.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.addAll(Arrays.asList("billCode", "qualificationNames"));
		// These puts replace any same-named params the client sent. Results are therefore confined
		// to the caller's tenant and to the orgs found below.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Calls the org API on every request and turns the ids of the orgs it returns for the
		// current org into an "in" filter.
		param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<BusinessQualificationEntity> page = service.queryPage(param, false);
		// The page is rebuilt with the same current, size and total, so only the record type
		// changes from entity to VO.
		IPage<BusinessQualificationVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), BusinessQualificationVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}
	/**
	 * Returns the response data. It throws a BusinessException when isMustSuc is true and the call
	 * failed, and a blank errMsg falls back to a generic RPC failure message.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
		if(isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}
	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.addAll(Arrays.asList("billCode", "qualificationNames"));
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// Whatever paging the client sent is replaced with index 1 and size -1 before the list
		// query runs.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<BusinessQualificationEntity> list = service.queryList(param);
		// The VOs are put under the key records, and exportWithTrans writes the named workbook
		// directly to the servlet response.
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", BeanMapper.mapList(list, BusinessQualificationVO.class));
		ExcelExport.getInstance().exportWithTrans("BusinessQualification-export.xlsx", beans, response);
	}
	/**
	 * Builds a fresh QueryParam from request parameters. Only paging, search text, search object
	 * and the tenant filter apply, and no org filter is added as in queryList.
	 */
	@GetMapping(value = "/refBusinessQualificationData")
	@ResponseBody
	public CommonResponse<IPage<BusinessQualificationVO>> refBusinessQualificationData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject obj = JSONObject.parseObject(condition);
		}
		IPage<BusinessQualificationEntity> page = service.queryPage(param, false);
		IPage<BusinessQualificationVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), BusinessQualificationVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
