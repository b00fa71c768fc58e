/*
 * Serves HTTP endpoints under evaluationDetail to save, fetch, delete, list, export and look up
 * evaluation detail records, passing all storage and querying to IEvaluationDetailService. Request
 * VOs are copied into entities with BeanMapper, and results are copied back into VOs inside
 * CommonResponse. List and export are limited to the caller's tenant and to the org ids the org
 * service returns for the caller's org, both taken from InvocationInfoProxy. The lookup endpoint
 * filters by tenant alone. A record with no id can only be saved after a successful bill code
 * request.
 */
package com.lorlalio.business.tender.expert.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.expert.bean.EvaluationDetailEntity;
import com.lorlalio.business.tender.expert.service.IEvaluationDetailService;
import com.lorlalio.business.tender.expert.vo.EvaluationDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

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
* <p>
    *  前端控制器
    * </p>
*/
@Controller
@RequestMapping("evaluationDetail")
public class EvaluationDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * Bill code service; consulted by saveOrUpdate with BILL_CODE and the current tenant when the
     * incoming record has no id.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Org service; supplies the org ids that queryList and excelExport place in the orgId in
     * filter.
     */
    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";


	/**
	 * Service that carries out every save, read, delete and query issued by these endpoints.
	 */
	@Autowired
	private IEvaluationDetailService service;

    //保存或修改单据
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<EvaluationDetailVO> saveOrUpdate(@RequestBody EvaluationDetailVO saveorUpdateVO){
        // The service receives a new entity copied from the body, not the VO itself.
        EvaluationDetailEntity entity = BeanMapper.map(saveorUpdateVO, EvaluationDetailEntity.class);
        // Null and 0 are both treated as "no id yet": id 0 enters this branch, while id 42 skips
        // it and goes to the save.
        if (entity.getId() == null || entity.getId() == 0) {
            // Uses the tenant from InvocationInfoProxy, so new records are blocked whenever the
            // bill code service reports failure.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                // The exception stops the method before the save, so no row is written and no
                // success response is sent.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        this.service.saveOrUpdate(entity,false);
        // Built from the entity after the save, so any values the service set on that instance
        // appear in the response.
        EvaluationDetailVO vo = BeanMapper.map(entity, EvaluationDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
    //查询列表详情
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
	public CommonResponse<EvaluationDetailVO> queryDetail(Long id){
        // id is optional to Spring here because it has no @RequestParam, so a missing query
        // parameter arrives as null.
        EvaluationDetailEntity entity = this.service.selectById(id);
        EvaluationDetailVO vo = BeanMapper.map(entity, EvaluationDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
    //删除列表数据
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<String> delete(@RequestBody List<EvaluationDetailVO> vos){
		// Each VO contributes just its id; one sent without an id adds null to the list given to
		// removeByIds.
		this.service.removeByIds(vos.stream().map(EvaluationDetailVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}
    //查询列表数据
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<IPage<EvaluationDetailVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // Overwrites any client-sent tenantId entry, so results are always limited to the caller's
        // tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The org service's answer for the caller's org becomes an in filter; for example, orgs
        // 21, 22 and 23 give orgId in [21, 22, 23]. Null data from that call makes the stream
        // throw NullPointerException.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(item -> item.getId()).collect(Collectors.toList())));
        IPage<EvaluationDetailEntity> page = this.service.queryPage(param, false);
        // Copies only current, size and total (for example 1, 20, 57) from the entity page, since
        // the VO records have to be set on their own below.
        IPage<EvaluationDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EvaluationDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    //列表导出
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        // Limits the export rows to the caller's tenant.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 and size -1 overwrite any paging values in the request body before the list
        // query.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Applies the same org restriction as queryList.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(item -> item.getId()).collect(Collectors.toList())));
        List<EvaluationDetailEntity> list = this.service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows go under the key records, which is where the export template reads them from.
        beans.put("records", list);
        // The workbook is streamed into the HTTP response, so the method has no return value.
        ExcelExport.getInstance().export("EvaluationDetail-export.xlsx", beans, response);
    }

    //查询参照表数据
	@RequestMapping(value = "/refEvaluationDetailData", method = RequestMethod.GET)
    @ResponseBody
	public CommonResponse<IPage<EvaluationDetailVO>> refEvaluationDetailData(@RequestParam Integer pageNumber, @RequestParam  Integer pageSize, String condition, String searchObject, String searchText){
        // The lookup builds a fresh QueryParam from query-string values rather than a request
        // body.
        QueryParam param = new QueryParam();
        // Both paging values are required by @RequestParam, so Spring rejects a request missing
        // either before this line.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // The lookup is filtered by tenant only and has no orgId restriction, unlike queryList.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            // A non-empty condition must parse as JSON; fastjson throws on malformed input, which
            // ends the request before the query.
            JSONObject.parseObject(condition);
        }
        IPage<EvaluationDetailEntity> page = this.service.queryPage(param, false);
        IPage<EvaluationDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        // The new Page holds only paging numbers, so the entity records are converted to VOs here.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EvaluationDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
