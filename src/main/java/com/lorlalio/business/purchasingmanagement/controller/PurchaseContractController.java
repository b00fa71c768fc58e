/*
 * Spring MVC endpoints for purchase contracts. Each handler maps between PurchaseContractVO and
 * PurchaseContractEntity with BeanMapper and delegates persistence and paging to
 * IPurchaseContractService. List queries always add a tenant filter and, in queryList and
 * excelExport, an organisation filter built from the org-center children returned through
 * getRespData. Closing a contract also cascades a close flag to its material plans and their
 * transportation records inside one transaction. The stage flag ties the endpoints together:
 * updateIsTerminate sets it to 1, updateStage resets it to 0, the export labels 1 as expired, and
 * both lookup endpoints offer only stage 0 rows.
 */
package com.lorlalio.business.purchasingmanagement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.purchasingmanagement.bean.MaterialplanEntity;
import com.lorlalio.business.purchasingmanagement.bean.PurchaseContractEntity;
import com.lorlalio.business.purchasingmanagement.bean.PurchasetransportationEntity;
import com.lorlalio.business.purchasingmanagement.record.bean.RecordPurchasecontractEntity;
import com.lorlalio.business.purchasingmanagement.record.service.IRecordPurchasecontractService;
import com.lorlalio.business.purchasingmanagement.record.vo.RecordPurchasecontractVO;
import com.lorlalio.business.purchasingmanagement.service.IMaterialplanService;
import com.lorlalio.business.purchasingmanagement.service.IPurchaseContractService;
import com.lorlalio.business.purchasingmanagement.service.IPurchasetransportationService;
import com.lorlalio.business.purchasingmanagement.vo.MaterialplanVO;
import com.lorlalio.business.purchasingmanagement.vo.PurchaseContractVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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
import java.text.SimpleDateFormat;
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("purchaseContract")
public class PurchaseContractController implements Serializable {
	private final static long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IPurchaseContractService service;
	@Autowired
	private SessionManager sessionManager;
	@Autowired
	private IMaterialplanService materialplanService;
	@Autowired
	private IPurchasetransportationService purchasetransportationService;
	@Autowired
	private IRecordPurchasecontractService recordPurchasecontractService;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<PurchaseContractVO> saveOrUpdate(@RequestBody PurchaseContractVO saveOrUpdateVO) {
		PurchaseContractEntity entity = BeanMapper.map(saveOrUpdateVO, PurchaseContractEntity.class);

		// The wrapper is built before the id check so that on update the same query both matches
		// the bill code and excludes the record itself; e.g. saving id 5 with code X while id 9
		// already holds X gives count 1 and the save is rejected.
		QueryWrapper query = new QueryWrapper();
		query.eq("bill_code", entity.getBillCode());
		service.list(query);
		if (entity.getId() != null) {
			query.ne("id", entity.getId());
		}
		long count = service.count(query);
		if (count > 0) {
			throw new BusinessException("单据编号已存在，请修改单据编号后保存");
		}
		// A missing or zero id counts as a new contract, which starts with isTerminate 1 and
		// changeState "1"; queryDetail reads changeState "1" as unchanged and refContractData only
		// lists isTerminate 1 rows.
		if (entity.getId() == null|| entity.getId().longValue() == 0) {
			entity.setIsTerminate(1);
			entity.setChangeState("1");
		}
		//取详情的第一条的承运商信息
		entity.setTransporterId(entity.getPurchasecontractdetailList().get(0).getShippersId());
		entity.setTransporterName(entity.getPurchasecontractdetailList().get(0).getShippersName());
		service.saveOrUpdate(entity, false);
		PurchaseContractVO vo = BeanMapper.map(entity, PurchaseContractVO.class);

		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<PurchaseContractVO> queryDetail(Long id) {
		// Material plans are attached by purchasecontract_id, keeping only rows whose dr is 0, and
		// each plan's billCode is copied into materialplanBillCode for the view.
		PurchaseContractEntity entity = service.selectById(id);
		PurchaseContractVO vo = BeanMapper.map(entity, PurchaseContractVO.class);
		QueryWrapper<MaterialplanEntity> queryWrapper=new QueryWrapper<>();
		queryWrapper.eq("purchasecontract_id",id);
		queryWrapper.eq("dr",0);
		List<MaterialplanEntity> materialplanEntities = materialplanService.list(queryWrapper);
		List<MaterialplanVO> materialplanList=new ArrayList<>();
		for(MaterialplanEntity temp:materialplanEntities){
			MaterialplanVO materialplanVO=BeanMapper.map(temp,MaterialplanVO.class);
			materialplanVO.setMaterialplanBillCode(materialplanVO.getBillCode());
			materialplanList.add(materialplanVO);
		}
		vo.setMaterialplanList(materialplanList);

		//变更情况
		if(!"1".equals(vo.getChangeState())){
			QueryWrapper<RecordPurchasecontractEntity> recordQueryWrapper = new QueryWrapper<>();
			recordQueryWrapper.eq("original_id",vo.getId());
			List<RecordPurchasecontractEntity> records = recordPurchasecontractService.list(recordQueryWrapper);
			if (records != null && records.size() > 0){
				vo.setRecordPurchasecontractList(BeanMapper.mapList(records, RecordPurchasecontractVO.class));
			}
		}
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<PurchaseContractVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (PurchaseContractVO vo : vos) {
			}
		}
		// Only the ids of the posted VOs are used; the whole batch is handed to removeByIds in one
		// call.
		service.removeByIds(vos.stream().map(PurchaseContractVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<PurchaseContractVO>> queryList(@RequestBody QueryParam param) {
		// The four added names join any fuzzy fields the client already sent, so the search text
		// is matched against all of them.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("supplierinfoName");
		fuzzyFields.add("billCode");
		fuzzyFields.add("contactName");
		fuzzyFields.add("contactPhone");
		param.getParams().put("tenantId", new Parameter("eq",  InvocationInfoProxy.getTenantid()));
		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		//授权组织不为空时，根据授权组织查询下属组织
		if (StringUtils.isNotBlank(authOrgIds)) {
			// authOrgIds is a comma-separated id string, e.g. "3,7" becomes [3, 7]; a non-numeric
			// entry throws NumberFormatException. Without authorised orgs the children of the
			// caller's own org are used instead.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		} else {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		// Splits the visible orgs by type: type 5 goes to departmentIds, every other type to
		// commonOrgIds.
		orgVOList.stream().forEach(org -> {
			//组织类型为项目部时，组织id存放departId条件中
			if (5 == org.getOrgType().intValue()) {
				departmentIds.add(org.getId());
			} else {
			//组织类型为企业或组织时
				commonOrgIds.add(org.getId());
			}
		});
		// The ordinary-org filter wins whenever any exist; e.g. orgs of types [1, 5, 5] give only
		// orgId in [the type-1 id]. The project-department filter is used only when every visible
		// org has type 5, and no org filter is added when the list is empty.
		if (CollectionUtils.isNotEmpty(commonOrgIds)){
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		}else if (CollectionUtils.isNotEmpty(departmentIds)){
			//只能查询自己的项目部
			param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
		}
		IPage<PurchaseContractEntity> page = service.queryPage(param, false);
		// Rebuilds a page with the same current, size and total so that only the records change
		// type from entity to VO.
		IPage<PurchaseContractVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchaseContractVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Unwraps an RPC response: when isMustSuc is true a failed response becomes a
	 * BusinessException with errMsg, or a generic message if errMsg is blank; otherwise the data
	 * is returned even from a failed response.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		} else {
			return resp.getData();
		}
	}


	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("start_date");
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index 1 with size -1 is set before listing the rows for the whole export.
		param.setPageIndex(1);
		param.setPageSize(-1);

		// Unlike queryList, the export always filters by the children of the caller's current org
		// and ignores authorised orgs and org types.
		param.getParams().put("orgId",new Parameter("in",((List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。")).stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<PurchaseContractEntity> list = service.queryList(param);
		List<PurchaseContractVO> vo = BeanMapper.mapList(list, PurchaseContractVO.class);
		for (PurchaseContractVO purchaseContractVO:vo) {
			// Stage 1 is rendered as expired and any other value as not expired; start and end
			// dates are turned into yyyy-MM-dd strings for the template.
			if (purchaseContractVO.getStage() == 1){
				purchaseContractVO.setStages("已过期");
			}else {
				purchaseContractVO.setStages("未过期");
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			purchaseContractVO.setStartDates(sdf.format(purchaseContractVO.getStartDate()));
			purchaseContractVO.setEndDates(sdf.format(purchaseContractVO.getEndDate()));

		}
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", vo);
		// The rows are exposed to the template under the key "records".
		ExcelExport.getInstance().export("PurchaseContract-export.xlsx", beans, response);
	}
	@RequestMapping(value = "/refPurchaseContractData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<PurchaseContractVO>> refPurchaseContractData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("supplierinfoName");
		fuzzyFields.add("billCode");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// condition is an optional JSON object; only its orgId and supplierId keys are read, and a
		// missing key adds no filter.
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject con=JSONObject.parseObject(condition);
			String orgId = con.getString("orgId");
			String supplierId = con.getString("supplierId");

			// Giving an orgId also restricts the lookup to stage 0, so stage-1 contracts are not
			// offered.
			if (orgId != null) {
				param.getParams().put("org_id", new Parameter("eq", orgId));
				param.getParams().put("stage", new Parameter("eq", 0));
			}
			if (supplierId != null) {
				param.getParams().put("supplierinfo_id", new Parameter("eq", supplierId));
			}
		}
		IPage<PurchaseContractEntity> page = service.queryPage(param, false);
		IPage<PurchaseContractVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchaseContractVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 * 查询 合同选项卡
	 */
	@RequestMapping(value = "/refContractData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<PurchaseContractVO>> refContractData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("transporterName");
		fuzzyFields.add("billCode");

		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject con=JSONObject.parseObject(condition);
			String orgId = con.getString("orgId");
			String transporterId = con.getString("transporterId");
			// With an orgId the lookup keeps only stage 0 contracts that still have isTerminate 1,
			// so contracts closed through updateIsTerminate are excluded.
			if (orgId != null) {
				param.getParams().put("org_id", new Parameter("eq", orgId));
				param.getParams().put("stage", new Parameter("eq", 0));
				param.getParams().put("is_terminate", new Parameter("eq", 1));
			}
			if (transporterId != null) {
				param.getParams().put("transporter_id", new Parameter("eq", transporterId));
			}
		}
		IPage<PurchaseContractEntity> page = service.queryPage(param, false);
		IPage<PurchaseContractVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchaseContractVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}






	/**
	 * Runs in one transaction rolled back on any exception, so a failure while updating a plan or
	 * transportation record also undoes the contract's close.
	 */
	@Transactional(rollbackFor = Exception.class)
	@RequestMapping(value = "/updateIsTerminate", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<PurchaseContractVO> updateIsTerminate(Long id) {
		PurchaseContractEntity entity = service.selectById(id);
		// Closing sets isTerminate to 0 and stage to 1, which removes the contract from the
		// refContractData and refPurchaseContractData lookups.
		entity.setIsTerminate(0);
		entity.setStage(1);
		service.updateById(entity);
		//需求计划表主表修改状态
		QueryWrapper<MaterialplanEntity> queryWrapper=new QueryWrapper<>();
		// Matches every plan linked to the contract, with no dr filter.
		queryWrapper.eq("purchasecontract_id",id);
		List<MaterialplanEntity> list = materialplanService.list(queryWrapper);
		for(MaterialplanEntity materialplanEntity:list){
			materialplanEntity.setIsColse(0);
			entity.setBillState(3);
			materialplanService.updateById(materialplanEntity);
			//发运计划主表修改状态
			QueryWrapper<PurchasetransportationEntity> transportationQueryWrapper=new QueryWrapper<>();
			transportationQueryWrapper.eq("materialplan_id",materialplanEntity.getId());
			// getOne expects at most one transportation row per plan; MyBatis-Plus throws when
			// several match, and a plan with no row leaves null here, so the next line throws and
			// the transaction rolls back.
			PurchasetransportationEntity purchasetransportationEntity = purchasetransportationService.getOne(transportationQueryWrapper);
			purchasetransportationEntity.setIsColse(0);
			purchasetransportationService.updateById(purchasetransportationEntity);
		}

		PurchaseContractVO vo = BeanMapper.map(entity, PurchaseContractVO.class);
		vo.setStage(1);
		return CommonResponse.success("关闭成功", vo);
	}

	@RequestMapping(value = "/contractTime", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> contractTime() {

       // Delegates the whole operation to the service; the handler only reports success.
       service.contractTime();
		return CommonResponse.success("保存或修改单据成功！");
	}

	@RequestMapping(value = "/updateStage", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<PurchaseContractVO> updateStage(@RequestBody PurchaseContractVO saveOrUpdateVO) {
		// Only stage is forced to 0 here; the other posted fields go to updateById as mapped from
		// the VO.
		PurchaseContractEntity entity = BeanMapper.map(saveOrUpdateVO, PurchaseContractEntity.class);
		entity.setStage(0);
		service.updateById(entity);
		PurchaseContractVO vo = BeanMapper.map(entity, PurchaseContractVO.class);

		return CommonResponse.success("保存或修改单据成功！", vo);
	}


}
