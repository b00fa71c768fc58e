/*
 * Serves HTTP endpoints for aptitude items, each filed under a category from the category tree:
 * save or update, fetch, delete, paged list, Excel export, reference-picker data and
 * enable/disable. A category filter is widened by a "like" match on the chosen category's inner
 * code, and items are then queried with an "in" over the matching category ids, so items of
 * descendant categories appear too. The reference endpoint loads the tenant's categories into a
 * map once per request. It labels each item with its category path, rebuilt from the inner code,
 * followed by the item's own name. New items start enabled, and the reference endpoint returns
 * only enabled ones.
 */
package com.lorlalio.business.honesty.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.honesty.bean.AptitudeCategoryEntity;
import com.lorlalio.business.honesty.bean.AptitudeItemEntity;
import com.lorlalio.business.honesty.service.IAptitudeCategoryService;
import com.lorlalio.business.honesty.service.IAptitudeItemService;
import com.lorlalio.business.honesty.vo.AptitudeItemVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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

/**
 * 明细数据
 */
@Controller
@RequestMapping("aptitudeItem")
public class AptitudeItemController implements Serializable {


	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IAptitudeCategoryService categoryService;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	private static final String BILL_CODE = "APTITUDE_ITEM_CODE";

	@Autowired
	private IAptitudeItemService service;


	@Autowired
	private SessionManager sessionManager;


	/**
	 * An id means update. Name, code and remarks are overwritten, and the update time and user
	 * code are stamped from the current invocation, while categoryId and enabled keep their stored
	 * values. Without an id the entity is saved with enabled forced to 1.
	 */
	@RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<AptitudeItemVO> saveOrUpdate(@RequestBody AptitudeItemVO saveOrUpdateVO){

		AptitudeItemEntity entity = BeanMapper.map(saveOrUpdateVO,AptitudeItemEntity.class);


		if(entity.getId()!=null){
			LambdaUpdateWrapper<AptitudeItemEntity> updateWrapper = new LambdaUpdateWrapper<>();
			updateWrapper.eq(AptitudeItemEntity::getId,entity.getId());
			updateWrapper.set(AptitudeItemEntity::getTrawlingName,entity.getTrawlingName());
			updateWrapper.set(AptitudeItemEntity::getTrawlingCode,entity.getTrawlingCode());
			updateWrapper.set(AptitudeItemEntity::getRemarks,entity.getRemarks());
			updateWrapper.set(AptitudeItemEntity::getUpdateTime,new Date());
			updateWrapper.set(AptitudeItemEntity::getUpdateUserCode,InvocationInfoProxy.getUsercode());
			service.update(updateWrapper);
			return CommonResponse.success("保存或修改单据成功！");
		}else{

			entity.setEnabled(1);
			service.saveOrUpdate(entity,false);
			AptitudeItemVO vo = BeanMapper.map(entity,AptitudeItemVO.class);
			return CommonResponse.success("保存或修改单据成功！",vo);
		}
	}


	@RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<AptitudeItemVO> queryDetail(Long id){
		AptitudeItemEntity entity = service.selectById(id);
		AptitudeItemVO vo = BeanMapper.map(entity,AptitudeItemVO.class);
		return CommonResponse.success("查询详情数据成功！",vo);
	}


	/**
	 * Removes every given id in one call with no dependency check, unlike category deletion.
	 */
	@RequestMapping(value = "/delete",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<AptitudeItemVO> vos){
		if (ListUtil.isNotEmpty(vos)){
			for (AptitudeItemVO vo:vos) {
			}
		}
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
		return CommonResponse.success("删除成功！");
	}


