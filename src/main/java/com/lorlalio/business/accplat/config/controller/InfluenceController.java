/*
 * Spring MVC endpoints under "influence" that manage influence records: save or update, detail by
 * id, batch delete, paged list, Excel export and a paged reference lookup. Each endpoint maps
 * between InfluenceVO and InfluenceEntity with BeanMapper and passes persistence to
 * IInfluenceService. The list and export endpoints add "name" and "memo" to the fuzzy-search
 * fields. The list, export and reference endpoints all add the current tenant id from
 * InvocationInfoProxy to the query parameters.
 */
package com.lorlalio.business.accplat.config.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.accplat.config.bean.InfluenceEntity;
import com.lorlalio.business.accplat.config.service.IInfluenceService;
import com.lorlalio.business.accplat.config.vo.InfluenceVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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
@RequestMapping("influence")
@Api(value = "影响因素", tags = "影响因素")
public class InfluenceController implements Serializable {


    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IInfluenceService service;



    @Autowired
	private SessionManager sessionManager;


    @ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<InfluenceVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody InfluenceVO saveOrUpdateVO) {
		// Unlike the bill-influence save, this save runs no duplicate check, so the entity is
		// written as submitted.
		InfluenceEntity entity = BeanMapper.map(saveOrUpdateVO, InfluenceEntity.class);


		this.service.saveOrUpdate(entity, false);
		// The VO is mapped from the entity after the save call, so any values the save sets on it
		// reach the client.
		InfluenceVO vo = BeanMapper.map(entity, InfluenceVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}


	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<InfluenceVO> queryDetail(@RequestParam Long id) {
		InfluenceEntity entity = this.service.selectById(id);
		InfluenceVO vo = BeanMapper.map(entity, InfluenceVO.class);


		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<String> delete(@RequestBody List<InfluenceVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (InfluenceVO vo : vos) {
			}
		}


		// Ids are collected from the submitted VOs, and an empty list is still passed on to
		// removeByIds.
		this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<InfluenceVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		// "name" and "memo" are appended in place to the client's own fuzzyFields list, so search
		// text is matched against them as well as any requested fields. Duplicates are not removed
		// if the client already listed either one.
		fuzzyFields.addAll(Arrays.asList("name", "memo"));
		// The tenant filter goes into the parsed params under "tenantId", so the page is limited
		// to the caller's tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<InfluenceEntity> page = this.service.queryPage(param, false);
        // The page's current, size and total are copied into a new Page of VOs before the records
        // are mapped. For example, page 1 of size 20 with total 3 yields a VO page with those
        // numbers and 3 records.
        IPage<InfluenceVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), InfluenceVO.class));

		return CommonResponse.success("查询列表数据成功！", pageData);
	}


	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		// The export widens the fuzzy search with the same two fields as queryList, so both
		// endpoints match the same text.
		fuzzyFields.addAll(Arrays.asList("name", "memo"));

		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The client's paging is replaced with page 1 and size -1 before queryList runs.
		param.setPageIndex(1);param.setPageSize(-1);
		List<InfluenceEntity> list = service.queryList(param);
		Map<String,Object> beans = new HashMap<>();
		beans.put("records",list);
		// The raw entity list is placed under "records" for the export template, not the mapped
		// VOs.
		ExcelExport.getInstance().export("Influence-export.xlsx", beans, response);
	}
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refInfluenceData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<InfluenceVO>> refInfluenceData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                               String condition, String searchObject, String searchText) {
        // The reference query is built from request parameters. It adds no fuzzy fields, so only
        // searchText and searchObject shape the search.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Parsing runs only for a non-empty condition, and malformed JSON makes parseObject throw
        // and fail the request.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject jsonObject = JSONObject.parseObject(condition);

        }
        // Paging and record mapping follow the same steps as queryList.
        IPage<InfluenceEntity> page = this.service.queryPage(param, false);
        IPage<InfluenceVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), InfluenceVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}
