/*
 * Serves the HTTP endpoints under /payContract for contract payment application bills: list pages
 * and their column totals, detail and print data, Excel exports, dashboard figures, pickers for
 * contracts and settlements, remark and invoice-flag updates, and a push of a bill to the PSRM
 * data platform. Most endpoints hand a QueryParam or an id to IPayContractService and wrap the
 * result in a CommonResponse. Each list endpoint and its matching totals endpoint prepare filters
 * the same way, so the totals describe the same rows as the list. saveOrUpdate validates the bill
 * and picks a receiving account before the service saves it. The class holds no mutable state of
 * its own; user, org and tenant come from SessionManager and InvocationInfoProxy on each call.
 */
package com.lorlalio.business.finance.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.equipment.api.IEquipmentContractApi;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.PayReportedEntity;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayReportedService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.utils.BigDecimalUtil;
import com.lorlalio.business.finance.utils.NumberToCN;
import com.lorlalio.business.finance.utils.ParamSearchUtil;
import com.lorlalio.business.finance.vo.FinanceCostVO;
import com.lorlalio.business.finance.vo.FinanceMonthVO;
import com.lorlalio.business.finance.vo.ManageDetailVO;
import com.lorlalio.business.finance.vo.ParamsCheckVO;
import com.lorlalio.business.finance.vo.PayApplyPubVO;
import com.lorlalio.business.finance.vo.PayContractBPMVO;
import com.lorlalio.business.finance.vo.PayContractSettleVO;
import com.lorlalio.business.finance.vo.PayContractVO;
import com.lorlalio.business.finance.vo.PayReportedVO;
import com.lorlalio.business.finance.vo.ProjectFinanceVO;
import com.lorlalio.business.finance.vo.RequestPaymentReportVO;
import com.lorlalio.business.finance.vo.SumMnyStatisticVO;
import com.lorlalio.business.finance.vo.SumPayMnyVO;
import com.lorlalio.business.finance.vo.SupplierTypeVO;
import com.lorlalio.business.finance.vo.TotalColumnVO;
import com.lorlalio.business.income.api.IContractReportApi;
import com.lorlalio.business.labor.bean.LaborSettlementEntity;
import com.lorlalio.business.labor.service.ILaborSettlementService;
import com.lorlalio.business.labor.vo.LaborSettlementVO;
import com.lorlalio.business.material.vo.AdjustCodeVO;
import com.lorlalio.business.material.vo.InstoreMaterialVO;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.permission.vo.RoleVO;
import com.lorlalio.foundation.share.util.PSRMResponse;
import com.lorlalio.foundation.share.util.PSRMRestUtil;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.support.api.ISupplierApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 合同支付明细
 *
 */
@Controller
@RequestMapping("/payContract")
public class PayContractController {

    /**
     * Used only by updateRemark and handlePrintDetail, which log a processed count and the print
     * payload before and after it is changed.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * The service behind most endpoints here: list pages, totals, exports, saving, deleting,
     * closing payments, the PSRM push and the print code mapping all go through this reference.
     */
    @Autowired
    private IPayContractService contractService;
    /**
     * Used only by queryContractRefer, which returns the equipment contract page it supplies.
     */
    @Autowired
    private IEquipmentContractApi equipmentContractApi;
    /**
     * Resolves org subtrees: queryContractRefer and getTotalPayApplyAmountByProjectIds turn its
     * child org lists into an "in" filter on the org id.
     */
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private ICommonBusinessService payContract;

    /**
     * Gives the current UserContext, read for the user id and department that choose the export
     * template and for the authorized org ids behind the pay amount total.
     */
    @Autowired
    private SessionManager sessionManager;
    /**
     * Backs getSupplierVOById, whose response object is returned unchanged.
     */
    @Autowired
    private ISupplierApi supplierApi;
    /**
     * Read in excelExport to get the current user's role codes.
     */
    @Autowired
    private IRoleApi iRoleApi;
    @Autowired
    private IContractReportApi contractReportApi;
    /**
     * Declared with the same type as contractService; in this class only createKingdeePaymentApply
     * calls through this reference.
     */
    @Autowired
    private IPayContractService payContractService;

    /**
     * Its isRunMode flag gates pushPsrm: when the flag is off no remote call is made and the
     * mapped bill is returned as a success.
     */
    @Autowired
    private PSRMRestUtil psrmRestUtil;

    /**
     * Saves and reads payment report rows, and receives the manager remark copies in updateRemark.
     */
    @Autowired
    private IPayReportedService payReportedService;

    /**
     * Read by querySubSettleAmount to find the labor settlement of a contract.
     */
    @Autowired
    private ILaborSettlementService laborSettlementService;

    /**
     * @param param
     * @return
     * @Description: 列表查询（全部）
     * @MethodName queryAllList
     */
    @RequestMapping(value = "/queryAllList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryAllList(@RequestBody QueryParam param) {
        // Runs the shared ParamSearchUtil preparation on the filters first; getALLTotalColumnInfo
        // does the same, so the list and its totals are built from the same filter set.
        ParamSearchUtil.handleQueryParam(param);
        JSONObject page = contractService.queryAllList(param);
        return CommonResponse.success("查询列表数据成功！", page);
    }

    /**
     * @param queryParam
     * @param response
     * @return void
     * @Description 全部单据导出
     */
    @RequestMapping(value = "/excelAllList", method = RequestMethod.POST)
    @ResponseBody
    public void excelAllList(@RequestBody QueryParam queryParam, HttpServletResponse response) {

        // Prepared the same way as queryAllList, so the sheet holds the rows of that list.
        ParamSearchUtil.handleQueryParam(queryParam);
        // Paging is reset after the preparation step so the caller's page settings are dropped:
        // index 0 with size -1 is the no-paging value, the same convention PageUtil.listToPage
        // uses, so all matching rows are asked for.
        queryParam.setPageIndex(0);
        queryParam.setPageSize(-1);


        // Starts as an empty list, so a null result or a result without a records key still
        // exports a sheet with no rows.
        List<PayApplyPubVO> records = new ArrayList<>();
        JSONObject jsonObject = contractService.queryAllList(queryParam);
        if (jsonObject != null && jsonObject.get("records") != null) {
            // The service must put a List of PayApplyPubVO under records; the cast is unchecked,
            // and any other element type fails in the loop below with a ClassCastException.
            records = (List<PayApplyPubVO>) jsonObject.get("records");
        }

        // Unpaid amount is apply minus paid, with a missing paid amount read as zero: apply 1000
        // and paid 400 give 600, apply 1000 with no payment gives 1000. A row without an apply
        // amount keeps whatever unpaid value it already had.
        records.forEach(vo -> {
            if (null != vo.getApplyMny()) {
                vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
            }
        });
        // ExcelExport fills the named template from this map, and the rows are handed over under
        // the key records.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", records);
        // The file is written straight to the HTTP response, so the method returns nothing and
        // failures surface only as exceptions.
        ExcelExport.getInstance().export("all-payapply-export.xlsx", beans, response);
    }

