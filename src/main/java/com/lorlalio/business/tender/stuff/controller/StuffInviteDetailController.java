/*
 * Serves HTTP endpoints under stuffInviteDetail that save, read, delete, list, export and
 * lookup-list invite detail records. Request and response bodies use StuffInviteDetailVO, and
 * IStuffInviteDetailService receives StuffInviteDetailEntity, with BeanMapper copying between the
 * two on each handler. The tenant and organization always come from InvocationInfoProxy, never
 * from the request. The list and export handlers restrict rows to the current tenant and to the
 * child organizations that IOrgApi reports for the caller's organization. The lookup listing
 * filters by tenant only.
 */
package com.lorlalio.business.tender.stuff.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.stuff.bean.StuffInviteDetailEntity;
import com.lorlalio.business.tender.stuff.service.IStuffInviteDetailService;
import com.lorlalio.business.tender.stuff.vo.StuffInviteDetailVO;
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
* @Description: 材料招标邀请明细页面控制器
*/
@Controller
@RequestMapping("stuffInviteDetail")
public class StuffInviteDetailController implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private Logger logger= LoggerFactory.getLogger(getClass());
	
	/** 外部接口服务 **/
	@Autowired
	private IBillCodeApi billCodeApi;
	
	/**
	 * Organization service, used only by queryList and excelExport to build the orgId filter from
	 * the children of the caller's organization.
	 */
	@Autowired
	private IOrgApi iOrgApi;
	
	/** 编码规则 **/
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	/**
	 * Persistence service that every handler delegates to for reads, writes and deletes.
	 */
	@Autowired
	private IStuffInviteDetailService service;

	/**
	* @Description:新增或修改
	*/
	@RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<StuffInviteDetailVO> saveOrUpdate(@RequestBody StuffInviteDetailVO saveorUpdateVO) {
		// The posted VO is copied into a new entity, so the service sees only the fields the
		// mapper carries across.
		StuffInviteDetailEntity entity = BeanMapper.map(saveorUpdateVO, StuffInviteDetailEntity.class);
		// A null or 0 id marks a new record. Before the first save, the bill code service is
		// called with BILL_CODE and the current tenant, and a response that is not successful
		// aborts with BusinessException before anything is written. Any other id skips this call.
		if(entity.getId() == null || entity.getId()==0){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		service.saveOrUpdate(entity, false);

		// The VO is mapped after the save, so any values the save writes onto this same entity
		// object reach the response.
		StuffInviteDetailVO vo = BeanMapper.map(entity, StuffInviteDetailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	* @Description:查询详情
	*/
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<StuffInviteDetailVO> queryDetail(Long id){
		// The id has no @RequestParam, so an absent query parameter arrives here as null and is
		// passed on unchanged.
		StuffInviteDetailEntity entity = service.selectById(id);
		StuffInviteDetailVO vo = BeanMapper.map(entity, StuffInviteDetailVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}
	/**
	 * @Description:删除
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<StuffInviteDetailVO> vos) {
		// Only each posted VO's id is used. A VO without an id adds a null entry to the list.
		service.removeByIds(vos.stream().map(StuffInviteDetailVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}
	 
	/**
	* @Description:查询列表数据
	*/
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<StuffInviteDetailVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// The tenant filter is set from the context under tenantId, replacing any tenantId the
		// client sent. The next statement adds an orgId "in" filter over the child organization
		// ids, and it throws NullPointerException if getData returns null.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		/** 用户组织集合 **/
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<StuffInviteDetailEntity> page = service.queryPage(param, false);
		// The paging numbers are copied unchanged, and only the records are converted. For
		// example, current 2, size 10, total 35 yields a VO page of 2, 10, 35 holding the mapped
		// rows.
		IPage<StuffInviteDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffInviteDetailVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}
	 /**
	  * @Description:导出
	  */
	 @RequestMapping(value = "/excelExport",method = RequestMethod.POST)
	 @ResponseBody
     public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		// Export stores the tenant filter under tenant_id, a different key from the tenantId that
		// queryList sets.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The client's paging is overwritten with index 1 and size -1 before the rows are fetched
		// through queryList rather than queryPage.
		param.setPageIndex(1);
		param.setPageSize(-1);
		/** 用户组织集合 **/ 
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<StuffInviteDetailEntity> list = service.queryList(param);

	    Map<String, Object> beans = new HashMap<>();
	    // The rows are handed to the exporter under the name records, together with the file name
	    // and the servlet response. The method returns no body of its own.
	    beans.put("records", list);
	    ExcelExport.getInstance().export("StuffInviteDetail-export.xlsx", beans, response);
     }
	/**
	* @Description:查询参照列表数据
	*/
	@RequestMapping(value = "/refStuffInviteDetailData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<StuffInviteDetailVO>> refStuffInviteDetailData(@RequestParam Integer pageNumber,
													@RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// A fresh QueryParam is built from query-string values. pageNumber and pageSize are
		// required and become index and size, while searchText and searchObject are copied as
		// given, possibly null.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// Only the tenant filter is applied here, with no orgId restriction as in queryList.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// A non-empty condition must be valid JSON, because fastjson throws on malformed text and
		// the request then fails before any query runs.
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}
		IPage<StuffInviteDetailEntity> page = service.queryPage(param, false);
		IPage<StuffInviteDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), StuffInviteDetailVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
