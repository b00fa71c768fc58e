/*
 * Provides the HTTP endpoints under costClose for creating, reading, deleting, listing, exporting
 * and looking up cost-close bills. Each handler maps between CostCloseVO and CostCloseEntity with
 * BeanMapper and hands the persistence work to ICostCloseService. The list and export handlers add
 * the same query rules before they call the service: a filter on the current tenant, a fuzzy match
 * on projectName, a default newest-first sort, and an org filter chosen by the caller's org type.
 * New bills get their code from IBillCodeApi before they are saved.
 */
package com.lorlalio.business.procost.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procost.bean.CostCloseEntity;
import com.lorlalio.business.procost.service.ICostCloseService;
import com.lorlalio.business.procost.vo.CostCloseVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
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
* @Title CostClose
* @Description   控制器代码
*  
*/
@Controller
@RequestMapping("costClose")
public class CostCloseController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * This is the rule key sent to the bill-code service, which picks the numbering scheme for new
	 * cost-close bills.
	 */
	private static final String BILL_CODE = "COST_CLOSE_CODE";

    @Autowired
    private ICostCloseService service;
    @Autowired
    private SessionManager sessionManager;

	/**
	* 保存或修改接口
	* @param saveOrUpdateVO
	* @return
	*/
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<CostCloseVO> saveOrUpdate(@RequestBody CostCloseVO saveOrUpdateVO) {
		CostCloseEntity entity = BeanMapper.map(saveOrUpdateVO, CostCloseEntity.class);
		// A null or zero id counts as a new bill, so only new bills get a code. For an edit, the
		// code already in the request body is saved unchanged.
		if(entity.getId() == null || entity.getId() == 0) {
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// If the code service fails, the request stops here, before anything is saved, so no
			// new row is written without a bill code.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}

        service.saveOrUpdate(entity, false);
        // The VO is built from the entity after the save call, so the response holds the generated
        // bill code and anything else the save wrote back to the entity.
        CostCloseVO vo = BeanMapper.map(entity, CostCloseVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	* 查询详情接口
	* @param id
	* @return
	*/
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
    public CommonResponse<CostCloseVO> queryDetail(Long id) {
        CostCloseEntity entity = service.selectById(id);
        CostCloseVO vo = BeanMapper.map(entity, CostCloseVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	* 删除接口
	* @param vos
	* @return
	*/
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<String> delete(@RequestBody List<CostCloseVO> vos) {
    	if(ListUtil.isNotEmpty(vos)){
    		for (CostCloseVO vo : vos){

			}
		}
        // The ids of every submitted VO are collected and removed in one service call. An empty
        // list leads to a call with no ids.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
	}

	/**
	* 列表查询接口
	* @param queryParam
	* @return
	*/
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<IPage<CostCloseVO>> queryList(@RequestBody QueryParam queryParam) {
		// These three steps always run, in this order. projectName is added to the fuzzy-match
		// fields, and the tenant filter is put last so that it replaces any tenantId the client
		// sent. createTime keeps the direction the client asked for; if none was given, it sorts
		// desc. For example, an order map without createTime ends up sorted by createTime desc.
		queryParam.getFuzzyFields().add("projectName");
		queryParam.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
		queryParam.getOrderMap().put("createTime", queryParam.getOrderMap().containsKey("createTime") ? queryParam.getOrderMap().get("createTime") : "desc");

		// A department-type user sees only rows whose orgId is their own org. Any other user sees
		// rows whose parentOrgId is among the child orgs that IOrgApi returns for their org,
		// project departments left out.
		if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())) {
			queryParam.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
		} else {
			queryParam.getParams().put("parentOrgId", new Parameter("in", this.iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		}

        IPage<CostCloseEntity> page = service.queryPage(queryParam, false);
        // The service page is rebuilt as a VO page with the same current, size and total, so the
        // client's paging information stays correct while the records change type.
        IPage<CostCloseVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CostCloseVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Unwraps an RPC response. When isMustSuc is true and the call failed, it throws a
	 * BusinessException with errMsg, or with a default message if errMsg is blank. Otherwise it
	 * returns the data as is, which may be empty on failure.
	 */
	private <T extends Object> T getRespData(CommonResponse<T> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	/**
	 * Uses the same filters as queryList but fetches the full list with no paging. It writes the
	 * workbook straight to the servlet response and returns no body.
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam queryParam, HttpServletResponse response) {
		queryParam.getFuzzyFields().add("projectName");
		queryParam.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
		queryParam.getOrderMap().put("createTime", queryParam.getOrderMap().containsKey("createTime") ? queryParam.getOrderMap().get("createTime") : "desc");

		if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())) {
			queryParam.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
		} else {
			queryParam.getParams().put("parentOrgId", new Parameter("in", this.iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		}
		List<CostCloseEntity> list = this.service.queryList(queryParam);
		Map<String, Object> beans = new HashMap();
		List<CostCloseVO> voList = BeanMapper.mapList(list, CostCloseVO.class);
		voList.forEach(e -> {
			// The export gets a readable state label, looked up through BillStateEnum from each
			// row's stored state code.
			e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription());
		});
		// The rows go to the exporter under the key records in the beans map.
		beans.put("records", voList);
		ExcelExport.getInstance().exportWithTrans("CostClose-export.xlsx", beans, response);
	}

	/**
	 * Paged lookup used for selection. Page index, page size, search object and search text come
	 * from request parameters. Unlike queryList, it applies only the tenant filter: no org
	 * restriction and no default sort.
	 */
	@RequestMapping(value = "/refCostCloseData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<CostCloseVO>> refCostCloseData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
														String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
		if( StringUtils.isNotEmpty(condition) ){
			JSONObject.parseObject(condition);
		}
		IPage<CostCloseEntity> page = service.queryPage(param, false);
		IPage<CostCloseVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), CostCloseVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
