/*
 * Spring REST controller under "materialCategory" that maintains a tree of material categories and
 * the properties and property values attached to them, delegating storage, tree queries, code
 * generation and ERP pushes to the injected services. Each category stores its ancestry as
 * innerCode, a "|"-separated chain of ids from the top category down to itself, which the search,
 * leaf-node and import code split or build. Saving validates property and value sequences before
 * any code is assigned, then reloads the saved row through queryDetail for the response. Excel
 * import is a two-call flow: excelImport only parses and classifies rows, and the client must send
 * the success rows back to saveImportExcelCategory to persist them. The controller keeps no
 * mutable state of its own.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.cons.enums.ZDSMaterialCommonEnums;
import com.lorlalio.business.zdsmaterial.erp.vo.DataPushErpParam;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertyEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertySubItemEntity;
import com.lorlalio.business.zdsmaterial.material.service.IInvalidMatExaminerService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryPropertyService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryPropertySubItemService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertySubItemVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.core.util.ResultAsTree;
import com.lorlalio.support.idworker.util.IdWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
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
@RequestMapping("materialCategory")
public class MaterialCategoryController {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillCodeApi billCodeApi;


	/**
	 * Rule key sent to the remote bill code API whenever a category needs a code and no parent
	 * code is supplied, both in saveOrUpdate and in saveImportExcelCategory.
	 */
	private static final String BILL_CODE = "ZDS_MASTERIAL_CATEGORY";

	@Autowired
	private IMaterialCategoryService service;

	@Autowired
	private IMaterialService materialService;

	@Autowired
	private IMaterialCategoryPropertySubItemService materialCategoryPropertySubItemService;

	@Autowired
	private IMaterialCategoryPropertyService propertyService;

	@Autowired
	private IInvalidMatExaminerService invalidMatExaminerService;


	/**
	 * 新增或修改物料分类的pc端接口
	 *
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<MaterialCategoryVO> saveOrUpdate(@RequestBody MaterialCategoryVO saveOrUpdateVO) {
		// The sequence checks below read and fill the mapped entity's lists rather than the VO's,
		// so the sequences assigned here are the ones that get saved.
		MaterialCategoryEntity entity = BeanMapper.map(saveOrUpdateVO, MaterialCategoryEntity.class);
		//验证属性及属性值排序是否重复，没有排序号的默认排在最后
		if (entity.getPropertyFlag() == 1 && CollectionUtils.isNotEmpty(entity.getPropertyList())) {
			// Highest explicit sequence among the kept properties; it starts at 0, so when no
			// property has a sequence the unnumbered ones are given 1, 2, 3 and so on.
			Integer maxSequence = 0;
			List<MaterialCategoryPropertyEntity> empSeq = new ArrayList<>();
			Map<Integer, List<MaterialCategoryPropertyEntity>> propertySequenceMap = new HashMap<>();
			for (MaterialCategoryPropertyEntity property : entity.getPropertyList()) {
				// Rows the client marked "del" are skipped, so they can neither clash with a live
				// sequence nor receive a new one.
				if ("del".equals(property.getRowState())) continue;

				if (CollectionUtils.isNotEmpty(property.getItemList())) {
					// Each property's values are checked before the property's own sequence, and
					// the first property whose values share a sequence ends the request; on
					// success the call has also numbered that property's unnumbered values.
					String itemCheckMsg = checkPropertyItem(property.getItemList());
					if (StringUtils.isNotBlank(itemCheckMsg))
						return CommonResponse.error("属性【" + property.getName() + "】下存在序号重复的属性值【" + itemCheckMsg + "】");
				}

				if (null == property.getSequence()) {
					empSeq.add(property);
					continue;
				}

				if (maxSequence < property.getSequence()) maxSequence = property.getSequence();
				// Properties are grouped by sequence; any group holding more than one property is
				// a clash.
				if (!propertySequenceMap.containsKey(property.getSequence()))
					propertySequenceMap.put(property.getSequence(), new ArrayList<>());
				propertySequenceMap.get(property.getSequence()).add(property);
			}

			// Example: A(1), B(2), C(1) gives groups {1:[A,C], 2:[B]}, so the error names "A、C".
			String repeatPropertyNames = propertySequenceMap.values().stream().filter(item -> item.size() > 1).flatMap(Collection::stream)
					.map(item -> item.getName()).collect(Collectors.joining("、"));

			if (StringUtils.isNotBlank(repeatPropertyNames)) return CommonResponse.error("存在排序重复的属性：【" + repeatPropertyNames + "】");

			if (!empSeq.isEmpty()) {
				for (MaterialCategoryPropertyEntity property : empSeq) {
					// Runs only after the duplicate check passes; with a highest sequence of 3 and
					// two unnumbered properties they get 4 and 5, in list order.
					property.setSequence(++maxSequence);
				}
			}
		}

		// A null or zero id is treated as a new category.
		if (null == entity.getId() || 0 == entity.getId()) {

			// A blank code is generated: from the parent code through the service when one is
			// given, otherwise from the remote bill code API.
			if (StringUtils.isBlank(entity.getCode()) ) {
				String billCode = null;
				if (StringUtils.isNotBlank(saveOrUpdateVO.getParentCode())) {
					billCode = service.generateBillCode(saveOrUpdateVO.getParentCode());
				}else {

					BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
					CommonResponse<String> billCodeResp = billCodeApi.generateBillCode(billCodeParam);
					// A failed remote call aborts with a BusinessException instead of saving a
					// category without a code.
					if (!billCodeResp.isSuccess()) {
						throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
					}
					billCode = billCodeResp.getData();
				}
				entity.setCode(billCode);

			}else {
				//检测分类编码重复
				MaterialCategoryEntity codeDbEntity = service.selectByCode(entity.getCode());
				if (null != codeDbEntity) return CommonResponse.error("分类编码已存在,请重新填写");
			}

			// Categories created here get source type "2" and a random UUID as source id;
			// excelImport marks rows that have a parent code with "1".
			entity.setSourceType("2");
			entity.setSourceId(UUID.randomUUID().toString());

		} else {
			//检测分类编码重复
			MaterialCategoryEntity codeDbEntity = service.selectByCode(entity.getCode());
			// On update the same code is allowed only when the row holding it is this category
			// itself.
			if (null != codeDbEntity && !codeDbEntity.getId().equals(entity.getId())){ return CommonResponse.error("分类编码已存在,请重新填写"); }

		}
		service.saveOrUpdateCategory(entity);
		// The response is built by re-reading the row through queryDetail, so it carries the
		// stored ordering, the property values and the old* snapshot fields, using the id the
		// entity holds after saveOrUpdateCategory returns.
		return CommonResponse.success("保存或修改单据成功！", queryDetail(entity.getId()).getData());
	}

	/**
	 * Applies the same rule as the property loop to one property's values: returns the "、"-joined
	 * names of values sharing a sequence, or null after numbering unnumbered values from the
	 * highest sequence plus one. It changes the passed items in place.
	 */
	private String checkPropertyItem(List<MaterialCategoryPropertySubItemEntity> itemList) {
		Integer maxSequence = 0;
		List<MaterialCategoryPropertySubItemEntity> empSeq = new ArrayList<>();
		Map<Integer, List<MaterialCategoryPropertySubItemEntity>> propertySequenceMap = new HashMap<>();
		for (MaterialCategoryPropertySubItemEntity item : itemList) {
			if ("del".equals(item.getRowState())) continue;

			if (null == item.getSequence()) {
				empSeq.add(item);
				continue;
			}

			if (maxSequence < item.getSequence()) maxSequence = item.getSequence();
			if (!propertySequenceMap.containsKey(item.getSequence()))
				propertySequenceMap.put(item.getSequence(), new ArrayList<>());
			propertySequenceMap.get(item.getSequence()).add(item);
		}

		String repeatPropertyNames = propertySequenceMap.values().stream().filter(item -> item.size() > 1).flatMap(Collection::stream)
				.map(item -> item.getName()).collect(Collectors.joining("、"));
		// Returning here skips the numbering, so values are numbered only when there is no clash.
		if (StringUtils.isNotBlank(repeatPropertyNames)) return repeatPropertyNames;

		if (!empSeq.isEmpty()) {
			for (MaterialCategoryPropertySubItemEntity item : empSeq) {
				item.setSequence(++maxSequence);
			}
		}
		return null;
	}

	/**
	 * 根据上级分类编码生成分类编码的接口
	 *
	 * @param code
	 * @return
	 */
	@GetMapping("/generateBillCode")
	public CommonResponse<String> generateBillCode(String code) {
		// The code is passed to the service unchecked; the service derives the child code from it.
		String billCode = service.generateBillCode(code);
		return CommonResponse.success("编码生成成功！", billCode);
	}

	/**
	 * 接收多个物料分类的编码(逗号分隔)，返回其下所有叶子节点分类的ID
	 *
	 * @param codes
	 * @return
	 */
	@PostMapping("/findAllLeafIdsByCodes")
	public CommonResponse<List<Long>> findAllLeafIdsByCategoryIds(@RequestBody String codes) {
		// The raw request body is split on commas without trimming, so "A01,A02" gives two codes
		// but "A01, A02" gives " A02".
		List<String> codeList = Arrays.asList(codes.split(","));
		List<MaterialCategoryEntity> categoryVOS = service.queryByCodes(codeList);

		// Only the ids of the leaf categories found under the matched categories are returned.
		List<MaterialCategoryEntity> childList = service.getAllLeafByPids(categoryVOS.stream().map(MaterialCategoryEntity::getId).collect(Collectors.toList()), 1);

		return CommonResponse.success(childList.stream().map(MaterialCategoryEntity::getId).collect(Collectors.toList()));
	}


	/**
	 * 更新物料分类启停用状态的pc端接口
	 *
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/updateEnabledStatus", method = RequestMethod.POST)
	public CommonResponse<String> updateEnabled(@RequestBody MaterialCategoryVO saveOrUpdateVO) {
		// The stored row is loaded and only its enabled value replaced, so other fields in the
		// request body are ignored.
		MaterialCategoryEntity dbEntity = service.selectById(saveOrUpdateVO.getId());
		dbEntity.setEnabled(saveOrUpdateVO.getEnabled());
		service.updateEnabledStatus(dbEntity);
		return CommonResponse.success("更新成功");
	}

	/**
	 * 根据id查询一条物料分类信息的pc端接口
	 *
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<MaterialCategoryVO> queryDetail(Long id) {
		// Sort rule for the "propertyList" child collection: sequence, then id, both ascending;
		// the LinkedHashMap keeps that priority order.
		Map<String, LinkedHashMap<String, String>> subOrderMap = new HashMap<>();
		LinkedHashMap<String, String> subTabOrderMap = new LinkedHashMap<>();
		subTabOrderMap.put("sequence", "asc");
		subTabOrderMap.put("id", "asc");
		subOrderMap.put("propertyList", subTabOrderMap);

		MaterialCategoryEntity entity = service.selectById(id, subOrderMap);
		MaterialCategoryVO vo = BeanMapper.map(entity, MaterialCategoryVO.class);

		List<MaterialCategoryVO> children = service.queryAllByPid(id,ZDSMaterialCommonEnums.停启用_启用.getCode());
		// leafFlag is set true exactly when the enabled-category query for this id returns one
		// row.
		vo.setLeafFlag(children.size() == 1);

		if (CollectionUtils.isNotEmpty(vo.getPropertyList())) {
			// The old* fields copy the values as loaded, so the client can compare them with the
			// values a user edits.
			vo.getPropertyList().stream().forEach(item -> {
				item.setOldName(item.getName());
				item.setOldSequence(item.getSequence());
				item.setOldEnabled(item.getEnabled());
				item.setOldProductCodeFlag(item.getProductCodeFlag());
			});
		}
		// All property values of the category are fetched in one call, grouped by property id
		// string and attached to the matching properties.
		List<MaterialCategoryPropertySubItemVO> subVos = materialCategoryPropertySubItemService.getAllByCategoryId(id);

		if (CollectionUtils.isNotEmpty(subVos)) {

			Map<String, List<MaterialCategoryPropertySubItemVO>> subMap = subVos.stream().map(item -> {
				item.setOldName(item.getName());
				item.setOldProductCode(item.getProductCode());
				return item;
			}).collect(Collectors.groupingBy(item -> item.getPropertyId().toString()));

			// Properties with no values in the map keep whatever itemList the mapping gave them.
			vo.getPropertyList().stream().filter(item -> subMap.containsKey(item.getId().toString())).forEach(item -> {
				item.setItemList(subMap.get(item.getId().toString()).stream().sorted(new Comparator<MaterialCategoryPropertySubItemVO>() {
					@Override
					public int compare(MaterialCategoryPropertySubItemVO o1, MaterialCategoryPropertySubItemVO o2) {
						// Values within each property are ordered by ascending sequence.
						return o1.getSequence() - o2.getSequence();
					}
				}).collect(Collectors.toList()));
			});
		}
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除物料分类的接口，分类及其下级分类下存在物料时不允许删除
	 *
	 * @param ids
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<Long> ids) {
		// A null or empty id list returns success without touching anything.
		if (ListUtil.isNotEmpty(ids)) {
			// The ids are expanded to their descendants so that a material anywhere in a subtree
			// blocks the delete; the error lists the distinct category names of the blocking
			// materials.
			List<Long> categoryIds = service.queryChildrenIdsByPIds(ids);
			List<MaterialVO> materialList = materialService.queryListByCategoryId(categoryIds);
			if (CollectionUtils.isNotEmpty(materialList)){
				Set<String> categoryNames = materialList.stream().map(MaterialVO::getCategoryName).collect(Collectors.toSet());
				return CommonResponse.error("分类【"+StringUtils.join(categoryNames,",")+"】下存在物料明细，不允许删除");
			}
			// The removal is called with the requested ids, not with the expanded descendant list.
			service.removeByIds(ids, false);
		}
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 根据前端传递的查询条件进行查询的接口
	 *
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {
		JSONObject jsonObject = new JSONObject();
		Map<String, Object> condition = new HashMap<>();
		Map<String, Parameter> params = param.getParams();
		// A search text matches category names with LIKE, ordered by inner_code, and the result is
		// narrowed to matches, their descendants and their ancestors.
		if (StringUtils.isNotBlank(param.getSearchText())) {
			QueryWrapper<MaterialCategoryEntity> query = new QueryWrapper<>();
			query.like("name", param.getSearchText());
			query.orderByAsc("inner_code");
			List<MaterialCategoryEntity> searchList = service.list(query);
			if (CollectionUtils.isEmpty(searchList)) {
				jsonObject.put("data", new ArrayList<>());
				return CommonResponse.success("查询成功", jsonObject);
			}
			// The map keeps at most one match per key; the ids of its values are the parents whose
			// descendants are fetched next.
			Map<String, MaterialCategoryEntity> innerCodeMap = new HashMap<>();
			for (MaterialCategoryEntity m : searchList) {
				if (!innerCodeMap.containsKey(m.getInnerCode().split("\\|")[0]))
					innerCodeMap.put(m.getInnerCode(), m);
			}
			List<Long> pids = innerCodeMap.values().stream().map(MaterialCategoryEntity::getId).collect(Collectors.toList());
			List<Long> childrenIds = service.queryChildrenIdsByPIds(pids);
			for (MaterialCategoryEntity m : searchList) {
				// Every id on each match's innerCode path is added, so the tree shows the route
				// from the top to the match; "10|20|30" adds 10, 20 and 30.
				for (String idStr : m.getInnerCode().split("\\|")) {
					if (!childrenIds.contains(Long.valueOf(idStr)))
						childrenIds.add(Long.valueOf(idStr));
				}
			}
			condition.put("ids", childrenIds);
		}

		// leafNode is replaced by an "includeIds" filter holding every enabled category under the
		// node's top category, and then removed so it is not passed on as a raw condition.
		if (null != params.get("leafNode")) {
			//按节点所在顶级分类查询其下所有启用分类
			MaterialCategoryEntity leftNode = service.selectById(Long.valueOf(params.get("leafNode").getValue().toString()));
			if (null != leftNode) {
				// The first innerCode segment is the top category's id; "10|20|30" gives 10.
				Long topId = Long.valueOf(leftNode.getInnerCode().split("\\|")[0]);
				List<MaterialCategoryVO> categorys = service.queryAllByPid(topId,ZDSMaterialCommonEnums.停启用_启用.getCode());
				params.put("includeIds", new Parameter("in", categorys.stream().map(MaterialCategoryVO::getId).collect(Collectors.toList())));
			}
			params.remove("leafNode");
		}

		// Only getValue() of each remaining parameter is copied into the flat condition map the
		// service receives.
		for (String key : params.keySet()) {
			condition.put(key, params.get(key).getValue());
		}
		// Set after the client parameters, so it overrides any tenantId key the client sent.
		condition.put("tenantId", InvocationInfoProxy.getTenantid());
		List<Map> resultMapList = service.queryListMap(condition);
		resultMapList.forEach(l -> {
			// String.valueOf lets a numeric 0 or a string "0" both match; these rows get an empty
			// children list so the tree shows them as expandable.
			if ("0".equals(String.valueOf(l.get("leafFlag"))))
				l.put("children", new ArrayList<>());
		});
		jsonObject.put("data", ResultAsTree.createTreeData(resultMapList));
		return CommonResponse.success("查询成功", jsonObject);
	}

	@GetMapping("/lazyCategoryTree")
	public List<Map<String,Object>> lazyCategoryTree(@RequestParam(required = false) String condition,
													 @RequestParam(required = false) Long pid,
													 @RequestParam(required = false) String propertyFlag,
													 @RequestParam(required = false) String searchText) {
		// Lazy tree: pid limits the query to one parent, and the tenant is always taken from the
		// invocation context.
		Map<String, Object> params = new HashMap<>();
		params.put("tenantId", InvocationInfoProxy.getTenantid());
		if (StringUtils.isNotBlank(searchText)) {
			params.put("searchText", searchText);
		}
		if (null != pid) {
			params.put("parentId", pid);
		}
		if (StringUtils.isNotBlank(propertyFlag)) {
			params.put("propertyFlag", propertyFlag);
		}

		// topCategory and secCategory are set to true whenever the key is present, whatever its
		// value; a propertyFlag inside condition overrides the propertyFlag request parameter.
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject _con = JSONObject.parseObject(condition);
			if (null != _con.get("topCategory")) {
				params.put("topCategory", true);
			}
			if (null != _con.get("secCategory")) {
				params.put("secCategory", true);
			}
			if (null != _con.get("propertyFlag")) {
				params.put("propertyFlag", _con.get("propertyFlag"));
			}
			if (null != _con.get("enabled")) {
				params.put("enabled", _con.get("enabled"));
			}
		}

		List<MaterialCategoryVO> dataList = service.queryList(params);
		List<Map> map = BeanMapper.mapList(dataList, Map.class);
		map.forEach(l -> {
			// Non-leaf rows get an empty children list and isLeaf false so the client can load
			// them on expand; leaves get null children.
			if (l.get("leafFlag").equals(false)) {
				l.put("children", new ArrayList<>());
				l.put("isLeaf", false);
			} else {
				l.put("isLeaf", true);
				l.put("children", null);
			}

			if (StringUtils.isNotBlank(searchText)) {
				// While searching, parentId is cleared so every match becomes a root, since its
				// parent may not be in the result.
				l.put("parentId", null);
			}
		});
		return ResultAsTree.createTreeData(map);
	}

	/**
	 * Unwraps a remote response's data; when isMustSuc is true and the call failed it throws,
	 * using errMsg or a default message if errMsg is blank.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess())
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		return resp.getData();
	}

	/**
	 * 参照-物料分类
	 *
	 * @param pageNumber
	 * @param pageSize
	 * @param searchText
	 * @return
	 */
	@RequestMapping(value = "/refMaterialCategoryData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<MaterialCategoryVO>> refMaterialCategoryData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject,
																			 String searchText) {
		// Reference lookup: fuzzy search over code and name, paged, limited to the current tenant.
		QueryParam param = new QueryParam();
		param.getFuzzyFields().add("code");
		param.getFuzzyFields().add("name");
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		if (StringUtils.isNotEmpty(condition)) {
			JSONObject _con = JSONObject.parseObject(condition);
			if (null != _con.get("topCategory")) {
				// Any topCategory key adds a raw SQL condition that keeps only categories without
				// a parent.
				param.getParams().put("parentId", new Parameter("sql", "parent_id is null"));
			}
		}

		IPage<MaterialCategoryEntity> page = service.queryPage(param, false);
		// Paging metadata is copied into a new page whose records are the entities mapped to VOs.
		IPage<MaterialCategoryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialCategoryVO.class));

		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 * 物料分类的模板下载
	 *
	 * @param request、response
	 */
	@RequestMapping("/download")
	public void download(HttpServletRequest request, HttpServletResponse response) {
		// The response is initialized before the template file is streamed to it.
		ImportTemplate.initialize(response);
		ImportTemplate.templetdownload(request, "zdsmaterial-category-import.xlsx", "材料分类导入模板");
	}

	/**
	 * 物料分类excel文件导入接口
	 *
	 * @param request
	 * @return
	 */
	@PostMapping("/excelImport")
	public CommonResponse<JSONObject> excelImport(HttpServletRequest request) {

		// The cast assumes the request arrived as multipart.
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		boolean isFailed = false;
		MultipartFile mf = null;

		List<MaterialCategoryVO> successList = new ArrayList<>();
		List<MaterialCategoryVO> processList = new ArrayList<>();
		List<MaterialCategoryVO> errorList = new ArrayList<>();

		// Each uploaded file's extension is checked and the loop stops at the first non-Excel one;
		// mf ends as the last file visited, and only that file is read.
		for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
			mf = entity.getValue();
			String originalFileName = mf.getOriginalFilename();
			String extName = null;
			// 替换文件名中的特殊字符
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

		// 读取Excel
		List<List<String>> result = ExcelReader.readExcel(mf);
		if (result != null && result.size() > 0) {
			// More than 10000 rows rejects the whole file, with nothing classified.
			if(result.size() > 10000){
				return CommonResponse.error("分类数据超过10000条，请分批上传！");
			}
			Map<String, MaterialCategoryVO> codeMapCache = new HashMap<>();
			MaterialCategoryVO importVo = null;
			// First pass: rows with a blank code or a code repeated earlier in the file go to
			// errorList, so the first occurrence of a code wins; codeMapCache maps code to row.
			for (int i = 0; i < result.size(); i++) {
				List<String> datas = result.get(i);
				importVo = new MaterialCategoryVO();
				importVo.setId(IdWorker.getId());

				importVo.setCode(datas.get(0));
				importVo.setParentCode(datas.get(1));
				importVo.setName(datas.get(2));
				//分类编码非空判定
				if (StringUtils.isBlank(datas.get(0))) {
					importVo.setDescription("分类编码为空！");
					errorList.add(importVo);
					continue;
				}
				//分类编码重复判定
				if (codeMapCache.containsKey(importVo.getCode())){
					importVo.setDescription("分类名称重复！");
					errorList.add(importVo);
					continue;
				}
				importVo.setId(com.baomidou.mybatisplus.core.toolkit.IdWorker.getId());
				// Accepted rows default to enabled 1 and take the current user, time and tenant.
				importVo.setEnabled(1);
				importVo.setCreateUserCode(InvocationInfoProxy.getUsercode());
				importVo.setCreateTime(new Date());
				importVo.setTenantId(InvocationInfoProxy.getTenantid());
				processList.add(importVo);
				codeMapCache.put(importVo.getCode(), importVo);
			}

			if (ListUtil.isNotEmpty(processList)) {
				// Codes that already exist in the database are moved from processList and
				// codeMapCache to errorList.
				List<MaterialCategoryEntity> codeList = service.queryByCodes(new ArrayList<>(codeMapCache.keySet()));
				// Parent codes are looked up in the database in one query and indexed by code.
				Set<String> pCodes = processList.stream().map(MaterialCategoryVO::getParentCode).collect(Collectors.toSet());
				Map<String, MaterialCategoryEntity> parentCodeMap = new HashMap<>();
				if (CollectionUtils.isNotEmpty(pCodes)) {
					List<MaterialCategoryEntity> parentListByCode = service.queryByCodes(new ArrayList<>(pCodes));
					if (CollectionUtils.isNotEmpty(parentListByCode)) {
						parentCodeMap = parentListByCode.stream().collect(Collectors.toMap(MaterialCategoryEntity::getCode, item -> item));
					}
				}
				if (CollectionUtils.isNotEmpty(codeList)) {
					for (MaterialCategoryEntity repeatCode : codeList) {
						importVo = codeMapCache.get(repeatCode.getCode());
						codeMapCache.remove(repeatCode.getCode());
						processList.remove(importVo);
						importVo.setDescription("分类名称重复！");
						errorList.add(importVo);
					}
				}

				// Second pass: a database parent is preferred, otherwise a parent earlier in the
				// file whose innerCode is already set. A parent row therefore must come above its
				// children: P (id 5, no parent) gets "5", then C (id 7, parent P) gets "5|7"; if C
				// came first it would fail.
				for (MaterialCategoryVO item : processList) {
					if (StringUtils.isNotBlank(item.getParentCode())) {
						if (parentCodeMap.containsKey(item.getParentCode())){
							item.setInnerCode(parentCodeMap.get(item.getParentCode()).getInnerCode()+"|" + item.getId());
							item.setParentId(parentCodeMap.get(item.getParentCode()).getId());
						}
						else if (codeMapCache.containsKey(item.getParentCode()) && null != codeMapCache.get(item.getParentCode()).getInnerCode()){
							item.setInnerCode(codeMapCache.get(item.getParentCode()).getInnerCode()+"|" + item.getId());
							item.setParentId(codeMapCache.get(item.getParentCode()).getId());
						}
						// Source type "1" is set only on rows that name a parent code.
						item.setSourceType("1");
						// A row whose parent was not resolved goes to errorList and is left out of
						// successList.
						if (null==item.getParentId()){
							item.setDescription("父分类编码对应分类不存在！");
							errorList.add(item);
							continue;
						}
					}else{
						// A row without a parent code becomes a top category whose innerCode is
						// just its own id.
						item.setInnerCode(item.getId().toString());
					}
					successList.add(item);
				}
			}
		}

		// Nothing is saved here; the client posts successList to saveImportExcelCategory.
		JSONObject json = new JSONObject();
		json.put("successList", successList);
		json.put("errorList", errorList);
		return CommonResponse.success(json);
	}

	/**
	 * 保存excel文件成功的记录
	 *
	 * @param saveImportVos
	 * @return
	 */
	@PostMapping("/saveImportExcelCategory")
	public CommonResponse<String> saveImportExcelCategory(@RequestBody List<MaterialCategoryVO> saveImportVos) {
		if (ListUtil.isEmpty(saveImportVos)) {
			return CommonResponse.error("导入的数据为空！");
		}

		// Rows without a code get one from the remote API one at a time; the first failure throws
		// before anything is saved.
		saveImportVos.stream().filter(item -> StringUtils.isBlank(item.getCode())).forEach(item -> {
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), item);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			if (billCode.isSuccess()) {
				item.setCode(billCode.getData());
			} else {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		});

		List<MaterialCategoryEntity> saveList = BeanMapper.mapList(saveImportVos, MaterialCategoryEntity.class);
		// The batch size equals the list size, so all rows go in one batch.
		service.saveOrUpdateBatch(saveList, saveList.size(), false);
		return CommonResponse.success("保存成功！");
	}

	/**
	 * 获取分类信息及其属性和属性值
	 *
	 * @param categoryId
	 * @param enabled
	 * @return
	 */
	@GetMapping("/getCategoryProperties")
	public CommonResponse<MaterialCategoryVO> getCategoryProperties(@RequestParam Long categoryId,
																	@RequestParam(required = false, defaultValue = "1") Integer enabled,
																	@RequestParam(required = false, defaultValue = "false") Boolean includeUnValid) {
		MaterialCategoryEntity category = service.selectById(categoryId);
		MaterialCategoryVO resp = BeanMapper.map(category, MaterialCategoryVO.class);

		// The property list is replaced with the service's properties and values, filtered by
		// enabled (default 1) and includeUnValid (default false).
		resp.setPropertyList(propertyService.getAllPropertiesAndValue(categoryId, enabled, includeUnValid));
		return CommonResponse.success(resp);
	}

	@GetMapping("/getInvalidMaterialCategoryTree")
	public CommonResponse<List<Map<String,Object>>> getInvalidMaterialCategoryTree(@RequestParam(required = false) String categoryName) {
		List<Map> map =new ArrayList<>();
		// The current employee's category ids are intersected with the categories holding invalid
		// materials (optionally filtered by name), and the survivors are expanded by the service
		// into a tree; an empty result at any step gives an empty tree.
		List<Long> categoryIds = invalidMatExaminerService.getLastCategoryIdsByEmpId(Long.valueOf(InvocationInfoProxy.getEmployeeId()));
		if (CollectionUtils.isNotEmpty(categoryIds)){
			List<Long> childIds = materialService.getAllInvalidMaterialCategoryIds(categoryName);
			if (CollectionUtils.isNotEmpty(childIds)){
				// retainAll narrows childIds in place to ids present in both lists.
				childIds.retainAll(categoryIds);
				if (CollectionUtils.isNotEmpty(childIds)){
					List<MaterialCategoryVO> allCategory = service.queryCategoryListByChildren(childIds);
					map = BeanMapper.mapList(allCategory, Map.class);
				}
			}
		}
		return CommonResponse.success(ResultAsTree.createTreeData(map));
	}

	@GetMapping("/getAllCategoryByLeafNodeId")
	public CommonResponse<List<Map<String,Object>>> getAllCategoryByLeafNodeId(@RequestParam Long categoryId) {
		List<MaterialCategoryEntity> categoryList = service.getAllCategoryByLeafNodeId(categoryId);
		return CommonResponse.success(ResultAsTree.createTreeData(BeanMapper.mapList(categoryList, Map.class)));
	}

	@PostMapping("materialCategorySync")
	public CommonResponse<String> materialCategorySync(@RequestBody JSONObject param) {
		//查询时间：{"startDate":"","endDate":""} 不传默认同步前一天
		String startDate = (null != param.get("startDate")) ? param.getString("startDate") : null;
		String endDate = (null != param.get("endDate")) ? param.getString("endDate") : null;

		if (StringUtils.isBlank(startDate) && StringUtils.isBlank(endDate)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			startDate = sdf.format(DateUtil.addDays(new Date(), -1));
			endDate = startDate + " 23:59:59";
			startDate = startDate + " 00:00:00";
		}

		Map<String, Object> queryParams = new HashMap<>();
		queryParams.put("startDate", startDate);
		queryParams.put("endDate", endDate);
		// An optional categoryIds JSON array is passed through unchanged to the sync.
		if (null != param.get("categoryIds")) {
			queryParams.put("categoryIds", param.getJSONArray("categoryIds"));
		}

		service.syncToErp(queryParams);
		return CommonResponse.success("物料分类同步ERP任务执行成功!");
	}

	@PostMapping("/updateCoordination")
	@ResponseBody
	public CommonResponse<String> updateCoordination(@RequestBody MaterialCategoryVO materialCategoryVO) {

		// The whole VO is handed to the service, and success is returned unless it throws.
		service.updateCoordination(materialCategoryVO);

		return CommonResponse.success("操作成功！");
	}

	/**
	 * 获取分类及其所有子分类
	 * @return
	 */
	@GetMapping("/getCategoryTree")
	public CommonResponse<List<Map<String,Object>>> getCategoryTree(@RequestParam Long categoryId) {
		// Enabled categories under the given id, shaped into a tree.
		List<MaterialCategoryVO> categoryVOS = service.queryAllByPid(categoryId,ZDSMaterialCommonEnums.停启用_启用.getCode());
		List<Map> map = BeanMapper.mapList(categoryVOS, Map.class);
		return CommonResponse.success(ResultAsTree.createTreeData(map));
	}

	/**
	 * 通过id集合查询各分类的直接上级分类
	 * @param categoryIds
	 * @return
	 */
	@PostMapping("/getDirectParentCategoryIds")
	public CommonResponse<JSONObject> getDirectParentCategoryIds(@RequestBody List<Long> categoryIds) {
		// Maps each requested id, as a string, to its direct parent VO, or to null for a category
		// without a parent or whose parent was not found.
		JSONObject resp = new JSONObject();
		List<MaterialCategoryVO> childs = service.getAllByIds(categoryIds);

		// Parent ids are deduplicated through a Set so all parents are fetched in one call.
		List<Long> parentIds = new ArrayList<>(childs.stream().filter(item->null!=item.getParentId()).map(MaterialCategoryVO::getParentId).collect(Collectors.toSet()));
		Map<Long, MaterialCategoryVO> parentMap = new HashMap<>();
		if (CollectionUtils.isNotEmpty(parentIds)) {
			List<MaterialCategoryVO> parents = service.getAllByIds(parentIds);
			for (MaterialCategoryVO p : parents) {
				parentMap.put(p.getId(),p);
			}
		}

		for (MaterialCategoryVO c: childs) {
			resp.put(String.valueOf(c.getId()), parentMap.get(c.getParentId()));
		}
		return CommonResponse.success("查询成功！", resp);
	}

	@PostMapping("updateBrandControl")
	public CommonResponse<String> updateBrandControl(@RequestBody MaterialCategoryVO categoryVO) {
		List<MaterialCategoryEntity> updateList = null;
		Map<Long, MaterialCategoryEntity> categoryEntityMap = null;

		// Flag "1" is applied to the category and its ancestors; any other value is applied to the
		// category's subtree.
		if ("1".equals(categoryVO.getBrandControlFlag()) ) {
			updateList = service.getParentsByChildId(categoryVO.getId());
			categoryEntityMap = updateList.stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
		} else {
			updateList = service.getChildrenByPid(categoryVO.getId());
			categoryEntityMap = updateList.stream().collect(Collectors.toMap(item -> item.getId(), item -> item));

			//获取自己的上级分类
			Long parentId = updateList.stream().filter(item -> item.getId().equals(categoryVO.getId())).collect(Collectors.toList()).get(0).getParentId();
			if (null != parentId) {
				MaterialCategoryEntity parent = service.selectById(parentId);
				if (null != parent) {
					categoryEntityMap.put(parent.getId(), parent);
				}
			}
		}
        // Each row gets the new flag and, when its parent is in the map, the parent's code, name
        // and source id copied onto it.
        for (MaterialCategoryEntity item: updateList) {
            item.setBrandControlFlag(categoryVO.getBrandControlFlag());
            if (categoryEntityMap.containsKey(item.getParentId())) {
                item.setParentCode(categoryEntityMap.get(item.getParentId()).getCode());
                item.setParentName(categoryEntityMap.get(item.getParentId()).getName());
                item.setParentSourceId(categoryEntityMap.get(item.getParentId()).getSourceId());
            }
        }

        // All rows are saved in one batch, then the same rows are pushed to ERP with the user id,
        // a description and a fixed code string.
        service.saveOrUpdateBatch(updateList, updateList.size(), false);

		service.pushToErp(new DataPushErpParam(null, BeanMapper.mapList(updateList, MaterialCategoryVO.class), InvocationInfoProxy.getUserid(),
				"物料品牌管控调整", "EJCBT202311000002"));

		return CommonResponse.success("操作成功！");
	}
}