    /**
     * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.finance.vo.PayContractVO>
     * @Description 批量重算‘累计申请金额’、申请金额大写及截至本期的合同支付比例
     * @MethodName handleData
     */
    @RequestMapping(value = "/handleData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PayContractVO> handleData() {
        // Batch recompute: for each bill it sums the apply amounts of earlier bills of the same
        // contract and org, sets the amount in capital characters and the pay ratio to date, and
        // after the loop saves every bill in one batch.
        long start = System.currentTimeMillis();
        QueryParam param = new QueryParam();
        // No filter is set, so the run covers whatever queryList returns for an empty query.
        List<PayContractEntity> payContractEntities = contractService.queryList(param);
        for (PayContractEntity payContractEntity : payContractEntities) {
            QueryParam queryParam = new QueryParam();
            // Earlier bills are those with the same contract and org and a strictly earlier
            // applyTime ("lt"), so a bill never counts itself and two bills with the same apply
            // time do not count each other.
            queryParam.getParams().put("contractId", new Parameter("eq", payContractEntity.getContractId()));
            queryParam.getParams().put("orgId", new Parameter("eq", payContractEntity.getOrgId()));
            queryParam.getParams().put("applyTime", new Parameter("lt", payContractEntity.getApplyTime()));
            // One query per bill, so the run time grows with the number of bills and is reported
            // in the response.
            List<PayContractEntity> entities = contractService.queryList(queryParam);
            BigDecimal sumApplyMny = BigDecimal.ZERO;
            // sumApplyMny is written to the bill only when earlier bills exist; the local sum
            // starts at zero either way and feeds the ratio below.
            if (CollectionUtils.isNotEmpty(entities)) {
                for (PayContractEntity pce : entities) {
                    // Example: earlier bills of 300 and 200 give a sum of 500.
                    sumApplyMny = BigDecimalUtil.safeAdd(sumApplyMny, pce.getApplyMny());
                }
                payContractEntity.setSumApplyMny(sumApplyMny);
            }

            // Fills the capital-character form of this bill's apply amount from NumberToCN.
            payContractEntity.setApplyMnyCn(NumberToCN.number2CN(payContractEntity.getApplyMny()));
            // Ratio to date includes this bill: 500 before plus 250 now over a contract amount of
            // 1000 gives 0.75, and multiplying by one hundred gives 75.
            BigDecimal sumApplyMnyWithThis = BigDecimalUtil.safeAdd(sumApplyMny, payContractEntity.getApplyMny());
            BigDecimal _endthisPayScaleByContract = BigDecimalUtil.safeDiv(sumApplyMnyWithThis, payContractEntity.getContractMny());
            BigDecimal endthisPayScaleByContract = BigDecimalUtil.safeMultiply(_endthisPayScaleByContract, BigDecimalUtil.ONE_HUNDRED);
            payContractEntity.setEndthisPayScaleByContract(endthisPayScaleByContract);


        }
        // Nothing is written until the loop has processed every bill; the whole list is then saved
        // in one batch call.
        contractService.saveOrUpdateBatch(payContractEntities);

        long end = System.currentTimeMillis();
        // The message reports the elapsed milliseconds and how many bills were processed.
        String msg = "程序运行时间：" + (end - start) + "ms，处理数据：" + payContractEntities.size() + "条。";
        return CommonResponse.success(msg);
    }

    /**
     * @param payContractVO
     * @return
     * @Description: 保存单据信息
     * @MethodName saveOrUpdate
     */

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PayContractVO> saveOrUpdate(@RequestBody PayContractVO payContractVO) {
        // Checks run before any write, in this order: settlement totals, unaudited inbound
        // receipts for type 4, the settlement amount for type 1, then the receiving account; the
        // first failing check throws BusinessException and nothing is saved.
        List<PayContractSettleVO> settleVOS = payContractVO.getSettleVOList();
        if (CollectionUtils.isNotEmpty(settleVOS)) {
            //校验各结算单累计申请金额（含本期）是否超过结算金额
            List<Long> settleIds = settleVOS.stream().filter(t -> !"del".equals(t.getRowState())).map(e -> e.getSettleId()).collect(Collectors.toList());
            // Rows marked del are left out both of the id list and of the loop below, so removing
            // a settlement row can never fail this check.
            if (CollectionUtils.isNotEmpty(settleIds)) {
                // Maps settlement id to the amount the service finds already applied; this bill's
                // own id is passed along with the ids.
                Map<Long, BigDecimal> settleApplyData = contractService.getApplyMnyHasFree(settleIds, payContractVO.getId());
                for (PayContractSettleVO settleVO : settleVOS) {
                    if ("del".equals(settleVO.getRowState())) {
                        continue;
                    }
                    BigDecimal settleTaxMny = settleVO.getSettleMny();
                    // A settlement id missing from the map gives null here, which is what goes
                    // into ComputeUtil.safeAdd.
                    BigDecimal sumApplyMny = settleApplyData.get(settleVO.getSettleId());
                    BigDecimal sumApplyMnyHasThis = ComputeUtil.safeAdd(sumApplyMny, settleVO.getBodyApplyMny());
                    // Both sides are cut to two decimals before the comparison. Example: 600
                    // already applied plus 500 in this bill against a settlement of 1000 gives
                    // 1100, which is greater, so the save fails with the settlement code in the
                    // message.
                    if (ComputeUtil.isGreaterThan(ComputeUtil.scaleTwo(sumApplyMnyHasThis), ComputeUtil.scaleTwo(settleTaxMny))) {
                        throw new BusinessException("结算单【单据编号：" + settleVO.getSettleCode() + "】累计申请金额(含本期)：" + ComputeUtil.scaleTwo(sumApplyMnyHasThis) + " 大于结算金额：" + ComputeUtil.scaleTwo(settleTaxMny) + " ，不能保存！");
                    }
                }
            }
        }

        //若合同类型为“物资采购合同”，则校验合同是否存在未审核的入库单；若有则不允许保存
        if (payContractVO.getContractType() == 4) {
            // The contract type is unboxed in this check and in the type 1 check, so the VO must
            // carry one. Type 4 is labelled as a materials purchase contract in the export below;
            // any count above zero blocks the save.
            Integer i = contractService.getAuditQualifiedCount(payContractVO.getContractId());
            if (i > 0) {
                throw new BusinessException("合同【" + payContractVO.getContractName() + "】存在未审核的入库单，不能保存！");
            }
        }

        //分包合同：单据未审批或未退回、且付款方式为“结算款”或“质保金”时，结算金额不能为空
        if (payContractVO.getContractType() == 1) {
            // The subcontract check applies when the bill state is null or anything other than 2
            // or 5.
            if (payContractVO.getBillState() == null || (payContractVO.getBillState() != 2 && payContractVO.getBillState() != 5)) {
                // equals is called on the fee kind name, so it must be present whenever this
                // branch is reached.
                if (payContractVO.getFeeKindName().equals("结算款") || payContractVO.getFeeKindName().equals("质保金")) {
                    if (payContractVO.getSubSettleAmount() == null) {
                        throw new BusinessException("结算金额为空,请选择合同【" + payContractVO.getContractName() + "】对应的劳务结算单！");
                    }
                }
            }
        }

        // The receiving account is chosen by priority: joint, then basic, then sub account, each
        // used only when its name, number and bank are all non-null; a partial set is skipped,
        // never mixed with another. If none is complete but the bill already has all three account
        // fields, they stay; otherwise the save fails.
        if (payContractVO.getJointAccountName() != null && payContractVO.getJointAccountNum() != null && payContractVO.getJointAccountBank() != null) {
            payContractVO.setAccountName(payContractVO.getJointAccountName());
            payContractVO.setAccountNum(payContractVO.getJointAccountNum());
            payContractVO.setAccountBank(payContractVO.getJointAccountBank());
        } else if (payContractVO.getBasicAccountName() != null && payContractVO.getBasicAccountNum() != null && payContractVO.getBasicAccountBank() != null) {
            payContractVO.setAccountName(payContractVO.getBasicAccountName());
            payContractVO.setAccountNum(payContractVO.getBasicAccountNum());
            payContractVO.setAccountBank(payContractVO.getBasicAccountBank());
        } else if (payContractVO.getSubAccountName() != null && payContractVO.getSubAccountNum() != null && payContractVO.getSubAccountBank() != null) {
            payContractVO.setAccountName(payContractVO.getSubAccountName());
            payContractVO.setAccountNum(payContractVO.getSubAccountNum());
            payContractVO.setAccountBank(payContractVO.getSubAccountBank());
        } else if (payContractVO.getAccountName() != null && payContractVO.getAccountNum() != null && payContractVO.getAccountBank() != null) {
            //已填写收款账户，保持不变
        } else {
            throw new BusinessException("收款账户不能为空！");
        }

        // Reached only after every check above passes; the service saves the bill and returns the
        // view sent back to the client.
        PayContractVO backVO = contractService.insertOrUpdate(payContractVO);
        // Adds this bill's apply amount to the earlier cumulative amount for the response only:
        // 250 plus 500 gives 750.
        backVO.setEndthisSumApplyMny(MathUtil.safeAdd(backVO.getApplyMny(), backVO.getSumApplyMny()));
        return CommonResponse.success("保存或修改单据成功！", backVO);
    }