	/**
	 * Replaces any client fuzzy fields with code, name and remarks, and forces the tenant filter.
	 * A categoryId filter with a non-blank value must be numeric, or Long.valueOf throws.
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<AptitudeItemVO>> queryList(@RequestBody QueryParam param){
		Map<String, Parameter> params = param.getParams();
		param.setFuzzyFields(Arrays.asList("trawlingCode","trawlingName","remarks"));
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		if (params.get("categoryId") != null) {
			Object categoryId = params.get("categoryId").getValue();
			AptitudeCategoryEntity categoryEntity = categoryId != null && StringUtils.isNotBlank(categoryId.toString())
					? categoryService.selectById(Long.valueOf(categoryId.toString())) : null;
			// If the category is missing, or the inner-code query finds nothing, the client's
			// categoryId filter is left as sent.
			if (categoryEntity != null){
				QueryParam queryParam = new QueryParam();
				queryParam.getParams().put("inner_code", new Parameter("like",categoryEntity.getInnerCode()));
				List<AptitudeCategoryEntity> labsubCategoryEntitys = categoryService.queryList(queryParam);
				if (CollectionUtils.isNotEmpty(labsubCategoryEntitys)) {
					List<Long> ids = labsubCategoryEntitys.stream().filter(s -> s.getId() != null).map(BaseEntity::getId).collect(Collectors.toList());
					// Overwrites the single-id filter with the subtree's ids. Example: choosing
					// inner code "10|20" also picks up category "10|20|30" and its items.
					param.getParams().put("categoryId",new Parameter("in",ids));
				}
			}
		}

		IPage<AptitudeItemEntity> page = service.queryPage(param,false);
		// The page is rebuilt from the entity page's current, size and total, so only the records
		// need mapping to VOs.
		IPage<AptitudeItemVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),AptitudeItemVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}


	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.setFuzzyFields(Arrays.asList("trawlingCode","trawlingName","remarks"));
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<AptitudeItemEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", list);
		ExcelExport.getInstance().export("AptitudeItem-export.xlsx", beans, response);
	}


	/**
	 * relyCondition is read as key=value, and only the part after the first "=" is used as the
	 * category id, e.g. "categoryId=30" gives 30. A value with no "=" throws
	 * ArrayIndexOutOfBoundsException; a non-numeric id throws NumberFormatException.
	 */
	@RequestMapping(value = "/refAptitudeItemData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<AptitudeItemVO>> refAptitudeItemData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,@RequestParam(required = false) String relyCondition, String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The picker offers only items whose enabled flag equals 1.
		param.getParams().put("enabled", new Parameter("eq", 1));
		// 查询所有分类数据
		QueryParam allCategoryqueryParam = new QueryParam();
		allCategoryqueryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Loaded once up front so that every category id on the page can be resolved from memory
		// instead of with one query per item.
		List<AptitudeCategoryEntity> allCategoryList = categoryService.queryList(allCategoryqueryParam);
		if (StringUtils.isNotBlank(relyCondition)) {
			Long categoryId = Long.parseLong(relyCondition.split("=")[1]);
			AptitudeCategoryEntity categoryEntity = categoryService.selectById(categoryId);
			if (categoryEntity == null) {
				// An unknown category ends the request here, before any item query runs.
				return CommonResponse.error("当前分类不存在档案！");
			}
			String innerCode = categoryEntity.getInnerCode();
			QueryParam queryParam = new QueryParam();
			queryParam.getParams().put("inner_code", new Parameter("like", innerCode));
			List<AptitudeCategoryEntity> labsubCategoryEntitys = categoryService.queryList(queryParam);
			if (CollectionUtils.isNotEmpty(labsubCategoryEntitys)) {
				List<Long> ids = labsubCategoryEntitys.stream().filter(s -> s.getId() != null).map(BaseEntity::getId).collect(Collectors.toList());
				param.getParams().put("category_id", new Parameter("in",ids));
			}
		}
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		IPage<AptitudeItemEntity> page = service.queryPage(param,false);
		IPage<AptitudeItemVO> pageData = new Page(page.getCurrent(),page.getSize(),page.getTotal());
		List<AptitudeItemVO> aptitudeItemVOS = BeanMapper.mapList(page.getRecords(),AptitudeItemVO.class);
		// 将所有分类数据转换为Map，便于快速查找
		Map<Long, AptitudeCategoryEntity> categoryMap = allCategoryList.stream()
				.filter(c -> c.getId() != null)
				.collect(Collectors.toMap(BaseEntity::getId, c -> c));

		// 根据categoryId查询categoryName，并按分类层级拼装分类名称 (使用 inner_code)
		aptitudeItemVOS.forEach(aptitudeItemVO -> {
			Long categoryId = aptitudeItemVO.getCategoryId();
			String categoryName = buildCategoryPathByInnerCode(categoryId, categoryMap);
			// An item whose category is unknown or has no inner code gets an empty path, so its
			// label starts with "/", e.g. "/ItemName". Otherwise it reads like
			// "Root/Child/ItemName".
			aptitudeItemVO.setCategoryName(categoryName+ "/" + aptitudeItemVO.getTrawlingName());
		});
		pageData.setRecords(aptitudeItemVOS);
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 * 根据 inner_code 构建完整的分类路径名称
	 * @param categoryId 分类ID
	 * @param categoryMap 分类数据Map
	 * @return 完整的分类路径，如 "分类1/分类2/分类3"
	 */
	private String buildCategoryPathByInnerCode(Long categoryId, Map<Long, AptitudeCategoryEntity> categoryMap) {
		// Every failure case returns an empty string, never null, so the caller can concatenate
		// without a check.
		if (categoryId == null) {
			return "";
		}
		AptitudeCategoryEntity currentCategory = categoryMap.get(categoryId);
		if (currentCategory == null || StringUtils.isBlank(currentCategory.getInnerCode())) {
			return "";
		}
		// 解析 inner_code，提取所有分类ID
		String[] categoryIds = currentCategory.getInnerCode().split("\\|");
		List<String> categoryNames = new ArrayList<>();
		// 按顺序收集所有有效的分类名称
		for (String id : categoryIds) {
			if (StringUtils.isNotBlank(id)) {
				try {
					Long parentId = Long.parseLong(id.trim());
					AptitudeCategoryEntity parentCategory = categoryMap.get(parentId);
					if (parentCategory != null && StringUtils.isNotBlank(parentCategory.getCategoryName())) {
						categoryNames.add(parentCategory.getCategoryName());
					}
				} catch (NumberFormatException e) {
					// 忽略无效的ID格式
					continue;
				}
			}
		}
		return String.join("/", categoryNames);
	}


	/**
	 * Loads the item, stores the passed enabled value as given and saves the whole entity back. A
	 * missing id returns an error and saves nothing.
	 */
	@RequestMapping(value = "/changeEnableState", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> changeEnableState(@RequestParam("id") Long id,
													@RequestParam("enabled") Integer enabled) {

		AptitudeItemEntity entity = service.selectById(id);
		if(entity == null) {
			return CommonResponse.error("单据不存在！");
		}

		entity.setEnabled(enabled);
		service.saveOrUpdate(entity,false);
		return CommonResponse.success("操作成功！");
	}

}
