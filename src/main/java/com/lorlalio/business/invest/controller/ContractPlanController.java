/*
 * Serves the contractPlan HTTP endpoints that save, read, delete, list, export and look up
 * contract plan records, and hands all persistence to IContractPlanService. Incoming VOs are
 * mapped to entities with BeanMapper, and the results are mapped back into VOs wrapped in a
 * CommonResponse. Saving fills in a generated bill code when the submitted one is blank. Listing
 * and export restrict rows to the current tenant and to the child organizations of the current
 * org, both read from the invocation context; the reference lookup restricts only by tenant.
 */
package com.lorlalio.business.invest.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.invest.bean.ContractPlanEntity;
import com.lorlalio.business.invest.service.IContractPlanService;
import com.lorlalio.business.invest.vo.ContractPlanVO;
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
import com.lorlalio.framework.skeleton.template.BaseVO;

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
@RequestMapping("contractPlan")
public class ContractPlanController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Supplies the child-organization list that bounds the org_id filter in queryList and
     * excelExport.
     */
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule key sent to the bill code generator when a saved record arrives without a code.
     */
    private final static String BILL_CODE = "CONTRACT_PLAN_CODE";


    @Autowired
	private IContractPlanService service;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ContractPlanVO> saveOrUpdate(@RequestBody ContractPlanVO saveOrUpdateVO){
    	 // The mapping comes first, so the blank check and the generated code both work on the
    	 // entity's copy of billCode.
    	 ContractPlanEntity entity = BeanMapper.map(saveOrUpdateVO, ContractPlanEntity.class);
         // Blank covers null, empty and whitespace-only codes; a record that already has a code
         // keeps it unchanged.
         if(StringUtils.isBlank(entity.getBillCode())){
             BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
             CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
             // A failed generation throws before the save call, so no record is written without a
             // bill code.
             if (!billCode.isSuccess()) {
                 throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
             }
             entity.setBillCode(billCode.getData());
         }
        service.saveOrUpdate(entity, false);
        // The VO is mapped from the entity after the save call, so the response carries the
        // generated code and any fields the save call set on the entity.
        ContractPlanVO vo = BeanMapper.map(entity, ContractPlanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);

    }

    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ContractPlanVO> queryDetail(Long id){
        ContractPlanEntity entity = service.selectById(id);
        ContractPlanVO vo = BeanMapper.map(entity, ContractPlanVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ContractPlanVO> vos){
        if (ListUtil.isNotEmpty(vos)) {
            for(ContractPlanVO vo : vos){

            }
        }
        // Only the id of each submitted VO is passed on; an empty list yields an empty id list.
        service.removeByIds(vos.stream().map(ContractPlanVO::getId).collect(Collectors.toList()), true); //逻辑删
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ContractPlanVO>> queryList(@RequestBody QueryParam param){
        List<String> fuzzyFields = param.getFuzzyFields();
        // Appends to the caller's own fuzzy-field list, so that list must be non-null and mutable;
        // these four columns are then matched fuzzily in addition to any the client sent.
        fuzzyFields.addAll(Arrays.asList("billCode", "name","projectName","subjectName"));
        // The put replaces any client-sent tenantId filter, so a caller cannot read another
        // tenant's rows through this key.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Limits rows to organizations returned as children of the current org; with an empty
        // child list the in filter receives no ids.
        param.getParams().put("org_id", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<ContractPlanEntity> page = service.queryPage(param, false);
        // A new page is built because the service returns entity records; the current page, size
        // and total are copied over unchanged, and the records are swapped for VOs below.
        IPage<ContractPlanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());

        List<ContractPlanVO> listData = BeanMapper.mapList(page.getRecords(), ContractPlanVO.class);

        pageData.setRecords(listData);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value="/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("billCode", "name","projectName","subjectName"));
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Same tenant and org filters as queryList, so an export covers the rows that query would
        // list.
        param.getParams().put("org_id", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // Overrides any paging the client sent, so the export always asks queryList for page 1
        // with size -1.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<ContractPlanEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The entity list is stored under the key records for the export call.
        beans.put("records", list);
        // Writes the workbook named ContractPlan-export.xlsx straight to the servlet response,
        // which is why the method returns nothing.
        ExcelExport.getInstance().exportWithTrans("ContractPlan-export.xlsx", beans, response);
    }

    @RequestMapping(value="/refContractPlanData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ContractPlanVO>> refContractPlanData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // The query is built from request parameters rather than a JSON body; unlike queryList, no
        // org filter is added.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition must be valid JSON, because it is parsed before the query runs and
        // a parse failure ends the request.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        IPage<ContractPlanEntity> page = service.queryPage(param, false);
        IPage<ContractPlanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        List<ContractPlanVO> listData = BeanMapper.mapList(page.getRecords(), ContractPlanVO.class);
        pageData.setRecords(listData);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}
