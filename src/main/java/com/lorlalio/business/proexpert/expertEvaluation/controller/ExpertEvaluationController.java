/*
 * Exposes HTTP endpoints under the path "expertEvaluation", each of which delegates to one of
 * three services. The evaluation service handles save, detail, delete, paged list, Excel export,
 * reference lookup, yearly initialisation and handle-bill creation. The statistics-data service
 * returns statistics per evaluation or per year, and the item service runs the score inquiry.
 * Entities from the evaluation service are turned into VOs with BeanMapper before being wrapped in
 * CommonResponse. The list, export and reference queries first add an equality filter on the
 * current tenant, taken from InvocationInfoProxy.
 */
package com.lorlalio.business.proexpert.expertEvaluation.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertEvaluationEntity;
import com.lorlalio.business.proexpert.expertEvaluation.service.IExpertEvaluationItemService;
import com.lorlalio.business.proexpert.expertEvaluation.service.IExpertEvaluationService;
import com.lorlalio.business.proexpert.expertEvaluation.service.IExpertStatisticsDataService;
import com.lorlalio.business.proexpert.expertEvaluation.vo.ExpertEvaluationVO;
import com.lorlalio.business.proexpert.expertEvaluation.vo.ExpertStatisticsDataVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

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
@RequestMapping("expertEvaluation")
public class ExpertEvaluationController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IExpertEvaluationService service;

	@Autowired
	private IExpertStatisticsDataService expertStatisticsDataService;

	@Autowired
	private IExpertEvaluationItemService expertEvaluationItemService;

	@Autowired
	private SessionManager sessionManager;
	/**
	 * 新增和编辑的保存接口
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ExpertEvaluationVO> saveOrUpdate(@RequestBody ExpertEvaluationVO saveOrUpdateVO) {
		// Returns the result of queryDetail rather than saveData's VO, so the response shows what
		// selectById reloads. This relies on saveData returning a VO whose id is set.
		ExpertEvaluationVO vo = service.saveData(saveOrUpdateVO);
		return queryDetail(vo.getId());
	}


	/**
	* 查询详情的接口
	* @param id
	* @return
	*/
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ExpertEvaluationVO> queryDetail(Long id) {
		ExpertEvaluationEntity entity = service.selectById(id);
		// Copies the stored entity into the VO shape that the client receives.
		ExpertEvaluationVO vo = BeanMapper.map(entity, ExpertEvaluationVO.class);

		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除接口
	 * @param vos 删除的数据集合
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ExpertEvaluationVO> vos) {

		if (CollectionUtils.isNotEmpty(vos)) {
			for (ExpertEvaluationVO vo : vos) {

			}
		}

		// The body must be a non-null list. The id of every VO is collected and all of them are
		// removed in one removeByIds call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
	}

	/**
	 * 列表查询的接口
	 * @param param 列表查询条件类
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ExpertEvaluationVO>> queryList(@RequestBody QueryParam param) {

		// Adds orgName to the caller's fuzzy fields in place, so getFuzzyFields must return a
		// non-null list that can be modified.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.addAll(Arrays.asList("orgName"));
		// 自动租户过滤条件
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		sessionManager.getUserContext();
		IPage<ExpertEvaluationEntity> page = service.queryPage(param, false);
		// Rebuilds the entity page as a VO page with the same current, size and total values, so
		// the paging data survives the change of record type.
		IPage<ExpertEvaluationVO> pageData = new Page<ExpertEvaluationVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExpertEvaluationVO.class));

		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 导出的接口
	 * @param param 查询条件类
	 * @param response 响应参数
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

		// Uses the same fuzzy-field addition as queryList, but the tenant filter here is keyed
		// tenant_id instead of tenantId.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.addAll(Arrays.asList("orgName"));
		// 自动租户过滤条件
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Replaces any paging sent by the client with page 1 and size -1 before the list query, so
		// the export is not limited to one page of the client's view.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<ExpertEvaluationEntity> list = service.queryList(param);

		// The rows go into the template data under the key records. ExcelExport is given the
		// servlet response for the file ExpertEvaluation-export.xlsx, so the method itself returns
		// no body.
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", list);

		ExcelExport.getInstance().export("ExpertEvaluation-export.xlsx", beans, response);
	}

	/**
	* 参照查询的接口
	* @param pageNumber 页码
	* @param pageSize 每页条数
	* @param condition 查询条件
	* @param searchObject 搜索对象
	* @param searchText 搜索文本
	* @return
	*/
	@RequestMapping(value = "/refExpertEvaluationData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<ExpertEvaluationVO>> refExpertEvaluationData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {

		// Builds a QueryParam from the request parameters. pageNumber and pageSize are required,
		// while searchText and searchObject may be null.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		// Runs the same paged query and VO conversion as queryList.
		IPage<ExpertEvaluationEntity> page = service.queryPage(param, false);
		IPage<ExpertEvaluationVO> pageData = new Page<ExpertEvaluationVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExpertEvaluationVO.class));

		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 * 按年度初始化数据
	 * @param year 年度，可为空
	 * @return
	 */
	@RequestMapping(value = "/initDataByQuery", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ExpertEvaluationVO> initDataByQuery(@RequestParam(required = false) Integer year) {
		// year is optional, and a missing value reaches the service as null.
		service.initDataByQuery(year);
		return CommonResponse.success("初始化数据成功！");
	}

	/**
	 * 查询统计数据
	 * @param evaluationId 评价ID
	 * @param expertId 专家ID
	 * @return
	 */
	@RequestMapping(value = "/queryStatisticsData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<ExpertStatisticsDataVO>> queryStatisticsData(@RequestParam Long evaluationId, @RequestParam Long expertId) {
		// Both parameters are required, so Spring rejects a request that lacks either one before
		// this line runs.
		List<ExpertStatisticsDataVO> list = expertStatisticsDataService.queryByEvaluationIdAndExpertId(evaluationId, expertId);
		return CommonResponse.success("查询统计数据成功！", list);
	}

	/**
	 * 按年查询专家统计数据
	 * @param year 年度
	 * @param expertId 专家ID
	 * @return
	 */
	@RequestMapping(value = "/queryYearStatisticsData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<ExpertStatisticsDataVO>> queryYearStatisticsData(@RequestParam String year, @RequestParam Long expertId) {
		List<ExpertStatisticsDataVO> list = expertStatisticsDataService.queryByYearAndExpertId(year, expertId);
		return CommonResponse.success("查询统计数据成功！", list);
	}

	/**
	 * 查询专家评分查询列表
	 * @param param 查询条件
	 * @return
	 */
	@RequestMapping(value = "/queryExpertScoreInquiry", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ExpertStatisticsDataVO>> queryExpertScoreInquiry(@RequestBody QueryParam param) {
		// Passes the client's QueryParam through unchanged, adding no tenant filter or fuzzy
		// fields here.
		IPage<ExpertStatisticsDataVO> page = expertEvaluationItemService.queryExpertScoreInquiry(param);
		return CommonResponse.success("查询列表数据成功！", page);
	}

	/**
	 * 按评价单生成处置单
	 * @param evaluationId 评价单ID
	 * @return
	 */
	@RequestMapping(value = "/createHandleBill", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<Integer> createHandleBill(@RequestParam Long evaluationId) {
		// The number of bills created appears both in the message and as the data. For example, a
		// count of 3 gives the message "处理完成，共生成 3 个处置单".
		int count = service.createHandleBill(evaluationId);
		return CommonResponse.success("处理完成，共生成 " + count + " 个处置单", count);
	}

}
