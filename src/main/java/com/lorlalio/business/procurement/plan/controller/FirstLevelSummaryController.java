/*
 * Serves HTTP endpoints for first-level centralized procurement summary bills: save, view, delete,
 * paged list, Excel export and a paged reference lookup. Saving and deleting also change the
 * occupy status of the procurement plan detail rows that summary details point at through their
 * sourceId, through the service, with 1 to occupy and 2 to release. The list, export and reference
 * queries each add a tenant filter taken from the invocation context before calling the service. A
 * bill gets a code from the remote bill-code service when it arrives as new without one.
 */
package com.lorlalio.business.procurement.plan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.plan.bean.FirstLevelSummaryEntity;
import com.lorlalio.business.procurement.plan.service.IFirstLevelSummaryService;
import com.lorlalio.business.procurement.plan.vo.FirstLevelSummaryDetailVO;
import com.lorlalio.business.procurement.plan.vo.FirstLevelSummaryVO;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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

@Controller
@RequestMapping("firstLevelSummary")
public class FirstLevelSummaryController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * 一级集采汇总单据编码规则
     */
    private static final String BILL_CODE = "FirstLevelSummaryCode";

    @Autowired
    private IFirstLevelSummaryService service;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<FirstLevelSummaryVO> saveOrUpdate(@RequestBody FirstLevelSummaryVO saveOrUpdateVO) {
        FirstLevelSummaryEntity entity = BeanMapper.map(saveOrUpdateVO, FirstLevelSummaryEntity.class);
        // A bill counts as new when its id is null or 0, and a code only is generated when the
        // client sent none, so a code already supplied is kept as is.
        if ((entity.getId() == null || entity.getId() == 0) && StringUtils.isBlank(entity.getBillCode())) {
            // The request VO itself goes into the code parameters alongside the rule key and the
            // current tenant.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // Throwing here stops the save, so no bill is stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // 处理明细行的状态更新
        List<String> sourceIdsToOccupy = new ArrayList<>();
        List<String> sourceIdsToRelease = new ArrayList<>();

        // Details without a sourceId are ignored; rowState "del" marks a release, and any other
        // state, null included, marks an occupy, so unchanged rows are occupied again on every
        // save; duplicate sourceIds are not removed.
        if (CollectionUtils.isNotEmpty(saveOrUpdateVO.getFirstLevelSummaryDetailList())) {
            for (FirstLevelSummaryDetailVO detail : saveOrUpdateVO.getFirstLevelSummaryDetailList()) {
                if (StringUtils.isNotBlank(detail.getSourceId())) {
                    if ("del".equals(detail.getRowState())) {
                        // 删除行，释放sourceId
                        sourceIdsToRelease.add(detail.getSourceId());
                    } else {
                        // 新增或修改行，占用sourceId
                        sourceIdsToOccupy.add(detail.getSourceId());
                    }
                }
            }
        }

        // The bill is saved before any status change, so if the save throws, no plan detail status
        // is touched.
        service.saveOrUpdate(entity, false);

        // 释放被删除明细的占用
        if (CollectionUtils.isNotEmpty(sourceIdsToRelease)) {
            logger.info("释放采购计划明细占用状态，sourceIds={}", sourceIdsToRelease);
            // Releases run before occupies: if one sourceId appears in both a deleted row and a
            // kept row, the later occupy call leaves it at 1.
            service.batchUpdatePlanOccupyStatus(sourceIdsToRelease, 2);
        }

        // 占用新增/修改的明细
        if (CollectionUtils.isNotEmpty(sourceIdsToOccupy)) {
            logger.info("占用采购计划明细占用状态，sourceIds={}", sourceIdsToOccupy);
            service.batchUpdatePlanOccupyStatus(sourceIdsToOccupy, 1);
        }

        // Mapped from the saved entity, so the response carries the bill code generated above.
        FirstLevelSummaryVO vo = BeanMapper.map(entity, FirstLevelSummaryVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<FirstLevelSummaryVO> queryDetail(Long id) {
        FirstLevelSummaryEntity entity = service.selectById(id);
        FirstLevelSummaryVO vo = BeanMapper.map(entity, FirstLevelSummaryVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<FirstLevelSummaryVO> vos) {
        // 删除前，需要将被占用的采购计划明细状态释放
        if (ListUtil.isNotEmpty(vos)) {
            List<String> sourceIdsToRelease = new ArrayList<>();

            for (FirstLevelSummaryVO vo : vos) {
                FirstLevelSummaryEntity entity = service.selectById(vo.getId());
                if (entity != null && CollectionUtils.isNotEmpty(entity.getFirstLevelSummaryDetailList())) {
                    entity.getFirstLevelSummaryDetailList().forEach(detail -> {
                        // Only null sourceIds are skipped here, so a blank string is passed on for
                        // release, unlike the blank check used when saving.
                        if (detail.getSourceId() != null) {
                            sourceIdsToRelease.add(detail.getSourceId());
                        }
                    });
                }
            }

            if (CollectionUtils.isNotEmpty(sourceIdsToRelease)) {
                logger.info("删除单据，批量释放采购计划明细占用状态，sourceIds={}", sourceIdsToRelease);
                service.batchUpdatePlanOccupyStatus(sourceIdsToRelease, 2);
            }
        }

        // Ids are taken from every VO in the request; the service call runs after the release
        // step.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<FirstLevelSummaryVO>> queryList(@RequestBody QueryParam param) {
        // The four default fuzzy fields are appended to whatever the caller sent, so a field the
        // caller already listed ends up twice.
        List<String> fuzzyFields = param.getFuzzyFields();
        if (fuzzyFields == null) {
            fuzzyFields = new ArrayList<>();
        }
        fuzzyFields.addAll(Arrays.asList("billCode", "orgName", "employeeName", "memo"));
        param.setFuzzyFields(fuzzyFields);

        // 基于当前登录人的租户ID进行数据查询
        Long tenantId = InvocationInfoProxy.getTenantid();
        logger.info("查询一级集采汇总列表，当前租户 ID: {}", tenantId);
        // Map put replaces any tenantId filter the client sent, so results stay within the
        // caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", tenantId));

        IPage<FirstLevelSummaryEntity> page = service.queryPage(param, false);
        // A fresh page copies current, size and total from the entity page; its records are then
        // set to the mapped VOs.
        IPage<FirstLevelSummaryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<FirstLevelSummaryVO> voList = BeanMapper.mapList(page.getRecords(), FirstLevelSummaryVO.class);

        // 处理月份字段格式化，只取到月份（yyyy-MM）
        if (CollectionUtils.isNotEmpty(voList)) {
            for (FirstLevelSummaryVO vo : voList) {
                if (StringUtils.isNotBlank(vo.getSummaryMonth())) {
                    String summaryMonth = vo.getSummaryMonth();
                    // 长度足够时截取前7位作为月份部分
                    if (summaryMonth.length() >= 7) {
                        vo.setSummaryMonth(summaryMonth.substring(0, 7));
                    }
                }
            }
        }

        pageData.setRecords(voList);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data unless success is required and the call failed, in which case it
     * throws with errMsg, or a generic message when errMsg is blank; with isMustSuc false a failed
     * response's data is still returned.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        } else {
            return resp.getData();
        }
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        if (fuzzyFields == null) {
            fuzzyFields = new ArrayList<>();
        }
        fuzzyFields.addAll(Arrays.asList("billCode", "orgName", "employeeName", "memo"));
        param.setFuzzyFields(fuzzyFields);
        // Same fuzzy defaults as the list query; the tenant filter here uses the key tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and size -1 are set on the parameters passed to queryList for the export.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Limits rows to the organizations the org API returns as children of the current
        // organization, using each returned VO's id.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<FirstLevelSummaryEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The entity list is handed to the export template under the key records.
        beans.put("records", list);

        ExcelExport.getInstance().export("FirstLevelSummary-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refFirstLevelSummaryData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<FirstLevelSummaryVO>> refFirstLevelSummaryData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds a fresh query from request parameters, so no fuzzy field defaults apply here,
        // only search text and object plus the tenant filter.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        IPage<FirstLevelSummaryEntity> page = service.queryPage(param, false);
        IPage<FirstLevelSummaryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), FirstLevelSummaryVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 更新采购计划明细的汇总状态
     *
     * @param params 包含以下字段:
     *               - sourceIds: List<String> 采购计划明细ID列表
     *               - status: Integer 汇总状态
     */
    @RequestMapping(value = "/updateCollectStatus", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Object> updateCollectStatus(@RequestBody Map<String, Object> params) {
        // Unchecked casts: a body whose status is not an Integer once deserialized, such as a
        // quoted string, throws ClassCastException instead of reaching the error response.
        List<String> sourceIds = (List<String>) params.get("sourceIds");
        Integer status = (Integer) params.get("status");

        // Both a non-empty sourceIds list and a status are required; otherwise an error response
        // is returned rather than an exception.
        if (CollectionUtils.isNotEmpty(sourceIds) && status != null) {
            logger.info("批量更新采购计划明细汇总状态，sourceIds={}, status={}", sourceIds, status);
            service.batchUpdatePlanCollectStatus(sourceIds, status);
            return CommonResponse.success("更新状态成功！");
        }

        return CommonResponse.error("参数错误！");
    }
}
