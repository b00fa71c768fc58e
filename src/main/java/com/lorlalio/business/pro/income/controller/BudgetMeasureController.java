/*
 * Serves HTTP endpoints under budgetMeasure that save, fetch, batch-delete, page, export to Excel
 * and look up BudgetMeasure records. Each handler converts between BudgetMeasureVO and
 * BudgetMeasureEntity with BeanMapper and passes storage work to the injected
 * IBudgetMeasureService. The tenant and organization of the current call come from
 * InvocationInfoProxy. The list and export handlers limit results to that tenant and to the child
 * organizations that IOrgApi returns for the caller's organization, while the reference lookup
 * limits by tenant only. Every handler except the export wraps its result in a CommonResponse, and
 * the export writes a workbook straight to the servlet response.
 */
package com.lorlalio.business.pro.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.income.bean.BudgetMeasureEntity;
import com.lorlalio.business.pro.income.service.IBudgetMeasureService;
import com.lorlalio.business.pro.income.vo.BudgetMeasureVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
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

@Controller
@RequestMapping("budgetMeasure")
public class BudgetMeasureController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code sent to the bill-code service, together with the current tenant, whenever a record
     * without an id is saved.
     */
    private static final String BILL_CODE="Invoice_Open_Apply_Code";

    /**
     * Performs every read, write and delete for this controller; the handlers only shape its input
     * and output.
     */
    @Autowired
    private IBudgetMeasureService service;

    /**
    *单据保存
    */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)@ResponseBody
    public CommonResponse<BudgetMeasureVO> saveOrUpdate(@RequestBody BudgetMeasureVO saveorUpdateVO){
        // The request VO is copied into an entity first, so the id test below runs against the
        // object that will actually be saved.
        BudgetMeasureEntity entity = BeanMapper.map(saveorUpdateVO, BudgetMeasureEntity.class);
        // A null or 0 id marks a new record, such as an id of 0 from a blank form, and only then
        // is a code requested for BILL_CODE. Any other id, negative ones included, skips the call
        // and goes straight to the save.
        if(entity.getId() == null || entity.getId() == 0){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // An unsuccessful reply throws BusinessException before the service is reached, so
            // nothing is stored when code generation fails.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        // The reply is built from the entity after the save, so any field the service sets on that
        // entity while saving reaches the caller.
        BudgetMeasureVO vo = BeanMapper.map(entity, BudgetMeasureVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
    *查询详情
    */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)@ResponseBody
    public CommonResponse<BudgetMeasureVO> queryDetail(Long id){
        // The id is bound from a query parameter of the same name, and a request without it passes
        // null to selectById.
        BudgetMeasureEntity entity = service.selectById(id);
        BudgetMeasureVO vo = BeanMapper.map(entity, BudgetMeasureVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
    *删除数据
    */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)@ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BudgetMeasureVO> vos){
        // Only the id of each posted VO is read and every other field is ignored. The ids keep
        // request order, and an empty list passes an empty id list to removeByIds.
        service.removeByIds(vos.stream().map(BudgetMeasureVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页查询列表数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)@ResponseBody
    public CommonResponse<IPage<BudgetMeasureVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // Putting into the client's params map replaces any tenantId entry the client sent, so the
        // equality filter on the caller's tenant always wins.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The child organizations of the caller's organization become an "in" filter on orgId, so
        // only their records are listed. A null data list from the org call throws
        // NullPointerException here, before any query runs.
        CommonResponse<List<OrgVO>> response = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        param.getParams().put("orgId",new Parameter("in",response.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<BudgetMeasureEntity> page = service.queryPage(param, false);
        // A new page is built because the record type changes. Current, size and total are copied,
        // so page 2 of size 10 with total 35 stays page 2, size 10, total 35 while its records
        // become VOs.
        IPage<BudgetMeasureVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BudgetMeasureVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
    * excel导出
    */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)@ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Whatever paging the client sent is overwritten with page 1 and size -1, and the data is
        // then fetched through queryList instead of queryPage.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Same organization scoping as queryList: orgId must be one of the ids of the caller's
        // child organizations.
        CommonResponse<List<OrgVO>> resp = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        param.getParams().put("orgId",new Parameter("in",resp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<BudgetMeasureEntity> list  = service.queryList(param);
        // The exporter gets a single entry, records, holding the entities as the service returned
        // them without VO mapping. The file goes out through the response, which is why the method
        // returns nothing.
        Map<String,Object> beans=new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("BudgetMeasure-export.xlsx",beans,response);
    }

    /**
     * pageNumber and pageSize are required, and Spring rejects a request that lacks either.
     * condition, searchObject and searchText are optional and arrive as null when absent. The
     * query starts from a fresh QueryParam that carries only the tenant filter and no orgId limit.
     */
    @RequestMapping(value = "/refBudgetMeasureData", method = RequestMethod.GET)@ResponseBody
    public CommonResponse<IPage<BudgetMeasureVO>> refBudgetMeasureData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition must be valid JSON, because parseObject throws on malformed text
        // and the request then fails before the query.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject conditionObj = JSONObject.parseObject(condition);
        }
        IPage<BudgetMeasureEntity> page = service.queryPage(param, false);
        // Same page rebuild as queryList: paging numbers are copied unchanged and only the records
        // are converted to VOs.
        IPage<BudgetMeasureVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BudgetMeasureVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
