/*
 * Serves the payment-apply endpoints: saving and reading bills, listing and exporting them,
 * reference lookups, closing, pushing a bill to NC and taking in payment results. Almost every
 * method hands the work to IPaymentApplyService. The controller's own part is to build QueryParam
 * filters, map entities to VOs with BeanMapper and fill display-only fields such as labels and
 * date strings. Listing is scoped by tenant and by the logged-in org. A department-type org
 * filters on orgId. Any other org filters on parentOrgId in the child orgs returned by IOrgApi.
 * excelExport calls queryList directly, so any change to queryList's filters also changes what
 * gets exported.
 */
package com.lorlalio.business.profinance.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.business.profinance.enums.PaymentStatusEnum;
import com.lorlalio.business.profinance.service.IPaymentApplyService;
import com.lorlalio.business.profinance.vo.PaymentApplyVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 付款申请
 */
@RestController
@RequestMapping("paymentApply")
public class PaymentApplyController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used by queryList and refPaymentApplyData to expand a non-department org into its child
     * orgs, excluding project departments.
     */
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private IProjectSetApi projectSetApi;

    /**
     * All persistence, amount sums and NC calls go through this service; the controller itself
     * never touches the database.
     */
    @Autowired
    private IPaymentApplyService service;

    @Autowired
    private IContractPoolApi contractPoolApi;

    /**
     * 保存/修改流程
     *
     * @param saveOrUpdateVO vo
     * @return CommonResponse
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    public CommonResponse<PaymentApplyVO> saveOrUpdate(@RequestBody PaymentApplyVO saveOrUpdateVO) {

        // savePaymentApply decides between insert and update, and the VO it returns is what the
        // caller receives.
        PaymentApplyVO vo = this.service.savePaymentApply(saveOrUpdateVO);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public CommonResponse<PaymentApplyVO> queryDetail(Long id) {

        PaymentApplyEntity entity = this.service.selectById(id);
        // The entity is mapped as returned, with no derived fields filled in, unlike the list
        // endpoints, which also set applyDateTime or applyDateStr.
        PaymentApplyVO vo = BeanMapper.map(entity, PaymentApplyVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 付款申请单推送NC
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/sendPayToNC", method = RequestMethod.GET)
    public CommonResponse sendPayToNC(Long id) {

        PaymentApplyEntity sourceEntity = this.service.selectById(id);
        if (sourceEntity == null) {
            logger.error("根据本付款申请ID-{}，查询不到本付款申请数据，无法调用PM付款申请生效接口", id);
            return CommonResponse.error("根据本付款申请ID-【" + id + "】查询不到本付款申请数据，无法调用PM付款申请生效接口");
        }
        // A blank return means the push succeeded; any non-blank text is the error message sent
        // back to the caller.
        String sendErrMsg = this.service.sendPayToNC(sourceEntity);
        // The save runs before the error check, so whatever sendPayToNC set on sourceEntity is
        // persisted even when the push reports an error.
        this.service.saveOrUpdate(sourceEntity, false);
        if (StringUtils.isNotBlank(sendErrMsg)) {
            return CommonResponse.error(sendErrMsg);
        }
        return CommonResponse.success("付款申请单推送NC成功");
    }

    /**
     * 删除流程信息
     *
     * @param vos
     * @return CommonResponse
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PaymentApplyVO> vos) {
        // The whole VO list goes to batchDel, and success is reported unless batchDel throws.
        this.service.batchDel(vos);
        return CommonResponse.success("删除成功！");
    }


    /**
     * 查询列表数据
     *
     * @param param 查询参数
     * @return CommonResponse
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {

        // The client's own list is appended to in place, so it must be non-null and mutable, and
        // names already sent by the client get added a second time.
        List<String> fuzzyFields = param.getFuzzyFields();   //查询条件属性集合
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("parentOrgName");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("employeeName");
        // The tenant filter is always added, so results never mix tenants.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));    //增加多租户查询条件
        Long orgId = InvocationInfoProxy.getOrgId();   //当前登录组织id
        // The org type goes through Integer.valueOf, so it must be present and numeric, or the
        // request fails with an exception.
        if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {  //当前登录信息为部门，查询单前部门数据
            param.getParams().put("orgId", new Parameter("eq", orgId));
        } else {
            // For a non-department login such as org 10 with children 11 and 12, the filter
            // becomes parentOrgId in [11, 12].
            CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
            if (!orgResp.isSuccess()) {
                logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                return CommonResponse.error("查询失败，获取组织信息失败！");
            }
            param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        IPage<PaymentApplyEntity> pageData = this.service.queryPage(param, false);
        List<PaymentApplyVO> paymentApplyVOS = BeanMapper.mapList(pageData.getRecords(), PaymentApplyVO.class);
        for (PaymentApplyVO item : paymentApplyVOS) {
            // Each record gets applyDateTime as a copy of applyDate, so the response carries both
            // fields.
            item.setApplyDateTime(item.getApplyDate());
        }
        // The page fields are copied by hand into a JSONObject so that sumMnyMap can travel in the
        // same response as the records.
        JSONObject page = new JSONObject();
        page.put("records", paymentApplyVOS);
        page.put("total", pageData.getTotal());
        page.put("current", pageData.getCurrent());
        page.put("size", pageData.getSize());
        page.put("pages", pageData.getPages());
        // countSumMny receives the same param, which already carries the tenant, org and fuzzy
        // filters built above.
        Map<String, Object> sumMnyMap = this.service.countSumMny(param);
        page.put("sumMnyMap", sumMnyMap);
        return CommonResponse.success("查询列表数据成功！", page);
    }

    /**
     * 搜索合同的时候查询总应付款
     *
     * @param paymentApplyVO
     * @return
     */
    @PostMapping("/countTotalPayApplyMny")
    public CommonResponse<Map<String, Object>> countTotalPayApplyMny(@RequestBody PaymentApplyVO paymentApplyVO) {

        // A fresh QueryParam is used, and only the ids that are non-null become eq filters; no
        // tenant or org filter is added here.
        QueryParam param = new QueryParam();
        if (null != paymentApplyVO.getProjectId()) {
            param.getParams().put("projectId", new Parameter("eq", paymentApplyVO.getProjectId()));
        }
        if (null != paymentApplyVO.getContractId()) {
            param.getParams().put("contractId", new Parameter("eq", paymentApplyVO.getContractId()));
        }
        if (null != paymentApplyVO.getSourceCategoryType()) {
            param.getParams().put("sourceCategoryType", new Parameter("eq", paymentApplyVO.getSourceCategoryType()));
        }
        // Only committed and passed bills are summed, so draft (uncommitted) bills do not count
        // toward the total.
        List<Integer> billStates = new ArrayList<>();
        billStates.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        billStates.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        param.getParams().put("billState", new Parameter("in", billStates));
        return CommonResponse.success(service.countSumMny(param));
    }

    /**
     * When isMustSuc is true and resp failed, this throws with errMsg or a default text; in every
     * other case it returns resp's data, even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {

        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 查询上一次付款申请单据数据，以及最早申请单据日期
     *
     * @param entity， applyDate, projectId, contractId
     * @return
     */
    @RequestMapping(value = "/queryLastApply", method = RequestMethod.POST)
    public CommonResponse<PaymentApplyVO> queryLastApply(@RequestBody PaymentApplyVO entity) {

        // Missing ids raise a BusinessException instead of returning an error response.
        if (entity.getContractId() == null || entity.getProjectId() == null) {
            throw new BusinessException("请检查合同id或项目是否为空！");
        }
        // checkPayApply decides whether the lookup may go on; when it fails, its response is
        // returned unchanged at the end.
        CommonResponse<PaymentApplyVO> paymentApplyVOCommonResponse = service.checkPayApply(entity);
        if (paymentApplyVOCommonResponse.isSuccess()) {
            // The two dates are written into entity before any of the following service queries,
            // and those queries receive entity with the dates already set.
            entity.setApplyDate(paymentApplyVOCommonResponse.getData().getApplyDate());  //上期最大申请日期
            entity.setMinApplyDate(paymentApplyVOCommonResponse.getData().getMinApplyDate());  //本期最小申请日期
            //根据付款类别区分查询
            if (Integer.valueOf(1).equals(entity.getPaymentType())) {
                //查询预付款支付的拨款申请
                entity.setAdvanceApplyMny(service.queryAdvanceApplyMny(entity));
            } else if (Integer.valueOf(0).equals(entity.getPaymentType())) {
                //查询待抵顶预付款
                entity.setPendDeductAdvancePayment(service.queryPendDeduct(entity));
            } else if (Integer.valueOf(2).equals(entity.getPaymentType())) {
                //查询诉讼总支付金额，和上次支付金额(诉讼列表中)
                entity.setTotalLitigationMny(service.queryTotalLitigationMny(entity));
                // Payment type 2 gets both the litigation total and the last litigation amount.
                // Types other than 0, 1 and 2 get none of these branch values.
                entity.setLastLitigationMny(service.queryLastLitigationMny(entity));
            }
            //查询累计付款
            entity.setTotalLawsuitMny(service.queryTotalLawsuitMny(entity));  //诉讼列表中诉讼总金额
            // These totals are fetched for every payment type, after the type-specific branch has
            // run.
            entity.setLastApplyMny(service.queryLastApplyMny(entity));
            entity.setTotalPayMny(service.queryTotalPayMny(entity));  // 已付款总和
            entity.setTotalPerformanceMny(service.queryContractHonourMny(entity));
            // Only labour and professional subcontract types get related-contract amounts, which
            // setTotalContractRelateMny writes onto entity in place. A null sourceCategoryType
            // skips this step.
            if (null != entity.getSourceCategoryType() && (ContractTypeEnum.劳务分包合同.getTypeCode().equals(entity.getSourceCategoryType())
                    || ContractTypeEnum.专业分包合同.getTypeCode().equals(entity.getSourceCategoryType()))) {
                //查询同期合同数据
                service.setTotalContractRelateMny(entity);
            }
            // The request object itself, now filled with the queried amounts and dates, is
            // returned as the result.
            return CommonResponse.success("查询数据成功", entity);
        } else {
            return paymentApplyVOCommonResponse;
        }
    }

    /**
     * 根据业务标识查询所有付款申请单 已申请的金额
     *
     * @param idList
     * @return
     */
    @RequestMapping(value = "/queryAlreadyApplyMny", method = RequestMethod.POST)
    public CommonResponse<Map<String, BigDecimal>> queryAlreadyApplyMny(@RequestBody List<String> idList) {

        // Each id costs one service call. A duplicate id simply overwrites the same key, and an
        // empty list returns an empty map.
        Map<String, BigDecimal> map = new HashMap<>();
        for (String id : idList) {
            BigDecimal bigDecimal = service.queryAlreadyApplyMny(id);
            map.put(id, bigDecimal);
        }
        return CommonResponse.success("查询数据成功", map);
    }


    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Filtering is done by queryList with this same param, so exported rows get the same
        // tenant, org and fuzzy filters as the list page.
        param.setPageSize(-1);
        CommonResponse<JSONObject> commonResponse = queryList(param);
        List<PaymentApplyVO> paymentApplyVOList = new ArrayList<>();
        // If queryList returned no data, for example after an org lookup failure, an empty records
        // list is exported.
        if (null != commonResponse.getData()) {
            // The unchecked cast holds because queryList stores a List<PaymentApplyVO> under
            // "records".
            paymentApplyVOList = (List<PaymentApplyVO>) commonResponse.getData().get("records");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (null != paymentApplyVOList && paymentApplyVOList.size() > 0) {
                paymentApplyVOList.forEach(c -> {
                    // Every record must have an applyDate, because format throws on null.
                    c.setApplyDateStr(sdf.format(c.getApplyDate()));
                    if (null != c.getPaymentType()) {
                        // Labels: 0 progress payment, 1 advance payment, 2 litigation payment, 3
                        // sporadic materials, 4 temporary machinery. Any other code leaves the
                        // name unset.
                        if (c.getPaymentType().equals(0)) {
                            c.setPaymentTypeName("进度款");
                        } else if (c.getPaymentType().equals(1)) {
                            c.setPaymentTypeName("预付款");
                        } else if (c.getPaymentType().equals(2)) {
                            c.setPaymentTypeName("诉讼款");
                        } else if (c.getPaymentType().equals(3)) {
                            c.setPaymentTypeName("零星材料");
                        } else if (c.getPaymentType().equals(4)) {
                            c.setPaymentTypeName("临时机械");
                        }
                    }
                    // The bill-state description is looked up for every row from its stored state
                    // code.
                    c.setBillStateName(BillStateEnum.getEnumByStateCode(c.getBillState()).getDescription());
                });
            }
        }
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", paymentApplyVOList);
        // Without paymentContractFlag nothing is written to the response. The check uses
        // Object.equals against Integer 1, so a value held as another type, such as the String
        // "1", selects the contract template.
        if (null != param.getParams().get("paymentContractFlag")) {
            if (param.getParams().get("paymentContractFlag").getValue().equals(1)) {
                ExcelExport.getInstance().export("noContractPaymentApply-export.xlsx", beans, response);
            } else {
                ExcelExport.getInstance().export("contractPaymentApply-export.xlsx", beans, response);
            }
        }
    }

    /**
     * 参照付款申请
     *
     * @param pageNumber
     * @param pageSize
     * @param searchObject
     * @param searchText
     * @return CommonResponse
     */
    @RequestMapping(value = "/refPaymentApplyData", method = RequestMethod.GET)
    public CommonResponse<IPage<PaymentApplyVO>> refPaymentApplyData(@RequestParam Integer pageNumber,
                                                                     @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // pageNumber and pageSize are required request params; condition must be a JSON object
        // string.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotBlank(condition)) {
            JSONObject conditionJson = JSONObject.parseObject(condition);
            String projectId = conditionJson.getString("projectId");
            String orgId = conditionJson.getString("orgId");
            String orgType = conditionJson.getString("orgType");
            String paymentContractFlag = conditionJson.getString("paymentContractFlag");
            // At least one of projectId, orgId or orgType must be present, and paymentContractFlag
            // is always required.
            if (StringUtils.isBlank(projectId) && StringUtils.isBlank(orgId) && StringUtils.isBlank(orgType)) {
                return CommonResponse.error("查询失败，缺少查询参数projectId或组织过滤参数-orgId,orgType！");
            }
            if (StringUtils.isNotBlank(paymentContractFlag)) {
                // Here the flag is stored as a String, unlike the Integer comparison in
                // excelExport.
                param.getParams().put("paymentContractFlag", new Parameter("eq", paymentContractFlag));
            } else {
                return CommonResponse.error("查询失败，缺少查询查询合同类型 是否有合同");
            }
            // projectId takes priority. With {"projectId":"5","orgId":"10"} only projectId = 5 is
            // applied, and the org filters are ignored.
            if (StringUtils.isNotBlank(projectId)) {
                logger.info("condition中projectId：{}", projectId);
                // Long.valueOf throws NumberFormatException on a non-numeric id, and this method
                // does not catch it.
                param.getParams().put("projectId", new Parameter("eq", Long.valueOf(projectId)));
            } else {
                if (StringUtils.isBlank(orgId)) {
                    return CommonResponse.error("查询失败，缺少组织过滤参数-orgId！");
                } else if (StringUtils.isBlank(orgType)) {
                    return CommonResponse.error("查询失败，缺少组织过滤参数-orgType！");
                } else if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(orgType)) {
                    param.getParams().put("orgId", new Parameter("eq", Long.valueOf(orgId)));
                } else {
                    CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(Long.valueOf(orgId));
                    if (!orgResp.isSuccess()) {
                        logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
                        return CommonResponse.error("查询失败，获取组织信息失败！");
                    }
                    // As in queryList, a non-department org is widened to its children through
                    // parentOrgId.
                    param.getParams().put("parentOrgId", new Parameter("in", orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
                }
            }
        } else {
            return CommonResponse.error("查询失败，缺少查询参数projectId或组织过滤参数-orgId,orgType！");
        }
        // Only rows with close_state 0 are offered for reference, so closed bills never appear
        // here.
        param.getParams().put("close_state", new Parameter("eq", 0));
        IPage<PaymentApplyEntity> page = this.service.queryPage(param, false);
        // A new Page is built from the entity page's current, size and total, so the VOs can be
        // returned with the same paging figures.
        IPage<PaymentApplyVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<PaymentApplyVO> paymentApplyVOS = BeanMapper.mapList(page.getRecords(), PaymentApplyVO.class);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        paymentApplyVOS.forEach(c -> {
            // The same non-null applyDate requirement applies here. The labels match excelExport,
            // but billStateName is not set.
            c.setApplyDateStr(sdf.format(c.getApplyDate()));
            if (null != c.getPaymentType()) {
                if (c.getPaymentType().equals(0)) {
                    c.setPaymentTypeName("进度款");
                } else if (c.getPaymentType().equals(1)) {
                    c.setPaymentTypeName("预付款");
                } else if (c.getPaymentType().equals(2)) {
                    c.setPaymentTypeName("诉讼款");
                } else if (c.getPaymentType().equals(3)) {
                    c.setPaymentTypeName("零星材料");
                } else if (c.getPaymentType().equals(4)) {
                    c.setPaymentTypeName("临时机械");
                }
            }
        });
        pageData.setRecords(paymentApplyVOS);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


    @RequestMapping(value = "/queryUnusedPaymentApply", method = RequestMethod.GET)
    public CommonResponse<PaymentApplyVO> queryUnusedPaymentApply(Integer paymentType, Long projectId, Long supplierId, Date applyDate) {

        // The service's response is passed through untouched.
        return service.queryUnusedPaymentApply(paymentType, projectId, supplierId, applyDate);
    }

    @PostMapping("/queryDataModelInfo")
    public CommonResponse<List<JSONObject>> queryDataModelInfo(@RequestBody JSONObject jsonParam) {

        List<JSONObject> resp = new ArrayList<>();
        logger.info("查询无合同付款数据模型参数-{},", jsonParam.toJSONString());
        // A missing or empty bill, or an empty bill.projectId object, leads to a successful
        // response with an empty list.
        if (null != jsonParam && !jsonParam.isEmpty()) {
            JSONObject billJson = jsonParam.getJSONObject("bill");
            if (null != billJson && !billJson.isEmpty()) {
                //获取项目
                JSONObject projectInfo = billJson.getJSONObject("projectId");
                if (null != projectInfo && !projectInfo.isEmpty()) {
                    // For {"bill":{"projectId":{"id":7,"name":"A"}}} the service is called with 7,
                    // and the result is returned as a one-element list with projectName "A" added.
                    JSONObject data = service.queryDataModelInfo(projectInfo.getLong("id"));
                    data.put("projectName", projectInfo.getString("name"));
                    resp.add(data);
                    return CommonResponse.success(resp);
                } else {
                    return CommonResponse.success(resp);
                }
            } else {
                return CommonResponse.success(resp);
            }
        } else {
            return CommonResponse.success(resp);
        }
    }

    @PostMapping("/queryDataModelEquip")
    public CommonResponse<List<JSONObject>> queryDataModelEquip(@RequestBody JSONObject jsonParam) {

        List<JSONObject> resp = new ArrayList<>();
        logger.info("查询无合同付款数据模型参数-{},", jsonParam.toJSONString());
        if (null != jsonParam && !jsonParam.isEmpty()) {
            JSONObject billJson = jsonParam.getJSONObject("bill");
            if (null != billJson && !billJson.isEmpty()) {
                //获取项目
                JSONObject projectInfo = billJson.getJSONObject("projectId");
                if (null != projectInfo && !projectInfo.isEmpty()) {
                    // The same guards apply as in queryDataModelInfo, but the service's list is
                    // returned as is, with no projectName added.
                    List<JSONObject> data = service.queryDataModelEquip(projectInfo.getLong("id"));
                    return CommonResponse.success(data);
                } else {
                    return CommonResponse.success(resp);
                }
            } else {
                return CommonResponse.success(resp);
            }
        } else {
            return CommonResponse.success(resp);
        }
    }

    @PostMapping("/queryDataModelMaterial")
    public CommonResponse<List<JSONObject>> queryDataModelMaterial(@RequestBody JSONObject jsonParam) {

        List<JSONObject> resp = new ArrayList<>();
        logger.info("查询无合同付款数据模型参数-{},", jsonParam.toJSONString());
        if (null != jsonParam && !jsonParam.isEmpty()) {
            JSONObject billJson = jsonParam.getJSONObject("bill");
            if (null != billJson && !billJson.isEmpty()) {
                //获取项目
                JSONObject projectInfo = billJson.getJSONObject("projectId");
                if (null != projectInfo && !projectInfo.isEmpty()) {
                    // The same guard chain applies; the project id is read from bill.projectId.id.
                    List<JSONObject> data = service.queryDataModelMaterial(projectInfo.getLong("id"));
                    return CommonResponse.success(data);
                } else {
                    return CommonResponse.success(resp);
                }
            } else {
                return CommonResponse.success(resp);
            }
        } else {
            return CommonResponse.success(resp);
        }
    }

    /**
     * 付款申请关闭
     *
     * @param saveOrUpdateVO vo
     * @return CommonResponse
     */
    @RequestMapping(value = "/updateCloseState", method = RequestMethod.POST)
    public CommonResponse<PaymentApplyVO> updateCloseState(@RequestBody PaymentApplyVO saveOrUpdateVO) {

        PaymentApplyEntity entity = this.service.selectById(saveOrUpdateVO.getId());
        if (null != entity) {
            // The close fields are set before the state checks below. When a check fails, the
            // method returns early and the entity never reaches service.updateCloseState.
            entity.setCloseState(saveOrUpdateVO.getCloseState());
            entity.setCloseMemo(saveOrUpdateVO.getCloseMemo());
            // StringUtils.join treats null parts as empty. Memo "abc" with close memo "x" gives
            // "abc\n关闭说明：x", and an empty memo gives "关闭说明：x".
            entity.setMemo(StringUtils.join(
                    entity.getMemo(),
                    (StringUtils.isNotEmpty(entity.getMemo()) ? "\n" : null),
                    "关闭说明：",
                    saveOrUpdateVO.getCloseMemo()));
            // The released amount is approval minus actual; for example approval 100 and actual 40
            // release 60.
            entity.setReleaseMny(ComputeUtil.safeSub(entity.getApprovalMny(), entity.getActualMny()));
        } else {
            return CommonResponse.error("操作失败，未查询到该付款单！");
        }
        // Only committed or passed bills may be closed.
        if (!BillStateEnum.PASSED_STATE.getBillStateCode().equals(entity.getBillState()) &&
                !BillStateEnum.COMMITED_STATE.getBillStateCode().equals(entity.getBillState())) {
            return CommonResponse.error("操作失败，未生效的付款单不能进行该操作！");
        }
        if (PaymentStatusEnum.全部支付.getCode().equals(entity.getPaymentStatus())) {
            return CommonResponse.error("操作失败，已全部支付的付款单不能进行该操作！");
        }
        // Pending becomes closed-unpaid and partial becomes closed-partial. Any other status is
        // kept as is.
        if (PaymentStatusEnum.待支付.getCode().equals(entity.getPaymentStatus())) {
            entity.setPaymentStatus(PaymentStatusEnum.已关闭_未支付.getCode());
        } else if (PaymentStatusEnum.部分支付.getCode().equals(entity.getPaymentStatus())) {
            entity.setPaymentStatus(PaymentStatusEnum.已关闭_部分支付.getCode());
        }
        // "关闭" is handed to the service as the operation label.
        return this.service.updateCloseState(entity, "关闭");
    }

    public void pushCapitalPay() {
        //项目付款申请向资金计划推送
    }

    public void paymentStatusObtained() {
        /* 付款状态获取 */
    }

    @RequestMapping(value = "/syncPayment", method = RequestMethod.POST)
    public CommonResponse<String> syncPayment(@RequestBody String param) {
        logger.info("接收到付款结果-{}", param);
        if (StringUtils.isBlank(param)) {
            return CommonResponse.error("处理支付结果信息失败，参数为空！");
        }
        try {
            List<Map> mapList = JSONObject.parseArray(param, Map.class);
            // Entries are synced one at a time in order. If an entry lacks a field, the method
            // returns an error, but entries before it have already been passed to syncPayment.
            for (Map paymentMap : mapList) {
                if (null != paymentMap.get("applyId") && !StringUtils.isBlank(paymentMap.get("applyId").toString())) {
                    if (null != paymentMap.get("payMnyActual") && !StringUtils.isBlank(paymentMap.get("payMnyActual").toString())) {
                        Long applyId = Long.valueOf(paymentMap.get("applyId").toString());
                        // For {"applyId":"5","payMnyActual":"100.00"} this calls syncPayment(5,
                        // 100.00).
                        BigDecimal payMnyActual = ComputeUtil.toBigDecimal(paymentMap.get("payMnyActual").toString());
                        service.syncPayment(applyId, payMnyActual);
                    } else {
                        return CommonResponse.error("参数 payMnyActual 不能为空！");
                    }
                } else {
                    return CommonResponse.error("参数 applyId 不能为空！");
                }
            }
            logger.info("付款结果信息: 【{}】保存并处理成功！", param);
            return CommonResponse.success("付款结果信息处理成功！");
        } catch (Exception e) {
            logger.error("付款结果信息{}转换异常", param, e);
            return CommonResponse.error("付款结果信息处理失败！");
        }
    }

}
