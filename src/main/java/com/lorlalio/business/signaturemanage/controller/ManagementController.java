/*
 * Serves REST endpoints for seal records: filtered and paged listings, a detail view with the
 * seal's users, the seals visible to an organization and its parent organizations, syncing seals
 * from the seal service into local storage, and a paged list of a seal's users. Most endpoints
 * fill a QueryParam with field, operator and value entries, run it through IManagementService, and
 * map the entities to ManagementVO with BeanMapper. Four endpoints read the same range parameter
 * from paramConfigApi. A value of "1" allows every seal sub-type; any other value, or a failed
 * lookup, limits results to five named sub-types. All four also require source status NORMAL.
 */
package com.lorlalio.business.signaturemanage.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.signaturemanage.bean.ManagementEntity;
import com.lorlalio.business.signaturemanage.bean.ManagementUserEntity;
import com.lorlalio.business.signaturemanage.service.IManagementService;
import com.lorlalio.business.signaturemanage.service.IManagementUserService;
import com.lorlalio.business.signaturemanage.service.ISealManageService;
import com.lorlalio.business.signaturemanage.vo.ManagementUserVO;
import com.lorlalio.business.signaturemanage.vo.ManagementVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.foundation.tenant.api.IidmWebEnterpriseApi;
import com.lorlalio.foundation.tenant.vo.EnterpriseVO;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 印章管理:
 */
