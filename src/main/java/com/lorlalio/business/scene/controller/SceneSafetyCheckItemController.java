/*
 * Exposes REST endpoints under "sceneSafetyCheckItem" for creating, editing, deleting, listing and
 * exporting safety check items, all filtered or coded by the caller's tenant from
 * InvocationInfoProxy. Saves enforce item-code uniqueness through service.getByCode, or draw a new
 * code from the bill-code service when none is given. Moving an item to another category also
 * rewrites the category on its check-detail rows. Excel import takes two calls: excelItemImport
 * only parses and validates, returning success and error lists with ids and category fields filled
 * in, and saveImportExcelItem later fills in blank codes in one batch and persists the rows it is
 * sent.
 */
package com.lorlalio.business.scene.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scene.service.ISceneCheckDetailService;
import com.lorlalio.business.scene.service.ISceneSafetyCheckCategoryService;
import com.lorlalio.business.scene.service.ISceneSafetyCheckItemService;
import com.lorlalio.business.zyscene.bean.SceneCheckDetailEntity;
import com.lorlalio.business.zyscene.bean.SceneSafetyCheckCategoryEntity;
import com.lorlalio.business.zyscene.bean.SceneSafetyCheckItemEntity;
import com.lorlalio.business.zyscene.vo.SceneSafetyCheckCategoryVO;
import com.lorlalio.business.zyscene.vo.SceneSafetyCheckItemVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@RestController
@RequestMapping("sceneSafetyCheckItem")
public class SceneSafetyCheckItemController implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Used only to log a failed batch code generation during import save.
	 */
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule code passed to the bill-code service for both single and batch code generation.
	 */
	private static final String BILL_CODE = "SCENE_SAFETY_CHECK_ITEM";
	/**
	 * Bill type checked by billTypeApi.checkQuote before each delete.
	 */
	private static final String BILL_TYPE_CODE = "BT202310000009";

	@Autowired
	private ISceneSafetyCheckItemService service;
	@Autowired
	private ISceneSafetyCheckCategoryService checkCategoryService;
	@Autowired
	private ISceneCheckDetailService checkDetailService;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SceneSafetyCheckItemVO> saveOrUpdate(@RequestBody SceneSafetyCheckItemVO saveOrUpdateVO) {
		SceneSafetyCheckItemEntity entity = null;
		// A null or zero id means create. Any other id is an update of an existing row.
		if (saveOrUpdateVO.getId() == null || saveOrUpdateVO.getId() == 0) {
			entity = BeanMapper.map(saveOrUpdateVO, SceneSafetyCheckItemEntity.class);
			// A blank code is generated remotely. A supplied code must not belong to any stored
			// item.
			if(StringUtils.isBlank(entity.getCode())){
				//自动生成编码
				BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
				CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
				// Returns before anything is written, so a failed code generation leaves no
				// partial row.
				if (!billCode.isSuccess()) {
					return CommonResponse.error("网络异常， 编码生成失败， 请稍后再试");
				}
				entity.setCode(billCode.getData());
			}else{
				SceneSafetyCheckItemEntity dbEntity = service.getByCode(saveOrUpdateVO.getCode());
				if(null != dbEntity){
					return CommonResponse.error("物资编码已存在,请重新填写");
				}
			}
			// New items default to enabled = 1 when the client leaves it unset.
			if(null == entity.getEnabled()){
				entity.setEnabled(1);
			}
		} else {
			SceneSafetyCheckItemEntity dbEntity = service.getByCode(saveOrUpdateVO.getCode());
			// Uniqueness ignores the item's own row. For example, item 5 keeping code "A" passes,
			// but item 5 taking "A" from item 7 is rejected.
			if(null != dbEntity && !dbEntity.getId().equals(saveOrUpdateVO.getId())){
				return CommonResponse.error("检查项编码已存在,请重新填写");
			}
			// Loads the stored row and copies only the editable fields onto it, so other stored
			// columns keep their values.
			entity = service.selectById(saveOrUpdateVO.getId());
			if(null == entity){
				return CommonResponse.error("检查项不存在或已被删除！");
			}
			entity.setEnabled(saveOrUpdateVO.getEnabled());
			entity.setCode(saveOrUpdateVO.getCode());
			entity.setName(saveOrUpdateVO.getName());
			entity.setSequence(saveOrUpdateVO.getSequence());
			entity.setDescription(saveOrUpdateVO.getDescription());

			Long categoryIdOld = entity.getCategoryId();
			Long categoryId = saveOrUpdateVO.getCategoryId();
			String categoryName = saveOrUpdateVO.getCategoryName();
			// Only a real category change touches check details. Every detail row whose
			// checkItemId is this item gets the new category id and name, so existing checks
			// follow the move.
			if(!categoryIdOld.equals(categoryId)){
				LambdaUpdateWrapper<SceneCheckDetailEntity> updateWrapper = new LambdaUpdateWrapper<>();
				updateWrapper.eq(SceneCheckDetailEntity::getCheckItemId, entity.getId());
				updateWrapper.set(SceneCheckDetailEntity::getCheckCategoryId, categoryId);
				updateWrapper.set(SceneCheckDetailEntity::getCheckCategory, categoryName);
				checkDetailService.update(updateWrapper);
			}
			entity.setCategoryId(categoryId);
			entity.setCategoryCode(saveOrUpdateVO.getCategoryCode());
			entity.setCategoryName(categoryName);
		}
		// The detail update above has already run before the item itself is saved.
		service.saveOrUpdate(entity, false);
		SceneSafetyCheckItemVO vo = BeanMapper.map(entity, SceneSafetyCheckItemVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SceneSafetyCheckItemVO> queryDetail(Long id) {
		// Returns whatever selectById gives, mapped to a VO, with no tenant filter applied here.
		SceneSafetyCheckItemEntity entity = service.selectById(id);
		SceneSafetyCheckItemVO vo = BeanMapper.map(entity, SceneSafetyCheckItemVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<Long> ids) {
		// Each id is checked for references first. The first referenced id aborts the call with
		// that service's message, and no ids are removed.
		if(ListUtil.isNotEmpty(ids)){
			for(Long id : ids){
				CommonResponse<String> response = billTypeApi.checkQuote(BILL_TYPE_CODE, id);
				if(!response.isSuccess()){
					return CommonResponse.error("删除失败："+response.getMsg());
				}
			}
		}
		service.removeByIds(ids, true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SceneSafetyCheckItemVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		// Appends to the caller's fuzzy field list so search text also matches these five columns.
		fuzzyFields.add("code");
		fuzzyFields.add("name");
		fuzzyFields.add("description");
		fuzzyFields.add("categoryCode");
		fuzzyFields.add("categoryName");
		// The tenant filter is forced server-side, so clients cannot list another tenant's items.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<SceneSafetyCheckItemEntity> page = service.queryPage(param, false);
		// Rebuilds the page with the same current index, size and total, swapping entity records
		// for VOs.
		IPage<SceneSafetyCheckItemVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SceneSafetyCheckItemVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * When isMustSuc is true a failed response throws BusinessException with errMsg, or a default
	 * message if errMsg is blank. Otherwise the data is returned even from a failed response.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc) {
			if (!resp.isSuccess()) {
				throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
			}
		}
		return resp.getData();
	}

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index 1 with page size -1 is set before queryList, and the rows returned are
		// written as one sheet.
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Limits the export to the organisations returned by findChildrenByParentId for the
		// caller's current org.
		param.getParams().put("orgId", new Parameter("in", iOrgApi
				.findChildrenByParentId(InvocationInfoProxy.getOrgId())
				.getData().stream().map(BaseVO::getId)
				.collect(Collectors.toList())));
		List<SceneSafetyCheckItemEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", list);
		// The template fills from the "records" key in the beans map.
		ExcelExport.getInstance().export("SceneSafetyCheckItem-export.xlsx", beans, response);
	}

	/**
	 * 下载检查项导入模板
	 * @param request
	 * @param response
	 */
	@RequestMapping("/download")
	public void download(HttpServletRequest request, HttpServletResponse response) {
		// The response is prepared before the template file is streamed under the display name
		// below.
		ImportTemplate.initialize(response);
		String downloadTemplate = "safety-check-item-import.xlsx";
		//下载下来的模板名称
		String downloadFileName = "安全检查项导入模板";
		ImportTemplate.templetdownload(request, downloadTemplate, downloadFileName);
	}

	@PostMapping("/excelItemImport")
	public CommonResponse<JSONObject> excelItemImport(HttpServletRequest request) {
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		boolean isFailed = false;
		MultipartFile mf = null;
		List<SceneSafetyCheckItemVO> processList = new ArrayList<>();
		List<SceneSafetyCheckItemVO> successList = new ArrayList<>();
		List<SceneSafetyCheckItemVO> errorList = new ArrayList<>();
		// Exactly one uploaded file is taken, and it must be .xls or .xlsx, or the request fails.
		if (fileMap.size() != 1) {
			return CommonResponse.error("请上传一个Excel文件");
		}
		// With the size check above this runs once, leaving mf as the single uploaded file.
		for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
			mf = entity.getValue();
			String originalFileName = mf.getOriginalFilename();
			String extName = null;
			// Replaces slashes, pipes, colons, question marks, asterisks, quotes, angle brackets
			// and control characters with "_" before the extension is read.
			originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
			originalFileName.replaceAll("00.", "");
			extName = FileUtils.getFileExt(originalFileName, false);
			if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
				isFailed = true;
				break;
			}
		}
		if (isFailed) {
			return CommonResponse.error("文件格式不合法");
		}
		//解析excel文件，每一行为该行各单元格值的列表
		List<List<String>> result = ExcelReader.readExcel(mf);
		// A null or empty sheet skips validation and returns success with two empty lists.
		if (result != null && result.size() > 0) {
			// More than 10000 parsed rows rejects the whole upload before any row is checked.
			if(result.size() > 10000){
				return CommonResponse.error("检查项超过10000条，请分批上传！");
			}
			SceneSafetyCheckItemVO importVO = null;
			List<String> datas = null;
			Map<String, SceneSafetyCheckItemVO> codeCacheMap = new HashMap<>();
			for (int i = 0; i < result.size(); i++) {
				datas = result.get(i);
				importVO = new SceneSafetyCheckItemVO();
				// Ids are assigned at parse time, so the rows returned to the client already carry
				// the id they will be saved with.
				importVO.setId(IdWorker.getId());
				// Columns are fixed by position: the first is the category code, the second the
				// item code, and the third the name.
				importVO.setCategoryCode(datas.get(0));
				importVO.setCode(datas.get(1));
				importVO.setName(datas.get(2));

				// Checks run in order and the first failure wins. A row missing both category code
				// and name reports only the category error.
				if(StringUtils.isBlank(datas.get(0))){
					importVO.setDescription("检查项分类编号为空！");
					errorList.add(importVO);
				}else if(StringUtils.isBlank(datas.get(2))){
					importVO.setDescription("检查项名称为空！");
					errorList.add(importVO);
				}else if(StringUtils.isNotBlank(importVO.getCode()) && codeCacheMap.containsKey(importVO.getCode())){
					importVO.setDescription("检查项编号重复！");
					errorList.add(importVO);
				}else if(StringUtils.isNotBlank(importVO.getCode()) && null != service.getByCode(importVO.getCode())){
					importVO.setDescription("检查项编号已存在！");
					errorList.add(importVO);
				}else{
					//记录编号并加入待处理列表
					codeCacheMap.put(importVO.getCode(), importVO);
					processList.add(importVO);
				}
			}
			//处理检查项分类
			Map<String, SceneSafetyCheckCategoryEntity> categoryCodeMap = new HashMap<>();
			if(CollectionUtils.isNotEmpty(processList)){
				// Distinct category codes are looked up in a single query instead of one per row.
				Set<String> codes = processList.stream().map(SceneSafetyCheckItemVO::getCategoryCode).collect(Collectors.toSet());
				List<SceneSafetyCheckCategoryEntity> categoryList = checkCategoryService.queryByCodes(new ArrayList<>(codes));
				if(CollectionUtils.isNotEmpty(categoryList)){
					categoryCodeMap = categoryList.stream().collect(Collectors.toMap(SceneSafetyCheckCategoryEntity::getCode, categoryEntity -> categoryEntity));
				}
				SceneSafetyCheckCategoryEntity category = null;
				for(SceneSafetyCheckItemVO item : processList){
					category = categoryCodeMap.get(item.getCategoryCode());
					// Rows whose category code matches no stored category move to the error list.
					// The rest get the category id and name and count as successes.
					if(null == category){
						item.setDescription("所属分类不存在！");
						errorList.add(item);
					}else{
						item.setCategoryId(category.getId());
						item.setCategoryName(category.getName());
						successList.add(item);
					}
				}
			}
		}
		// Nothing is persisted by this endpoint. The client only receives the classified rows.
		JSONObject json = new JSONObject();
		json.put("successList", successList);
		json.put("errorList", errorList);
		return CommonResponse.success(json);
	}

	@PostMapping("/saveImportExcelItem")
	public CommonResponse<String> saveImportExcelItem(@RequestBody List<SceneSafetyCheckItemVO> importVOS) {
		// An empty or null list is rejected before any code is generated.
		if(ListUtil.isEmpty(importVOS)){
			return CommonResponse.error("导入的数据为空！");
		}
		//导入数据处理编码逻辑
		List<SceneSafetyCheckItemVO> noCodeItems = importVOS.stream().filter(item -> StringUtils.isBlank(item.getCode())).collect(Collectors.toList());
		if(CollectionUtils.isNotEmpty(noCodeItems)){
			// Asks for exactly as many codes as there are blank items, in a single call.
			CommonResponse<List<String>> codeResp = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid(), noCodeItems.size());
			if(!codeResp.isSuccess()){
				logger.error("质量检查项编码生成失败, {}", JSONObject.toJSONString(codeResp));
				return CommonResponse.error("保存失败，自动生成编码失败！");
			}
			List<String> codes = codeResp.getData();
			// Codes are assigned by position in list order. With items [A, blank, blank], the two
			// generated codes go to the second and third items.
			for(int i=0; i<codes.size(); i++){
				noCodeItems.get(i).setCode(codes.get(i));
			}
		}
		// Every item in the request is mapped and saved together, including those that kept their
		// own codes.
		service.saveOrUpdateBatch(BeanMapper.mapList(importVOS,SceneSafetyCheckItemEntity.class), importVOS.size(), false);
		return CommonResponse.success("保存成功！");
	}


	/**
	 * 分页查询检查项参照数据
	 * @param pageNumber
	 * @param pageSize
	 * @param searchText
	 * @return
	 */
	@RequestMapping(value = "/refSceneQualityCheckItemData", method = RequestMethod.GET)
	public CommonResponse<IPage<SceneSafetyCheckItemVO>> refSceneQualityCheckItemData(@RequestParam(defaultValue = "1") Integer pageNumber,
															   @RequestParam(defaultValue = "10") Integer pageSize,
															   @RequestParam(required = false) String relyCondition,
															   @RequestParam(required = false) String condition,
															   @RequestParam(required = false) String searchObject,
															   @RequestParam(required = false) String searchText) {
		QueryParam param = new QueryParam();
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("code");
		fuzzyFields.add("name");
		fuzzyFields.add("description");
		fuzzyFields.add("categoryCode");
		fuzzyFields.add("categoryName");
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		//按所选分类过滤
		if (StringUtils.isNotBlank(relyCondition)) {
			// Takes the text after the first "=" as the category id. For example, "categoryId=42"
			// yields 42.
			Long categoryId = Long.parseLong(relyCondition.split("=")[1]);
			List<SceneSafetyCheckCategoryVO> materialCategoryVos = checkCategoryService.queryAllByPid(categoryId);
			// An empty result from queryAllByPid fails the request instead of returning unfiltered
			// items.
			if (CollectionUtils.isEmpty(materialCategoryVos)){
				return CommonResponse.error("当前分类信息获取失败！");
			}
			// Items are limited to the category ids returned for the chosen category.
			param.getParams().put("category_id", new Parameter("in", materialCategoryVos.stream().map(BaseVO::getId).collect(Collectors.toList())));
		}
		IPage<SceneSafetyCheckItemEntity> page = service.queryPage(param, false);
		// Same entity-to-VO page conversion as queryList, keeping the current index, size and
		// total.
		IPage<SceneSafetyCheckItemVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SceneSafetyCheckItemVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
