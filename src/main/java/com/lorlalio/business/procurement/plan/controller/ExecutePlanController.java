/*
 * Serves the HTTP endpoints under executePlan that save, fetch, delete, list, export and look up
 * execute plan headers and their detail rows. Saving and deleting keep the executedNum on each
 * source allocate detail row in step. They do this by adding up the executeNum of the other detail
 * rows that share its sourceId and have abnormalStatus 1 or 3. The list, export and reference
 * queries pick a bill type from businessType and ask iBillPurviewApi whether the current employee
 * holds that bill purview. getPageQueryParam turns that answer into the resultFlag/employeeId
 * visibility filter the three queries share.
 */
package com.lorlalio.business.procurement.plan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.perform.consts.BusinessStateEnum;
import com.lorlalio.business.procurement.plan.bean.ExecutePlanDetailEntity;
import com.lorlalio.business.procurement.plan.bean.ExecutePlanEntity;
import com.lorlalio.business.procurement.plan.bean.PlanAllicateDetailEntity;
import com.lorlalio.business.procurement.plan.service.IExecutePlanDetailService;
import com.lorlalio.business.procurement.plan.service.IExecutePlanService;
import com.lorlalio.business.procurement.plan.service.IPlanAllicateDetailService;
import com.lorlalio.business.procurement.plan.vo.ExecutePlanDetailVO;
import com.lorlalio.business.procurement.plan.vo.ExecutePlanVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.permission.api.IBillPurviewApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName ExecutePlanController
 * @Description: 执行计划接口控制器
 */
