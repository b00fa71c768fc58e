/*
 * Serves HTTP endpoints under delnyTrend for delivery trend records, mapping between DelnyTrendVO
 * and DelnyTrendEntity with BeanMapper and handing storage, queries and forecasts to
 * IDelnyTrendService. The list and export endpoints narrow results to the current tenant and to
 * the child organizations of the caller's organization, both read from InvocationInfoProxy. Paged
 * results are rebuilt as a VO page with the same page number, size and total. The week and month
 * forecast endpoints pass a bid to the service and return its JSON as is.
 */
package com.lorlalio.business.fill.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.fill.bean.DelnyTrendEntity;
import com.lorlalio.business.fill.service.IDelnyTrendService;
import com.lorlalio.business.fill.vo.DelnyTrendVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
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

/**
 * 交付趋势预测控制器
 *
 */
@Controller
@RequestMapping("delnyTrend")
public class DelnyTrendController implements Serializable {

	private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Called on each list or export request to get the child organizations of the current
     * organization, whose ids become the orgId filter.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
	 * 发票开具申请单据编码
	 */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IDelnyTrendService service;

    /**
	 * 保存或修改交付趋势单据信息
     * @param saveorUpdateVO 单据VO对象 
     * @return 
     */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<DelnyTrendVO> saveOrUpdate(@RequestBody DelnyTrendVO saveorUpdateVO){
        // The VO is copied to an entity for the service, and after the save the entity is copied
        // back, so the response shows the entity's state after saving rather than the raw request
        // body.
        DelnyTrendEntity entity = BeanMapper.map(saveorUpdateVO, DelnyTrendEntity.class);
        service.saveOrUpdate(entity, false);
        saveorUpdateVO = BeanMapper.map(entity, DelnyTrendVO.class);
        return CommonResponse.success("保存或修改单据成功！", saveorUpdateVO);

    }

    /**
	 * 通过ID查询交付趋势单据详情数据
     * @param id 单据ID 
     * @return 
     */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<DelnyTrendVO> queryDetail(Long id){
        DelnyTrendEntity entity = service.selectById(id);
        DelnyTrendVO delnyTrendVO = BeanMapper.map(entity, DelnyTrendVO.class);
        return CommonResponse.success("查询详情数据成功！", delnyTrendVO);
    }

    /**
	 * 删除交付趋势单据数据
     * @param vos vo对象集合 
     * @return 
     */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<DelnyTrendVO> vos){
        // Only the id of each VO is read; the ids are collected into one list and removed in a
        // single service call.
        service.removeByIds(vos.stream().map(DelnyTrendVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
	 * 通过组合条件查询交付趋势单据列表数据
     * @param param 查询条件参数
     * @return 
     */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<DelnyTrendVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // The tenant comes from the invocation context, and put replaces any tenantId entry the
        // client sent in the request.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The orgId filter becomes an in condition over the ids of the organizations IOrgApi
        // returns as children of the caller's organization, replacing any orgId the client sent.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<DelnyTrendEntity> pageData = service.queryPage(param, false);
        // The page metadata is copied from the entity page and its records are swapped for mapped
        // VOs, so page 2 of size 10 with total 35 comes back as page 2, size 10, total 35 with up
        // to 10 VOs.
        IPage<DelnyTrendVO> pages = new Page(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        List<DelnyTrendVO> list = BeanMapper.mapList(pageData.getRecords(),DelnyTrendVO.class);
        pages.setRecords(list);
        return CommonResponse.success("查询列表数据成功！", pages);
    }

    /**
	 * 导出excel
     * @param param 查询条件参数
	 * @param response http返回对象
     */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is reset to the first page with size -1 before the query, so the caller's own
        // paging fields are not the ones the export uses.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<DelnyTrendEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows go to the export under the key records, and the workbook is written straight
        // into the HTTP response, so the method returns no body of its own.
        beans.put("records", list);
        ExcelExport.getInstance().export("DelnyTrend-export.xlsx", beans, response);
    }

    /**
	 * 交付趋势预测单据参照
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
	@RequestMapping(value = "/refDelnyTrendData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<DelnyTrendVO>> refDelnyTrendData(@RequestParam Integer pageNumber,
			@RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// Unlike queryList, this lookup filters only by tenant and adds no orgId condition; the
		// search text and search object from the query string travel to the service inside the
		// QueryParam.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		JSONObject conditions = null;
		if(StringUtils.isNotEmpty(condition)){
			conditions = JSONObject.parseObject(condition);
		}
		IPage<DelnyTrendEntity> pageData = service.queryPage(param, false);
		IPage<DelnyTrendVO> pages = new Page(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        List<DelnyTrendVO> list = BeanMapper.mapList(pageData.getRecords(),DelnyTrendVO.class);
        pages.setRecords(list);
		return CommonResponse.success("查询参照数据成功！", pages);
	}

    /**
     * 本周交付量预测
     * @param bid
     * @return
     */
    @RequestMapping(value = "/weekDelnyTrend", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> weekDelnyTrend(@RequestParam("bid") Long bid) {
        // The weekly forecast is computed entirely by the service from the given bid, and its JSON
        // is returned unchanged.
        return CommonResponse.success("查询数据成功！", service.weekDelnyTrend(bid));
    }

    /**
     * 本月交付量预测
     * @param bid
     * @return
     */
    @RequestMapping(value = "/monthDelnyTrend", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> monthDelnyTrend(@RequestParam("bid") Long bid) {
        // Works like the weekly endpoint, but the service computes the monthly figures for the
        // bid.
        return CommonResponse.success("查询数据成功！", service.monthDelnyTrend(bid));
    }
}
