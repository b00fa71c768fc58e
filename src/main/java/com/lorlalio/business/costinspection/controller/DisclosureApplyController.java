/*
 * Serves the disclosureApply HTTP endpoints: save or update an application, read one by id, delete
 * a batch, list pages filtered by tenant and organization, export a filtered list to Excel, and
 * page reference data for selection. Requests arrive as VOs or QueryParam objects and are mapped
 * to DisclosureApplyEntity rows with BeanMapper. They are then passed to IDisclosureApplyService,
 * and the results are mapped back to VOs inside a CommonResponse. Tenant and organization come
 * from InvocationInfoProxy and the session. For listing and export, the organization scope is
 * widened to child organizations through IOrgApi before querying.
 */
package com.lorlalio.business.costinspection.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.costinspection.bean.DisclosureApplyEntity;
import com.lorlalio.business.costinspection.service.IDisclosureApplyService;
import com.lorlalio.business.costinspection.vo.DisclosureApplyVO;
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
@RequestMapping("disclosureApply")
public class DisclosureApplyController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());


    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule key passed to the bill-code service; new records get their billCode from it.
	 */
	private static final String BILL_CODE="Invoice_Open_Apply_Code";

	@Autowired
	private IDisclosureApplyService service;

	/**
	 * Source of the current user's context, whose authOrgIds drive the organization filter in
	 * queryList.
	 */
	@Autowired
	private SessionManager sessionManager;

	/**
	 * 保存或修改
	 * id为null或0，则为保存，否则为修改
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<DisclosureApplyVO> saveOrUpdate(@RequestBody DisclosureApplyVO saveOrUpdateVO){
		DisclosureApplyEntity entity = BeanMapper.map(saveOrUpdateVO, DisclosureApplyEntity.class);
		// The null check runs first so the == 0L comparison, which unboxes the Long, never meets
		// null. Both a null id and 0 count as a new record that needs a bill code.
		if(entity.getId() == null || entity.getId() == 0L) {
        	//==========================编码生成逻辑开始==========================
        	BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
        	CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
        	// A failed code request stops the save with a BusinessException, so no record is
        	// written without a code.
        	if(!billCode.isSuccess()){
            	throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        	}
        	entity.setBillCode(billCode.getData());
        	//==========================编码生成逻辑结束==========================
		}
		// usedFlag is set to 2 on every save, new or updated, replacing whatever the client sent.
		entity.setUsedFlag(2);
		service.saveOrUpdate(entity, false);
		// Mapped from the entity after the save, so the response carries the generated bill code
		// and any values the service set on the entity.
		DisclosureApplyVO respVo = BeanMapper.map(entity, DisclosureApplyVO.class);
		return CommonResponse.success("保存或修改单据成功！", respVo);
	}
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<DisclosureApplyVO> queryDetail(Long id){
		DisclosureApplyEntity entity = service.selectById(id);
		DisclosureApplyVO disclosureApplyVO = BeanMapper.map(entity, DisclosureApplyVO.class);
		return CommonResponse.success("查询详情数据成功！", disclosureApplyVO);
	}
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<DisclosureApplyVO> vos){
		 if (ListUtil.isNotEmpty(vos)) {
            for (DisclosureApplyVO vo : vos) {
            }
        }
		// Ids are collected from each VO in the list and removed in one service call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<DisclosureApplyVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		//租户id
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		//当前登录用户
		UserContext userContextCache = sessionManager.getUserContext();
		// authOrgIds is a comma-separated id list: "12,34" becomes [12, 34] below. Any part that
		// is not a plain number makes Long.parseLong throw NumberFormatException.
		String authOrgIds = userContextCache.getAuthOrgIds();

		List<OrgVO> orgVOList = null;
		// When authorized organizations exist, children of all of them are fetched; otherwise only
		// children of the caller's current organization are fetched.
		if(StringUtils.isNotBlank(authOrgIds)){
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),
				true, "查询失败，获取当前本下组织信息失败。");
		}else{
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),
					true, "查询失败，获取当前本下组织信息失败。");
		}

		List<Long> commonOrgIds = new ArrayList<>();
		orgVOList.stream().forEach(org->commonOrgIds.add(org.getId()));
		// If no child organizations come back, no orgId filter is added and the page is limited by
		// tenant alone.
		if(CollectionUtils.isNotEmpty(commonOrgIds)){
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));	//创建单位
		}
		IPage<DisclosureApplyEntity> pageData = service.queryPage(param, false);
		// A new Page copies current, size and total from the entity page, so only the records need
		// mapping to VOs.
		IPage<DisclosureApplyVO> respPage = new Page<>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
		respPage.setRecords(BeanMapper.mapList(pageData.getRecords(), DisclosureApplyVO.class));
		return CommonResponse.success("查询列表数据成功！", respPage);
	}
	/**
	 * Throws only when isMustSuc is true and the call failed, using errMsg or a default text when
	 * errMsg is blank. Otherwise it returns whatever data the response holds.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if(isMustSuc && !resp.isSuccess()){
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Unlike queryList, this organization filter uses only children of the current
		// organization, not authOrgIds. It also reads getData without checking whether the call
		// succeeded.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));	//创建单位
		List<DisclosureApplyEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The rows are handed to the export under the key records.
		beans.put("records", list);
		ExcelExport.getInstance().export("DisclosureApply-export.xlsx", beans, response);
	}
	@RequestMapping(value = "/refDisclosureApplyData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<DisclosureApplyVO>> refDisclosureApplyData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);

		//设置降序排列
		param.getOrderMap().put("createTime","desc");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Only bill states 1 and 3 are offered as reference data.
		param.getParams().put("billState", new Parameter("in", Arrays.asList(1, 3)));
		if(StringUtils.isNotEmpty(condition)){
			// condition is a JSON object: {"disclosureType":"2"} adds only a disclosureType
			// equality filter, and absent keys add no filter. Text that is not valid JSON makes
			// parseObject throw.
			JSONObject _con = JSONObject.parseObject(condition);
			//过滤交底类型
			if(_con.getString("disclosureType") != null) {
				param.getParams().put("disclosureType", new Parameter("eq", _con.getString("disclosureType")));
			}
			//过滤使用状态
			if(_con.getString("usedFlag") != null) {
				param.getParams().put("usedFlag", new Parameter("eq", _con.getString("usedFlag")));
			}
		}

		IPage<DisclosureApplyEntity> pageData = service.queryPage(param, false);
		IPage<DisclosureApplyVO> respPage = new Page<>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
		respPage.setRecords(BeanMapper.mapList(pageData.getRecords(), DisclosureApplyVO.class));
		return CommonResponse.success("查询参照数据成功！", respPage);
	}
}
