/*
 * Serves HTTP endpoints for price settlement detail records: save or update, detail lookup, batch
 * delete, paged listing, Excel export, a reference lookup, and two endpoints that parse and log a
 * posted param string. Handlers convert between PriceSettlementVO and PriceSettlementEntity with
 * BeanMapper and hand persistence and querying to IPriceSettlementService. The list and export
 * handlers narrow queries by tenant and by organization ids from IOrgApi, unwrapping those
 * responses through getRespData. New records get a bill code from IBillCodeApi before they are
 * saved.
 */
package com.lorlalio.business.zdsmaterial.pricelib.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceSettlementEntity;
import com.lorlalio.business.zdsmaterial.pricelib.service.IPriceSettlementService;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceSettlementVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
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

@Controller
@RequestMapping("priceSettlement")
@Api(value = "价格库-结算明细", tags = "价格库-结算明细")
public class PriceSettlementController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Used only by the two param-logging endpoints at the end of the class.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key sent to the bill code service each time saveOrUpdate creates a record; the
     * generated code is stored as the entity's billCode.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IPriceSettlementService service;

    @Autowired
    private SessionManager sessionManager;

    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PriceSettlementVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody PriceSettlementVO saveOrUpdateVO) {
        PriceSettlementEntity entity = BeanMapper.map(saveOrUpdateVO, PriceSettlementEntity.class);

        // A null or zero id marks a new record, and only new records get a bill code; an update
        // keeps the billCode mapped from the incoming VO.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code-service response aborts the request with BusinessException before the
            // service save is reached.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // Mapping happens after the save call, so the response reflects the entity as it stands
        // after saveOrUpdate rather than the raw request.
        PriceSettlementVO vo = BeanMapper.map(entity, PriceSettlementVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PriceSettlementVO> queryDetail(@RequestParam Long id) {
        PriceSettlementEntity entity = service.selectById(id);
        PriceSettlementVO vo = BeanMapper.map(entity, PriceSettlementVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PriceSettlementVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (PriceSettlementVO vo : vos) {
                // TODO 在删除之前可以校验单据状态或者是否有值删除逻辑

            }
        }
        // Deletion uses only each posted VO's id; the other fields in the VOs play no part.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PriceSettlementVO>> queryList(@RequestBody QueryParam param) {
        // 根据实际情况可以决定是否要将was的like查询修改成right模糊查询
        List<String> fuzzyFields = param.getFuzzyFields();
        // 增加当前租户, 本公司以及下级公司查询条件
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Organization ids authorized in the session take precedence; when that string is blank,
        // the current invocation's org is used as the single parent.
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            // authOrgIds is split on commas and each part parsed as a long, so "3,7" becomes
            // parents [3, 7]; a non-numeric part makes parseLong throw NumberFormatException.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            // Child organizations whose orgType equals 5 are collected as department ids; every
            // other type goes into the ordinary org id list.
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Only one org filter is applied. If any non-department child exists, orgId is filtered by
        // those ids and departments are left out. The projectDepartmentId filter is used only when
        // every child is of type 5. For example, children of types 1, 5 and 5 produce an orgId
        // filter holding just the type-1 id. With no children, neither filter is added and only
        // the tenant condition applies.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
        IPage<PriceSettlementEntity> page = service.queryPage(param, false);
        // Rebuilds the page with the same current, size and total, so only the record type changes
        // from entity to VO.
        IPage<PriceSettlementVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PriceSettlementVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 获取返回结果数据Data
     *
     * @param isMustSuc 是否要求调用必须成功
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // A failed response throws only when isMustSuc is true; otherwise its data is returned
        // anyway. A blank errMsg falls back to a generic RPC failure message.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // 根据实际情况可以决定是否要将was的like查询修改成right模糊查询
        List<String> fuzzyFields = param.getFuzzyFields();
        // 增加当前租户限制
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Overrides any paging the client sent with page 1 and size -1 before the list query is
        // run.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // 增加本公司以及下级公司查询条件
        List<OrgVO> exportOrgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        param.getParams().put("orgId", new Parameter("in", exportOrgVOList.stream().map(BaseVO::getId).collect(Collectors.toList())));
        // TODO 导出字段定制化
        List<PriceSettlementEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The template reads the rows under the key records; the named template file decides the
        // workbook layout written to the response.
        beans.put("records", list);
        ExcelExport.getInstance().export("PriceSettlement-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refPriceSettlementData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PriceSettlementVO>> refPriceSettlementData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds a fresh QueryParam from request parameters with only a tenant condition, so
        // reference lookups are not narrowed by organization.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            // A non-empty condition must be valid JSON, or parseObject throws and the lookup
            // fails.
            JSONObject conditionObj = JSONObject.parseObject(condition);
        }
        IPage<PriceSettlementEntity> page = service.queryPage(param, false);
        IPage<PriceSettlementVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PriceSettlementVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 定时任务处理
     */
    @RequestMapping(value = "/savePriceSettleByTiming", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> savePriceSettleByTiming(HttpServletRequest request) {
        // The param value is parsed as a JSON array before logging, so a malformed value throws
        // and no success response is sent.
        String param = request.getParameter("param");
        JSONArray jsonArray = JSONArray.parseArray(param);

        logger.info("获取到的参数JSON是：" + param + "----");
        return CommonResponse.success("定时任务处理成功");
    }

    /**
     * 初始化数据处理
     */
    @RequestMapping(value = "/initPriceSettle", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> initPriceSettle(HttpServletRequest request) {
        // Same handling as the timed endpoint: parse param as a JSON array, log the raw string,
        // and return success.
        String param = request.getParameter("param");
        JSONArray jsonArray = JSONArray.parseArray(param);

        logger.info("获取到的参数JSON是：" + param + "----");
        return CommonResponse.success("初始化处理成功");
    }


}
