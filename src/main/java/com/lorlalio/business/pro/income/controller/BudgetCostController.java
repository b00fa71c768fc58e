/*
 * Exposes HTTP endpoints under budgetCost to save, read, delete, list, export and look up budget
 * cost records. Each handler maps between BudgetCostVO on the wire and BudgetCostEntity for
 * IBudgetCostService. Results are mapped back to VOs and wrapped in CommonResponse. List and
 * export requests are limited to the caller's tenant and to the child orgs that IOrgApi returns
 * for the caller's org, both read from InvocationInfoProxy. The lookup endpoint is limited by
 * tenant only, and a new record must pass a bill-code call before it is saved.
 */
package com.lorlalio.business.pro.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.income.bean.BudgetCostEntity;
import com.lorlalio.business.pro.income.service.IBudgetCostService;
import com.lorlalio.business.pro.income.vo.BudgetCostVO;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Spring controller whose handlers return a CommonResponse body, except excelExport, which writes
 * straight to the servlet response.
 */
@Controller
@RequestMapping("budgetCost")
public class BudgetCostController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the child orgs of the caller's org, whose ids build the orgId filter in queryList
     * and excelExport.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code sent with the tenant id to IBillCodeApi when saveOrUpdate receives a new record.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IBudgetCostService service;

    /**
     * 保存接口
     *
     * @param saveorUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BudgetCostVO> saveOrUpdate(@RequestBody BudgetCostVO saveorUpdateVO) {
        BudgetCostEntity entity = BeanMapper.map(saveorUpdateVO, BudgetCostEntity.class);
        // An id of null or 0 marks a new record, so only inserts call the code API and updates
        // never depend on it.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code call throws a BusinessException before service.saveOrUpdate runs, so
            // nothing is stored.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        // Mapped back from the entity after the save, so the response shows the entity as it
        // stands once the service call returns.
        BudgetCostVO vo = BeanMapper.map(entity, BudgetCostVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情接口
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BudgetCostVO> queryDetail(Long id) {
        BudgetCostEntity entity = service.selectById(id);
        BudgetCostVO vo = BeanMapper.map(entity, BudgetCostVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除接口
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BudgetCostVO> vos) {
        // Only each VO's id is read, and all ids go to the service in one call; an empty body
        // gives an empty id list.
        service.removeByIds(vos.stream().map(BudgetCostVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表接口
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<BudgetCostVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // These puts overwrite any tenantId or orgId entries the client sent: rows must match the
        // caller's tenant (eq) and have an orgId among the child org ids returned for the caller's
        // org (in).
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //查子部门的数据
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId())
                .getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<BudgetCostEntity> page = service.queryPage(param, false);
        // The entity page is rebuilt as a VO page with the same current, size and total, so page 2
        // of size 10 with total 35 stays 2/10/35 and only the records are converted.
        IPage<BudgetCostVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BudgetCostVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // The export filters on the key tenant_id and sets paging itself, whatever paging the
        // client sent.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Page index 1 with size -1 replaces the client's paging for the export query.
        param.setPageSize(-1);
        //查子部门的数据
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId())
                .getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // Uses queryList rather than queryPage, so a plain list of entities, not a page, feeds the
        // template.
        List<BudgetCostEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<>();
        // The entities go under the key records for the BudgetCost-export.xlsx template, which
        // ExcelExport writes to the servlet response.
        beans.put("records", list);
        ExcelExport.getInstance().export("BudgetCost-export.xlsx", beans, response);
    }


    /**
     * 查询参照接口
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refBudgetCostData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<BudgetCostVO>> refBudgetCostData(@RequestParam Integer pageNumber,
                                                                @RequestParam Integer pageSize, String condition,
                                                                String searchObject, String searchText) {
        // The query is built from request parameters, not a body: pageNumber 3 and pageSize 20
        // become page index 3 and size 20, and searchText and searchObject are copied as given.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is added here; unlike queryList, no orgId filter narrows the
        // lookup results.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<BudgetCostEntity> page = service.queryPage(param, false);
        // Same page rebuilding as queryList: paging numbers are kept and the entity records become
        // VOs.
        IPage<BudgetCostVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BudgetCostVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
