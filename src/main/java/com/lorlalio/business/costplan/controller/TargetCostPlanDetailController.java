/*
 * Serves HTTP endpoints for detail rows of a target cost plan: save (a new row gets a generated
 * bill code), read one, delete a batch, page through rows, export them to a spreadsheet, serve a
 * paged lookup list, and change only the remark. Each endpoint maps between the VO that callers
 * see and the entity that the detail service handles, using BeanMapper, and wraps results in
 * CommonResponse. Tenant and org filters come from InvocationInfoProxy, so the endpoints rely on
 * that per-request context being set. The list query first asks the plan service for the latest
 * checked plan in bill state 1 or 3 and narrows detail rows to that plan's id.
 */
package com.lorlalio.business.costplan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.costplan.bean.TargetCostPlanDetailEntity;
import com.lorlalio.business.costplan.bean.TargetCostPlanEntity;
import com.lorlalio.business.costplan.service.ITargetCostPlanDetailService;
import com.lorlalio.business.costplan.service.ITargetCostPlanService;
import com.lorlalio.business.costplan.vo.TargetCostPlanDetailVO;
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
 * 成本控制
 */
@Controller
@RequestMapping(value = "targetCostPlanDetail")
public class TargetCostPlanDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key that saveOrUpdate passes to the bill-code service when it builds the code for a new
     * row.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ITargetCostPlanService planService;

    @Autowired
    private ITargetCostPlanDetailService service;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TargetCostPlanDetailVO> saveOrUpdate(@RequestBody TargetCostPlanDetailVO saveOrUpdateVO) {
        TargetCostPlanDetailEntity entity = BeanMapper.map(saveOrUpdateVO, TargetCostPlanDetailEntity.class);

        // A null or zero id marks a new row, and only then is a bill code requested, so an edit
        // keeps the code already stored.
        if (entity.getId() == null || entity.getId() == 0L) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // Throwing here stops the request before anything is saved, so a new row is never
            // stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        service.saveOrUpdate(entity, false);
        // Mapping back after the save means any values the save wrote onto the entity reach the
        // caller in the returned VO.
        TargetCostPlanDetailVO vo = BeanMapper.map(entity, TargetCostPlanDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TargetCostPlanDetailVO> queryDetail(Long id) {
        TargetCostPlanDetailEntity entity = service.selectById(id);
        TargetCostPlanDetailVO vo = BeanMapper.map(entity, TargetCostPlanDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TargetCostPlanDetailVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (TargetCostPlanDetailVO vo : vos) {

            }
        }
        // Ids are taken from each VO in request order, and an empty body gives an empty id list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TargetCostPlanDetailVO>> queryList(@RequestBody QueryParam param) {
        // Builds a one-row plan query: page 1 of size 1, bill state 1 or 3, ordered by check_date
        // descending, so the single result is the plan with the latest check date in those states.
        QueryParam planQuery = new QueryParam();
        planQuery.setPageSize(1);
        planQuery.setPageIndex(1);
        planQuery.getParams().put("billState", new Parameter("in",Arrays.asList(1,3)));
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
        orderMap.put("check_date","desc");
        planQuery.setOrderMap(orderMap);
        List<TargetCostPlanEntity> targetCostPlanEntities = planService.queryList(planQuery);
        // If no plan matches, no pid filter is added, and rows of every plan in the tenant are
        // paged.
        if(CollectionUtils.isNotEmpty(targetCostPlanEntities)){
            param.getParams().put("pid",new Parameter("eq",targetCostPlanEntities.get(0).getId()));
        }
        List<String> fuzzyFields = param.getFuzzyFields();
        // projectName is appended to the fuzzy fields the caller sent rather than replacing them.
        fuzzyFields.add("projectName");
        // The tenant filter comes from the invocation context, not from the request body.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<TargetCostPlanDetailEntity> page = service.queryPage(param, false);
        // The page is rebuilt with the same current index, size and total, so only the record type
        // changes; the records are mapped one to one in order.
        IPage<TargetCostPlanDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TargetCostPlanDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 抽取Rpc返回中的data
     *
     * @param resp
     * @param isMustSuc 是否必须调用成功， true：不成功抛出异常， false：不成功不抛异常
     * @param errMsg    是否必须调用成功，不成功需要带出的错误信息
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // When isMustSuc is false, the data is returned as it is, whether or not the call
        // succeeded.
        if (isMustSuc) {
            if (!resp.isSuccess()) {
                // A blank errMsg falls back to the generic message, so the exception always
                // carries text.
                throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
            }
        }
        return resp.getData();
    }


    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // This export filters on the key tenant_id, while queryList and
        // refTargetCostPlanDetailData use tenantId.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and page size -1 are set on the query before queryList runs.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The orgId filter holds the ids of the organisations that findChildrenByParentId returns
        // for the org in the invocation context.
        param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<TargetCostPlanDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows are placed under the key "records" in the bean map given to the named template.
        beans.put("records", list);
        ExcelExport.getInstance().export("TargetCostPlanDetail-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refTargetCostPlanDetailData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TargetCostPlanDetailVO>> refTargetCostPlanDetailData(@RequestParam Integer pageNumber,
                                                                                             @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // Paging and search values come straight from the request parameters; only the tenant
        // filter is added from the context.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }

        // The results are converted the same way as in queryList: page metadata is kept and the
        // records are mapped to VOs in order.
        IPage<TargetCostPlanDetailEntity> page = service.queryPage(param, false);
        IPage<TargetCostPlanDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TargetCostPlanDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


    @RequestMapping(value = "/updateRemarkById", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TargetCostPlanDetailVO> updateRemarkById(@RequestBody TargetCostPlanDetailVO vo) {
        // Loading the stored row first means only the remark changes, and every other field keeps
        // its stored value.
        TargetCostPlanDetailEntity entity = service.selectById(vo.getId());
        // An unknown id ends with a business exception instead of saving a new row.
        if (entity == null) {
            throw new BusinessException("单据不存在");
        }
        entity.setRemark(vo.getRemark());
        service.saveOrUpdate(entity);
        // The response echoes the request VO, not the reloaded entity, so fields other than id and
        // remark are whatever the caller sent.
        return CommonResponse.success("查询详情数据成功！", vo);
    }
}
