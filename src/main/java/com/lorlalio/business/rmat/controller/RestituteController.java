/*
 * Handles the web requests for compensation bills: saving, detail lookup, deletion, list and
 * reference queries, Excel export, contract checks and updating the confirm flag. saveOrUpdate
 * first checks the contract, times and detail quantities. It then assigns a bill code to new bills
 * and rebuilds the totals from the rows that are not marked "del". Next it fills in project and
 * organization data from remote APIs, saves the bill and writes its flow records. The list and
 * export queries limit results by the caller's organization, and delete removes a bill's flow
 * records before the bill itself.
 */
package com.lorlalio.business.rmat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.dataexchange.api.ICmContractInfoApi;
import com.lorlalio.business.dataexchange.vo.CmContractInfoVO;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.rmat.bean.RestituteEntity;
import com.lorlalio.business.rmat.bean.RestituteMaintainEntity;
import com.lorlalio.business.rmat.bean.RestituteOtherEntity;
import com.lorlalio.business.rmat.bean.RestituteScrapEntity;
import com.lorlalio.business.rmat.consts.BillTypeEnum;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.service.CommonSupportService;
import com.lorlalio.business.rmat.service.IMaterialService;
import com.lorlalio.business.rmat.service.IRestituteService;
import com.lorlalio.business.rmat.service.IRmatFlowService;
import com.lorlalio.business.rmat.vo.MaterialVO;
import com.lorlalio.business.rmat.vo.RestituteScrapVO;
import com.lorlalio.business.rmat.vo.RestituteVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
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

/**
 * @Description 赔偿单
 */
