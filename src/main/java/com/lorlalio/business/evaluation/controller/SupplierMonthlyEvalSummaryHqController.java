/*
 * Exposes the HTTP endpoints for headquarters monthly supplier evaluation summaries: saving,
 * detail lookup, deletion, paged listing, Excel export, a reference picker and loading prefilled
 * summary data. Saving runs several checks before anything is written. The organization and period
 * must not already have a summary. A new record gets a bill code. Every unit named in a live
 * detail row must already have its own monthly summary for the same period. Only then are old
 * detail rows removed and the entity saved, and the result is read back through queryDetail.
 * Listing and export limit rows to the child organizations of the caller's current organization.
 */
package com.lorlalio.business.evaluation.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.evaluation.bean.AssessScopeEntity;
import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryEntity;
import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryHqDetailEntity;
import com.lorlalio.business.evaluation.bean.SupplierMonthlyEvalSummaryHqEntity;
import com.lorlalio.business.evaluation.mapper.AssessScopeMapper;
import com.lorlalio.business.evaluation.service.ISupplierMonthlyEvalSummaryHqDetailService;
import com.lorlalio.business.evaluation.service.ISupplierMonthlyEvalSummaryHqService;
import com.lorlalio.business.evaluation.service.ISupplierMonthlyEvalSummaryService;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalSummaryHqDetailVO;
import com.lorlalio.business.evaluation.vo.SupplierMonthlyEvalSummaryHqVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
@RequestMapping("supplierMonthlyEvalSummaryHq")
public class SupplierMonthlyEvalSummaryHqController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill-code service when a new summary needs its code.
     */
    private static final String BILL_CODE = "monthly_eval_code_summary_hq";

    @Autowired
    private ISupplierMonthlyEvalSummaryHqService service;

    @Autowired
    private ISupplierMonthlyEvalSummaryHqDetailService supplierMonthlyEvalSummaryHqDetailService;

    @Autowired
    private ISupplierMonthlyEvalSummaryService supplierMonthlyEvalSummaryService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private AssessScopeMapper assessScopeMapper;

    /**
     * 保存单条数据
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupplierMonthlyEvalSummaryHqVO> saveOrUpdate(@RequestBody SupplierMonthlyEvalSummaryHqVO saveOrUpdateVO) {
        // The entity is copied from the VO, but the detail list for the unit check is read from
        // the VO itself further down.
        SupplierMonthlyEvalSummaryHqEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierMonthlyEvalSummaryHqEntity.class);

        // 校验同一组织同一评价周期是否已存在汇总数据（编辑时排除自身）
        QueryWrapper<SupplierMonthlyEvalSummaryHqEntity> periodCheckWrapper = new QueryWrapper<>();
        periodCheckWrapper.eq("org_id", entity.getOrgId());
        // Uniqueness is per organization and headquarters period. When editing, the record's own
        // id is excluded, so editing id 5 passes unless another row, say id 8, has the same org
        // and period.
        periodCheckWrapper.eq("hq_period", entity.getHqPeriod());
        if (entity.getId() != null) {
            periodCheckWrapper.ne("id", entity.getId());
        }
        long existCount = service.count(periodCheckWrapper);
        if (existCount > 0) {
            throw new com.lorlalio.framework.core.exception.BusinessException(
                    "该组织在" + entity.getHqPeriod() + "已存在月度评价汇总数据，不允许重复创建");
        }

        // Only records with no id or id 0 get a generated code; existing records keep the code
        // they already have.
        if (entity.getId() == null || entity.getId() == 0) {

            // The code is built from the rule key, the current tenant and the submitted VO.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);

            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);

            // A failed code call aborts the save before any database change.
            if (!billCode.isSuccess()) {
                throw new com.lorlalio.framework.core.exception.BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        // 保存前校验：明细中的所属单位是否已完成当期汇总
        List<SupplierMonthlyEvalSummaryHqDetailVO> detailVOs = saveOrUpdateVO.getSupplierMonthlyEvalSummaryHqDetailList();
        // Unit validation runs only when details were sent; an empty or null list skips straight
        // to saving.
        if (CollectionUtils.isNotEmpty(detailVOs)) {
            // 查询所有 enabled=1 的评价范围，以 orgId 和 orgName 做对照
            com.baomidou.mybatisplus.core.conditions.query.QueryWrapper<AssessScopeEntity> scopeQuery =
                    new com.baomidou.mybatisplus.core.conditions.query.QueryWrapper<>();
            // Only enabled assessment scopes supply names for the error message; they do not
            // decide which units are checked.
            scopeQuery.eq("enabled", 1);
            List<AssessScopeEntity> assessScopeList = assessScopeMapper.selectList(scopeQuery);
            // orgId -> orgName 的映射
            Map<Long, String> orgNameMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(assessScopeList)) {
                // Scopes lacking an org id or name are ignored. If two scopes share an org id, the
                // first name seen is kept.
                orgNameMap = assessScopeList.stream()
                        .filter(e -> e.getOrgId() != null && e.getOrgName() != null)
                        .collect(Collectors.toMap(
                                AssessScopeEntity::getOrgId,
                                AssessScopeEntity::getOrgName,
                                (k1, k2) -> k1));
            }
            // 从明细中收集需要校验的 belonging_unit_id（排除已删除行）
            Set<Long> unitIds = detailVOs.stream()
                    .filter(d -> !"del".equals(d.getRowState()) && d.getBelongingUnitId() != null)
                    .map(SupplierMonthlyEvalSummaryHqDetailVO::getBelongingUnitId)
                    .collect(Collectors.toSet());
            // Rows marked with row state "del" and rows without a belonging unit are not checked.
            // If nothing remains, the summary query is skipped.
            if (CollectionUtils.isNotEmpty(unitIds)) {
                // 查询这些单位在当期的汇总数据（org_id 和 summary_period）
                com.baomidou.mybatisplus.core.conditions.query.QueryWrapper<SupplierMonthlyEvalSummaryEntity> summaryQuery =
                        new com.baomidou.mybatisplus.core.conditions.query.QueryWrapper<>();
                summaryQuery.in("org_id", unitIds);
                // A unit counts as summarized only if a per-unit summary exists whose org_id is
                // that unit and whose summary_period equals this record's hqPeriod.
                summaryQuery.eq("summary_period", entity.getHqPeriod());
                List<SupplierMonthlyEvalSummaryEntity> summaryList = supplierMonthlyEvalSummaryService.list(summaryQuery);
                Set<Long> summarizedOrgIds = summaryList.stream()
                        .map(SupplierMonthlyEvalSummaryEntity::getOrgId)
                        .collect(Collectors.toSet());
                // 找出未汇总的单位，用名称拼接文案
                List<Long> notSummarizedOrgIds = unitIds.stream()
                        .filter(id -> !summarizedOrgIds.contains(id))
                        .sorted()
                        .collect(Collectors.toList());
                // Example: units {3, 1, 2} with a summary only for 2 give the sorted list [1, 3].
                // Their scope names are joined with "、" into one message. Ids without a non-blank
                // enabled scope name still cause the rejection, but they are left out of the text.
                if (CollectionUtils.isNotEmpty(notSummarizedOrgIds)) {
                    String missingNames = notSummarizedOrgIds.stream()
                            .map(orgNameMap::get)
                            .filter(org.apache.commons.lang3.StringUtils::isNotBlank)
                            .collect(Collectors.joining("、"));
                    throw new BusinessException(missingNames+"在" + entity.getHqPeriod()+"未做月度评价汇总，请先完成汇总后再操作！");
                }
            }
        }

        // Old detail rows under this pid are removed only after every check above has passed, so a
        // rejected request leaves stored details untouched.
        if (entity.getId() != null && entity.getId() > 0) {
            QueryWrapper<SupplierMonthlyEvalSummaryHqDetailEntity> detailDelWrapper = new QueryWrapper();
            detailDelWrapper.eq("pid", entity.getId());
            supplierMonthlyEvalSummaryHqDetailService.remove(detailDelWrapper);
        }
        service.saveOrUpdate(entity, false);
        // The response is re-read by the entity's id, so the id must be present on the entity
        // after the save.
        return queryDetail(entity.getId());
    }

    /**
     * 查询单条数据详情
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierMonthlyEvalSummaryHqVO> queryDetail(Long id) {
        // 使用带 rowSpan 的查询方法
        SupplierMonthlyEvalSummaryHqVO vo = service.queryDetailWithRowSpan(id);
        // The VO comes from the service's row-span aware detail query rather than a plain entity
        // lookup.
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除数据接口
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SupplierMonthlyEvalSummaryHqVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (SupplierMonthlyEvalSummaryHqVO vo : vos) {

            }
        }
        // Only each submitted VO's id is used; the other fields of the VOs play no part in the
        // removal.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 列表分页查询数据接口
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SupplierMonthlyEvalSummaryHqVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // billCode and orgName are appended to whatever fuzzy fields the client sent, so searches
        // on them match partially.
        fuzzyFields.add("billCode");
        fuzzyFields.add("orgName");

        // Results are limited to the current tenant and, by orgId IN, to the ids the org service
        // returns as children of the caller's current organization.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<SupplierMonthlyEvalSummaryHqEntity> page = service.queryPage(param, false);
        // The entity page is rebuilt as a VO page with the same current page, size and total; only
        // the records are converted.
        IPage<SupplierMonthlyEvalSummaryHqVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierMonthlyEvalSummaryHqVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Throws only when success is required and the call failed, using errMsg unless it is blank
     * and a generic RPC failure text otherwise. When success is not required, the data is returned
     * even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new com.lorlalio.framework.core.exception.BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出Excel
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("orgName");
        // Paging is overwritten whatever the client sent, so the export does not follow the page
        // shown on screen.
        param.setPageIndex(1);
        param.setPageSize(-1);

        // The same child-organization restriction as the list endpoint is applied to the exported
        // rows.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<SupplierMonthlyEvalSummaryHqEntity> page = service.queryPage(param, false);

        List<SupplierMonthlyEvalSummaryHqVO> voList = BeanMapper.mapList(page.getRecords(), SupplierMonthlyEvalSummaryHqVO.class);
        for (SupplierMonthlyEvalSummaryHqVO vo : voList) {
            // Each row's bill state code is turned into its display text through BillStateEnum,
            // because the spreadsheet shows that text.
            vo.setBillStateText(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
        }
        Map<String, Object> beans  = new HashMap<>();
        // The export template reads the rows under the key "records".
        beans.put("records", voList);
        ExcelExport.getInstance().export("SupplierMonthlyEvalSummaryHq-export.xlsx", beans, response);
    }
    @RequestMapping(value = "/refSupplierMonthlyEvalSummaryHqData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SupplierMonthlyEvalSummaryHqVO>> refSupplierMonthlyEvalSummaryHqData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // The query is built from the picker's request parameters, with pageNumber used as the
        // page index. Unlike queryList, it filters by tenant only, not by child organizations.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<SupplierMonthlyEvalSummaryHqEntity> page = service.queryPage(param, false);
        IPage<SupplierMonthlyEvalSummaryHqVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierMonthlyEvalSummaryHqVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 加载总部月度评价汇总数据
     * @param orgId 本级组织ID
     * @param hqPeriod 集团评价周期
     * @return 包含明细列表的VO
     */
    @RequestMapping(value = "/loadHqSummaryData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierMonthlyEvalSummaryHqVO> loadHqSummaryData(@RequestParam Long orgId,
                                                                             @RequestParam String hqPeriod) {
        // Takes the organization id and headquarters period as required request parameters and
        // returns whatever VO the service assembles, detail list included, without saving
        // anything.
        SupplierMonthlyEvalSummaryHqVO vo = service.loadHqSummaryData(orgId, hqPeriod);
        return CommonResponse.success("加载总部汇总数据成功！", vo);
    }
}
