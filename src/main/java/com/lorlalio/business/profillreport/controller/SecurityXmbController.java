/*
 * Exposes HTTP endpoints under securityXmb to save, read, delete, list, export and pick
 * SecurityXmbEntity records, mapping between VO and entity with BeanMapper around each
 * ISecurityXmbService call. A record with id null or 0 is treated as new: it first gets a bill
 * code from IBillCodeApi under the SECURITY_XMB rule, and only then is saved. The list, reference
 * and export queries each add a filter on the current tenant id from InvocationInfoProxy. Paged
 * results are rebuilt as VO pages that keep the service page's current, size and total.
 */
package com.lorlalio.business.profillreport.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.profillreport.bean.SecurityXmbEntity;
import com.lorlalio.business.profillreport.service.ISecurityXmbService;
import com.lorlalio.business.profillreport.vo.SecurityXmbVO;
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
@RequestMapping("securityXmb")
public class SecurityXmbController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Passed as the rule key to BillCodeParam.build in saveOrUpdate, so changing it changes which
	 * configured rule numbers new records.
	 */
	private final static String BILL_CODE = "SECURITY_XMB";//编码规则的编号，在编码规则配置界面查找

	@Autowired
	private com.lorlalio.business.profillreport.service.ISecurityXmbService service;


	@Autowired
	private SessionManager sessionManager;

	/**
	 * @Description 保存或修改单据
	 * @param saveOrUpdateVO 单据VO
	 * @return 单据VO
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SecurityXmbVO> saveOrUpdate(@RequestBody SecurityXmbVO saveOrUpdateVO) {

		SecurityXmbEntity entity = BeanMapper.map(saveOrUpdateVO, SecurityXmbEntity.class);
		// Both null and 0 mark a new record. An id of 0 gets a fresh code just as a missing id
		// does, while an id such as 42 keeps whatever billCode the VO carried.
		if (entity.getId() == null || entity.getId() == 0){
			// The whole VO goes into the parameter along with the rule and tenant, so the code
			// rule receives the record's values.
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code call throws before the save, so no new record is written without a
			// bill code.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}

		// The entity is mapped back only after the save, so the returned VO shows the entity as
		// the save call leaves it, including a newly generated bill code.
		service.saveOrUpdate(entity, false);
		SecurityXmbVO vo = BeanMapper.map(entity, SecurityXmbVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value="/queryDetail",method= RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SecurityXmbVO> queryDetail(Long id){
		SecurityXmbEntity entity = service.selectById(id);
		SecurityXmbVO vo = BeanMapper.map(entity, SecurityXmbVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value="/delete",method= RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SecurityXmbVO> vos){
		if(ListUtil.isNotEmpty(vos)){
			for(SecurityXmbVO vo : vos){
			}
		}
		// Only the ids are taken from the posted VOs; their other fields play no part in the
		// delete.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}


	@RequestMapping(value = "/queryList",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SecurityXmbVO>> queryList(@RequestBody QueryParam param){
		// Added to the client's list rather than replacing it, so any fuzzy fields the client sent
		// stay in effect.
		param.getFuzzyFields().add("billCode"); //按单号模糊匹配
		param.getFuzzyFields().add("parentOrgName");
		// Map.put overwrites any tenantId entry the client sent, so results stay limited to the
		// calling tenant.
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));

		IPage<SecurityXmbEntity> page = service.queryPage(param, false);

		// A new MyBatis-Plus Page copies the paging numbers. For example, page 2 of size 10 with
		// 35 rows stays 2/10/35 while its records are converted to VOs.
		IPage<SecurityXmbVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SecurityXmbVO.class));

		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Throws a BusinessException only when isMustSuc is true and the call failed, using errMsg
	 * unless it is blank and otherwise a default RPC-failure text. When isMustSuc is false, a
	 * failed response's data is returned as it is.
	 */
	private Object getRespData(CommonResponse<?> resp , boolean isMustSuc, String errMsg){
		if(isMustSuc && !resp.isSuccess()){
			throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
		}
		return resp.getData();
	}

	@RequestMapping(value="/excelExport",method=RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){

		List<String> fuzzyFields = param.getFuzzyFields();
		// The tenant condition here is keyed tenant_id, unlike the tenantId key used by the list
		// and reference queries.
		param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		// Overrides the client's paging with index 1 and size -1 before the unpaged queryList
		// call.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<SecurityXmbEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", list);
		// Rows reach the export under the key records, and the output is written to the servlet
		// response, which is why the method returns void.
		ExcelExport.getInstance().export("SecurityXmb-export.xlsx", beans, response);
	}

	@RequestMapping(value="/refSecurityXmbData",method= RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SecurityXmbVO>> refSecurityXmbData(@RequestParam(required = true)Integer pageNumber,
																		@RequestParam(required = true)Integer pageSize,
																		String condition,
																		String searchObject,
																		String searchText){

		QueryParam param = new QueryParam();

		// pageNumber and pageSize are required request parameters, so Spring rejects a call that
		// lacks either before this body runs.
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		// A non-empty condition must be valid JSON, because fastjson's parseObject throws on
		// malformed text and the request then fails.
		if(StringUtils.isNotEmpty(condition)){
			JSONObject conditionJson = JSONObject.parseObject(condition);
		}
		IPage<SecurityXmbEntity> page = service.queryPage(param, false);

		// Rebuilt the same way as in queryList, so reference pickers get the same paging numbers
		// as the list view.
		IPage<SecurityXmbVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SecurityXmbVO.class));

		return CommonResponse.success("查询参照数据成功！", pageData);
	}

}
