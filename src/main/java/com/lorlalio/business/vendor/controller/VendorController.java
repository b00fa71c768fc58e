/*
 * Serves the vendor HTTP endpoints under "vendor": save or update, detail, delete, paged list,
 * Excel export, and a paged reference lookup. Each endpoint maps between VendorVO and VendorEntity
 * with BeanMapper and hands storage and queries to the injected IVendorService, wrapping results
 * in CommonResponse. New vendors get a code from the bill-code service using BILL_CODE and the
 * current tenant. List and reference queries add an equality filter on the tenant. Export also
 * limits rows to the child organizations of the current org, with tenant and org read from
 * InvocationInfoProxy.
 */
package com.lorlalio.business.vendor.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.archives.bean.VendorEntity;
import com.lorlalio.business.vendor.service.IVendorService;
import com.lorlalio.business.archives.vo.VendorVO;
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
 * 供应商资料
 *
 */
@Controller
@RequestMapping("vendor")
public class VendorController implements Serializable{

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Supplies generated codes for new vendors in saveOrUpdate.
	 */
	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Used only by excelExport, to list the child organizations of the current org.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule code sent to the bill-code service along with the tenant id; changing it changes which
	 * code rule new vendors are numbered by.
	 */
	private static final String BILL_CODE = "CSMATERIAL_VENDOR";
	
	@Autowired
	private IVendorService service;
	
	/**
	 * 保存，修改
	 * @param saveorUpdateVO
	 * @return
	 */
	@RequestMapping(value="/saveOrUpdate",method= {RequestMethod.POST})
	@ResponseBody
	public CommonResponse<VendorVO> saveOrUpdate(@RequestBody VendorVO saveorUpdateVO) {
		// The request is mapped to an entity first, so the id check and the code assignment act on
		// the object that is actually persisted.
		VendorEntity entity = BeanMapper.map(saveorUpdateVO, VendorEntity.class);
		//新增的单据生成单据编码
		if(entity.getId()==null || entity.getId()==0){
			// A null or zero id marks a new record, so only inserts get a generated code; updates
			// keep whatever code the request carries. The code is fetched before saving so the
			// stored row already holds it.
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			// If the code request fails, the save aborts with a BusinessException, so no new
			// vendor is stored without a code.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setCode(billCode.getData());
		}
		service.saveOrUpdate(entity, false);
		// Maps back from the entity after the save, so the returned VO carries the generated code
		// and any other values the save set on the entity.
		VendorVO vo = BeanMapper.map(entity, VendorVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}


	/**
	 * 单据详情查询
	 * @param id
	 * @return
	 */
	@RequestMapping(value="/queryDetail",method={RequestMethod.GET})
	@ResponseBody
	public CommonResponse<VendorVO> queryDetail(Long id){
		VendorEntity entity = service.selectById(id);
		VendorVO vo = BeanMapper.map(entity, VendorVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 单据删除
	 * @param vos
	 * @return
	 */
	@RequestMapping(value="/delete",method={RequestMethod.POST})
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<VendorVO> vos){
		// Only the ids of the posted VOs are used and every other field is ignored; for example,
		// posting [{id:5},{id:9}] removes ids 5 and 9 in one call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询列表数据
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<VendorVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// Forces an eq filter on tenantId taken from the current context, so list results are
		// limited to the caller's tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<VendorEntity> page = service.queryPage(param, false);
		// IPage<VendorEntity> cannot be returned as IPage<VendorVO>, so current page, size and
		// total are copied into a new Page and the records are mapped separately.
		IPage<VendorVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), VendorVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@RequestMapping(value = "/excelExport", method = { RequestMethod.POST })
	@ResponseBody
	public void excelExport(@RequestBody QueryParam queryParam, HttpServletResponse response) {

		queryParam.getFuzzyFields();
		// The tenant filter key here is "tenant_id", while queryList and refVendorData use
		// "tenantId".
		queryParam.getParams().put("tenant_id",
				new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index and size are set here whatever the client sent, and rows are then read
		// through queryList rather than queryPage.
		queryParam.setPageIndex(1);
		queryParam.setPageSize(-1);
		// Limits exported rows to orgIds found in the list that findChildrenByParentId returns for
		// the current org, taking getId from each returned VO.
		queryParam.getParams().put(
				"orgId",
				new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream()
						.map(BaseVO::getId).collect(Collectors.toList())));
		List<VendorEntity> list = service.queryList(queryParam);
		Map<String, Object> beans = new HashMap<String, Object>();
		// Entities, not VOs, go into the bean map under the key "records", which is what
		// ExcelExport receives.
		beans.put("records", list);

		// Writes the workbook named Vendor-export.xlsx directly to the servlet response, which is
		// why the method returns nothing.
		ExcelExport.getInstance().export("Vendor-export.xlsx", beans, response);
	}


	/**
	 * Builds its QueryParam from GET parameters instead of a request body. pageNumber and pageSize
	 * are required, while condition, searchObject and searchText are optional. The method applies
	 * the same tenant filter and returns the same paged VO shape as queryList.
	 */
	@RequestMapping(value = "/refVendorData",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<VendorVO>> refVendorData(
			@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
			String condition, String searchObject, String searchText){
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}
		IPage<VendorEntity> page = service.queryPage(param, false);
		IPage<VendorVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), VendorVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

}
