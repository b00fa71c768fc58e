/*
 * Serves HTTP endpoints for a tree of aptitude categories: create or update, fetch one, delete,
 * list as a tree, export to Excel, and supply reference-picker data. Each new category gets an id
 * from IdWorker and an inner code that chains its ancestors' ids with "|", so a child's inner code
 * starts with its parent's. The item controller's category filters match on this code to reach a
 * whole subtree. Listing endpoints scope queries to the caller's tenant from InvocationInfoProxy
 * and turn the flat rows into nested maps through ResultAsTree. Deletion refuses categories that
 * still hold items or child categories.
 */
package com.lorlalio.business.honesty.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.honesty.bean.AptitudeCategoryEntity;
import com.lorlalio.business.honesty.bean.AptitudeItemEntity;
import com.lorlalio.business.honesty.service.IAptitudeCategoryService;
import com.lorlalio.business.honesty.service.IAptitudeItemService;
import com.lorlalio.business.honesty.vo.AptitudeCategoryVO;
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
import com.lorlalio.framework.core.util.ResultAsTree;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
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
@RequestMapping("aptitudeCategory")
public class AptitudeCategoryController implements Serializable {


	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IAptitudeItemService itemService;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	private static final String BILL_CODE = "APTITUDE_CATEGORY_CODE";

	@Autowired
	private IAptitudeCategoryService service;


	@Autowired
	private SessionManager sessionManager;


	/**
	 * A non-null id means update. Only name, code, remarks and sequence are written, matched by
	 * id, so parentId and innerCode keep their stored values, and the update path returns no VO.
	 * Without an id the category is created with a fresh id and an inner code.
	 */
	@RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<AptitudeCategoryVO> saveOrUpdate(@RequestBody AptitudeCategoryVO saveOrUpdateVO){

		AptitudeCategoryEntity entity = BeanMapper.map(saveOrUpdateVO,AptitudeCategoryEntity.class);

		if(entity.getId()!=null){
			LambdaUpdateWrapper<AptitudeCategoryEntity> updateWrapper = new LambdaUpdateWrapper<>();
			updateWrapper.eq(AptitudeCategoryEntity::getId,entity.getId());
			updateWrapper.set(AptitudeCategoryEntity::getCategoryName,entity.getCategoryName());
			updateWrapper.set(AptitudeCategoryEntity::getCategoryCode,entity.getCategoryCode());
			updateWrapper.set(AptitudeCategoryEntity::getRemarks,entity.getRemarks());
            updateWrapper.set(AptitudeCategoryEntity::getSequence,entity.getSequence());
			service.update(updateWrapper);
			return CommonResponse.success("保存或修改单据成功！");
		}else{
			// The id must be assigned before the inner code is built, because the inner code ends
			// with this id.
			entity.setId(IdWorker.getId());
			// inner code is the parent's inner code plus this id, separated by "|"
			if (entity.getParentId() != null && entity.getParentId() > 0) {
				AptitudeCategoryEntity labsubCategoryEntity = service.selectById(entity.getParentId());
				// Example: a parent with inner code "10|20" and new id 30 gives "10|20|30".
				entity.setInnerCode(labsubCategoryEntity.getInnerCode() + "|" + entity.getId());
			} else {
				// A null, zero or negative parentId makes the category a root, so the inner code
				// is only its own id, e.g. "30".
				entity.setInnerCode(entity.getId().toString());
			}
			service.saveOrUpdate(entity,false);
			// The returned VO carries the generated id and inner code, so the client can refer to
			// the new node.
			AptitudeCategoryVO vo = BeanMapper.map(entity,AptitudeCategoryVO.class);
			return CommonResponse.success("保存或修改单据成功！",vo);
		}
	}


	@RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<AptitudeCategoryVO> queryDetail(Long id){
		AptitudeCategoryEntity entity = service.selectById(id);
		AptitudeCategoryVO vo = BeanMapper.map(entity,AptitudeCategoryVO.class);
		return CommonResponse.success("查询详情数据成功！",vo);
	}


	/**
	 * All ids are checked together. If any item points at any of them, or any category has one of
	 * them as parent, nothing is removed and an error is returned. When the list is empty, no
	 * query or removal runs and success is still returned.
	 */
	@RequestMapping(value = "/delete",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<AptitudeCategoryVO> vos){
		if (ListUtil.isNotEmpty(vos)){
			List<Long> collect = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
			QueryParam queryParam = new QueryParam();
			queryParam.getParams().put("category_id", new Parameter("in",collect));
			List<AptitudeItemEntity> prosubItemEntities = itemService.queryList(queryParam);
			if (CollectionUtils.isNotEmpty(prosubItemEntities)){
				return CommonResponse.error("分类下有明细档案！");
			}
			QueryParam queryClassifyParam = new QueryParam();
			queryClassifyParam.getParams().put("parent_id", new Parameter("in",collect));
			List<AptitudeCategoryEntity> categoryEntities = service.queryList(queryClassifyParam);
			if (CollectionUtils.isNotEmpty(categoryEntities)){
				return CommonResponse.error("分类下有子分类不允许删除！");
			}

			// Reached only when both dependency checks came back empty.
			service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
		}
		return CommonResponse.success("删除成功！");
	}


	/**
	 * Appends code, name and remarks to whatever fuzzy fields the client sent. The tenantId filter
	 * is put last, so it replaces any tenant value from the client. All matching rows are returned
	 * arranged as a tree rather than as a page.
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<Map<String, Object>>> queryList(@RequestBody QueryParam param){
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.addAll(Arrays.asList("categoryCode","categoryName","remarks"));
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		List<AptitudeCategoryEntity> dataList = service.queryList(param);
		List<AptitudeCategoryVO> qualificationCategoryVOS = BeanMapper.mapList(dataList, AptitudeCategoryVO.class);
        // The VOs are turned into plain maps because ResultAsTree builds the tree from maps.
        List<Map> resultMapList = BeanMapper.mapList(qualificationCategoryVOS, Map.class);
        List<Map<String, Object>> treeData = ResultAsTree.createTreeData(resultMapList);
        return CommonResponse.success(treeData);
	}


	/**
	 * Applies the same fuzzy fields and tenant filter as queryList. It then overrides any client
	 * paging with page 1 and size -1 before querying, and hands the rows to the export template
	 * under the key "records".
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.addAll(Arrays.asList("categoryCode","categoryName","remarks"));
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<AptitudeCategoryEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", list);
		ExcelExport.getInstance().export("AptitudeCategory-export.xlsx", beans, response);
	}


	/**
	 * Builds its own QueryParam from request parameters for a reference picker. pageNumber and
	 * pageSize are required; the search fields are optional. The tree list is returned bare, not
	 * wrapped in CommonResponse.
	 */
	@RequestMapping(value = "/refAptitudeCategoryData", method = RequestMethod.GET)
	@ResponseBody
	public List<Map<String, Object>> refAptitudeCategoryData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.addAll(Arrays.asList("categoryCode","categoryName","remarks"));
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));

		// A non-empty condition has to be valid JSON, since a parse failure from fastjson
		// propagates out of the request.
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		List<AptitudeCategoryEntity> dataList = service.queryList(param);

		List<AptitudeCategoryVO> qualificationCategoryVOS = BeanMapper.mapList(dataList, AptitudeCategoryVO.class);
		List<Map> resultMapList = BeanMapper.mapList(qualificationCategoryVOS, Map.class);
		return ResultAsTree.createTreeData(resultMapList);
	}

}