@Controller
@RequestMapping("restitute")
public class RestituteController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IOrgApi orgApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private IProjectApi iProjectApi;
	/**
	 * Rule code passed to billCodeApi when a new bill needs a code.
	 */
	private static final String BILL_CODE = "TPD_RESTITUTE";
	@Autowired
	private IRestituteService service;
	@Autowired
	private IMaterialService materialService;
	@Autowired
	private SessionManager sessionManager;
	@Autowired
	private IRmatFlowService flowService;
	@Autowired
	private ICmContractInfoApi cmContractInfoApi;
	@Autowired
	private CommonSupportService commonSupportService;
	private final String  mobileBillShareFrontUrl="/ejc-supbusiness-mobile/#/assistrmat/restitute/card"; // 移动端详情页地址信息

	/**
	 * 保存和编辑的同一个方法
	 * @param saveOrUpdateVO 传过来的参数封装成的对象
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<RestituteVO> saveOrUpdate(
			@RequestBody RestituteVO saveOrUpdateVO) {
		//校验合同主表的.
		materialService.validateContract(saveOrUpdateVO.getContractId(),"退赔单",saveOrUpdateVO.getId(),"保存");
		// validateContract above and validateNum below throw BusinessException when a check fails,
		// so a failed check stops the request before any code is generated or anything is saved.
		service.validateTime(saveOrUpdateVO,"保存");
		//子表中校验数量是否大于可参照的数量
		validateNum(saveOrUpdateVO);

		// The bill code, totals and organization fields are set only on this entity, never on the
		// request VO.
		RestituteEntity	entity = BeanMapper.map(saveOrUpdateVO, RestituteEntity.class);

     	// A null or zero id marks a new bill. Only new bills get a code, so an edit keeps its
     	// stored code.
     	if(entity.getId()== null || entity.getId() == 0) {
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			// A failed code request throws here, so a new bill is never saved without a code.
			if (!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}else{
				entity.setBillCode(billCode.getData());
			}
		}
         //存放当前界面页面存在的物资类型的名称,没有存放id
		List<RestituteScrapVO> detailList = saveOrUpdateVO.getRestituteDetailList();
		// Collects the distinct non-empty type names of the live rows, joined by commas. For
		// example, rows A, B and A give "A,B". With a null or empty list, the value mapped from
		// the VO stays as it was.
		if (CollectionUtils.isNotEmpty(detailList)){
			String materialTypeNames = detailList.stream().filter(x -> !"del".equals(x.getRowState())&& StringUtils.isNotEmpty(x.getMaterialTypeName())).map(x -> x.getMaterialTypeName()).distinct().collect(Collectors.joining(","));
			entity.setMaterialTypeNames(materialTypeNames);
		}
		// Both totals start at zero and add up the maintain, damage and other rows below, skipping
		// every row marked "del". For example, maintain 100, damage 200 and other 50 give a total
		// of 350.
		BigDecimal sumMny = new BigDecimal(0);
		BigDecimal sumTaxMny = new BigDecimal(0);
		for(RestituteMaintainEntity restituteMaintainEntity : entity.getRestituteMaintainList()){
			if("del".equals(restituteMaintainEntity.getRowState())){
				continue;
			}
			sumMny = ComputeUtil.safeAdd(restituteMaintainEntity.getMaintainMny(),sumMny);
			sumTaxMny = ComputeUtil.safeAdd(restituteMaintainEntity.getMaintainTaxMny(),sumTaxMny);
		}
		for(RestituteScrapEntity restituteScrapEntity:entity.getRestituteDetailList()){
			if("del".equals(restituteScrapEntity.getRowState())){
				continue;
			}
			// The tax-inclusive damage amount is damageMny × (1 + taxRate / 100). For example, 200
			// at a rate of 13 gives 200 × 1.13 = 226. It is set before the total below adds it.
			restituteScrapEntity.setDamageTaxMny(ComputeUtil.safeMultiply(restituteScrapEntity.getDamageMny(), ComputeUtil.safeAdd(BigDecimal.ONE, ComputeUtil.safeDiv(restituteScrapEntity.getTaxRate(), BigDecimal.valueOf(100L)))));//计算报损含税金额
			sumMny = ComputeUtil.safeAdd(restituteScrapEntity.getDamageMny(),sumMny);
			sumTaxMny = ComputeUtil.safeAdd(restituteScrapEntity.getDamageTaxMny(),sumTaxMny);
		}
		// Other rows add their own current amount and tax amount, and nothing is recomputed for
		// them.
		for(RestituteOtherEntity restituteOtherEntity : entity.getOtherList()){
			if("del".equals(restituteOtherEntity.getRowState())){
				continue;
			}
			sumMny = ComputeUtil.safeAdd(restituteOtherEntity.getCurrentAmount(),sumMny);
			sumTaxMny = ComputeUtil.safeAdd(restituteOtherEntity.getCurrentTaxAmount(),sumTaxMny);
		}
		entity.setRestituteSumMny(sumMny);
		entity.setRestituteSumTaxMny(sumTaxMny);

		// The project is fetched by its single id.
		List<Long> projectId = new ArrayList<>();
		//设置组织信息
		projectId.add(entity.getProjectId());
		CommonResponse<List<ProjectRegisterVO>>  projectRegisterVO =	 iProjectApi.queryProjectByIds(projectId);
		// A non-zero code or empty data throws, so get(0) below always has an element.
		if(projectRegisterVO.getCode() != 0||projectRegisterVO.getData() == null||projectRegisterVO.getData().isEmpty()){
			throw  new BusinessException("网络异常，未获取到项目部主键")   ;
		}
 		ProjectRegisterVO registerVO = projectRegisterVO.getData().get(0);
		entity.setProjectCode(registerVO.getCode()); // 项目部编码
		entity.setOrgId(registerVO.getProjectDepartmentId());
		// orgCode takes the project's code, the same value as projectCode.
		entity.setOrgCode(registerVO.getCode());
		entity.setOrgName(registerVO.getName());
		entity.setRealCorpId(registerVO.getRealCorpId()); // 项目所属成员企业
		entity.setRealNcCorp(registerVO.getRealNcCorp());
		entity.setRealCorpName(registerVO.getRealCorpName());

		// getRespData throws only when the call fails. A successful call can still return null
		// data, which the next check catches.
		OrgVO orgVo =(OrgVO) getRespData(iOrgApi.detailById(registerVO.getOrgId()), true, "网络异常，未获取到项目部所属部门"); // 项目部所属部门
		if(orgVo == null){
			throw new BusinessException("网络异常，未获取到项目部所属部门");
		}
		entity.setParentOrgId(registerVO.getOrgId());
		entity.setParentOrgName( orgVo.getName());
		entity.setParentOrgCode(orgVo.getCode());
		//默认给一个未确认
		entity.setConfirmFlag(0);

		// Detail rows marked "del" are gathered before the save and appended to the entity's
		// detail list after it, so insertRestFlow is called with them in the list.
		List<RestituteScrapEntity> detailDelList = new ArrayList<>();
		for (RestituteScrapEntity detailEntity : entity.getRestituteDetailList()) {
			if ("del".equals(detailEntity.getRowState())) {
				detailDelList.add(detailEntity);
			}
		}
		service.saveOrUpdate(entity,false);
		// 保存到流水表
		if(CollectionUtils.isNotEmpty(saveOrUpdateVO.getRestituteDetailList())){
			entity.getRestituteDetailList().addAll(detailDelList);
			// When the flow write fails, this method returns an error but does not undo the save
			// above.
			if(!flowService.insertRestFlow(entity, BillTypeEnum.赔偿单.getCode(),RmatCommonConsts.NO)) {
				return CommonResponse.error("单据推送流水失败！");
			}
		}

		// Reloads the bill by id so the response shows the stored values, including the generated
		// id and code.
		return CommonResponse.success("保存或修改单据成功！", BeanMapper.map(service.selectById(entity.getId()),RestituteVO.class));
	}

	/**
	 * 根据合同主键查询租赁合同信息
	 * @param contractId 合同主键id
	 * @return
	 */
	@RequestMapping(value = "/queryTax", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<CmContractInfoVO>> queryPrice(String contractId) {
		return cmContractInfoApi.queryLeaseContractInfoById(contractId);
	}
	/**
	 * @Description 将退赔的子表的materialId 根据合同id 关联其相关明细的物资明细的数量的对应的来比对
	 */
	private String validateNum(RestituteVO restituteVO){
		//物资关联比对
		QueryParam param = new QueryParam();
		// When editing, the bill's own flows are excluded by sourceId, so its current quantities
		// are not counted against it.
		if(null != restituteVO.getId()){
			param.getParams().put("sourceId", new Parameter("ne", restituteVO.getId()));
		}
		param.getParams().put("tenantId", new Parameter("eq",  InvocationInfoProxy.getTenantid()));
		param.getParams().put("contractId", new Parameter("eq", restituteVO.getContractId()));
		// With refDate given, queryCheckList keeps only materials that also exist as of that date,
		// and for type "rest" each row's refNum holds its rent quantity.
		List<MaterialVO> list = materialService.queryCheckList(param, "rest",restituteVO.getRestituteDate());
		// Collectors.toMap throws IllegalStateException when two returned rows share a material
		// and use status, for example one material under two rent scales.
		Map<String, MaterialVO> map = list.stream().collect(Collectors.toMap(x -> x.getMaterialId() + "||" + x.getUseStatus(), Function.identity()));
		String key = null;
		BigDecimal  num  = BigDecimal.ZERO;
		// Quantities are summed per material and status, so several rows are checked together.
		// With a reference quantity of 10, rows of 6 and 5 pass on the first row and throw on the
		// second, because the sum is 11.
		Map<String, BigDecimal> sumNumMap = new HashMap<>();
		// 子表的
		for(RestituteScrapVO  vo :  restituteVO.getRestituteDetailList() ){
			if("del".equals(vo.getRowState())){
				continue;
			}
			key =  vo.getMaterialId() + "||" + vo.getUseStatus();
			num  = ComputeUtil.safeAdd(sumNumMap.get(key), vo.getDamageNum());
			sumNumMap.put(key, num);
			// Keys with no reference row are not checked.
			if(map.containsKey(key) && num .compareTo(map.get(key).getRefNum())>0){
				throw  new BusinessException("子表数量大于可参照数量");
			}
		}
		return "校验通过！";
	}

	/**
	 * 查看详情  的方法
	 *
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RestituteVO> queryDetail(Long id) {
		RestituteEntity	entity = service.selectById(id);
		RestituteVO vo = BeanMapper.map(entity,RestituteVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}
	/**
	 * 删除  的方法
	 *
	 * @param vos id集合
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<RestituteVO> vos) {
		if(ListUtil.isNotEmpty(vos)){
			for( RestituteVO vo : vos){
			}
		}
		List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
		//删除单据时，删除流水中的数据
		if(!flowService.delFlow(ids,BillTypeEnum.赔偿单.getCode())) {
			return CommonResponse.error("单据删除流水失败！");
		}
		service.removeByIds(ids, true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询列表
	 */
	@RequestMapping(value="/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RestituteVO>> queryList(@RequestBody QueryParam param) {
		// The extra fuzzy fields are added to the list returned by param, so that list must be
		// mutable.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("employeeName");
		fuzzyFields.add("supplierName");
		fuzzyFields.add("materialTypeNames");
		param.getParams().put("tenantId", new Parameter("eq",  InvocationInfoProxy.getTenantid()));
		 // A projectId in the params skips the organization restriction below.
		 boolean mobile = param.getParams().containsKey("projectId");// 如果包含项目部id就是移动端传过来的,移动端就不添加数据权限
		if(!mobile){
		// Department users see only their own org. Other users see bills whose parent org is one
		// of the children of their org.
		if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
			param.getParams().put("orgId", new Parameter("eq",InvocationInfoProxy.getOrgId()));
		}else{
			param.getParams().put("parentOrgId", new Parameter("in",orgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		}
		}
		IPage<RestituteEntity> page = service.queryPage(param, false);
		// The paging numbers are copied into a new page that carries VOs instead of entities.
		IPage<RestituteVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		List<RestituteVO> restituteVOS = BeanMapper.mapList(page.getRecords(), RestituteVO.class);
		restituteVOS.forEach(e->{
			// Only status 1 is shown as signed. Every other value is shown as unsigned.
			if(e.getSupplierSignStatus() == 1){
				e.setSupplierSignStatusName("已签字");
			} else {
				e.setSupplierSignStatusName("未签字");
			}
		});
		pageData.setRecords(restituteVOS);
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * @param billId
	 * @return
	 * @Description 测试代码
	 */
	@RequestMapping(value = "/query2", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> query2(Long billId) {
		RestituteEntity entity = service.selectById(Long.parseLong("644480165891543056"));
		Map<String,String> headers = new HashMap<>();
		CommonResponse<String> tokenres = commonSupportService.getAccessToken(headers);
		// The bill is pushed only after a token is obtained, and it is saved again only when the
		// push succeeds. Otherwise the failed response is returned.
		if(tokenres.isSuccess()){
			logger.info("获取供方token--"+headers.keySet());
			logger.info("赔偿单推送供方JSON------"+ JSONObject.toJSONString(BeanMapper.map(entity,RestituteVO.class)));
			CommonResponse<String> pushres =service.pushConfirmEntity(headers,entity);
			logger.info("获取推送供方结果--"+pushres);
			if(pushres.isSuccess()){
				if (BillStateEnum.COMMITED_STATE.getBillStateCode() == 1) {
					entity.setCommitId(InvocationInfoProxy.getUserid().toString());
				}
				service.saveOrUpdate(entity,false);
			}else{
				return pushres;
			}
		}else{
			return tokenres;
		}
		return CommonResponse.success("查询参照数据成功！");
	}

	/**
	 * Throws with errMsg, or a default message when errMsg is blank, only if isMustSuc is set and
	 * the call failed. Otherwise it returns the data, which may be null.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
		if(isMustSuc && !resp.isSuccess()){
			throw new BusinessException(StringUtils.isNoneBlank(errMsg)? errMsg: "调用Rpc服务失败");
		}
		return resp.getData();
	}

	/**
	 * excel 导出 的方法
	 * @param param 查询条件封装的对象
	 * @param response
	 * @return
	 */
	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("employeeName");
		fuzzyFields.add("supplierName");
		param.getParams().put("tenant_id", new Parameter("eq",  InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		// The same organization restriction as queryList, but here it applies to every caller.
		if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
			param.getParams().put("orgId", new Parameter("eq",InvocationInfoProxy.getOrgId()));
		}else{
			param.getParams().put("parentOrgId", new Parameter("in",iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		}
		List<RestituteEntity> list = service.queryList(param);
		List<RestituteVO> restituteVOS = BeanMapper.mapList(list, RestituteVO.class);
		if(CollectionUtils.isNotEmpty(restituteVOS)){
			restituteVOS.forEach(vo->{
				vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
				// Confirm flags 0, 1 and 2 get names. A null or any other value leaves the name
				// unset.
				if(null != vo.getConfirmFlag() && 0 == vo.getConfirmFlag()){
					vo.setConfirmFlagName("待确认");
				} else if(null != vo.getConfirmFlag() && 1 == vo.getConfirmFlag()){
					vo.setConfirmFlagName("已确认");
				} else if(null != vo.getConfirmFlag() && 2 == vo.getConfirmFlag()){
					vo.setConfirmFlagName("已拒绝");
				}
			});
		}
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", restituteVOS);
		ExcelExport.getInstance().export("Restitute-export.xlsx", beans, response);
	}

	/**
	 * 赔偿单参照查询 的方法
	 * @param pageNumber  页码
	 * @param pageSize  页大小
	 * @param condition   传递筛选条件
	 * @param searchObject  查询条件
	 * @param searchText  查询文字（搜索框）
	 * @return
	 */
	@RequestMapping(value = "/refRestituteData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<RestituteVO>> refRestituteData(
			@RequestParam Integer pageNumber,
			@RequestParam Integer pageSize,
			String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}
		// Only the tenant restriction applies here, with no organization restriction as in
		// queryList.
		IPage<RestituteEntity> page = service.queryPage(param, false);
		IPage<RestituteVO> pageData = new Page<RestituteVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RestituteVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 *  赔偿单 校验合同
	 * @param contractId  合同主键
	 * @param billId  单据主表主键
	 * @return
	 */
	@RequestMapping(value="/validateContract",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> validateContract(@RequestParam("contractId")Long contractId, @RequestParam(value = "billId",required = false) Long billId){
		String msg=service.validateContract(contractId,billId);

		return CommonResponse.success("校验成功！",msg);
	}
	/**
	 * 赔偿单 修改单据是否确认标志  的方法
	 * @param restituteVO
	 * @return
	 */
	@RequestMapping(value = "/updateConfirmFlag", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<RestituteVO> updateConfirmFlag(@RequestBody RestituteVO restituteVO) {
		// The existence check runs only when an id is given. Without an id, the VO goes straight
		// to the service.
		if(null != restituteVO.getId()){
			RestituteEntity entity = service.getById(restituteVO.getId());
			if(entity == null) {
				return CommonResponse.error("修改失败！【"+restituteVO.getId()+"】单据不存在！");
			}
		}
		return service.updateConfirmFlag(restituteVO);
	}
}
