/*
 * Serves the contractNumRent HTTP endpoints: save, detail lookup, batch delete, org-scoped paged
 * listing, Excel export and a material reference lookup. Each endpoint hands persistence to the
 * injected service and converts between entities and VOs with BeanMapper. Queries read the tenant
 * id from InvocationInfoProxy and add it as an equality filter. Listing and export ask the org API
 * for child organizations and turn them into an "in" filter, with getRespData unwrapping those
 * remote responses. The reference endpoint merges direct material rows with rows expanded from
 * material categories, then pages the merged list in memory.
 */
package com.lorlalio.business.pro.rmat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.rmat.bean.ContractNumRentEntity;
import com.lorlalio.business.pro.rmat.service.IContractNumRentService;
import com.lorlalio.business.pro.rmat.utils.PageUtil;
import com.lorlalio.business.pro.rmat.vo.ContractNumRentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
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
import java.util.function.Function;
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
@RequestMapping("contractNumRent")
public class ContractNumRentController implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	/**
	 * Bill-code rule key sent to the code generator when saveOrUpdate receives a record without an
	 * id.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IContractNumRentService service;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IShareMaterialApi materialApi;

	@RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ContractNumRentVO> saveOrUpdate(@RequestBody ContractNumRentVO saveOrUpdateVO) {
		ContractNumRentEntity entity = BeanMapper.map(saveOrUpdateVO, ContractNumRentEntity.class);
		// A null or 0 id marks a new record, and only then is a bill code requested; a failed
		// response throws BusinessException before the service is called.
		if (entity.getId() == null || entity.getId() == 0) {
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		// The response VO is mapped from the same entity instance after the save call, so fields
		// present on it after saving are returned to the caller.
		service.saveOrUpdate(entity, false);
		ContractNumRentVO vo = BeanMapper.map(entity, ContractNumRentVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ContractNumRentVO> queryDetail(Long id) {
		ContractNumRentEntity entity = service.selectById(id);
		ContractNumRentVO vo = BeanMapper.map(entity, ContractNumRentVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ContractNumRentVO> vos) {
		if(ListUtil.isNotEmpty(vos)) {
			for(ContractNumRentVO vo : vos) {
			}
		}
		// Ids are gathered from every submitted VO and removed in one batch call, with true passed
		// through to the service.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ContractNumRentVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();

		//添加租户id
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		//获取当前用户权限数据
		UserContext userContextCache = sessionManager.getUserContext();

		//根据authOrgIds，查询对应权限的本下组织
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		// A non-blank authOrgIds is a comma-separated list such as "3,7", parsed to [3, 7] and
		// expanded to their child orgs; otherwise the children of the current org are used. A
		// non-numeric entry makes Long.parseLong throw.
		if (StringUtils.isNotBlank(authOrgIds)){
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()))
					, true, "查询失败，获取当前本下组织信息失败。");
		}else {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId())
					, true, "查询失败，获取当前本下组织信息失败。");
		}

		//分散到各个本下组织和项目部
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		// Orgs of type 5 go to departmentIds, all others to commonOrgIds.
		orgVOList.stream().forEach(org -> {
			if (5 == org.getOrgType()) {
				departmentIds.add(org.getId());
			}else {
				commonOrgIds.add(org.getId());
			}
		});
		// Only one scope filter is added: if any non-type-5 org exists, rows are limited by orgId
		// and the department ids are ignored. For example, children of types [1, 5] give orgId in
		// [the type-1 id]. projectDepartmentId is used only when every child is type 5, and with
		// no children neither filter is added.
		if(CollectionUtils.isNotEmpty(commonOrgIds)){
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		}else if (CollectionUtils.isNotEmpty(departmentIds)){
			param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
		}

		IPage<ContractNumRentEntity> page = service.queryPage(param, false);
		// The VO page copies current, size and total from the service page, then takes its records
		// as mapped VOs.
		IPage<ContractNumRentVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ContractNumRentVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Unwraps a remote response. When isMustSuc is true and the call failed, it throws with
	 * errMsg, or with a default message if errMsg is blank. When isMustSuc is false, the data is
	 * returned even from a failed response.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
		if(isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg)? errMsg:"调用Rpc服务失败");
		}
		return resp.getData();
	}

	@RequestMapping(value = "/excelExport",method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();

		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The paging fields are overwritten here, so the paging values sent by the client are not
		// passed to the service.
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Export scopes only by the children of the current org. It reads neither the user's
		// authOrgIds nor the org types that queryList uses.
		param.getParams().put("orgId", new Parameter("in", ((List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。")).stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<ContractNumRentEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		// The template receives the rows under the key "records", and the file is written to the
		// response as ContractNumRent-export.xlsx.
		ExcelExport.getInstance().export("ContractNumRent-export.xlsx", beans, response);
	}

	/**
	 * 主材设备合同参照查询物资
	 */
	@RequestMapping(value = "/prormatNumRef",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ContractNumRentVO>> prormatNumRef(
			@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
			String condition,String searchObject, String searchText) {

		QueryParam param = new QueryParam();
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// The search text is matched fuzzily against these four fields.
		param.getFuzzyFields().add("materialName");
		param.getFuzzyFields().add("materialTypeName");
		param.getFuzzyFields().add("materialCode");
		param.getFuzzyFields().add("spec");
		// 添加租户id
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		//联查主材设备合同查询物资数量
		if (StringUtils.isNotEmpty(condition)){
			// condition is a JSON object string, and only its contractId key is read. The value
			// goes through toString before Long.valueOf, so {"contractId":42} and
			// {"contractId":"42"} both filter contractId eq 42; a non-numeric value throws
			// NumberFormatException.
			Map<String,Object> conditionMap = JSONObject.parseObject(condition,Map.class);
			if(null != conditionMap.get("contractId")){
				Long contractId = Long.valueOf(conditionMap.get("contractId").toString());
				param.getParams().put("contractId",new Parameter("eq",contractId));
			}
		}
		param.getOrderMap().put("createTime","desc");
		// All matching rows are loaded unpaged; pageNumber and pageSize are applied only to the
		// final merged list.
		List<ContractNumRentEntity> resList = service.queryList(param);
		List<ContractNumRentVO> resDateList = new ArrayList<>();
		List<ContractNumRentVO> records =  BeanMapper.mapList(resList, ContractNumRentVO.class);
		List<Long> ids = new ArrayList<>();
		List<Long> materialTypeIds = new ArrayList<>();
		Map<Long,ContractNumRentVO> mapType = new HashMap<>();
		// Rows with a materialId are looked up as materials. Rows without one are category rows,
		// and mapType keeps the first row per category id as a template; given the createTime desc
		// order, that is the newest such row.
		if(CollectionUtils.isNotEmpty(records)){
			records.forEach(e->{
				if(null != e.getMaterialId()){
					ids.add(e.getMaterialId());
				}else{
					materialTypeIds.add(e.getMaterialTypeId());
					if(!mapType.containsKey(e.getMaterialTypeId())){
						mapType.put(e.getMaterialTypeId(),e);
					}
				}
			});
		}
		//根据物资ids获取到物资信息
		CommonResponse<List<MaterialVO>> resp = materialApi.queryMaterialByIds(ids);
		if(resp.isSuccess()){
			if(CollectionUtils.isNotEmpty(resp.getData())){
				// Collectors.toMap throws if the returned materials contain a duplicate id.
				Map<Long,MaterialVO> map = resp.getData().stream().collect(Collectors.toMap(MaterialVO::getId, Function.identity()));
				records.forEach(vo->{
					if(null != vo.getMaterialId()){
						// A direct row whose material is absent from the response is left out of
						// the result instead of being returned without subject data.
						if(map.containsKey(vo.getMaterialId())){
							MaterialVO material = map.get(vo.getMaterialId());
							vo.setSubjectId(material.getSubjectId());
							vo.setSubjectName(material.getSubjectName());
							resDateList.add(vo);
						}
					}
				});
			}
		}

		CommonResponse<List<MaterialVO>> respType = materialApi.queryMaterialByCategoryId(materialTypeIds);
		if(respType.isSuccess()){
			if(CollectionUtils.isNotEmpty(respType.getData())){
				List<MaterialVO> listType = respType.getData();
				if(CollectionUtils.isNotEmpty(listType)){
					listType.forEach(e->{
						// Each material in a listed category becomes a new row copied from that
						// category's template row. Both id and materialId are set to the material
						// id, and the material's code, name, subject, spec and unit are overlaid.
						// For example, one category row with three materials yields three rows.
						ContractNumRentVO contractNumRentVO = BeanMapper.map(mapType.get(e.getCategoryId()),ContractNumRentVO.class);
						contractNumRentVO.setId(e.getId());
						contractNumRentVO.setMaterialId(e.getId());
						contractNumRentVO.setMaterialCode(e.getCode());
						contractNumRentVO.setMaterialName(e.getName());
						contractNumRentVO.setSubjectId(e.getSubjectId());
						contractNumRentVO.setSubjectName(e.getSubjectName());
						contractNumRentVO.setSpec(e.getSpec());
						contractNumRentVO.setUnitId(e.getUnitId());
						contractNumRentVO.setUnitName(e.getUnitName());
						resDateList.add(contractNumRentVO);
					});
				}
			}
		}
		// The total is the size of the merged list, and PageUtil.listToPage slices that list for
		// the requested page.
		IPage<ContractNumRentVO> pageData = new Page(pageNumber,pageSize,resDateList.size());
		pageData.setRecords(PageUtil.listToPage(resDateList, pageNumber, pageSize));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

}