@Controller
@RequestMapping("executePlan")
public class ExecutePlanController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillPurviewApi iBillPurviewApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private SessionManager sessionManager;

    /**
     * Bill code rule keys sent to billCodeApi for new plans: businessType "1" selects
     * GC_BILL_CODE, "2" HW_BILL_CODE and "3" FW_BILL_CODE.
     */
    private static final String HW_BILL_CODE = "HW_EXE_CODE";
    private static final String GC_BILL_CODE = "GC_EXE_CODE";
    private static final String FW_BILL_CODE = "FW_EXE_CODE";

    /**
     * Bill type ids passed to checkBillPurview, chosen by the same businessType mapping as the
     * bill code keys ("1" GC, "2" HW, "3" FW).
     */
    private static final String HW_BILL_TYPE = "BT202512000032";
    private static final String GC_BILL_TYPE = "BT202512000031";
    private static final String FW_BILL_TYPE = "BT202512000033";


    /**
     * Reads and writes the execute plan headers; deletion and paging of headers go through this
     * service.
     */
    @Autowired
    private IExecutePlanService service;

    /**
     * Queried to total the executeNum of detail rows that share a sourceId, and to page the detail
     * rows for the reference lookup.
     */
    @Autowired
    private IExecutePlanDetailService executePlanDetailService;

    /**
     * Holds the allocate detail rows that detail rows point to through sourceId; their num caps
     * execution and their executedNum is rewritten on save and delete.
     */
    @Autowired
    private IPlanAllicateDetailService allocateDetailService;

    /**
     * 添加/更新 执行计划
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @Transactional(rollbackFor = Exception.class)
    @ResponseBody
    public CommonResponse<ExecutePlanVO> saveOrUpdate(@RequestBody ExecutePlanVO saveOrUpdateVO) {
        ExecutePlanEntity entity = BeanMapper.map(saveOrUpdateVO, ExecutePlanEntity.class);
        // A missing or zero id marks a new plan; only then is a bill code generated and
        // doPurchase/resultFlag set, while updates take those values as mapped from the request
        // body.
        if (entity.getId() == null || entity.getId() == 0) {
            // If businessType is not "1", "2" or "3", billcode stays empty and is passed on
            // unchanged.
            String billcode = "";
            if ("1".equals(saveOrUpdateVO.getBusinessType())) {
                billcode = GC_BILL_CODE;
            } else if ("2".equals(saveOrUpdateVO.getBusinessType())) {
                billcode = HW_BILL_CODE;
            } else if ("3".equals(saveOrUpdateVO.getBusinessType())) {
                billcode = FW_BILL_CODE;
            }
            //调用单据编码服务生成单据编号
            BillCodeParam billCodeParam = BillCodeParam.build(billcode, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // A failed response throws BusinessException; with rollbackFor = Exception.class the
            // whole transaction rolls back, so no allocate update or header write survives.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // New plans start with resultFlag 0, which getPageQueryParam limits to the owning
            // employee for users without bill purview.
            entity.setDoPurchase(0);
            entity.setResultFlag(0);
        }
        if (CollectionUtils.isNotEmpty(saveOrUpdateVO.getExecutePlanDetailList())) {

            // One QueryParam serves every detail row; each pass overwrites the same three keys, so
            // no filter from an earlier row carries over.
            QueryParam param = new QueryParam();
            List<PlanAllicateDetailEntity> allocateDetailList = new ArrayList<>();
            saveOrUpdateVO.getExecutePlanDetailList().forEach(e -> {
                //汇总同一来源明细在其他有效执行单中的执行数量，校验本次执行数量不超过剩余可执行数量
                param.getParams().put("id", new Parameter("ne", e.getId()));
                // Only detail rows with abnormalStatus 1 or 3 count toward what the source row has
                // already executed.
                param.getParams().put("abnormalStatus", new Parameter("in", "1,3"));
                param.getParams().put("sourceId", Parameter.getEqInstance(e.getSourceId()));
                BigDecimal executeNum = BigDecimal.ZERO;
                List<ExecutePlanDetailEntity> list = executePlanDetailService.queryList(param, false);
                if (CollectionUtils.isNotEmpty(list)) {
                    // Sums the other rows' executeNum; for example, rows of 30 and 20 give
                    // executeNum 50.
                    executeNum =  list.stream().map(ExecutePlanDetailEntity::getExecuteNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                }
                PlanAllicateDetailEntity detailEntity = allocateDetailService.selectById(e.getSourceId());
                // A row marked "del" is leaving the plan, so the source row's executedNum drops to
                // the other rows' total and this row's quantity is released.
                if ("del".equals(e.getRowState())) {
                    detailEntity.setExecutedNum(executeNum);
                } else {
                    // Remaining quantity is num minus the other rows' total, rounded to 4 places
                    // HALF_UP, and the request is rounded the same way before comparing. Example:
                    // num 100 and others 50 leave 50.0000; a request of 60 throws, while 50 passes
                    // and executedNum becomes 100.
                    BigDecimal remainingNum = detailEntity.getNum().subtract(executeNum).setScale(4, RoundingMode.HALF_UP);
                    BigDecimal currentExecuteNum = e.getExecuteNum().setScale(4, RoundingMode.HALF_UP);
                    if (remainingNum.compareTo(currentExecuteNum) < 0) {
                        throw new BusinessException("本次执行数量 [" + e.getExecuteNum() + "] 不能大于实际剩余可执行数量 [" + remainingNum + "]");
                    }
                    // Stores the unrounded sum of this row's amount and the other rows' total.
                    detailEntity.setExecutedNum(e.getExecuteNum().add(executeNum));
                }

                // Rows are only collected here; one violation throws before the batch save, so no
                // allocate row is written.
                allocateDetailList.add(detailEntity);
            });
            // All collected source rows are written in one batch after every detail row has passed
            // the check.
            allocateDetailService.saveOrUpdateBatch(allocateDetailList);
        }

        // The header is saved after the allocate rows, in the same transaction.
        service.saveOrUpdate(entity, false);

        // Mapped from the entity, so a new plan's response carries the generated billCode.
        ExecutePlanVO vo = BeanMapper.map(entity, ExecutePlanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * 查询 执行计划
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ExecutePlanVO> queryDetail(Long id) {
        // Loads the header by id and returns it as a VO; delete reads the detail list from the
        // entity that this same selectById returns.
        ExecutePlanEntity entity = service.selectById(id);
        ExecutePlanVO vo = BeanMapper.map(entity, ExecutePlanVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除执行计划
     *
     * @param vos
     * @return
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ExecutePlanVO> vos) {
        // Before any header is removed, each source allocate row gets its executedNum recomputed
        // from the other valid detail rows. Example: executedNum 80, of which this plan's row
        // holds 30, becomes 50.
        if (ListUtil.isNotEmpty(vos))  {
                for (ExecutePlanVO vo : vos) {
                    ExecutePlanEntity entity = service.selectById(vo.getId());
                    if (CollectionUtils.isNotEmpty(entity.getExecutePlanDetailList())) {
                        // One QueryParam per plan; the three keys are overwritten for each detail
                        // row.
                        QueryParam param = new QueryParam();
                        entity.getExecutePlanDetailList().forEach(e -> {
                            PlanAllicateDetailEntity detailEntity = allocateDetailService.selectById(e.getSourceId());
                            param.getParams().put("abnormalStatus", new Parameter("in", "1,3"));
                            param.getParams().put("sourceId", Parameter.getEqInstance(e.getSourceId()));
                            // Excludes the row being deleted, so its quantity drops out whatever
                            // its abnormalStatus.
                            param.getParams().put("id", new Parameter("ne", e.getId()));
                            List<ExecutePlanDetailEntity> list = executePlanDetailService.queryList(param, false);
                            BigDecimal executeNum = BigDecimal.ZERO;
                            if (CollectionUtils.isNotEmpty(list)) {
                                executeNum = list.stream().map(ExecutePlanDetailEntity::getExecuteNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                            }
                            detailEntity.setExecutedNum(executeNum);
                            // Saved one row at a time here, whereas saveOrUpdate writes its source
                            // rows in one batch.
                            allocateDetailService.saveOrUpdate(detailEntity, false);
                        });
                    }
                }
        }
        // Headers are removed only after every source row has been recomputed and saved.
        service.removeByIds(vos.stream().map(BaseVO :: getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 执行计划查询列表
     *
     * @param param
     * @return
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ExecutePlanVO>> queryList(@RequestBody QueryParam param) {
        //查询条件：租户隔离 || 组织隔离
        List<String> fuzzyFields = param.getFuzzyFields();
        // Appends the fuzzy-search fields to the list that came with the request.
        fuzzyFields.addAll(Arrays.asList("billCode", "name", "orgName", "allOrgName", "employeeName"));
        // Limits results to the current tenant and to the org ids that
        // iOrgApi.findChildrenByParentId returns for the current org.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId())
                .getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        //查询当前单据权限设置
        String billType = "";
        // The request must carry a businessType parameter; its value picks the bill type whose
        // purview is checked.
        if ("1".equals(param.getParams().get("businessType").getValue())) {
            billType = GC_BILL_TYPE;
        } else if ("2".equals(param.getParams().get("businessType").getValue())) {
            billType = HW_BILL_TYPE;
        } else if ("3".equals(param.getParams().get("businessType").getValue())) {
            billType = FW_BILL_TYPE;
        }
        logger.info("businessType值--" + billType);
        // Whether the current employee holds purview for that bill type; the answer decides if
        // getPageQueryParam adds the employee filter.
        CommonResponse<Boolean> response = iBillPurviewApi.checkBillPurview(billType,sessionManager.getUserContext().getEmployeeId());
        Boolean roleFlag = response.getData();
        logger.info("roleFlag值--" + roleFlag);
        param.getComplexParams().add(getPageQueryParam(roleFlag));
        IPage<ExecutePlanEntity> page = service.queryPage(param, false);
        // Copies current, size and total into a new raw Page of VOs, which is why unchecked
        // warnings are suppressed.
        IPage<ExecutePlanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExecutePlanVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 区分待办 and 查询列表组装条件
     *
     * @return
     */
    public ComplexParam getPageQueryParam(Boolean roleFlag) {
        // resultFlag 为 1 的单据
        ComplexParam c1 = new ComplexParam();
        // c1 groups two "or" branches, so together they read as resultFlag = 1 or (resultFlag = 0,
        // and employeeId = current when roleFlag is false), as the inline comments state.
        c1.setLogic("and");

        ComplexParam c2 = new ComplexParam();
        c2.setLogic("or");
        c2.getParams().put("resultFlag", new Parameter("eq", 1));
        c1.getComplexParams().add(c2);

        // 或 resultFlag 为 0 的单据，无单据权限时仅查本人的
        ComplexParam c3 = new ComplexParam();
        c3.setLogic("or");
        c3.getParams().put("resultFlag", new Parameter("eq", 0));
        // Without purview, the resultFlag 0 branch is narrowed to the current employee; with
        // purview, every resultFlag 0 row matches.
        if (!roleFlag) {
            c3.getParams().put("employeeId", new Parameter("eq", sessionManager.getUserContext().getEmployeeId()));
        }
        c1.getComplexParams().add(c3);
        return c1;
    }


    /**
     * 执行计划列表excel导出
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        //查询条件：租户隔离 || 组织隔离
        List<String> fuzzyFields = param.getFuzzyFields();
        // Same fuzzy fields and org filter as queryList, so the export follows the list's filters.
        fuzzyFields.addAll(Arrays.asList("billCode", "name", "orgName", "allOrgName", "employeeName"));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 is set on the param before it goes to the unpaged queryList.
        param.setPageIndex(1);
        param.setPageSize(-1);

        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId())
                .getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        //查询当前单据权限设置
        String billType = "";
        if ("1".equals(param.getParams().get("businessType").getValue())) {
            billType = GC_BILL_TYPE;
        } else if ("2".equals(param.getParams().get("businessType").getValue())) {
            billType = HW_BILL_TYPE;
        } else if ("3".equals(param.getParams().get("businessType").getValue())) {
            billType = FW_BILL_TYPE;
        }
        // The same purview check and visibility filter as queryList, so the export respects the
        // same resultFlag rule.
        Boolean roleFlag = iBillPurviewApi.checkBillPurview(billType,sessionManager.getUserContext().getEmployeeId()).getData();
        param.getComplexParams().add(getPageQueryParam(roleFlag));

        List<ExecutePlanEntity> list = service.queryList(param);
        List<ExecutePlanVO> voList = BeanMapper.mapList(list, ExecutePlanVO.class);
        //处理下拉选显示名称
        if(CollectionUtils.isNotEmpty(voList)){
            for(ExecutePlanVO vo : voList){
                //处理 状态
                Integer businessState = vo.getAbnormalStatus();
                if(businessState != null){
                    vo.setAbnormalStatusName(BusinessStateEnum.getNameByCode(businessState));
                }
                //采购方式（采购类型 1-一级集采 2-二级集采 3-所属单位 4-项目经理部 5-总部机关）
                Integer permissionType = vo.getPermissionType();
                if(permissionType != null){
                    if(permissionType == 1){
                        vo.setPermissionTypeName("一级集采");
                    }else if(permissionType == 2){
                        vo.setPermissionTypeName("二级集采");
                    }else if(permissionType == 3){
                        vo.setPermissionTypeName("所属单位");
                    }else if(permissionType == 4){
                        vo.setPermissionTypeName("项目经理部");
                    }else if(permissionType == 5){
                        vo.setPermissionTypeName("总部机关");
                    }
                }
                // 采购方式（1-带量采购 2-入围采购 3-框架采购）
                if (vo.getPurchaseType() != null) {
                    switch (vo.getPurchaseType()) {
                        case "1":
                            vo.setPurchaseType("带量采购");
                            break;
                        case "2":
                            vo.setPurchaseType("入围采购");
                            break;
                        case "3":
                            vo.setPurchaseType("框架采购");
                            break;
                        default:
                            break;
                    }
                }
                // 采购阶段
                if (vo.getPurchaseStage() != null) {
                    switch (vo.getPurchaseStage()) {
                        case "1":
                            vo.setPurchaseStage("一阶段");
                            break;
                        case "2":
                            vo.setPurchaseStage("二阶段");
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // The translated rows go under the key "records" and are handed, with the template name,
        // to ExcelExport, which writes the file to the response.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", voList);
        ExcelExport.getInstance().exportWithTrans("ExecutePlan-export.xlsx", beans, response);

    }

    /**
     *  根据分配单 查询下级单据数据
     * @param planId
     * @return
     */
    @RequestMapping(value = "/getExecutePlanDataByPlanId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<ExecutePlanVO>> getExecutePlanDataByPlanId(@RequestParam Long planId) {
        // Finds the detail rows that carry this planId, then returns their parent headers with
        // abnormalStatus 1.
        QueryParam param = new QueryParam();
        param.getParams().put("planId", new Parameter("eq", planId));
        List<ExecutePlanVO> result = new ArrayList<>();
        List<ExecutePlanDetailEntity> detailEntities = executePlanDetailService.queryList(param, false);
        // With no matching detail rows the second query is skipped and an empty list is returned.
        if (CollectionUtils.isNotEmpty(detailEntities)) {
            param = new QueryParam();
            param.getParams().put("abnormalStatus", new Parameter("eq", 1));
            // Parent ids are taken from each detail row's pid; a repeated pid still matches its
            // header once.
            param.getParams().put("id", new Parameter("in", detailEntities.stream().map(ExecutePlanDetailEntity::getPid).collect(Collectors.toList())));
            List<ExecutePlanEntity> executePlanEntities =  service.queryList(param, false);
            result = BeanMapper.mapList(executePlanEntities, ExecutePlanVO.class);
        }
        return CommonResponse.success("查询参照数据成功！", result);
    }

    /**
     * 参照查询执行计划
     *
     * @param pageNumber
     * @param condition
     * @return
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(value = "/refExecutePlanData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ExecutePlanVO>> refExecutePlanData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Paging, search text and search object come straight from the request parameters.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Baseline filter: current tenant, billState 1 or 3, abnormalStatus 1, newest first by
        // createTime.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("billState", new Parameter("in", "1,3"));
        param.getParams().put("abnormalStatus", new Parameter("eq", 1));
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("name");
        fuzzyFields.add("orgName");
        param.getOrderMap().put("createTime", "desc");
        // Without a condition, none of the businessType, purview, org or purchaseShape filters
        // below are added.
        if(StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if(_con.containsKey("businessType")) {
                // The purview check and resultFlag visibility filter are applied only when the
                // condition names a businessType.
                param.getParams().put("businessType", new Parameter("eq", _con.get("businessType")));
                //查询当前单据权限设置
                String billType = "";
                if ("1".equals(_con.getString("businessType"))) {
                    billType = GC_BILL_TYPE;
                } else if ("2".equals(_con.getString("businessType"))) {
                    billType = HW_BILL_TYPE;
                } else if ("3".equals(_con.getString("businessType"))) {
                    billType = FW_BILL_TYPE;
                }
                CommonResponse<Boolean> response = iBillPurviewApi.checkBillPurview(billType,sessionManager.getUserContext().getEmployeeId());
                Boolean roleFlag = response.getData();
                param.getComplexParams().add(getPageQueryParam(roleFlag));
            }

            if (_con.containsKey("orgId")) {
                // Restricts results to the org ids that findChildrenByParentId returns for the
                // orgId given in the condition.
                Long orgId = _con.getLong("orgId");
                param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId)
                        .getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }

            if (_con.containsKey("noPurchaseStageTwo")) {
                // A raw SQL clause under the key "sql" drops stage '2' rows but keeps rows whose
                // purchase_stage is null.
                param.getParams().put("sql", new Parameter("sql", "(purchase_stage != '2' or purchase_stage is null)"));
            }

            if (_con.containsKey("permissionType")) {
                param.getParams().put("permissionType", new Parameter("eq", _con.get("permissionType")));
            }
            if (_con.containsKey("doPurchase")) {
                param.getParams().put("doPurchase", new Parameter("eq", _con.get("doPurchase")));
            }
            if (_con.containsKey("quoteFlag")) {
                // The key's presence alone adds the filter; whatever value it carries, quoteFlag
                // must equal 0.
                param.getParams().put("quoteFlag", new Parameter("eq", 0));
            }

            // If purchaseShape is absent, shape 4 is excluded: {} yields purchaseShape != 4, while
            // {"purchaseShape":4} yields only shape 4.
            if (_con.containsKey("purchaseShape")) {
                param.getParams().put("purchaseShape", new Parameter("eq", _con.get("purchaseShape")));
            } else {
                param.getParams().put("purchaseShape", new Parameter("ne", 4));
            }
        }

        IPage<ExecutePlanEntity> page = service.queryPage(param, false);
        IPage<ExecutePlanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExecutePlanVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 参照查询执行计划物资明细
     *
     * @param pageNumber
     * @param condition
     * @return
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(value = "/refExecutePlanDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ExecutePlanDetailVO>> refExecutePlanDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // A condition is required, otherwise an error response is returned. executeId inside it is
        // optional: without it the detail rows are paged with no pid filter.
        if(StringUtils.isNotEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if(_con.containsKey("executeId")) {
                param.getParams().put("pid", new Parameter("eq", _con.getLong("executeId")));
            }
            IPage<ExecutePlanDetailEntity> page = executePlanDetailService.queryPage(param, false);
            IPage<ExecutePlanDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
            pageData.setRecords(BeanMapper.mapList(page.getRecords(), ExecutePlanDetailVO.class));
            return CommonResponse.success("查询参照数据成功！", pageData);
        }
        return CommonResponse.error("必须传执行单id参数executeId！");
    }

}
