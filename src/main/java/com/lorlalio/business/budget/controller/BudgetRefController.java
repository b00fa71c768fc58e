/*
 * Serves a paged GET lookup of budget detail rows for a reference picker, always filtered to the
 * caller's tenant and, when a JSON condition is given, to its projectId. A QueryParam carries
 * paging, search and filters into the budget detail service, which fills a MyBatis-Plus Page. The
 * returned rows are then enriched with material category id and name from one batch material
 * lookup keyed by material id, and wrapped in a new page carrying the same index, size and total.
 */
package com.lorlalio.business.budget.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.budget.service.IBudgetDetailService;
import com.lorlalio.business.budget.vo.BudgetDetailVO;
import com.lorlalio.foundation.share.api.IMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("budgetRef")
public class BudgetRefController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBudgetDetailService budgetDetailService;

	@Autowired
	private IMaterialApi materialApi;

	/**
	 * /budgetRef/budgetRefData：action的url
	 */
	@RequestMapping(value = "/budgetRefData", method = {RequestMethod.GET})
	@ResponseBody
	public CommonResponse<IPage<BudgetDetailVO>> budgetRefData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// 创建查询对象queryParam，并设置分页信息和搜索条件
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		// The client's pageNumber is used directly as the page index, so its base must match what
		// the service expects.
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// 设置默认的过滤条件，即租户id=当前租户id
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// 查询参数包含项目id，参照参数名称为“projectId”
		if (StringUtils.isNotEmpty(condition)) {
			// A non-empty condition must be a JSON object; an empty or null condition skips the
			// project filter entirely.
			JSONObject _con = JSONObject.parseObject(condition);
			// A condition without projectId fails the whole request instead of silently querying
			// every project of the tenant.
			if (null == _con.get("projectId")) {
				return CommonResponse.error("查询失败，参数condition中缺少项projectId！");
			}
			param.getParams().put("projectId", new Parameter("eq", _con.get("projectId")));
		}
		Page<BudgetDetailVO> page = new Page<BudgetDetailVO>(param.getPageIndex(), param.getPageSize());
		// 根据查询条件获取参照的预算明细数据
		List<BudgetDetailVO> list = budgetDetailService.queryBudgetRefData(page, param);
		List<Long> ids = new ArrayList<Long>();
		// Ids are gathered in row order, so duplicates are kept when several rows share a
		// material.
		list.forEach(item -> ids.add(item.getMaterialId()));
		// 按物料id补充物料分类信息
		CommonResponse<List<MaterialVO>> result = materialApi.queryMaterialByIds(ids);
		// Only a code of 0 triggers enrichment; on any other code the rows are still returned,
		// just without category fields.
		if (result.getCode() == 0) {
			List<MaterialVO> data = result.getData();
			for (BudgetDetailVO budget : list) {
				for (MaterialVO material : data) {
					// Each row is compared against every returned material, so if two materials
					// share an id the later one's category wins.
					if (budget.getMaterialId().equals(material.getId())) {
						budget.setMaterialCategoryId(material.getCategoryId());
						budget.setMaterialCategoryName(material.getCategoryName());
					}
				}
			}
		}
		// The total is the count of all matching rows, which the paged query records in page.
		IPage<BudgetDetailVO> pageData = new Page<BudgetDetailVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(list, BudgetDetailVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}


}
