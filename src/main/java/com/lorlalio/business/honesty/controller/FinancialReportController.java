/*
 * Exposes HTTP endpoints under financialReport to save, read, delete, list, export and look up
 * records of the financialReport entity. Requests map VOs to entities with BeanMapper, and the
 * injected service does the storage. A record whose code is blank gets one from the bill-code
 * service before saving. Listing, export and lookup filter only by the caller's tenant from the
 * invocation context, with no organisation scope. Results come back wrapped in CommonResponse,
 * except the export, which streams a spreadsheet into the servlet response.
 */
package com.lorlalio.business.honesty.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.honesty.bean.FinancialReportEntity;
import com.lorlalio.business.honesty.service.IFinancialReportService;
import com.lorlalio.business.honesty.vo.FinancialReportVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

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
@RequestMapping("financialReport")
public class FinancialReportController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key sent with each code request from saveOrUpdate, together with the current tenant.
     */
    private static final String BILL_CODE = "FINANCIAL_REPORT_CODE";

    @Autowired
    private IFinancialReportService service;

    @Autowired
    private SessionManager sessionManager;


    /**
     * Creates or updates one record from the JSON body, copying the VO into an entity before
     * deciding on the code.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<FinancialReportVO> saveOrUpdate(@RequestBody FinancialReportVO saveOrUpdateVO) {
        FinancialReportEntity entity = BeanMapper.map(saveOrUpdateVO, FinancialReportEntity.class);
        // Any record whose code is null, empty or whitespace gets a new code, whatever its id. For
        // example, an update with id 12 and billCode "" is saved with a freshly generated code,
        // while billCode "FR1" is kept as sent.
        if(StringUtils.isBlank(entity.getBillCode())){
            // 生成编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,InvocationInfoProxy.getTenantid(),saveOrUpdateVO);
            // The submitted VO travels with the rule key and tenant. On failure a
            // BusinessException asking the user to retry is thrown before the save, so nothing is
            // written.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常，"+" 编码生成失败，" +" 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // 保存或修改单据
       service.saveOrUpdate(entity, false);
       // The reply is mapped from the entity after the save, so it shows whatever the service set
       // on that object.
       FinancialReportVO vo = BeanMapper.map(entity, FinancialReportVO.class);
       return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<FinancialReportVO> queryDetail( Long id){
        // Looks up one record by the id query parameter and maps it to a VO.
        FinancialReportEntity entity = service.selectById(id);
        FinancialReportVO vo = BeanMapper.map(entity, FinancialReportVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<FinancialReportVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (FinancialReportVO vo : vos) {

            }
        }
        // Only the ids of the posted VOs reach removeByIds, in list order and with the flag true;
        // the other fields are ignored.
        service.removeByIds(vos.stream().map(FinancialReportVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<FinancialReportVO>> queryList(@RequestBody QueryParam param) {

        // reportYear and billCode are appended in place to the client's fuzzy-field list.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("reportYear","billCode"));
        // Map put overwrites any client tenantId, so the tenant always comes from the invocation
        // context; no org filter is added.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        IPage<FinancialReportEntity> page = service.queryPage(param, false);

        // A fresh page keeps the service's current, size and total while the records are converted
        // to VOs.
        IPage<FinancialReportVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), FinancialReportVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
     * Exports matching rows as an xlsx download, with the same fuzzy fields as queryList and the
     * tenant filter keyed tenant_id.
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("reportYear","billCode"));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Index 1 and size -1 replace whatever paging the client sent, so the request's page does
        // not decide which rows are exported.
        param.setPageIndex(1);
        param.setPageSize(-1);

        List<FinancialReportEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<>();
        // The VOs are passed to the export under the key records. The workbook goes straight to
        // the servlet response, hence the void return.
        beans.put("records", BeanMapper.mapList(list, FinancialReportVO.class));
        ExcelExport.getInstance().exportWithTrans("FinancialReport-export.xlsx", beans, response);
    }


    /**
     * Serves paged lookup data. pageNumber and pageSize are required, so Spring rejects a request
     * missing either; condition, searchObject and searchText may be null.
     */
    @RequestMapping(value = "/refFinancialReportData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<FinancialReportVO>> refFinancialReportData(
            @RequestParam Integer pageNumber,
            @RequestParam Integer pageSize, String condition, String searchObject,
            String searchText){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is set, with no added fuzzy fields.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        JSONObject jsonObject = null;
        // A non-empty condition must be valid JSON, because fastjson parses it before the query
        // and a parse error ends the request.
        if (StringUtils.isNotEmpty(condition)) {
            jsonObject = JSONObject.parseObject(condition);
        }
        IPage<FinancialReportEntity> page = service.queryPage(param, false);
        IPage<FinancialReportVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), FinancialReportVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
