/*
 * Serves HTTP endpoints under matLinker for material-supplier contacts: save, detail, delete,
 * paged lists, reference lookups and Excel export, with storage handled by IMatLinkerService. The
 * account endpoints first make sure the supplier has a tenant, calling createSupTenant when its
 * coordination flag isn't "1", and only then create a contact account. When a coordinated
 * contact's enable status or type changes, supplier roles are granted or revoked through
 * CoordinationUtil. The list queries filter on the session tenant and date_type 0, and queryList
 * also adds each contact's entrust names. A batch endpoint calls this program's own
 * accCoordination endpoint over HTTP for each pending contact and records each outcome.
 */
package com.lorlalio.business.zdssupplier.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupplier.common.utils.CoordinationUtil;
import com.lorlalio.business.zdssupplier.cons.PlanConstant;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntrustEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerEntrustService;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 联系人 前端控制器
 *
 */
@Controller
@RequestMapping("matLinker")
public class MatLinkerController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "ZDS_MAT_LINKER";

	/** The supply chain platform (this program), where the batch's linker accounts are opened. */
	@Value("${projectHost}")
	private String supplierHost;

	@Autowired
	private IMatLinkerService service;

	@Autowired
	private IMatLinkerEntrustService entrustService;

	@Autowired
	private IMatSupplierService supplierService;

	@Autowired
	private SessionManager sessionManager;

	/**
	 * Grants and revokes the supplier-side roles in updateEnableStatus and updateTypeId.
	 */
	@Autowired
	private CoordinationUtil coordinationUtil;

	/**
	 * 保存或修改单据
	 *
	 * @param saveOrUpdateVO 前端页面传递的对象
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<MatLinkerVO> saveOrUpdate(@RequestBody MatLinkerVO saveOrUpdateVO) {
		// The tenant is created before service.saveOrUpdate, which receives this same supplier
		// object. A supplier whose coordination flag is "1" is passed on without calling
		// createSupTenant.
		MatSupplierEntity supplier = supplierService.selectById(saveOrUpdateVO.getSupplierId());
		if(!"1".equals(supplier.getCoordination())){
			supplierService.createSupTenant(supplier);
		}
		MatLinkerVO vo = service.saveOrUpdate(saveOrUpdateVO,supplier);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 查询详情的接口
	 *
	 * @param id 数据ID
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<MatLinkerVO> queryDetail(Long id) {
		MatLinkerEntity entity = service.selectById(id);

		// BeanMapper copies matching properties only, so unlike queryList no entrust names are
		// attached here.
		MatLinkerVO vo = BeanMapper.map(entity, MatLinkerVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除的接口
	 *
	 * @param vos 删除数据VO对象列表
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<MatLinkerVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for(MatLinkerVO vo:vos){
			}
			
		}
		
		// Deletes by the ids of all submitted VOs in a single call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 分页查询列表数据
	 *
	 * @param param 查询条件参数对象
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<MatLinkerVO>> queryList(@RequestBody QueryParam param) {
		// The extra fuzzy fields are appended to the list held by the caller's param itself.
		// excelExport passes its own param through here, so it gets them as well.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("code");
		fuzzyFields.add("supplierCode");
		fuzzyFields.add("supplierName");
		fuzzyFields.add("name");
		fuzzyFields.add("idCardId");
		fuzzyFields.add("mobileLinkPhone");
		fuzzyFields.add("electronicMail");
		fuzzyFields.add("address");
		// The tenant and date_type 0 filters are put into the client's params map, so they replace
		// any client entries with the same keys.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("date_type", new Parameter("eq", 0));
		IPage<MatLinkerEntity> page = service.queryPage(param, false);
		// A new page carries over current, size and total so that the VO records can take the
		// place of the entity records.
		IPage<MatLinkerVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		List<MatLinkerVO> records = BeanMapper.mapList(page.getRecords(), MatLinkerVO.class);
		List<Long> linkerIds = records.stream().map(MatLinkerVO::getId).collect(Collectors.toList());
		// The entrust rows for the whole page are fetched in one lookup. Contacts with no entrust
		// rows are missing from the map and keep entrustName unset; two rows named A and B give
		// "A,B".
		Map<Long, List<MatLinkerEntrustEntity>> entrustMap = entrustService.queryMapByLinkerIds(linkerIds);
		records.forEach(vo -> {
			if(entrustMap.containsKey(vo.getId())){
				String entrustName = entrustMap.get(vo.getId()).stream().map(x -> x.getEntrustName()).collect(Collectors.joining(","));
				vo.setEntrustName(entrustName);
			}
		});
		pageData.setRecords(records);
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	private Object getRespData(CommonResponse resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}


	/**
	 * 导出Excel列表数据
	 *
	 * @param param             查询条件参数对象
	 * @param httpServletResponse
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse httpServletResponse) {
		// Reusing queryList gives the export the same tenant, date_type and fuzzy filters plus the
		// joined entrust names. Page 1 with size -1 replaces the client's paging before it reaches
		// queryPage.
		param.setPageIndex(1);
		param.setPageSize(-1);
		CommonResponse<IPage<MatLinkerVO>> resp = queryList(param);
		List<MatLinkerVO> list = resp.getData().getRecords();
		list.forEach(vo -> {
			// A code that is missing from the PlanConstant maps gives a null name.
			vo.setIdCardTypeName(PlanConstant.ID_CARD_TYPE.get(vo.getIdCardType()));
			vo.setLinkerMarkName(PlanConstant.LINKER_MARK.get(vo.getLinkerMark()));
		});
		Map<String, Object> beans = new HashMap<>();
		beans.put("records",list);
		// The named template is filled from the beans map, which holds the rows under the key
		// records.
		ExcelExport.getInstance().export("MatLinker-export.xlsx",beans, httpServletResponse);
	}

	/**
	 * 查询参照数据的接口
	 *
	 * @param pageNumber 当前页
	 * @param pageSize 页面尺寸
	 * @param searchObject 过滤对象
	 * @param searchText 过滤内容
	 * @return
	 */
	@RequestMapping(value = "/refMatLinkerData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<MatLinkerVO>> refMatLinkerData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
																				 String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.getFuzzyFields().add("name");
		param.getFuzzyFields().add("code");
		param.getFuzzyFields().add("mobileLinkPhone");
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("date_type", new Parameter("eq", 0));
		// condition is an optional JSON string and only its supplierId key is used, as a string.
		// For example, {supplierId:12} filters on supplierId eq "12".
		if(StringUtils.isNotEmpty(condition)){
			JSONObject _con = JSONObject.parseObject(condition);
			if(_con.containsKey("supplierId")){
				param.getParams().put("supplierId", new Parameter("eq", String.valueOf(_con.get("supplierId"))));
			}
		}
		IPage<MatLinkerEntity> page = service.queryPage(param, false);
		IPage<MatLinkerVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),MatLinkerVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	

	/**
	 * 查询详情的接口
	 */
	@RequestMapping(value = "/queryDetailBill", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<MatLinkerVO> queryDetailBill(HttpServletRequest request){
		// The service reads the request itself and builds the response.
		return service.queryDetailBill(request);
	}





	@PostMapping("/accCoordination")
	@ResponseBody
	public CommonResponse<MatLinkerVO> accCoordination(@RequestBody MatLinkerVO linkerVO) {
		//查询联系人及供应商信息
		MatLinkerEntity linker = service.selectById(linkerVO.getId());
		// The linker must exist. Its stored supplierId, not one from the request body, selects the
		// supplier.
		MatSupplierEntity supplier = supplierService.selectById(linker.getSupplierId());
		if(!"1".equals(supplier.getCoordination())){
			supplierService.createSupTenant(supplier);
		}
		// createSupTenant received this same supplier instance, so the account is opened in
		// whatever tenant the object holds after that call.
		MatLinkerVO vo = service.createSupAccount(linker,supplier.getTenant());
		return CommonResponse.success("查询成功", vo);
	}

	@PostMapping("/changeAccMobile")
	@ResponseBody
	public CommonResponse<MatLinkerVO> changeAccMobile(@RequestBody Long linkerId){
		MatLinkerEntity linker = service.selectById(linkerId);
		MatLinkerVO vo = BeanMapper.map(linker,MatLinkerVO.class);
		// A linker that already has an account (coordination "1") is first disabled through
		// updateEnableStatus with status 2. That revokes its role and deletes its entrust rows,
		// and only then does accCoordination run createSupAccount for it.
		if ("1".equals(linker.getCoordination())) {
			vo.setEnableStatus(2);
			this.updateEnableStatus(vo);
		}
		return accCoordination(vo);
	}


	@PostMapping("accCoordinationBatch")
	@ResponseBody
	public CommonResponse<String> accCoordinationBatch() throws Exception {
		// Each round works through the list from pageCooList. The loop ends only when that list
		// comes back empty, so linkers that stay in it after saveCooResult keep the loop running.
		List<JSONObject> pageJson = service.pageCooList();
		// 请求头
		Map<String, String> headers = new HashMap<>();
		// This must run inside a servlet request thread. The self-calls are sent with the caller's
		// authority header.
		HttpServletRequest currentRequest = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
		headers.put("authority", currentRequest.getHeader("authority"));
		headers.put("Content-Type", "application/json;charset=UTF-8");
		// params is reused across linkers; only its id is overwritten each time.
		JSONObject params = new JSONObject();
		//循环处理
		while (pageJson.size() > 0) {
			for (JSONObject linker : pageJson) {
				params.put("id", linker.getLong("id"));
				try {
					// Each linker is handled by a separate HTTP request to accCoordination at
					// supplierHost, with 60000 passed as both timeouts.
					String result = HttpTookit.postByJson(supplierHost + "/ejc-zdssupplier-web/matLinker/accCoordination", JSONObject.toJSONString(params), headers, 60000, 60000);
					//将返回的字符串转换为CommonResponse对象
					CommonResponse<LinkerVO> response = JSONObject.parseObject(result, CommonResponse.class);
					// Result 1 records success and 2 records a failed response. Any exception,
					// including a failure to parse result, is also recorded as 2, so one linker's
					// failure doesn't stop the batch.
					if(response.isSuccess()){
						service.saveCooResult(linker.getLong("id"),1);
					}else{
						service.saveCooResult(linker.getLong("id"),2);
					}
				}catch (Exception e){
					service.saveCooResult(linker.getLong("id"),2);
				}
			}
			logger.info("暂停10分钟。。。。。。。");
			// The request thread blocks for ten minutes after each non-empty round, so the call
			// takes at least that long per round.
			TimeUnit.MINUTES.sleep(10);
			logger.info("继续联系人账号生成。。。。。。。");
			pageJson = service.pageCooList();
		}
		return CommonResponse.success("处理成功！");
	}

	@PostMapping("/updateEnableStatus")
	@ResponseBody
	public CommonResponse<Boolean> updateEnableStatus(@RequestBody MatLinkerVO vo){
		MatLinkerEntity entity = service.selectById(vo.getId());
		// enableStatus is set before the check, but the early error return below saves nothing.
		entity.setEnableStatus(vo.getEnableStatus());
		// Enabling is refused when linkerStatus equals INTEGER_YES, which the error message
		// describes as resigned.
		if (PlanConstant.INTEGER_YES.equals(vo.getEnableStatus())
				&& PlanConstant.INTEGER_YES.equals(entity.getLinkerStatus())) {
			return CommonResponse.error("操作失败，联系人为离职状态，无法进行账号启用!");
		}
		// This payload tells CoordinationUtil which user, tenant and supplier get the 物资联系人 role.
		JSONObject params = new JSONObject();
		params.put("userId", entity.getSupUserId());
		params.put("tenantId", entity.getTenant());
		params.put("accRole", "物资联系人");
		params.put("accRoleCheck", true);
		params.put("supplierId", entity.getSupplierId());
		// The literal 1 adds the role and 2 removes it, but only for coordinated linkers
		// (coordination "1"). Any other value only changes the stored status. getEnableStatus is
		// unboxed here, so a null status throws.
		if(1 == vo.getEnableStatus() && "1".equals(entity.getCoordination())){
			coordinationUtil.addUserAccRole(params);
		}else if(2 == vo.getEnableStatus() && "1".equals(entity.getCoordination())){
			coordinationUtil.removeUserAccRole(params);
		}
		service.saveOrUpdate(entity,false);
		// Disabling also deletes the entrust rows keyed by this linker's id, after the entity has
		// been saved.
		if(2 == vo.getEnableStatus()){
			entrustService.removeByLinkerId(entity.getId());
		}
		return CommonResponse.success("更新成功",true);
	}

	@PostMapping("/updateTypeId")
	@ResponseBody
	public CommonResponse<Boolean> updateTypeId(@RequestBody MatLinkerVO vo){
		MatLinkerEntity entity = service.selectById(vo.getId());
		entity.setTypeId(vo.getTypeId());
		JSONObject params = new JSONObject();
		params.put("userId", entity.getSupUserId());
		params.put("tenantId", entity.getTenant());
		params.put("accRole", "物资管理员");
		params.put("accRoleCheck", true);
		params.put("supplierId", entity.getSupplierId());
		// typeId 3 grants the 物资管理员 role and 2 revokes it, again only for coordinated linkers; any
		// other typeId is only saved. A null typeId throws when it is unboxed.
		if(3 == vo.getTypeId() && "1".equals(entity.getCoordination())){
			coordinationUtil.addUserAccRole(params);
		}else if(2 == vo.getTypeId() && "1".equals(entity.getCoordination())){
			coordinationUtil.removeUserAccRole(params);
		}
		service.saveOrUpdate(entity,false);
		return CommonResponse.success("更新成功",true);
	}

	/**
	 * 查询参照数据的接口
	 *
	 * @param pageNumber 当前页
	 * @param pageSize 页面尺寸
	 * @param searchObject 过滤对象
	 * @param searchText 过滤内容
	 * @return
	 */
	@RequestMapping(value = "/refUnEnableLinkerData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<MatLinkerVO>> refUnEnableLinkerData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
																				 String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("code");
		fuzzyFields.add("name");
		fuzzyFields.add("mobileLinkPhone");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("date_type", new Parameter("eq", 0));
		// Only disabled linkers, with enableStatus 2, are offered.
		param.getParams().put("enableStatus", new Parameter("eq", 2));
		// queryParam carries only the optional supplierId. When condition has no supplierId it has
		// no filters of its own, and every entrust row that queryList returns is used.
		QueryParam queryParam = new QueryParam();
		if(StringUtils.isNotEmpty(condition)){
			JSONObject _con = JSONObject.parseObject(condition);
			if(_con.containsKey("supplierId")){
				param.getParams().put("supplierId", new Parameter("eq", String.valueOf(_con.get("supplierId"))));
				queryParam.getParams().put("supplierId", new Parameter("eq", String.valueOf(_con.get("supplierId"))));
			}
		}
		List<MatLinkerEntrustEntity> entrustList = entrustService.queryList(queryParam);
		// Linkers that already appear as an entrustId are excluded. For example, entrust rows with
		// entrustId 5, 5 and 7 give not_in [5, 7]. The id filter is added only when this list is
		// non-empty.
		List<Long> entrustIds = entrustList.stream().map(MatLinkerEntrustEntity::getEntrustId).distinct().collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(entrustIds)){
			param.getParams().put("id", new Parameter("not_in", entrustIds));
		}
		// Newest linkers come first.
		param.getOrderMap().put("create_time","desc");
		IPage<MatLinkerEntity> page = service.queryPage(param, false);
		IPage<MatLinkerVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),MatLinkerVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}


}
