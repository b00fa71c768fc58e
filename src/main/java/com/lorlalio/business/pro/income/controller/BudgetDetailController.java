/*
 * Exposes budget detail endpoints under "budgetDetail" that convert between BudgetDetailVO and
 * BudgetDetailEntity with BeanMapper and hand the work to IBudgetDetailService. Saving checks that
 * a bill code can be issued for new rows. The list and export queries add a tenant filter and an
 * org filter built from the caller's child organisations, while the reference query filters by
 * tenant only. Paged results are rebuilt as a VO page that keeps the entity page's current index,
 * size and total.
 */
package com.lorlalio.business.pro.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.income.bean.BudgetDetailEntity;
import com.lorlalio.business.pro.income.service.IBudgetDetailService;
import com.lorlalio.business.pro.income.vo.BudgetDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 预算明细 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("budgetDetail")
public class BudgetDetailController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies bill codes by the BILL_CODE rule for the current tenant.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Gives the child organisations of the caller's org, which limit the list and export queries.
     */
    @Autowired
    private IOrgApi iOrgApi;
    /**单据编码规则*/
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    @Autowired
    private IBudgetDetailService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BudgetDetailVO> saveOrUpdate(@RequestBody BudgetDetailVO saveorUpdateVO) {
        BudgetDetailEntity entity = BeanMapper.map(saveorUpdateVO, BudgetDetailEntity.class);
        // An id that is null or 0 means a new bill, and a new bill goes ahead only if the code
        // rule service answers with success; otherwise a BusinessException stops the save.
        if (entity.getId() == null || entity.getId().longValue() == 0l) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        // The VO is mapped from the entity after saving, so the response reflects whatever the
        // save wrote onto the entity.
        service.saveOrUpdate(entity, false);
        BudgetDetailVO vo = BeanMapper.map(entity, BudgetDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BudgetDetailVO> queryDetail(Long id) {
        BudgetDetailEntity entity = service.selectById(id);
        BudgetDetailVO vo = BeanMapper.map(entity, BudgetDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @GetMapping("/queryUnSubjectListByBudgetId")
    @ResponseBody
    public CommonResponse<JSONObject> queryUnSubjectListByBudgetId(Long id){
        JSONObject resp = new JSONObject();
        // The details are wrapped under the key "detailList", the same shape that
        // saveDetailSubjectInfo returns.
        resp.put("detailList", service.queryUnSubjectListByBudgetId(id));
        return CommonResponse.success("操作成功！", resp);
    }

    @PostMapping("/saveDetailSubjectInfo")
    @ResponseBody
    public CommonResponse<JSONObject> saveDetailSubjectInfo(@RequestBody List<BudgetDetailVO> saveList){
        // Saving runs before the refresh query, so the reply shows the state after the save.
        service.saveDetailSubjectInfo(saveList);
        if (saveList.isEmpty()) {
            return CommonResponse.success("操作成功！", new JSONObject());
        }
        // Only the first item's budgetId is used, so the reply lists the remaining details of that
        // one budget.
        return queryUnSubjectListByBudgetId(saveList.get(0).getBudgetId());
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BudgetDetailVO> vos) {
        // Only the ids of the posted VOs are used; the other fields are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<BudgetDetailVO>> queryList(@RequestBody QueryParam param) {
        List<String> fieldList = param.getFuzzyFields();
        // The caller's query is narrowed to the current tenant, and to orgs among the children of
        // the current org, by overwriting any filters of the same name.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<BudgetDetailEntity> page = service.queryPage(param, false);
        // A new Page carries over the current index, size and total, and its records are mapped to
        // VOs so the response type matches.
        IPage<BudgetDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BudgetDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fieldList = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is forced to index 1 and size -1 before queryList runs, whatever the caller sent.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<BudgetDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The workbook BudgetDetail-export.xlsx is filled from this map, with the rows under the
        // key "records".
        beans.put("records", list);
        ExcelExport.getInstance().export("BudgetDetail-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refBudgetDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<BudgetDetailVO>> refBudgetDetailData(@RequestParam Integer pageNumber,
                                                                     @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Unlike queryList, this filter limits by tenant only, with no org restriction.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject conditionObject = JSONObject.parseObject(condition);
        }
        IPage<BudgetDetailEntity> page = service.queryPage(param, false);
        IPage<BudgetDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BudgetDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/queryDetailList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<BudgetDetailVO>> queryDetailList(Long budgetBid) {
        // Returns the service's list for budgetBid as is, without paging.
        List<BudgetDetailVO> list = service.queryDetailList(budgetBid);
        return CommonResponse.success("查询清单明细列表成功！",list);
    }

}