    /**
     * @param vo
     * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.finance.vo.PayContractVO>
     * @Description 更改一些基本信息
     * @MethodName updateInfo
     */
    @RequestMapping(value = "/updateInfo", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PayContractVO> updateInfo(@RequestBody PayContractVO vo) {

        // Although the whole VO is posted, only invoiceFlag is written, and only when both id and
        // flag are present; otherwise nothing is written and the input is still echoed back as a
        // success.
        PayContractEntity entity = BeanMapper.map(vo, PayContractEntity.class);
        if (vo.getId() != null && vo.getInvoiceFlag() != null) {
            // A single-column update by id, so other fields in the request cannot overwrite stored
            // values.
            LambdaUpdateWrapper<PayContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(PayContractEntity::getId, entity.getId());
            updateWrapper.set(PayContractEntity::getInvoiceFlag, entity.getInvoiceFlag());
            contractService.update(updateWrapper);
        }
        return CommonResponse.success("修改成功！", vo);
    }

    /**
     * @param id
     * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.finance.vo.PayContractVO>
     * @Description 获取表单详情
     * @MethodName queryDetail
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PayContractVO> queryDetail(Long id) {
        // With no id parameter in the request the argument binds as null and is passed on as is.
        PayContractVO backVO = contractService.queryDetail(id);
        return CommonResponse.success("查询详情数据成功！", backVO);
    }

    /**
     * @param id
     * @return com.lorlalio.framework.core.response.CommonResponse<com.alibaba.fastjson.JSONObject>
     * @Description 打印模版
     * @MethodName queryPrint
     */
    @RequestMapping(value = "/queryPrint", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> queryPrint(Long id) {
        // Puts the same detail under the key PayContract, the key handlePrintDetail reads from
        // detailJson.
        JSONObject json = new JSONObject();
        json.put("PayContract", contractService.queryDetail(id));
        return CommonResponse.success("查询打印数据成功！", json);
    }

    /**
     * @param param
     * @return com.lorlalio.framework.core.response.CommonResponse<com.alibaba.fastjson.JSONObject>
     * @Description 列表查询
     * @MethodName queryList
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {
        // Newest first by creation time; this list skips the ParamSearchUtil step, as
        // getTotalColumnInfo does, so the list and its totals see the same filters.
        param.getOrderMap().put("createTime", "desc");//单据列表根据创建时间排序
        JSONObject page = contractService.queryPageJson(param, false);
        // The records list is changed in place below, so the approver names end up inside the page
        // object that is returned.
        List<PayContractVO> list = (List<PayContractVO>) page.get("records");
        // Only bills in state 2 or 5 get an approver lookup. getBillState is unboxed, so each
        // record needs a state.
        List<Long> ids = list.stream().filter(record -> (record.getBillState() == 2 || record.getBillState() == 5)).map(PayContractVO::getId).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(ids)) {
            // Maps business key to assignee name; Collectors.toMap needs each business key once
            // and a non-null assignee, throwing IllegalStateException or NullPointerException
            // otherwise.
            Map<Long, String> bpmMap = contractService.queryApproveList(ids).stream().collect(Collectors.toMap(PayContractBPMVO::getBusinessKey, PayContractBPMVO::getAssigneeName));
            list.forEach(record -> {
                // Bills with no approval row keep bpmUserName unset.
                if (bpmMap.containsKey(record.getId())) {
                    record.setBpmUserName(bpmMap.get(record.getId()));
                }
            });
        }
        return CommonResponse.success("查询列表数据成功！", page);
    }

    /**
     * @param param
     * @return com.lorlalio.framework.core.response.CommonResponse<com.alibaba.fastjson.JSONObject>
     * @Description 已审核列表查询
     * @MethodName queryApproveList
     */
    @RequestMapping(value = "/queryApproveList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryApproveList(@RequestBody QueryParam param) {
        // Same three steps in the same order as getApproveTotalColumnInfo: ParamSearchUtil
        // preparation, the approved-bills condition joined with and, then newest approval time
        // first.
        ParamSearchUtil.handleQueryParam(param);
        //在列表页面只查询已审核与已退回的数据
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        param.getOrderMap().put("approveTime", "desc");
        JSONObject page = contractService.queryPageJson(param, false);
        return CommonResponse.success("查询列表数据成功！", page);
    }

    /**
     * @param vos
     * @return
     * @Description:删除单据
     * @MethodName delete
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PayContractVO> vos) {
        // Only the ids are taken from the posted VOs; an empty body gives an empty id list to the
        // service.
        List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
        contractService.delete(ids);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @param queryParam
     * @param response
     * @return void
     * @Description 导出
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam queryParam, HttpServletResponse response) {

        // Unlike excelAllList, the caller's paging settings are kept and the rows come from
        // queryExportList.
        ParamSearchUtil.handleQueryParam(queryParam);
        String billTypeId = queryParam.getBillTypeId();
        // When a bill type is given and viewSelf is true for it, the export is limited to the
        // current user's bills, unless the caller already filters by creator under either the
        // camelCase or the snake_case key.
        if (StringUtils.isNotEmpty(billTypeId)) {
            if (contractService.viewSelf(billTypeId)) {
                if (queryParam.getParams().get("createUserCode") == null && queryParam.getParams().get("create_user_code") == null) {
                    queryParam.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
                }
            }
        }
        // Holds PayContractVO payment bills despite the variable name.
        List<PayContractVO> supplierVos = contractService.queryExportList(queryParam);

        //计算未付金额，并转换合同类型、付款状态名称
        supplierVos.forEach(vo -> {
            if (null != vo.getApplyMny()) {
                vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
            }
            // Switching on the Integer unboxes it, so each row needs a contract type; codes
            // outside 1 to 6 leave the type name unset.
            switch (vo.getContractType()) {
                case 1:
                    vo.setContractTypeName("分包");
                    break;
                case 2:
                    vo.setContractTypeName("设备采购合同");
                    break;
                case 3:
                    vo.setContractTypeName("设备租赁合同");
                    break;
                case 4:
                    vo.setContractTypeName("物资采购合同");
                    break;
                case 5:
                    vo.setContractTypeName("周转材租赁合同");
                    break;
                case 6:
                    vo.setContractTypeName("其他支出合同");
                    break;
                default:
                    break;
            }
            // Payment state may be absent: a null or unknown code leaves the state name unset.
            if (vo.getPaymentState() != null) {
                switch (vo.getPaymentState()) {
                    case 1:
                        vo.setPaymentStateName("报备中");
                        break;
                    case 2:
                        vo.setPaymentStateName("待付款");
                        break;
                    case 3:
                        vo.setPaymentStateName("已付款");
                        break;
                    case 4:
                        vo.setPaymentStateName("已退回");
                        break;
                    case 5:
                        vo.setPaymentStateName("财务收单");
                        break;
                    default:
                        break;
                }
            }
        });
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", supplierVos);
        //根据当前登录人角色和部门选择导出模板
        UserContext userContext = sessionManager.getUserContext();
        //当前登录人角色
        CommonResponse<List<RoleVO>> roleList = iRoleApi.queryRoleByUserId(userContext.getUserId());
        // getData is read without a check, so the role call must return a list.
        List<String> roleCodeList = roleList.getData().stream().map(RoleVO::getCode).collect(Collectors.toList());
        //当前登录人部门
        String deptName = userContext.getDeptName();
        // Users with role FKSQ1 or FKSQ2, or in the 商务部 department, get the contractSub template
        // and everyone else the contract template; both receive the same rows.
        if (roleCodeList.contains("FKSQ1") || roleCodeList.contains("FKSQ2") || "商务部".equals(deptName)) {
            ExcelExport.getInstance().export("contractSub-payapply-export.xlsx", beans, response);
        } else {
            ExcelExport.getInstance().export("contract-payapply-export.xlsx", beans, response);
        }

    }

    /**
     * Equipment contract picker: page 1 of 10 by default, a project filter when the condition JSON
     * has projectId, and a filter on the current org's child org ids that is added on every call.
     */
    @RequestMapping(value = "/queryContractRefer", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryContractRefer(@RequestParam(defaultValue = "1") int pageNumber, @RequestParam(defaultValue = "10") int pageSize, @RequestParam(required = false) String searchText, @RequestParam(required = false) String condition) {
        //查设备合同信息
        QueryParam queryParam = new QueryParam();
        queryParam.setPageSize(pageSize);
        queryParam.setPageIndex(pageNumber);
        queryParam.setSearchText(searchText);
        // The projectId test is a substring search on the raw condition text, not a key lookup on
        // the parsed object.
        if (StringUtils.isNotBlank(condition)) {
            JSONObject obj = JSONObject.parseObject(condition);
            // 根据项目id查询
            if (condition.contains("projectId")) {
                queryParam.getParams().put("projectId", new Parameter("eq", obj.getLong("projectId")));
            }
        }
        // Uses the key org_id here while the other filters in this class use camelCase names; the
        // id list comes from findChildrenByParentId for the current org.
        queryParam.getParams().put("org_id", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        CommonResponse<JSONObject> apiContract = equipmentContractApi.getContract(queryParam);
        JSONObject page = new JSONObject();
        // A failed remote call becomes a BusinessException with a network message instead of an
        // error response.
        if (apiContract.isSuccess()) {
            page = apiContract.getData();
            return CommonResponse.success("查询列表数据成功！", page);
        } else {
            throw new BusinessException("网络异常， 请稍后再试");
        }
    }

    /**
     * Settlement picker: a non-blank condition must contain contractId, orgId and contractType,
     * tested in that order, and the first missing key returns an error naming it. A blank
     * condition skips every check and queries with no contract filter.
     */
    @RequestMapping(value = "/querySettleRefer", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> querySettleRefer(@RequestParam(defaultValue = "1") int pageNumber, @RequestParam(defaultValue = "10") int pageSize, @RequestParam(required = false) String searchText, @RequestParam(required = false) String condition) {
        //查结算单参照信息
        QueryParam queryParam = new QueryParam();
        queryParam.setPageSize(pageSize);
        queryParam.setPageIndex(pageNumber);
        queryParam.setSearchText(searchText);
        // Stays null when the condition is blank, and the service then gets a null contract type.
        Integer contractType = null;
        if (StringUtils.isNotBlank(condition)) {
            JSONObject obj = JSONObject.parseObject(condition);
            if (!condition.contains("contractId")) {
                return CommonResponse.error("condition条件缺少contractId！");
            }
            queryParam.getParams().put("contractId", new Parameter("eq", obj.getLong("contractId")));
            // 根据项目id查询
            if (condition.contains("projectId")) {
                queryParam.getParams().put("projectId", new Parameter("eq", obj.getLong("projectId")));
            }
            if (!condition.contains("orgId")) {
                return CommonResponse.error("condition条件缺少orgId！");
            }
            queryParam.getParams().put("orgId", new Parameter("eq", obj.getLong("orgId")));
            if (!condition.contains("contractType")) {
                return CommonResponse.error("condition条件缺少contractType！");
            }
            contractType = obj.getInteger("contractType");
        }

        // contractType travels as its own argument, not as a filter inside the query parameters.
        JSONObject page = contractService.querySettleRefer(queryParam, contractType);

        return CommonResponse.success("查询列表数据成功！", page);
    }

    /**
     * @param receiveUnitId
     * @return
     * @Description: 收取单位信息查询
     * @MethodName queryReceiveInfo
     */
    @RequestMapping(value = "/queryReceiveInfo", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PayContractVO> queryReceiveInfo(Long receiveUnitId) {
        // Finds the newest approved bill for a receiving unit: approved condition, newest creation
        // time first, then the first row of the result.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("receiveUnitId", new Parameter("eq", receiveUnitId));
        //只取已经审核的最新一条数据
        queryParam.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        queryParam.getOrderMap().put("createTime", "desc");
        List<PayContractEntity> entityList = contractService.queryList(queryParam, false);
        // No match gives an empty PayContractVO, not null.
        PayContractVO backVO = entityList.isEmpty() ? new PayContractVO() : BeanMapper.map(entityList.get(0), PayContractVO.class);
        return CommonResponse.success("查询数据成功！", backVO);
    }

    /**
     * @param contractId applyMnyContainFree orgId
     * @return com.lorlalio.business.finance.vo.SumPayMnyVO
     * @description 计算 申请金额、累计付款、累计申请金额（含本期) 相关数据
     * @tile getSumPayMny
     */
    @RequestMapping(value = "getSumPayMny", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SumPayMnyVO> getSumPayMny(@RequestParam(value = "contractId", required = true) Long contractId, @RequestParam(value = "orgId", required = true) Long orgId, @RequestParam(value = "applyMnyContainFree", required = false) Boolean applyMnyContainFree) {
        // contractId and orgId are required request parameters, so Spring rejects a request
        // without them; applyMnyContainFree may be absent and is then passed as null.
        SumPayMnyVO vo = contractService.getSumPayMny(contractId, orgId, applyMnyContainFree);
        return CommonResponse.success("查询成功！", vo);
    }

    /**
     * @param contractId applyMnyContainFree orgId billId
     * @return com.lorlalio.business.finance.vo.SumPayMnyVO
     * @description 计算 申请金额、累计付款、累计申请金额（含本期) 相关数据
     * @tile getSumPayMny2
     */
    @RequestMapping(value = "getSumPayMny2", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SumPayMnyVO> getSumPayMny2(@RequestParam(value = "contractId", required = true) Long contractId, @RequestParam(value = "orgId", required = true) Long orgId, @RequestParam(value = "applyMnyContainFree", required = false) Boolean applyMnyContainFree, @RequestParam(value = "billId", required = false) Long billId) {
        // Takes the same parameters as getSumPayMny plus an optional billId, which is null when
        // absent and goes to the service unchanged.
        SumPayMnyVO vo = contractService.getSumPayMny2(contractId, orgId, applyMnyContainFree, billId);
        return CommonResponse.success("查询成功！", vo);
    }

    /**
     * @param param
     * @return
     * @Description: 待付款列表
     * @MethodName queryPendingList
     */
    @RequestMapping(value = "/queryPendingList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryPendingList(@RequestBody QueryParam param) {
        // Pairs with getPendingTotalColumnInfo, which runs the same ParamSearchUtil preparation
        // before its totals.
        ParamSearchUtil.handleQueryParam(param);
        JSONObject page = contractService.queryPendingPageJson(param, false);
        return CommonResponse.success("查询列表数据成功！", page);
    }

    /**
     * @param queryParam
     * @param response
     * @return void
     * @Description 待付款列表导出
     */
    @RequestMapping(value = "/excelExportPending", method = RequestMethod.POST)
    @ResponseBody
    public void excelExportPending(@RequestBody QueryParam queryParam, HttpServletResponse response) {
        // Paging is not reset here, unlike excelAllList; unpaid amounts use the same
        // apply-minus-paid rule with a missing paid amount read as zero.
        ParamSearchUtil.handleQueryParam(queryParam);
        List<PayApplyPubVO> records = contractService.queryExportPendingList(queryParam);
        records.forEach(vo -> {
            if (null != vo.getApplyMny()) {
                vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
            }
        });

        Map<String, Object> beans = new HashMap<>();
        beans.put("records", records);

        ExcelExport.getInstance().export("pending-payapply-export.xlsx", beans, response);
    }

    /**
     * @param:
     * @description: 待付款列表支付
     * @return:
     */
    @RequestMapping(value = "/batchConfirm", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> batchConfirm(@RequestBody List<PayApplyPubVO> vos) {
        // All posted rows go to the service in one call; success is reported whenever it returns
        // without throwing.
        contractService.batchConfirm(vos);
        return CommonResponse.success("批量支付成功！");
    }

    /**
     * @return com.lorlalio.business.finance.vo.SumMnyStatisticVO
     * @description 首页汇总
     * @tile getStatisticsMny
     */
    @RequestMapping(value = "getStatisticsMny", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SumMnyStatisticVO> getStatisticsMny() {
        // Takes no parameters; the totals object from the service is returned as is.
        SumMnyStatisticVO vo = contractService.getStatisticsMny();
        return CommonResponse.success("查询成功！", vo);
    }

    /**
     * @param projectId
     * @return com.lorlalio.business.finance.vo.ManageDetailVO
     * @description 管理详情
     * @tile getManageDetail
     */
    @RequestMapping(value = "getManageDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ManageDetailVO> getManageDetail(@RequestParam(value = "projectId", required = true) Long projectId) {
        // projectId is required, so a request without it never reaches the service.
        ManageDetailVO vo = contractService.getManageDetail(projectId);
        return CommonResponse.success("查询成功！", vo);
    }

    /**
     * 按项目及当前用户可见组织汇总付款申请单的实际付款金额
     *
     * @param projectIds
     * @return
     */
    @RequestMapping(value = "getTotalPayApplyAmountByProjectIds", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getTotalPayApplyAmountByProjectIds(@RequestBody List<Long> projectIds) {
        // Fixed filters: the current tenant, dependOnProject 1 and payStatus 2, the last two
        // passed as strings.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("dependOnProject", new Parameter("eq", "1"));
        queryParam.getParams().put("payStatus", new Parameter("eq", "2"));
        // Without project ids no project filter is added and the sum covers every project in the
        // visible orgs.
        if (ListUtil.isNotEmpty(projectIds)) {
            queryParam.getParams().put("projectId", new Parameter("in", projectIds));
        }
        List<Long> orgIds = new ArrayList<>();
        UserContext userContext = sessionManager.getUserContext();
        // Visible orgs: if the user has authorized org ids, a comma-separated string such as
        // "12,15", they are split, parsed with Long.parseLong and their children fetched;
        // otherwise the children of the current org are used. A non-numeric entry throws
        // NumberFormatException.
        String authOrgIds = userContext.getAuthOrgIds();
        if (StringUtils.isNotEmpty(authOrgIds)) {
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            orgIds = authResponse.getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        } else {
            orgIds = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(OrgVO::getId).collect(Collectors.toList());
        }

        // If the lookup gives no org ids, no org filter is added.
        if (CollectionUtils.isNotEmpty(orgIds)) {
            queryParam.getParams().put("orgId", new Parameter("in", orgIds));
        }
        List<PayContractEntity> contractEntities = contractService.queryList(queryParam, false);
        // Starts at scale 2 and adds only non-null payMny values: 100.00 plus 250.5 gives 350.50,
        // and no matching rows give 0.00.
        BigDecimal payApplyAmount = new BigDecimal("0.00");
        if (ListUtil.isNotEmpty(contractEntities)) {
            for (PayContractEntity p : contractEntities) {
                if (p.getPayMny() != null) {
                    payApplyAmount = payApplyAmount.add(p.getPayMny());
                }
            }
        }
        JSONObject back = new JSONObject();
        back.put("payApplyAmount", payApplyAmount);
        return CommonResponse.success(back);
    }


    /**
     * @param projectId timeRange
     * @return java.util.List<com.lorlalio.business.finance.vo.FinanceMonthVO>
     * @description 月度情况
     * @tile getMonthInfo
     */
    @RequestMapping(value = "getMonthInfo", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<FinanceMonthVO>> getMonthInfo(@RequestParam(value = "projectId", required = true) Long projectId, @RequestParam(value = "timeRange", required = false) String timeRange) {
        // timeRange is optional and reaches the service as null when absent.
        List<FinanceMonthVO> list = contractService.getMonthInfo(projectId, timeRange);
        return CommonResponse.success("查询成功！", list);
    }

    /**
     * @param projectId year
     * @return java.util.List<com.lorlalio.business.finance.vo.FinanceCostVO>
     * @description 主要成本
     * @tile getCostInfo
     */
    @RequestMapping(value = "getCostInfo", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<FinanceCostVO>> getCostInfo(@RequestParam(value = "projectId", required = true) Long projectId, @RequestParam(value = "year", required = false) String year) {
        // year is optional and reaches the service as null when absent.
        List<FinanceCostVO> list = contractService.getCostInfo(projectId, year);
        return CommonResponse.success("查询成功！", list);
    }

    /**
     * @param param
     * @return com.lorlalio.business.finance.vo.TotalColumnVO
     * @description 【付款申请单】列表数据相关字段汇总
     * @tile getTotalColumnInfo
     */
    @RequestMapping(value = "getTotalColumnInfo", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TotalColumnVO> getTotalColumnInfo(@RequestBody QueryParam param) {
        // Same ordering as queryList and, like it, no ParamSearchUtil step, so these totals cover
        // that list's rows.
        param.getOrderMap().put("createTime", "desc");
        return CommonResponse.success("查询成功！", contractService.getTotalColumnInfo(param, false));
    }


    /**
     * @param param
     * @return com.lorlalio.business.finance.vo.TotalColumnVO
     * @description 【已审核付款申请单】列表数据相关字段汇总
     * @tile getApproveTotalColumnInfo
     */
    @RequestMapping(value = "getApproveTotalColumnInfo", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TotalColumnVO> getApproveTotalColumnInfo(@RequestBody QueryParam param) {
        // Repeats queryApproveList's preparation, approved condition and ordering so the totals
        // match that list.
        ParamSearchUtil.handleQueryParam(param);
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        param.getOrderMap().put("approveTime", "desc");
        return CommonResponse.success("查询成功！", contractService.getApproveTotalColumnInfo(param, false));
    }


    /**
     * “待付款申请单”列表汇总信息
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "getPendingTotalColumnInfo", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TotalColumnVO> getPendingTotalColumnInfo(@RequestBody QueryParam param) {
        // Passes the mode string pending; getALLTotalColumnInfo calls the same service method with
        // all.
        ParamSearchUtil.handleQueryParam(param);
        return CommonResponse.success("查询成功！", contractService.getPendingTotalColumnInfo(param, false, "pending"));
    }

    /**
     * “付款申请单”列表汇总信息
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "getALLTotalColumnInfo", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TotalColumnVO> getALLTotalColumnInfo(@RequestBody QueryParam param) {
        // Totals for the queryAllList view, prepared with the same ParamSearchUtil step.
        ParamSearchUtil.handleQueryParam(param);
        return CommonResponse.success("查询成功！", contractService.getPendingTotalColumnInfo(param, false, "all"));
    }


    /**
     * 参数校验，当前始终返回无警告
     *
     * @param purchaseType
     * @param sumPayMny
     * @param payMny
     * @param contractMny
     * @param proSurplusApplyMny
     * @param orgId
     * @return com.lorlalio.business.finance.vo.ParamsCheckVO
     */
    @RequestMapping(value = "checkParams", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ParamsCheckVO> checkParams(@RequestParam("purchaseType") Integer purchaseType, @RequestParam("sumPayMny") BigDecimal sumPayMny, @RequestParam("payMny") BigDecimal payMny, @RequestParam("contractMny") BigDecimal contractMny, @RequestParam("proSurplusApplyMny") BigDecimal proSurplusApplyMny, @RequestParam(value = "orgId", required = false) Long orgId) {
        // None of the arguments is read: the reply is fixed with warnType none and no data source.
        // The required parameters must still be present, or Spring rejects the request.
        ParamsCheckVO pc = new ParamsCheckVO();
        pc.setWarnType("none");
        pc.setDataSource(null);
        return CommonResponse.success("参数校验成功！", pc);
    }

    /**
     * @param projectId
     * @return com.lorlalio.business.finance.vo.ProjectFinanceVO
     * @description 项目信息
     * @tile getProFinance
     */
    @RequestMapping(value = "getProFinance", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProjectFinanceVO> getProFinance(@RequestParam(value = "projectId", required = true) Long projectId) {
        // projectId is required; the service result is returned as is.
        ProjectFinanceVO vo = contractService.getProFinance(projectId);
        return CommonResponse.success("查询成功！", vo);
    }

    /**
     * 关闭付款申请单的付款
     *
     * @param id 付款申请单id
     * @return 关闭结果
     */
    @RequestMapping(value = "/closePayment", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Void> closePayment(@RequestParam("id") Long id) {
        // The service does the closing; success is reported when it returns without an exception.
        contractService.closePayment(id);
        return CommonResponse.success("付款关闭成功！");
    }

    /**
     * 根据ID查询供应商
     *
     * @param supplierId
     * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.foundation.share.vo.SupplierVO>
     */
    @RequestMapping(value = "/getSupplierVOById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierVO> getProjectReimburse(@RequestParam(value = "supplierId", required = true) Long supplierId) {
        // Returns the supplier API's response object itself, with its own success flag and
        // message, instead of wrapping the data.
        return supplierApi.queryById(supplierId);
    }

    /**
     * @param contractId
     * @return
     * @Description 根据合同ID查询入库材料
     */
    @RequestMapping(value = "queryInstoreMaterialById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<InstoreMaterialVO>> queryInstoreMaterialById(Long contractId) {
        // contractId binds as null when the request has no such parameter.
        List<InstoreMaterialVO> list = contractService.queryInstoreMaterialById(contractId);
        return CommonResponse.success("查询详情数据成功！", list);
    }


    /**
     * @param contractId
     * @return com.lorlalio.framework.core.response.CommonResponse<java.util.List<com.lorlalio.business.finance.bean.PayContractEntity>>
     * @Description 通过合同Id查询单据状态为1、3的付款申请单列表
     */
    @RequestMapping(value = "queryPayContractHistoryByContractId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<PayContractEntity>> queryPayContractHistoryByContractId(Long contractId) {
        // Bills of the contract whose bill_state is 1 or 3, filtered on the raw column names.
        QueryWrapper<PayContractEntity> wrapper = new QueryWrapper<>();
        wrapper.in("bill_state", 1, 3);
        wrapper.eq("contract_id", contractId);
        List<PayContractEntity> list = contractService.list(wrapper);
        return CommonResponse.success("查询详情数据成功！", list);
    }

    /**
     * @param projectId
     * @return com.lorlalio.framework.core.response.CommonResponse<java.math.BigDecimal>
     * @Description 通过项目ID查询本周累计完成
     */
    @RequestMapping(value = "queryWeeklyProgressByProjectId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BigDecimal> queryWeeklyProgressByProjectId(Long projectId) {
        // A null from the service becomes zero so the client always gets a number.
        BigDecimal weeklyProgress = contractService.queryWeeklyProgressByProjectId(projectId);
        if (weeklyProgress == null) {
            weeklyProgress = BigDecimal.ZERO;
        }
        return CommonResponse.success("查询详情数据成功！", weeklyProgress);
    }

    /**
     * 数据推送中台
     *
     * @param id 付款申请单id
     * @return 推送的付款申请单
     */
    @GetMapping("/pushPsrm")
    @ResponseBody
    public CommonResponse<PayContractVO> pushPsrm(@RequestParam("id") Long id) {
        // The push uses the stored bill, not request data, so it sends what is saved.
        PayContractEntity dbEntity = contractService.selectById(id);
        PayContractVO vo = BeanMapper.map(dbEntity, PayContractVO.class);
        // Only contract types 1 and 4 are pushed, and only in PSRM run mode; otherwise the mapped
        // bill comes back as a success with no remote call. The stored bill needs a contract type,
        // since it is unboxed here.
        if (psrmRestUtil.isRunMode() && (vo.getContractType() == 1 || vo.getContractType() == 4)) {
            PSRMResponse resp = contractService.saveOrUpdatePsrmObj(vo);
            // The outcome is stored on the bill whether or not the push worked: the return code
            // and the full response JSON are written each time, and the PSRM code only on success,
            // because the first argument of set is the condition.
            LambdaUpdateWrapper<PayContractEntity> updateWrapper = Wrappers.lambdaUpdate();
            updateWrapper.eq(PayContractEntity::getId, id);
            updateWrapper.set(PayContractEntity::getPsrmReturncode, resp.getReturncode());
            updateWrapper.set(resp.isSuccess(), PayContractEntity::getPsrmCode, resp.getPsrmCode());
            updateWrapper.set(PayContractEntity::getPsrmReturndata, JSONObject.toJSONString(resp));
            contractService.update(updateWrapper);
            // A failed push returns an error carrying the response JSON, after the failure has
            // already been stored.
            if (!resp.isSuccess()) {
                return CommonResponse.error("数据中台操作失败" + JSONObject.toJSONString(resp));
            }
        }
        return CommonResponse.success("推送数据中台成功！", vo);
    }

    /**
     * @param supplierId
     * @param contractId
     * @return com.lorlalio.framework.core.response.CommonResponse<java.math.BigDecimal>
     * @Description 通过供应商和合同查询相关金额，无数据时返回0
     */
    @RequestMapping(value = "queryCertificateSupplierId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BigDecimal> queryCertificateSupplierId(Long supplierId, Long contractId) {
        // A null from the service becomes zero, so a supplier and contract pair with no data reads
        // as 0.
        BigDecimal mny = contractService.queryCertificateSupplierId(supplierId, contractId);
        if (mny == null) {
            mny = BigDecimal.ZERO;
        }
        return CommonResponse.success("查询详情数据成功！", mny);
    }


    /**
     * @param contractId
     * @return com.lorlalio.framework.core.response.CommonResponse<java.math.BigDecimal>
     * @Description 通过合同查询付款金额，无数据时返回0
     */
    @RequestMapping(value = "queryPaymentAmountByContractId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BigDecimal> queryPaymentAmountByContractId(Long contractId) {
        // Same null-to-zero rule as queryCertificateSupplierId.
        BigDecimal mny = contractService.queryPaymentAmountByContractId(contractId);
        if (mny == null) {
            mny = BigDecimal.ZERO;
        }
        return CommonResponse.success("查询详情数据成功！", mny);
    }

    /**
     * 查询供应商类型
     *
     * @param supplierId
     * @return
     */
    @RequestMapping(value = "/querySupplierType", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplierTypeVO> querySupplierType(@RequestParam(value = "supplierId", required = true) Long supplierId) {
        // supplierId is required; the service result is returned unchanged.
        SupplierTypeVO vo = contractService.querySupplierType(supplierId);
        return CommonResponse.success("查询成功！", vo);
    }


    /**
     * 付款申请单报备
     *
     * @param requestPaymentReportVOS
     * @return
     */
    @RequestMapping(value = "/requestPaymentReport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<PayReportedEntity>> requestPaymentReport(@RequestBody List<RequestPaymentReportVO> requestPaymentReportVOS) {
        // The whole list goes to batchSaveReport in one call, and the saved report entities are
        // returned.
        List<PayReportedEntity> payReportedEntities = payReportedService.batchSaveReport(requestPaymentReportVOS);

        return CommonResponse.success("报备成功！", payReportedEntities);
    }

    /**
     * 根据【付款申请单】的ID查询对应的【付款申请单报备】详情
     *
     * @param paymentIds 付款申请单ID
     * @return
     */
    @RequestMapping(value = "/queryRequestPaymentReportList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<PayReportedVO>> queryRequestPaymentReportList(@RequestBody List<Long> paymentIds) {
        // All ids are looked up in one call; the report views come back in the service's order.
        List<PayReportedVO> list = payReportedService.queryRequestPaymentReportList(paymentIds);
        return CommonResponse.success("查询详情数据成功！", list);
    }

    /**
     * 支持批量编辑【付款申请单】的【经理备注】字段，并同步更新对应【付款申请单报备】的【经理备注】
     *
     * @param vos 待处理的【付款申请单】列表
     * @return 批量更新结果
     */
    @Transactional(rollbackFor = Exception.class)
    @RequestMapping(value = "/updateRemark", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> updateRemark(@RequestBody List<PayContractVO> vos) {
        // A null or empty body is rejected before any write.
        if (CollectionUtils.isEmpty(vos)) {
            return CommonResponse.error("请求参数不能为空");
        }

        //更改付款申请单 经理备注字段
        for (PayContractVO vo : vos) {
            // First pass: sets managerRemark on each bill by id and touches no other column; a
            // null remark is written as null.
            LambdaUpdateWrapper<PayContractEntity> contractWrapper = new LambdaUpdateWrapper<>();
            contractWrapper.eq(PayContractEntity::getId, vo.getId())
                    .set(PayContractEntity::getManagerRemark, vo.getManagerRemark());
            // The entity argument is null, so the wrapper supplies both the SET and the WHERE
            // clause.
            contractService.update(null,contractWrapper);
        }
        //更改报备中的经理备注字段

        for (PayContractVO vo : vos) {
            // Second pass copies the same remark to report rows whose paymentId is the bill id; a
            // bill with no report row changes nothing. Under the method's @Transactional with
            // rollbackFor Exception, a failure here also undoes the first pass.
            LambdaUpdateWrapper<PayReportedEntity> reportedWrapper = new LambdaUpdateWrapper<>();
            reportedWrapper.eq(PayReportedEntity::getPaymentId, vo.getId())
                    .set(PayReportedEntity::getManagerRemark, vo.getManagerRemark());
            payReportedService.update(null,reportedWrapper);
        }

        // Logs how many bills were posted, not how many rows changed.
        logger.info("经理备注更新成功，处理合同数: {}", vos.size());
        return CommonResponse.success("更新经理备注成功");
    }


    /**
     * Finds the labor settlement of a contract for the given settlement type among rows with dr 0
     * and bill state 1 or 3. With no contractId it returns a success carrying null.
     */
    @RequestMapping(value = "/querySubSettleAmount", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<LaborSettlementVO> querySubSettleAmount(Integer settlementType, Long contractId) {
        LaborSettlementVO vo = null;
        if(contractId == null){
            return CommonResponse.success(vo);
        }
        LambdaUpdateWrapper<LaborSettlementEntity> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(LaborSettlementEntity::getContentId,contractId);
        wrapper.eq(LaborSettlementEntity::getSettlementType,settlementType);
        wrapper.eq(LaborSettlementEntity::getDr,0);
        List<Integer> billStates = new ArrayList<>();
        billStates.add(1);
        billStates.add(3);
        wrapper.in(LaborSettlementEntity::getBillState,billStates);
        // getOne expects at most one match; more than one matching settlement makes it throw
        // instead of returning one.
        LaborSettlementEntity entity = laborSettlementService.getOne(wrapper);
        if(entity != null){
            vo = BeanMapper.map(entity,LaborSettlementVO.class);
        }
        return CommonResponse.success("查询成功！", vo);
    }

    /**
     * Takes a payload shaped like queryPrint's output, detailJson containing PayContract, and adds
     * adjustCode when the contract code has a mapping from an old to a new code; the payload is
     * changed in place and returned.
     */
    @RequestMapping(value = "/handlePrintDetail", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> handlePrintDetail(@RequestBody JSONObject jsonObject) {
        JSONObject detailJson = jsonObject.getJSONObject("detailJson");
        // Logged with nulls kept and pretty-printed, before and after the change, so the two
        // entries can be compared.
        logger.info("日志台账打印模版数据处理，detailJson--{}", JSON.toJSONString(detailJson, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // A request without detailJson gets a success with no data.
        if (null == detailJson) {
            return CommonResponse.success();
        }
        List<AdjustCodeVO> adjustCodeList = contractService.queryAdjustCodeList();
        if (CollectionUtils.isNotEmpty(adjustCodeList)) {
            // Keyed by old code; Collectors.toMap needs each old code to appear once, otherwise it
            // throws IllegalStateException.
            Map<String, AdjustCodeVO> adjustCodeMap = adjustCodeList.stream().collect(Collectors.toMap(AdjustCodeVO::getOldCode, item -> item));

            // PayContract must be present whenever mappings exist, since getString is called on
            // it.
            JSONObject payContract = detailJson.getJSONObject("PayContract");
            String oldCode = payContract.getString("contractCode");
            AdjustCodeVO adjustCodeVO = adjustCodeMap.get(oldCode);
            // A contract code with no mapping leaves the payload as it came in.
            if (null != adjustCodeVO) {
                payContract.put("adjustCode", adjustCodeVO.getNewCode());
            }
        }
        logger.info("处理完成，detailJson--{}", JSON.toJSONString(detailJson, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return CommonResponse.success(detailJson);
    }

    /**
     * 测试金蝶付款申请单
     * @return
     */
    @PostMapping("/createKingdeePaymentApply")
    @ResponseBody
    public CommonResponse<String> createKingdeePaymentApply() {
        // A fixed bill id is passed to createKingdeePaymentApply; no request data is used.
        Long billId = 1104462828271640635L;
        payContractService.createKingdeePaymentApply(billId);
        return CommonResponse.success("创建金蝶付款申请单成功");
    }

}
