/*
 * Serves HTTP endpoints for imprest apply bills, which carry apply, pay, deduct, back and surplus
 * amounts plus payment and repayment statuses. Request VOs are mapped to ImprestApplyEntity with
 * BeanMapper and handed to IImprestApplyService, and results are mapped back to VOs inside a
 * CommonResponse. List, export and report queries are limited to the current tenant from
 * InvocationInfoProxy, and most also to the org IDs that IOrgApi returns as children of the
 * current org. The class keeps no state of its own beyond injected collaborators, and
 * excelExportReport reuses reportList directly.
 */
package com.lorlalio.business.profinance.imprest.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.profinance.enums.BackStatusEnum;
import com.lorlalio.business.profinance.enums.PaymentStatusEnum;
import com.lorlalio.business.profinance.imprest.bean.ImprestApplyEntity;
import com.lorlalio.business.profinance.imprest.service.IImprestApplyService;
import com.lorlalio.business.profinance.imprest.service.IImprestBackDetailService;
import com.lorlalio.business.profinance.imprest.vo.ImprestApplyVO;
import com.lorlalio.business.profinance.imprest.vo.ImprestBackDetailVO;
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
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("imprestApply")
public class ImprestApplyController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key handed to the bill-code service when a new bill needs a generated code.
     */
    private final static String BILL_CODE = "IMPREST_APPLY";

    @Autowired
    private IImprestApplyService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Supplies the repayment rows that queryDetail attaches to a bill.
     */
    @Autowired
    private IImprestBackDetailService backDetailService;

    /**
     * 保存或修改
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ImprestApplyVO> saveOrUpdate(@RequestBody ImprestApplyVO saveOrUpdateVO) {
        ImprestApplyEntity entity = BeanMapper.map(saveOrUpdateVO, ImprestApplyEntity.class);

        // An id of null or 0 marks a new bill, and only new bills get a generated code; on update
        // the billCode is whatever the mapped VO carried.
        if (entity.getId() == null || entity.getId() == 0l) {
            // The build call receives the current tenant and the whole submitted VO.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code generation throws before anything is saved, so no bill is stored
            // without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // Default statuses are applied only when absent, so statuses sent by the client, for
        // example on update, are kept as sent.
        if (Objects.isNull(entity.getPayStatus())) {
            entity.setPayStatus(PaymentStatusEnum.待支付.getCode());
        }

        if (Objects.isNull(entity.getBackStatus())) {
            entity.setBackStatus(BackStatusEnum.待还款.getCode());
        }

        service.saveOrUpdate(entity, false);

        // The save result is mapped back from the entity so the response includes the generated
        // billCode and any defaulted statuses.
        ImprestApplyVO vo = BeanMapper.map(entity, ImprestApplyVO.class);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情信息
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ImprestApplyVO> queryDetail(Long id) {
        ImprestApplyEntity entity = service.selectById(id);
        // A missing bill yields an error response rather than an exception.
        if (entity == null) {
            return CommonResponse.error("单据不存在或已被删除！");
        }
        ImprestApplyVO vo = BeanMapper.map(entity, ImprestApplyVO.class);

        //还款信息
        List<ImprestBackDetailVO> detailList = backDetailService.queryListByApply(id);
        // Repayment rows are looked up by the same apply id and attached to the detail VO.
        vo.setDetailList(detailList);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 单据删除
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ImprestApplyVO> vos) {

        // Every bill is checked for references under a fixed bill-type code before anything is
        // removed; the first referenced bill ends the request with that check's message, and no
        // bill in the batch is deleted.
        if (ListUtil.isNotEmpty(vos)) {
            for (ImprestApplyVO vo : vos) {
                CommonResponse<String> resp = billTypeApi.checkQuote("EJCBT202603000005", vo.getId());
                if (!resp.isSuccess()) {
                    return CommonResponse.error("删除失败！" + resp.getMsg());
                }
            }
        }

        // All ids are removed in one call only after every reference check has passed.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ImprestApplyVO>> queryList(@RequestBody QueryParam param) {

        // These columns are appended to whatever fuzzy fields the caller sent, so the caller's
        // list grows rather than being replaced.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("parentOrgName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("memo");

        // Putting the tenant filter after the request is read replaces any tenantId condition the
        // client supplied under the same key.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Results are restricted with an in-condition to the ids of the org records returned for
        // the current org.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                .stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<ImprestApplyEntity> page = this.service.queryPage(param, false);

        // Pagination metadata (current, size, total) is copied from the entity page so only the
        // record type changes.
        IPage<ImprestApplyVO> pageData = new Page<ImprestApplyVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ImprestApplyVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * When isMustSuc is true and the response failed, this throws with errMsg, or a generic
     * message if errMsg is blank; otherwise it returns the data even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出列表数据
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("parentOrgName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("memo");

        // Here the tenant condition is stored under the key tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 asks the service for the whole filtered result instead of a single
        // page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                .stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<ImprestApplyEntity> list = service.queryList(param);

        List<ImprestApplyVO> records = BeanMapper.mapList(list, ImprestApplyVO.class);

        Map<String, Object> beans = new HashMap<>();
        beans.put("records", records);

        // Status codes are turned into descriptions for the sheet; this still reaches the template
        // after the put above because beans holds the same list object.
        records.forEach(vo -> {
            vo.setPayStatusStr(PaymentStatusEnum.getEnumByCode(vo.getPayStatus()).getDescription());
            vo.setBackStatusStr(BackStatusEnum.getEnumByCode(vo.getBackStatus()).getDescription());
        });

        // The template is chosen by whether the caller filtered on surplusMny: with that key the
        // pending template is used, otherwise the apply template.
        if (param.getParams().containsKey("surplusMny")) {
            ExcelExport.getInstance().exportWithTrans("ImprestPending-export.xlsx", beans, response);
        } else {
            ExcelExport.getInstance().exportWithTrans("ImprestApply-export.xlsx", beans, response);
        }
    }

    /**
     * 查询待还款参照数据
     *
     * @param pageNumber   页码
     * @param pageSize     行数
     * @param condition    查询条件
     * @param searchObject 节点数据
     * @param searchText   搜索
     * @return
     */
    @RequestMapping(value = "/refImprestApplyData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ImprestApplyVO>> refImprestApplyData(@RequestParam Integer pageNumber,
                                                                     @RequestParam Integer pageSize,
                                                                     String condition,
                                                                     String searchObject,
                                                                     String searchText) {
        // The query is built from request parameters rather than a JSON body, with paging taken
        // directly from pageNumber and pageSize.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("parentOrgName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("memo");

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Only bills whose state is 1 or 3 are offered.
        param.getParams().put("billState", new Parameter("in", Arrays.asList(1, 3)));
        // Only bills with a remaining surplus amount above 0 are offered.
        param.getParams().put("surplusMny", new Parameter("gt", 0));
        // A condition is required, and an empty one throws. A condition without projectId adds no
        // project filter, while {"projectId":12} adds projectId eq 12.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey("projectId")) {
                param.getParams().put("projectId", new Parameter("eq", _con.get("projectId")));
            }

        } else {
            throw new BusinessException("查询参数不能为空");
        }

        IPage<ImprestApplyEntity> page = this.service.queryPage(param, false);

        IPage<ImprestApplyVO> pageData = new Page<ImprestApplyVO>(page.getCurrent(), page.getSize(), page.getTotal());

        List<ImprestApplyVO> records = BeanMapper.mapList(page.getRecords(), ImprestApplyVO.class);

        // Status descriptions are filled in the same way as in excelExport, for display in the
        // reference list.
        records.forEach(vo -> {
            vo.setPayStatusStr(PaymentStatusEnum.getEnumByCode(vo.getPayStatus()).getDescription());
            vo.setBackStatusStr(BackStatusEnum.getEnumByCode(vo.getBackStatus()).getDescription());
        });

        pageData.setRecords(records);

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/reportList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ImprestApplyVO>> reportList(@RequestBody QueryParam param) {
        // Org scope is computed up front because the wrapper below needs it as a plain id list.
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                .stream().map(BaseVO::getId).collect(Collectors.toList());

        // Paging comes straight from the request; a size of -1 makes MyBatis-Plus skip the limit
        // clause.
        Page<ImprestApplyEntity> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        List<String> columns = new ArrayList<>();
        // project_id is aliased to id so that each grouped row maps to a VO whose id is the
        // project id.
        columns.add("project_id as id, project_id, project_name, parent_org_name");
        // Each amount is summed per project, and ifnull turns a null sum into 0. For example, two
        // bills of project 7 with apply_mny 100 and 50 give one row, id 7 with apply_mny 150.
        columns.add("ifnull(sum(apply_mny),0) as apply_mny");
        columns.add("ifnull(sum(pay_mny),0) as pay_mny");
        columns.add("ifnull(sum(deduct_mny),0) as deduct_mny");
        columns.add("ifnull(sum(back_mny),0) as back_mny");
        columns.add("ifnull(sum(surplus_mny),0) as surplus_mny");

        QueryWrapper<ImprestApplyEntity> wrapper = new QueryWrapper<>();
        wrapper.select(columns.toArray(new String[0]));
        wrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        // Same bill-state filter as the reference query, so the report and the reference list
        // count the same bills.
        wrapper.in("bill_state", Arrays.asList(1, 3));
        wrapper.in("org_id", orgIds);
        // Grouping by project_id yields one row per project, and paging then applies to these
        // project rows.
        wrapper.groupBy("project_id");

        IPage<ImprestApplyEntity> page = service.page(pages, wrapper);

        IPage<ImprestApplyVO> pageData = new Page<ImprestApplyVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ImprestApplyVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExportReport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExportReport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Page 1 with size -1 makes reportList fetch every project row in one unpaged query before
        // the plain export, which does no translation.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<ImprestApplyVO> records = reportList(param).getData().getRecords();
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", records);

        ExcelExport.getInstance().export("ImprestReport-export.xlsx", beans, response);
    }

    /**
     * 同步数据
     *
     * @return
     */
    @RequestMapping(value = "/syncPayment", method = RequestMethod.POST)
    public CommonResponse<String> syncPayment(@RequestBody String param) {
        // The raw body is logged before validation so rejected payloads can still be traced.
        logger.info("接收到付款结果-{}", param);
        if (StringUtils.isBlank(param)) {
            return CommonResponse.error("处理支付结果信息失败，参数为空！");
        }
        try {
            // The body must be a JSON array of objects, each processed in order.
            List<Map> mapList = JSONObject.parseArray(param, Map.class);
            for (Map paymentMap : mapList) {
                // Each item needs a non-blank applyId and payMnyActual. An invalid item returns an
                // error at once, but items synced in earlier iterations stay applied because each
                // one is passed to the service on its own.
                if (null == paymentMap.get("applyId") || StringUtils.isBlank(paymentMap.get("applyId").toString())) {
                    return CommonResponse.error("参数 applyId 不能为空！");
                }
                if (null == paymentMap.get("payMnyActual") || StringUtils.isBlank(paymentMap.get("payMnyActual").toString())) {
                    return CommonResponse.error("参数 payMnyActual 不能为空！");
                }
                // Both values are read through toString, so numbers and numeric strings work
                // alike: {"applyId":"5","payMnyActual":"100.00"} leads to syncPayment(5L, 100.00).
                Long applyId = Long.valueOf(paymentMap.get("applyId").toString());
                BigDecimal payMnyActual = ComputeUtil.toBigDecimal(paymentMap.get("payMnyActual").toString());
                service.syncPayment(applyId, payMnyActual);
            }
            logger.info("付款结果信息: 【{}】保存并处理成功！", param);
            return CommonResponse.success("付款结果信息处理成功！");
        } catch (Exception e) {
            logger.error("付款结果信息{}转换异常", param, e);
        }
        return CommonResponse.error("付款结果信息处理失败！");
    }
}