@RestController
@RequestMapping("management")
public class ManagementController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IOrgApi orgApi;

	@Autowired
	private IManagementService service;

	@Autowired
	private ISealManageService sealService;

	@Autowired
	private IManagementUserService userService;

    @Autowired
    private IidmWebEnterpriseApi idmWebEnterpriseApi;
	/**
	 * Code of the configuration entry that decides whether seal lists return every sub-type ("1")
	 * or only the restricted set of five.
	 */
	private final String SEAL_CHOOSE_RANGE_PARAM = "P-eF363d0191";

	@Autowired
	private IParamConfigApi paramConfigApi;


	/**
	 * 查询分页数据
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	public CommonResponse<IPage<ManagementVO>> queryList(@RequestBody QueryParam queryParam) {
		// The "orgName" key is reused to carry an organization id. Its value is moved into an
		// "orgId" eq filter, so the query never filters on orgName. Example: {orgName: value 42}
		// becomes {orgId: eq "42"}.
		String checkSearch = "orgName";
		List<Long> orgIdList = new ArrayList<>();
		// 1.1查询列表  多条件查询单位名称
		if (null != queryParam.getParams().get(checkSearch)) {
			String requestOrgId = String.valueOf(queryParam.getParams().get(checkSearch).getValue());
			// The key is removed before the new one is added so the query does not also treat the
			// id as an org name.
			queryParam.getParams().remove(checkSearch);
			queryParam.getParams().put("orgId", new Parameter("eq", requestOrgId));
		} else {
			// 1.2当前单位以及下级单位的印章 加 其他单位创建的印章
			CommonResponse<List<OrgVO>> orgResp = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
			// A failed child-organization lookup does not throw. It returns a success response
			// holding an empty page with total 0, keeping the caller's page index and size.
			if(!orgResp.isSuccess()) {
				//查询组织信息失败，返回空
				IPage<ManagementVO> pageData = new Page<>(queryParam.getPageIndex(), queryParam.getPageSize(), 0);
				return CommonResponse.success("查询数表参照失败，项目组织信息查询失败！", pageData);
			}
			List<OrgVO> orgList = orgResp.getData();
			// Builds one "and" group holding two "or" parts: c2 matches seals of the caller's
			// organization and its children, and c3 matches seals with isMatch "0". The group is
			// added on top of any complex params the caller already sent.
			ComplexParam c1 = new ComplexParam();
			c1.setLogic("and");
			ComplexParam c2 = new ComplexParam();
			c2.setLogic("or");
			if (CollectionUtils.isNotEmpty(orgList)) {
				// Collects the id of each child organization. c2 gets its orgId "in" filter only
				// when this list has entries.
				orgList.forEach(orgVO -> orgIdList.add(orgVO.getId()));
				if (CollectionUtils.isNotEmpty(orgIdList)) {
					c2.getParams().put("orgId", new Parameter("in", orgIdList));
				}
			}
			ComplexParam c3 = new ComplexParam();
			c3.setLogic("or");
			c3.getParams().put("isMatch", new Parameter("eq", "0"));//未匹配成功的
			c1.getComplexParams().add(c2);
			c1.getComplexParams().add(c3);
			queryParam.getComplexParams().add(c1);
		}
		//根据id正序排列
		queryParam.getOrderMap().put("id", "asc");
		// These five fields are added to any fuzzy fields the caller already listed, so they are
		// matched loosely rather than exactly.
		List<String> fuzzyFields = queryParam.getFuzzyFields();
		fuzzyFields.add("sourceSealName");
		fuzzyFields.add("orgName");
		fuzzyFields.add("sealSubType");
		fuzzyFields.add("sealType");
		fuzzyFields.add("sealUseName");
		IPage<ManagementEntity> page = service.queryPage(queryParam, false);
		// A new Page is built because the record type changes from entity to VO. Current page,
		// size and total are carried over unchanged.
		IPage<ManagementVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ManagementVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 查询详情
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	public CommonResponse<ManagementVO> queryDetail(@RequestParam String id) {
		// The seal is loaded first because its id keys the user lookup below.
		ManagementEntity managementEntity = service.selectById(id);
		QueryParam queryParam = new QueryParam();
		// User rows are limited to this seal (pid), to user type "user" and to the current tenant.
		queryParam.getParams().put("pid", new Parameter("eq", managementEntity.getId()));
		//返回外网用户
		queryParam.getParams().put("user_type", new Parameter("eq", "user"));
		queryParam.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		List<ManagementUserEntity> managementUserEntities = userService.queryList(queryParam);
		//根据userId 去重
		Map<Long, ManagementUserEntity> managementUserEntityMap = managementUserEntities.stream().collect(Collectors.toMap(ManagementUserEntity::getUserId, Function.identity(), (k1, k2) -> k2));
		managementEntity.setUserEntityList(new ArrayList<>(managementUserEntityMap.values()));
		ManagementVO map = BeanMapper.map(managementEntity, ManagementVO.class);
		return CommonResponse.success(map);
	}

	/**
	 * 根据组织id取对应印章
	 */
	@RequestMapping(value = "/querySealByOrgId",method = RequestMethod.GET)
	public CommonResponse<List<ManagementVO>>querySealByOrgId(@RequestParam("orgId") Long orgId){
		// The organization id is required. Without it a BusinessException is thrown before any
		// lookup.
		if(null == orgId){
			throw new BusinessException("当前接口单位类型为空");
		}
		// Gets the parent organizations of orgId. Seals of all of them are candidates.
		CommonResponse<List<OrgVO>> parentsByOrgId = orgApi.findParentsByOrgId(orgId);
		List<Long> OrgIdList = new ArrayList<>();
		if(parentsByOrgId.isSuccess()){
			// If the org service succeeds but returns null data, only orgId itself is used. An
			// empty, non-null list is used as is.
			if (parentsByOrgId.getData() != null) {
				OrgIdList = parentsByOrgId.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
			} else {
				OrgIdList.add(orgId);
			}
			QueryParam queryParam = new QueryParam();
			queryParam.getParams().put("org_id", new Parameter("in", OrgIdList));
			//查询全部印章 获取范围控制参数,默认为部分范围
			String range = "part";
			// Same range check as the other seal pickers. The value defaults to "part", and a
			// failed or empty lookup is only logged.
			CommonResponse<ParamRegisterSetVO> response = paramConfigApi
					.getByCode(SEAL_CHOOSE_RANGE_PARAM);
			if (response.isSuccess() && null != response.getData()) {
				//需要返回全部：只要控制参数 1 就返回全部 0 为部分
				if ("1".equals(response.getData().getValueData())) {
					range = "all";
				}
			} else {
				logger.info("获取签章可选章范围控制参数失败或为空，" + JSONObject.toJSONString(response));
			}
			//部分范围：返回公章 合同专用章 法定代表人章 个人 分公司公章
			if(!"all".equals(range)){
				// The five sub-type names are passed as one comma-separated string under an "in"
				// operator.
				queryParam.getParams().put("sealSubTypeName",new Parameter("in","公章,合同专用章,法定代表人章,个人,分公司公章"));
			}
			//加上印章状态为正常的
			queryParam.getParams().put("sourceStatus",new Parameter("eq","NORMAL"));
			List<ManagementEntity> managementEntities = service.queryList(queryParam, false);
			List<ManagementVO> mapList = BeanMapper.mapList(managementEntities, ManagementVO.class);
			// An empty result still returns success, with a message and no data.
			if(mapList.isEmpty()){
				return CommonResponse.success("当前单位下没有印章");
			}
			return CommonResponse.success("查询印章成功",mapList);
		}else {
			// A failed parent-organization lookup throws here instead of returning empty results.
			throw new BusinessException("网络错误 查询组织错误");
		}

	}

	/**
	 * Pages seal records for a picker. pageNumber defaults to 1 and pageSize to 10. condition is
	 * an optional JSON object string that may hold orgId.
	 */
	@RequestMapping(value = "/querySeals", method = RequestMethod.GET)
	public CommonResponse<IPage<ManagementVO>> querySeals(@RequestParam(defaultValue = "1") Integer pageNumber, @RequestParam(defaultValue = "10") Integer pageSize, @RequestParam(value = "condition", required = false) String condition) {
		QueryParam queryParam = new QueryParam();
		queryParam.setPageIndex(pageNumber);
		queryParam.setPageSize(pageSize);
		//查询全部印章 获取范围控制参数,默认为部分范围
		String range = "part";
		CommonResponse<ParamRegisterSetVO> response = paramConfigApi
				.getByCode(SEAL_CHOOSE_RANGE_PARAM);
		if (response.isSuccess() && null != response.getData()) {
			//需要返回全部：只要控制参数 1 就返回全部 0 为部分
			if ("1".equals(response.getData().getValueData())) {
				range = "all";
			}
		} else {
			logger.info("获取签章可选章范围控制参数失败或为空，" + JSONObject.toJSONString(response));
		}
		//部分范围：返回公章 合同专用章 法定代表人章 个人 分公司公章
		if (!"all".equals(range)) {
			queryParam.getParams().put("sealSubTypeName", new Parameter("in", "公章,合同专用章,法定代表人章,个人,分公司公章"));
		}
		//加上印章状态为正常的
		queryParam.getParams().put("sourceStatus", new Parameter("eq", "NORMAL"));
		// Without a non-blank condition no query runs. The method returns an empty page built as
		// Page(0, 1, 0).
		if (StringUtils.isNotBlank(condition)) {
			Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
			//入参是否包含组织id字段
			if(null != conditionMap.get("orgId")){
				// orgId is read through toString, so both a JSON number and a numeric string are
				// accepted. Non-numeric text throws NumberFormatException.
				Long id = Long.parseLong(conditionMap.get("orgId").toString());
				CommonResponse<List<OrgVO>> parentsByOrgId = orgApi.findParentsByOrgId(id);
				List<Long> OrgIdList = new ArrayList<>();
				if(parentsByOrgId.isSuccess()){
					// Restricts results to the given organization and its parents, using the ids
					// the org service returns.
					OrgIdList = parentsByOrgId.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
					queryParam.getParams().put("orgId", new Parameter("in", OrgIdList));
				}else {
					throw new BusinessException("网络错误 查询组织错误");
				}

			}
			//根据创建时间倒序排列
			queryParam.getOrderMap().put("create_time", "desc");
			// Results are ordered by create_time, newest first, as set just above.
			IPage<ManagementEntity> pageData = service.queryPage(queryParam, false);
			IPage<ManagementVO> result = new Page<>(pageData.getCurrent(),pageData.getSize(), pageData.getTotal());
			result.setRecords(BeanMapper.mapList(pageData.getRecords(),ManagementVO.class));
			//转换印章类型
			if(!result.getRecords().isEmpty()){
				for (ManagementVO managementVO : result.getRecords()) {
					// 印章类型 COMPANY 企业公章 LP 法定代表人章 PERSONAL 个人签章
					switch (StringUtils.defaultString(managementVO.getSealType())) {
						case "COMPANY":
							managementVO.setSealTypeStr("企业公章");
							break;
						case "PERSONAL":
							managementVO.setSealTypeStr("个人签章");
							break;
						case "LP":
							managementVO.setSealTypeStr("法定代表人章");
							break;
						default:
							managementVO.setSealTypeStr("未定义");
					}
				}
			}
			return CommonResponse.success(result);

		} else {
			return CommonResponse.success("数据为空", new Page<ManagementVO>(0, 1, 0));
		}
	}

		/**
		 * 查询分页数据  sealSubTypeName：公章,合同专用章,法定代表人章,个人,分公司公章(全部返回 范围控制参数为1：则返回全部)
		 * 公章,个人 (范围控制参数为0:除 公章 个人 数据都不返回)
		 */
	@RequestMapping(value = "/querySeal", method = RequestMethod.POST)
	public CommonResponse<IPage<ManagementVO>> querySeal(@RequestBody QueryParam queryParam) {
		//查询全部印章 获取范围控制参数,默认为部分范围
		String range = "part";
		// The range parameter is looked up again on each call, so a change in configuration takes
		// effect without a restart.
		CommonResponse<ParamRegisterSetVO> response = paramConfigApi
				.getByCode(SEAL_CHOOSE_RANGE_PARAM);
		if (response.isSuccess() && null != response.getData()) {
			//需要返回全部：只要控制参数 1 就返回全部 0 为部分
			if ("1".equals(response.getData().getValueData())) {
				range = "all";
			}
		} else {
			logger.info("获取签章可选章范围控制参数失败或为空，" + JSONObject.toJSONString(response));
		}
		//部分范围：返回公章 合同专用章 法定代表人章 个人 分公司公章
		if(!"all".equals(range)){
			queryParam.getParams().put("sealSubTypeName",new Parameter("in","公章,合同专用章,法定代表人章,个人,分公司公章"));
		}
		//加上印章状态为正常的
		queryParam.getParams().put("sourceStatus",new Parameter("eq","NORMAL"));
		// Uses the single-argument queryPage overload, unlike queryList and querySeals, which pass
		// false.
		IPage<ManagementEntity> page = service.queryPage(queryParam);
		List<ManagementVO> categoryVoList = BeanMapper.mapList(page.getRecords(), ManagementVO.class);
		// The page is copied field by field, including the page count, so the client receives the
		// same paging metadata with VO records.
		IPage<ManagementVO> management = new Page<>();
		management.setCurrent(page.getCurrent());
		management.setRecords(categoryVoList);
		management.setSize(page.getSize());
		management.setTotal(page.getTotal());
		management.setPages(page.getPages());
		return CommonResponse.success("查询成功！", management);
	}

	/**
	 * Pulls every seal from sealService and saves them all.
	 */
	@RequestMapping(value = "/synchronizationAuto", method = RequestMethod.POST)
	public  CommonResponse<String> synchronizationAuto(HttpServletRequest request){
		logger.info("定时任务开始执行");
		//查询全部签章信息
		List<ManagementVO> data = sealService.queryAllSeal();
		// A null result from the seal service ends the sync with a success message. An empty list
		// continues and saves nothing.
		if(null == data){
			logger.info("定时任务 无对应印章");
			return CommonResponse.success("定时任务 查询印章失败"+"定时任务 无对应印章");
		}
		// Records are mapped twice, VO to VO and then VO to entity, before saving.
		List<ManagementVO> managementVOList = BeanMapper.mapList(data,ManagementVO.class);
		List<ManagementEntity> managementEntityList = BeanMapper.mapList(managementVOList,ManagementEntity.class);
		//获取头authority 用以拼接每个印章管理的印章地址
		String authority = request.getHeader("authority");
		// Records are saved first. Image URLs are then updated for the source seal ids of the same
		// records.
		service.batchSaveOrUpdate(managementEntityList);
		logger.info(String.format("同步成功 已同步%d个",managementEntityList.size()));
		// Collecting from the parallel stream keeps the original order of the ids.
		service.syncUpdateImgUrl(managementEntityList.parallelStream().map(ManagementEntity::getSourceSealId).collect(Collectors.toList()),authority);
		return CommonResponse.success("同步成功");
	}

	@RequestMapping(value = "/synchronizationMan", method = RequestMethod.POST)
	public  CommonResponse<String> synchronizationMan(HttpServletRequest request){
		//查询组织信息
		CommonResponse<EnterpriseVO> resp = idmWebEnterpriseApi.getEnterpriseByTenantId(InvocationInfoProxy.getTenantid());
		logger.info("获取当前登录组织信息，入参：{}，出参：{}", InvocationInfoProxy.getTenantid(), JSONObject.toJSONString(resp, SerializerFeature.PrettyFormat,
				SerializerFeature.WriteMapNullValue));
		// Throws when the enterprise lookup fails, returns no data, or has a blank full name.
		if(resp.isSuccess()&& null != resp.getData() && !StringUtils.isBlank(resp.getData().getFullName())){
			//查询组织名称
			String companyName = resp.getData().getFullName();
			logger.info(companyName+":主动请求同步开始执行");
			List<ManagementVO> response = sealService.querySealsByCompanyName(companyName);
			if (response.isEmpty()){
				// An empty result returns success with a message built from the org name in the
				// user context. Nothing is saved.
				return CommonResponse.success(UserContext.getUserContext().getOrgName()+"无对应签章，请提醒管理员");
			}else {
				logger.info("判断返回信息:"+JSONObject.toJSONString(response));
				List<ManagementVO> managementVOList = BeanMapper.mapList(response,ManagementVO.class);
				List<ManagementEntity> managementEntityList = BeanMapper.mapList(managementVOList,ManagementEntity.class);
				// Same save-then-update-URLs order as synchronizationAuto, scoped to one company's
				// seals.
				String  authority = request.getHeader("authority");
				service.batchSaveOrUpdate(managementEntityList);
				logger.info(String.format("同步成功 已同步%d个",managementEntityList.size()));
				service.syncUpdateImgUrl(managementEntityList.parallelStream().map(ManagementEntity::getSourceSealId).collect(Collectors.toList()),authority);
				return CommonResponse.success("同步成功");
			}
		}else {
			throw new BusinessException("查询查询公司信息失败，失败原因：未获取到当前用户公司名称!");
		}
	}

	//修改印章数据
	@RequestMapping(value = "/updateManagement", method = RequestMethod.POST)
	public  CommonResponse<ManagementVO> updateManagement(@RequestBody ManagementVO vo){
		// Delegates the whole update to the service and returns its response unchanged.
		return service.updateManagement(vo);
	}


	/**
	 * 实现根据组织id 返回当前组织以及当前组织的父级组织的印章
	 */
 @RequestMapping(value = "/getManagementByOrgId", method = RequestMethod.GET)
		public CommonResponse<List<ManagementVO>> getManagementByOrgId(@RequestParam("orgId") Long orgId){
	 // Returns enabled, NORMAL seals of an organization and its parents, each with its user rows
	 // attached.
	 QueryParam queryParam = new QueryParam();
	 CommonResponse<List<OrgVO>> parentsByOrgId = orgApi.findParentsByOrgId(orgId);
	 List<Long> OrgIdList = new ArrayList<>();
	 if(parentsByOrgId.isSuccess()){
		 // As in querySealByOrgId, null parent data falls back to the given orgId alone.
		 if (parentsByOrgId.getData()!=null){
			 OrgIdList = parentsByOrgId.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
		 }else {
			 OrgIdList.add(orgId);
		 }
		 //根据组织id查询对应的组以及上级的历史印章
		 queryParam.getParams().put("orgId",new Parameter("in",OrgIdList));
		 //查询全部印章 获取范围控制参数,默认为部分范围
		 String range = "part";
		 CommonResponse<ParamRegisterSetVO> response = paramConfigApi
				 .getByCode(SEAL_CHOOSE_RANGE_PARAM);
		 if (response.isSuccess() && null != response.getData()) {
			 //需要返回全部：只要控制参数 1 就返回全部 0 为部分
			 if ("1".equals(response.getData().getValueData())) {
				 range = "all";
			 }
		 } else {
			 logger.info("获取签章可选章范围控制参数失败或为空，" + JSONObject.toJSONString(response));
		 }
		 //部分范围：返回公章 合同专用章 法定代表人章 个人 分公司公章
		 if (!"all".equals(range)) {
			 queryParam.getParams().put("sealSubTypeName", new Parameter("in", "公章,合同专用章,法定代表人章,个人,分公司公章"));
		 }
		 // These two filters use column-style keys, source_status and enable_status (value 1),
		 // where other endpoints use sourceStatus.
		 queryParam.getParams().put("source_status",new Parameter("eq","NORMAL"));
		 queryParam.getParams().put("enable_status",new Parameter("eq",1));
		 List<ManagementEntity> managementEntities = service.queryList(queryParam);
		 // An empty result returns success with a message and no data, so no user queries run.
		 if(managementEntities.isEmpty()){
			 return CommonResponse.success("当前组织无印章");
		 }
		 //增加后印章对应的人信息
		 for (ManagementEntity entity : managementEntities) {
			 // Runs one user query per seal. Unlike queryDetail, it has no tenant or user-type
			 // filter and keeps duplicate users.
			 QueryParam query= new QueryParam();
			 //根据印章id匹配印章对应人员
			 query.getParams().put("pid", new Parameter("eq", entity.getId()));
			 //返回存在的所有人，不在这里排重
			 List<ManagementUserEntity> managementUserEntities = userService.queryList(query);
			 entity.setUserEntityList(managementUserEntities);
		 }
		 List<ManagementVO> management = BeanMapper.mapList(managementEntities, ManagementVO.class);
		 return CommonResponse.success(management);

	 }else {
		 throw  new BusinessException("查询组织错误，原因："+parentsByOrgId.getMsg());
	 }
 }

	/**
	 * 获取印章使用人员
	 */
	@GetMapping(value = "/managementUserRefer")
	public CommonResponse<IPage<ManagementUserVO>> managementUserRefer(
			@RequestParam(value = "pageNumber", defaultValue = "1") Integer pageNumber,
			@RequestParam(value = "pageSize", defaultValue = "10") Integer pageSize,
			@RequestParam(value = "condition") String condition,
			@RequestParam(value = "searchObject",required = false) String searchObject,
			@RequestParam(value = "searchText",required = false) String searchText){
		// 封装到统一的查询工具
		QueryParam param = new QueryParam();
		// Paging values are stored in the QueryParam but applied in memory below, not in the
		// database query.
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("userName");
		// User rows are always limited to the caller's tenant.
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		// condition must be sent, but it may be empty. When it is not empty, its JSON must hold
		// sealId, or Assert throws IllegalArgumentException.
		if(StringUtils.isNotEmpty(condition)){
			Map<String,Object> conditionMap = JSON.parseObject(condition, Map.class);
			Assert.notNull(conditionMap.get("sealId"),"PM系统印章id不能为空！");
			param.getParams().put("pid", new Parameter("eq", Long.valueOf(String.valueOf(conditionMap.get("sealId")))));
		}
		// Converts the QueryParam into a MyBatis-Plus wrapper and groups by user_id, giving one
		// row per user.
		QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);
		wrapper.groupBy("user_id");
		// Fetches every matching grouped row at once, without paging.
		List<ManagementUserEntity> userEntityList = userService.list(wrapper);

		// The total is the number of grouped rows, and the page is cut with skip and limit.
		// Example: 23 users, pageNumber 3, pageSize 10 gives skip 20 and 3 records.
		IPage<ManagementUserVO> pageDate = new Page(param.getPageIndex(),param.getPageSize(),userEntityList.size());
		pageDate.setRecords(BeanMapper.mapList(userEntityList,ManagementUserVO.class)
				.stream().skip((param.getPageIndex() - 1) * param.getPageSize())
				.limit(param.getPageSize()).collect(Collectors.toList()));
		return CommonResponse.success("",pageDate);
	}

}
