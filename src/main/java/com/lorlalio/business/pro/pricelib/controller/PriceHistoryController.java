/*
 * Exposes HTTP endpoints under "priceHistory" that create, read, delete, list, export and look up
 * price-history records, handing persistence and price logic to IPriceHistoryService and mapping
 * between entity and VO with BeanMapper. Requests that build query filters scope them to the
 * caller's tenant id from InvocationInfoProxy, and the list and export endpoints also restrict
 * records to organization ids fetched from IOrgApi. A record saved without an id first gets a bill
 * code from IBillCodeApi. The material lookup, warning-check and display endpoints log their input
 * and return the service result wrapped in CommonResponse.
 */
package com.lorlalio.business.pro.pricelib.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.pricelib.bean.PriceHistoryEntity;
import com.lorlalio.business.pro.pricelib.service.IPriceHistoryService;
import com.lorlalio.business.pro.pricelib.vo.MaterialPriceHistoryApiVO;
import com.lorlalio.business.pro.pricelib.vo.PriceHistoryVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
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

import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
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
@RequestMapping("priceHistory")
public class PriceHistoryController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;
	
	/**
	 * Bill-code rule key passed to BillCodeParam.build when a record without an id is saved.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IPriceHistoryService service;
	@Autowired
	private SessionManager sessionManager;

	/**
	 * @description: 保存或修改单据
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<PriceHistoryVO> saveOrUpdate(@RequestBody PriceHistoryVO saveOrUpdateVO){
		PriceHistoryEntity entity = BeanMapper.map(saveOrUpdateVO, PriceHistoryEntity.class);
		// A null id and an id of 0 both count as a new record, so only then is a code generated
		// and an update keeps its stored bill code; a failed code response throws
		// BusinessException before anything is saved.
		if(entity.getId() == null || entity.getId() == 0){
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		service.saveOrUpdate(entity,false);
		// The entity is mapped back after the service call, so the returned VO reflects its state
		// after saving, including the bill code set above.
		PriceHistoryVO vo = BeanMapper.map(entity, PriceHistoryVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * @description: 查询详情数据
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<PriceHistoryVO> queryDetail(Long id){
		PriceHistoryEntity entity = service.selectById(id);
		PriceHistoryVO vo = BeanMapper.map(entity, PriceHistoryVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @description: 删除单据
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<PriceHistoryVO> vos){
		if(ListUtil.isNotEmpty(vos)){
			for(PriceHistoryVO vo : vos){

			}
		}
		// Ids from every VO go to the service in a single removeByIds call, with true as the
		// second argument; an empty body passes an empty id list.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * @description: 查询列表数据
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<PriceHistoryVO>> queryList(@RequestBody QueryParam param){
		List<String> fuzzyFields = param.getFuzzyFields();
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// 数据权限：取授权组织（无授权组织时取当前组织）的本下级组织
		UserContext userContextCache = sessionManager.getUserContext();
		// authOrgIds is a comma-separated id list: "12,34" becomes [12, 34] and the children of
		// both are fetched, while a non-numeric entry makes Long.parseLong throw
		// NumberFormatException; a blank value falls back to the current org id.
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		if(StringUtils.isNotBlank(authOrgIds)) {
			// getRespData throws with the given message if the org lookup fails, so the list query
			// never runs without its org filter.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		}else{
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		// Each returned org is sorted by type: orgType 5 goes to departmentIds, any other type to
		// commonOrgIds.
		orgVOList.stream().forEach(org -> {
			if(5 == org.getOrgType()) {
				departmentIds.add(org.getId());
			}else{
				commonOrgIds.add(org.getId());
			}
		});
		// Only one list becomes the orgId filter, and the non-type-5 ids win: orgs {1 of type 2, 7
		// of type 5} give "orgId in [1]", and type-5 ids are used only when no other org came
		// back; if both lists are empty no org filter is added.
		if(CollectionUtils.isNotEmpty(commonOrgIds)){
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		}else if(CollectionUtils.isNotEmpty(departmentIds)){
			param.getParams().put("orgId", new Parameter("in", departmentIds));
		}
		IPage<PriceHistoryEntity> page = service.queryPage(param,false);
		// A new Page carries over current, size and total, because the service page holds entities
		// and the response needs VOs; the records are mapped separately.
		IPage<PriceHistoryVO> pageData  = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), PriceHistoryVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Unwraps an RPC response: when isMustSuc is true and the call failed, it throws
	 * BusinessException with errMsg, or a generic message if errMsg is blank; otherwise it returns
	 * the data, failed or not, and callers cast it themselves.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
		if(isMustSuc && !resp.isSuccess()){
			throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
		}
		return resp.getData();
	}

	/**
	 * @description: 导出excel
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		List<String> fuzzyFields = param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index 1 and page size -1 are set on the param before service.queryList receives it.
		param.setPageIndex(1);
		param.setPageSize(-1);
		// The export's org filter is every child of the current org as returned, with no
		// authorized-org lookup, no type split and no success check on the response.
		param.getParams().put("orgId",new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<PriceHistoryEntity> list = service.queryList(param);
		// ExcelExport receives this map, with the result list under the key "records", and writes
		// PriceHistory-export.xlsx to the servlet response.
		Map<String, Object> beans = new HashMap();
		beans.put("records",list);
		ExcelExport.getInstance().export("PriceHistory-export.xlsx", beans, response);
	}

	/**
	 * @description: 参照方法
	 */
	@RequestMapping(value = "/refPriceHistoryData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<PriceHistoryVO>> refPriceHistoryData(@RequestParam Integer pageNumber ,
																	 @RequestParam Integer pageSize,
																	 String condition,
																	 String searchObject,
																	 String searchText){
		// The reference query is built from request parameters alone: pageNumber becomes the page
		// index, searchText and searchObject pass through, and the tenant is the only filter
		// added.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			// A condition that is not a valid JSON object makes fastjson throw here, before the
			// page query runs.
			JSONObject like = JSONObject.parseObject(condition);
		}
		IPage<PriceHistoryEntity> page = service.queryPage(param,false);
		IPage<PriceHistoryVO> pageData  = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), PriceHistoryVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 * 初始化物资历史价格
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/initPriceHistory", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> initPriceHistory(HttpServletRequest request) {
		String param = request.getParameter("param");
		// A param value that is not a JSON array makes parseArray throw before the initialization
		// runs; the service call itself takes no arguments.
		JSONArray jsonArray2 = JSONArray.parseArray(param);
		logger.info("获取到的参数JSON是："+ param +"----");
		service.initPriceHistory();
		return CommonResponse.success("初始化处理成功");
	}

	/**
	 * 查询单个物资历史价格
	 *
	 * @param materialId
	 * @return
	 */
	@ApiOperation("查询单个物资历史价格")
	@RequestMapping(value = "/getMaterialPriceHistoryApiVO", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<MaterialPriceHistoryApiVO> getMaterialPriceHistoryApiVO(@RequestParam("materialId") Long materialId,@RequestParam("rentCalculationType") String rentCalculationType) {
		logger.info("物资id-{}", materialId);
		// Both query parameters are required by @RequestParam, so Spring rejects a request missing
		// either one before this method runs.
		MaterialPriceHistoryApiVO priceHistoryApiVO = service.getMaterialPriceHistoryApiVO(materialId, rentCalculationType);
		return CommonResponse.success("查询成功！", priceHistoryApiVO);
	}

	/**
	 * 查询多个个物资历史价格
	 *
	 * @param materialIds
	 * @param rentCalculationType
	 * @return
	 */
	@ApiOperation("查询多个个物资历史价格")
	@RequestMapping(value = "/getMaterialPriceHistoryApiVOS", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<MaterialPriceHistoryApiVO>> getMaterialPriceHistoryApiVOS(@RequestBody List<Long> materialIds,@RequestParam("rentCalculationType") String rentCalculationType) {
		logger.info("物资id集合【{}】", materialIds);
		// Material ids come from the JSON body and rentCalculationType from the query string; both
		// go to the service unchanged.
		List<MaterialPriceHistoryApiVO> priceHistoryApiVOS = service.getMaterialPriceHistoryApiVOS(materialIds, rentCalculationType);
		return CommonResponse.success("查询成功！", priceHistoryApiVOS);
	}

	/**
	 * 预警校验
	 *
	 * @param materialPriceHistoryApiVO
	 * @return
	 */
	@ApiOperation("预警校验")
	@RequestMapping(value = "/priceCheckParams", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ParamsCheckVO> priceCheckParams(@RequestBody MaterialPriceHistoryApiVO materialPriceHistoryApiVO) {
		// The incoming VO is serialized with fastjson only for the log line; the object itself
		// goes to the service.
		logger.info("传入参数【{}】", JSONObject.toJSONString(materialPriceHistoryApiVO));
		ParamsCheckVO paramsCheckVO = service.priceCheckParams(materialPriceHistoryApiVO);
		return CommonResponse.success("校验成功！", paramsCheckVO);
	}

	/**
	 * 是否显示历史价格区间
	 *
	 * @param priceCheckType
	 * @return
	 */
	@ApiOperation("是否显示历史价格区间")
	@RequestMapping(value = "/historyPriceShow", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Boolean> historyPriceShow(@RequestParam("priceCheckType") Integer priceCheckType) {
		logger.info("传入参数【{}】", priceCheckType);
		// The Boolean from the service is returned as the response data without further checks.
		return CommonResponse.success("参数校验成功！", service.historyPriceShow(priceCheckType));
	}
}
