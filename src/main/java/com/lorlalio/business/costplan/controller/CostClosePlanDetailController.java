/*
 * Serves HTTP endpoints for cost close plan detail records: save or update, fetch by id, batch
 * delete, paged listing, Excel export, a paged reference lookup and a remark-only update. Request
 * VOs are mapped to entities with BeanMapper, handed to the detail service, and mapped back to VOs
 * for the response. Listing first asks the plan service for the plan with the latest check_date
 * among bill states 1 and 3, then filters details to that plan through the pid field. The list,
 * export and reference queries add the current tenant from InvocationInfoProxy as a filter.
 */
package com.lorlalio.business.costplan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.costplan.bean.CostClosePlanDetailEntity;
import com.lorlalio.business.costplan.bean.CostClosePlanEntity;
import com.lorlalio.business.costplan.service.ICostClosePlanDetailService;
import com.lorlalio.business.costplan.service.ICostClosePlanService;
import com.lorlalio.business.costplan.vo.CostClosePlanDetailVO;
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
import java.util.LinkedHashMap;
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

/**
 * Spring MVC controller under the costClosePlanDetail path whose JSON endpoints return
 * CommonResponse wrappers, apart from the export, which writes a file to the servlet response.
 */
@Controller
@RequestMapping("costClosePlanDetail")
public class CostClosePlanDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ICostClosePlanDetailService service;

    @Autowired
    private ICostClosePlanService planService;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<CostClosePlanDetailVO> saveOrUpdate(@RequestBody CostClosePlanDetailVO saveOrUpdateVO) {

        // 数据转换
        CostClosePlanDetailEntity entity = BeanMapper.map(saveOrUpdateVO, CostClosePlanDetailEntity.class);

        // A null or zero id marks a new record, and only new records get a bill code, so updating
        // a record leaves its existing code unchanged.
        if (entity.getId() == null || entity.getId() == 0L) {
            // 单据编码
            BillCodeParam billCodeParam = BillCodeParam.build("Invoice_Open_Apply_Code", InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // The code is generated under the literal rule name, with the current tenant and the
            // submitted VO as context, before anything is saved.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code response stops the request with a BusinessException, so no record is
            // stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // The VO is built from the entity after saving, so the response carries the bill code set
        // above rather than only what the client sent.
        CostClosePlanDetailVO vo = BeanMapper.map(entity, CostClosePlanDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<CostClosePlanDetailVO> queryDetail(Long id) {
        CostClosePlanDetailEntity entity = service.selectById(id);
        CostClosePlanDetailVO vo = BeanMapper.map(entity, CostClosePlanDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<CostClosePlanDetailVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (CostClosePlanDetailVO vo : vos) {
            }
        }
        // Only the id of each submitted VO is used; all of them are removed in one service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<CostClosePlanDetailVO>> queryList(@RequestBody QueryParam param) {

        // 获取检查日期最新的计划id
        QueryParam planParam = new QueryParam();
        // Page size 1 on page 1 means only the top row after sorting is fetched, which is the
        // single latest plan.
        planParam.setPageSize(1);
        planParam.setPageIndex(1);
        planParam.getParams().put("billState", new Parameter("in", Arrays.asList(1, 3)));
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();//需使用可控制排序的map
        orderMap.put("check_date", "desc");//排序字段和排序方式，key：字段，value：asc或者desc
        planParam.setOrderMap(orderMap);

        List<CostClosePlanEntity> costClosePlanEntities = planService.queryList(planParam);
        // If no plan matches, no pid filter is added, and the listing covers the details of every
        // plan the other filters allow.
        if (CollectionUtils.isNotEmpty(costClosePlanEntities)) {
            CostClosePlanEntity costClosePlanEntity = costClosePlanEntities.get(0);
            param.getParams().put("pid", new Parameter("eq", costClosePlanEntity.getId()));
        }
        List<String> fuzzyFields = param.getFuzzyFields();
        // projectName is appended to the caller's own fuzzy-field list, so it joins any fields the
        // client already asked to match loosely.
        fuzzyFields.add("projectName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<CostClosePlanDetailEntity> page = service.queryPage(param, false);
        // A new Page is built with the same current page, size and total so the paging metadata
        // survives the conversion of records from entities to VOs.
        IPage<CostClosePlanDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CostClosePlanDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data. It throws only when isMustSuc is true and the call failed; a
     * blank errMsg falls back to the generic RPC failure message.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // The tenant filter here uses the key tenant_id, where the other queries use tenantId.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 with page size -1 is set before the plain list query below, which takes no
        // paging result.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 只导出本组织及下级组织的数据
        param.getParams().put("orgId", new Parameter("in",
                iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<CostClosePlanDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows reach the exporter under the key records, next to the
        // CostClosePlanDetail-export.xlsx name.
        beans.put("records", list);

        ExcelExport.getInstance().export("CostClosePlanDetail-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refCostClosePlanDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<CostClosePlanDetailVO>> refCostClosePlanDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // The query is built only from request parameters; pageNumber becomes the page index, and
        // searchText and searchObject are passed through to the query unchanged.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditionObj = JSONObject.parseObject(condition);

        }
        // Results are paged with the same conversion to a Page of VOs as queryList, but without
        // the latest-plan filter.
        IPage<CostClosePlanDetailEntity> page = service.queryPage(param, false);
        IPage<CostClosePlanDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CostClosePlanDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/updateRemarkById", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<CostClosePlanDetailVO> updateRemarkById(@RequestBody CostClosePlanDetailVO vo) {
        // The stored record is loaded first, so only its remark changes and no other field is
        // overwritten from the request body.
        CostClosePlanDetailEntity entity = service.selectById(vo.getId());
        if (entity == null) {
            throw new BusinessException("单据不存在，请刷新后再试");
        }
        entity.setRemark(vo.getRemark());
        service.saveOrUpdate(entity);
        // The response returns the submitted VO rather than the saved entity.
        return CommonResponse.success("查询详情数据成功！", vo);
    }

}
