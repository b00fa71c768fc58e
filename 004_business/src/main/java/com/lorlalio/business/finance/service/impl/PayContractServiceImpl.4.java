package com.lorlalio.business.finance.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.LoadApplyEntity;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.ReceiveEntity;
import com.lorlalio.business.finance.mapper.PayContractMapper;
import com.lorlalio.business.finance.pub.consts.FinancePubConsts;
import com.lorlalio.business.finance.service.ILoadApplyService;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayForegiftService;
import com.lorlalio.business.finance.service.IPayRecordService;
import com.lorlalio.business.finance.service.IPayReimburseService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.service.IReceiveService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.utils.FeignUtil;
import com.lorlalio.business.finance.vo.ManageDetailVO;
import com.lorlalio.business.finance.vo.PayApplyPubVO;
import com.lorlalio.business.finance.vo.PayContractVO;
import com.lorlalio.business.finance.vo.PayForegiftVO;
import com.lorlalio.business.finance.vo.PayRecordVO;
import com.lorlalio.business.finance.vo.PayReimburseVO;
import com.lorlalio.business.finance.vo.PaySporadicVO;
import com.lorlalio.business.income.api.IIncomeContractApi;
import com.lorlalio.business.income.vo.ContractVo;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the payment-side queries and actions for approved payment applications: a paged list
 * across all application types, a bulk payment confirmation and a per-project balance summary.
 */
@Service
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IPayRecordService payRecordService;

    @Autowired
    private IPaySporadicService sporadicService;

    @Autowired
    private IPayReimburseService reimburseService;

    @Autowired
    private IPayForegiftService foregiftService;

    @Autowired
    private IReceiveService receiveService;

    @Autowired
    private IIncomeContractApi incomeApi;

    @Autowired
    private FeignUtil feignUtil;

    @Autowired
    private ILoadApplyService loadApplyService;

    /**
     * Returns one page of approved, non-deleted applications for the current tenant and the orgs
     * under the current org, each with an unpaid amount filled in.
     */
    @Override
    public JSONObject queryAllList(QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // These names are appended to the caller's own fuzzy-field list, so the passed QueryParam
        // is changed and repeated calls with the same object add them again.
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");
        // Map.put replaces any tenantId, orgId or dr filter the caller sent, so the tenant and org
        // scope always come from the invocation context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Only orgs returned by findChildrenByParentId for the caller's org are matched; an empty
        // list leaves an "in" filter with no values.
        param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        //只查已审批
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        // dr = 0 keeps logically deleted applications out of the list.
        param.getParams().put("dr", new Parameter("eq", 0));
        transformReimburse(param);
        // The Page object is passed to the mapper so that total, current, size and pages below
        // come back filled for this query.
        Page<PayApplyPubVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        QueryWrapper<PayApplyPubVO> wrapper = changeToQueryWrapper(param);
        List<PayApplyPubVO> list = baseMapper.queryPendingList(pages, wrapper);
        Map<Long, String> defdocMap = feignUtil.getDefdocMap(FinancePubConsts.COST_TYPE);
        if(!list.isEmpty()){
            for(PayApplyPubVO vo : list){
                // Only reimbursement rows whose fee type id is in the COST_TYPE defdoc map are
                // relabelled, for example "报销-" plus the defdoc name; other rows keep their fee
                // type.
                if("报销".equals(vo.getApplyType())){
                    if(defdocMap.containsKey(vo.getFeeTypeId())){
                        vo.setFeeType("报销-"+defdocMap.get(vo.getFeeTypeId()));
                    }
                }
            }
        }
        //未付款 = 审批调整金额（无则取申请金额） - 已付金额
        list.forEach(vo -> {
            // Rows with a null apply amount are left with no unpaid amount.
            if(null != vo.getApplyMny()){
                // A zero adjustment counts as no adjustment. Apply 1000, adjusted 800, paid 300
                // gives 500; with adjustment 0 or null it gives 1000 - 300 = 700. A null paid
                // amount counts as zero.
                if(vo.getSubApprovedAmountAdjust() != null && BigDecimal.ZERO.compareTo(vo.getSubApprovedAmountAdjust()) != 0){
                    vo.setUnpaidMny(vo.getSubApprovedAmountAdjust().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
                }else{
                    vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
                }
            }
        });
        // The response keeps the page shape of records, total, current, size and pages so list
        // clients read it like a normal page.
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }

    /**
     * Export path: it asks queryPendingPageJson for every matching row instead of one page. The
     * records entry must hold a List of PayApplyPubVO, because the unchecked cast is not verified
     * at runtime.
     */
    @Override
    public List<PayApplyPubVO> queryExportPendingList(QueryParam param) {
        // Page index 0 with size -1 is how this method asks for the whole result set rather than a
        // single page.
        param.setPageIndex(0);
        param.setPageSize(-1);
        List<PayApplyPubVO> records = (List<PayApplyPubVO>)queryPendingPageJson(param, false).get("records");
        return records;
    }

    /**
     * Creates one payment record per selected application. The detail is loaded by id from the
     * service that matches its apply type, so each id must belong to that bill type. A type
     * matching none of the strings below gets no record, yet the same success message is still
     * returned, and so is an empty list.
     */
    @Override
    public String batchConfirm(List<PayApplyPubVO> vos) {
        for(PayApplyPubVO vo : vos){
            // A fresh record per application, so fields set for one type never carry into the
            // next.
            PayRecordVO record = new PayRecordVO();
            if("合同付款".equals(vo.getApplyType())){
                PayContractVO data = this.queryDetail(vo.getId());
                record.setBillCode(data.getBillCode());
                record.setPayapplyId(data.getId());
                record.setContractId(data.getContractId());
                record.setContractName(data.getContractName());
                record.setContractType(data.getContractType());
                record.setProjectId(data.getProjectId());
                record.setProjectName(data.getProjectName());
                record.setOrgId(data.getOrgId());
                record.setOrgName(data.getOrgName());
                record.setApplyUserId(data.getApplyUserId());
                record.setApplyUserName(data.getApplyUserName());
                record.setApplyTime(data.getApplyTime());
                record.setApplyMny(data.getApplyMny());
                // The amount paid now is the whole remainder, apply minus already paid (apply
                // 1000, paid 400 gives 600). The approved adjustment used in the list is not
                // consulted here.
                BigDecimal surplusPayMny = MathUtil.safeSub(data.getApplyMny(), data.getPayMny());
                record.setThisPayMny(surplusPayMny);
                record.setReceiveUnitId(data.getReceiveUnitId());
                record.setReceiveUnitName(data.getReceiveUnitName());
                record.setApplyType("合同付款");
                record.setFeeType(data.getFeeType());
                //以上为申请单信息，以下为当前填写的付款信息
                record.setEmployeeId(vo.getEmployeeId());
                record.setEmployeeName(vo.getEmployeeName());
                record.setConfirmTime(vo.getConfirmTime());
                record.setAccountId(vo.getAccountId());
                record.setAccountName(vo.getAccountName());
                record.setAccountNum(vo.getAccountNum());
                record.setAccountBank(vo.getAccountBank());
                record.setPayWay(vo.getPayWay());
                record.setPayWayName(vo.getPayWayName());
                record.setMemo(vo.getMemo());
                payRecordService.insertOrUpdate(record, true);
            }
            // Wage payments with a contract are read through this service's own queryDetail, like
            // contract payments, and keep the incoming apply type text.
            if("工人工资-有合同".equals(vo.getApplyType())){
                PayContractVO data = this.queryDetail(vo.getId());
                record.setBillCode(data.getBillCode());
                record.setPayapplyId(data.getId());
                record.setContractId(data.getContractId());
                record.setContractName(data.getContractName());
                record.setContractType(data.getContractType());
                record.setProjectId(data.getProjectId());
                record.setProjectName(data.getProjectName());
                record.setOrgId(data.getOrgId());
                record.setOrgName(data.getOrgName());
                record.setApplyUserId(data.getApplyUserId());
                record.setApplyUserName(data.getApplyUserName());
                record.setApplyTime(data.getApplyTime());
                record.setApplyMny(data.getApplyMny());
                BigDecimal surplusPayMny = MathUtil.safeSub(data.getApplyMny(), data.getPayMny());
                record.setThisPayMny(surplusPayMny);
                record.setReceiveUnitId(data.getReceiveUnitId());
                record.setReceiveUnitName(data.getReceiveUnitName());
                record.setApplyType(vo.getApplyType());
                record.setFeeType(data.getFeeType());
                //以上为申请单信息，以下为当前填写的付款信息
                record.setEmployeeId(vo.getEmployeeId());
                record.setEmployeeName(vo.getEmployeeName());
                record.setConfirmTime(vo.getConfirmTime());
                record.setAccountId(vo.getAccountId());
                record.setAccountName(vo.getAccountName());
                record.setAccountNum(vo.getAccountNum());
                record.setAccountBank(vo.getAccountBank());
                record.setPayWay(vo.getPayWay());
                record.setPayWayName(vo.getPayWayName());
                record.setMemo(vo.getMemo());
                payRecordService.insertOrUpdate(record, true);
            }
            // Wage payments without a contract are read through the sporadic service and carry no
            // contract or receiving unit.
            if("工人工资-无合同".equals(vo.getApplyType())){
                PaySporadicVO data = sporadicService.queryDetail(vo.getId());
                record.setBillCode(data.getBillCode());
                record.setPayapplyId(data.getId());
                record.setProjectId(data.getProjectId());
                record.setProjectName(data.getProjectName());
                record.setOrgId(data.getOrgId());
                record.setOrgName(data.getOrgName());
                record.setApplyUserId(data.getApplyUserId());
                record.setApplyUserName(data.getApplyUserName());
                record.setApplyTime(data.getApplyTime());
                record.setApplyMny(data.getApplyMny());
                BigDecimal surplusPayMny = MathUtil.safeSub(data.getApplyMny(), data.getPayMny());
                record.setThisPayMny(surplusPayMny);
                record.setApplyType(vo.getApplyType());
                //以上为申请单信息，以下为当前填写的付款信息
                record.setEmployeeId(vo.getEmployeeId());
                record.setEmployeeName(vo.getEmployeeName());
                record.setConfirmTime(vo.getConfirmTime());
                record.setAccountId(vo.getAccountId());
                record.setAccountName(vo.getAccountName());
                record.setAccountNum(vo.getAccountNum());
                record.setAccountBank(vo.getAccountBank());
                record.setPayWay(vo.getPayWay());
                record.setPayWayName(vo.getPayWayName());
                record.setMemo(vo.getMemo());
                payRecordService.insertOrUpdate(record, true);
            }
            if("零星采购".equals(vo.getApplyType())){
                PaySporadicVO data = sporadicService.queryDetail(vo.getId());
                record.setBillCode(data.getBillCode());
                record.setPayapplyId(data.getId());
                record.setProjectId(data.getProjectId());
                record.setProjectName(data.getProjectName());
                record.setOrgId(data.getOrgId());
                record.setOrgName(data.getOrgName());
                record.setApplyUserId(data.getApplyUserId());
                record.setApplyUserName(data.getApplyUserName());
                record.setApplyTime(data.getApplyTime());
                record.setApplyMny(data.getApplyMny());
                BigDecimal surplusPayMny = MathUtil.safeSub(data.getApplyMny(), data.getPayMny());
                record.setThisPayMny(surplusPayMny);
                record.setApplyType("零星采购");
                //以上为申请单信息，以下为当前填写的付款信息
                record.setEmployeeId(vo.getEmployeeId());
                record.setEmployeeName(vo.getEmployeeName());
                record.setConfirmTime(vo.getConfirmTime());
                record.setAccountId(vo.getAccountId());
                record.setAccountName(vo.getAccountName());
                record.setAccountNum(vo.getAccountNum());
                record.setAccountBank(vo.getAccountBank());
                record.setPayWay(vo.getPayWay());
                record.setPayWayName(vo.getPayWayName());
                record.setMemo(vo.getMemo());
                payRecordService.insertOrUpdate(record, true);
            }
            if("报销".equals(vo.getApplyType())){
                PayReimburseVO data = reimburseService.queryDetail(vo.getId());
                record.setBillCode(data.getBillCode());
                record.setPayapplyId(data.getId());
                record.setProjectId(data.getProjectId());
                record.setProjectName(data.getProjectName());
                record.setOrgId(data.getOrgId());
                record.setOrgName(data.getOrgName());
                record.setApplyUserId(data.getApplyUserId());
                record.setApplyUserName(data.getApplyUserName());
                record.setApplyTime(data.getApplyTime());
                record.setApplyMny(data.getApplyMny());
                BigDecimal surplusPayMny = MathUtil.safeSub(data.getApplyMny(), data.getPayMny());
                record.setThisPayMny(surplusPayMny);
                record.setApplyType("报销");
                record.setFeeType(data.getFeeType());
                //以上为申请单信息，以下为当前填写的付款信息
                record.setEmployeeId(vo.getEmployeeId());
                record.setEmployeeName(vo.getEmployeeName());
                record.setConfirmTime(vo.getConfirmTime());
                record.setAccountId(vo.getAccountId());
                record.setAccountName(vo.getAccountName());
                record.setAccountNum(vo.getAccountNum());
                record.setAccountBank(vo.getAccountBank());
                record.setPayWay(vo.getPayWay());
                record.setPayWayName(vo.getPayWayName());
                record.setMemo(vo.getMemo());
                payRecordService.insertOrUpdate(record, true);
            }
            if("押金".equals(vo.getApplyType())){
                PayForegiftVO data = foregiftService.queryDetail(vo.getId());
                record.setBillCode(data.getBillCode());
                record.setPayapplyId(data.getId());
                record.setContractId(data.getContractId());
                record.setContractName(data.getContractName());
                record.setContractType(data.getContractType());
                record.setProjectId(data.getProjectId());
                record.setProjectName(data.getProjectName());
                record.setOrgId(data.getOrgId());
                record.setOrgName(data.getOrgName());
                record.setApplyUserId(data.getApplyUserId());
                record.setApplyUserName(data.getApplyUserName());
                record.setApplyTime(data.getApplyTime());
                record.setApplyMny(data.getApplyMny());
                BigDecimal surplusPayMny = MathUtil.safeSub(data.getApplyMny(), data.getPayMny());
                record.setThisPayMny(surplusPayMny);
                record.setReceiveUnitId(data.getReceiveUnitId());
                record.setReceiveUnitName(data.getReceiveUnitName());
                record.setApplyType("押金");
                //以上为申请单信息，以下为当前填写的付款信息
                record.setEmployeeId(vo.getEmployeeId());
                record.setEmployeeName(vo.getEmployeeName());
                record.setConfirmTime(vo.getConfirmTime());
                record.setAccountId(vo.getAccountId());
                record.setAccountName(vo.getAccountName());
                record.setAccountNum(vo.getAccountNum());
                record.setAccountBank(vo.getAccountBank());
                record.setPayWay(vo.getPayWay());
                record.setPayWayName(vo.getPayWayName());
                record.setMemo(vo.getMemo());
                payRecordService.insertOrUpdate(record, true);
            }
            // Loan applications are read as the raw entity, and the applicant comes from its
            // applyEmployee fields; an id with no row gives null data here.
            if("备用金".equals(vo.getApplyType())){
                LoadApplyEntity data = loadApplyService.selectById(vo.getId());
                record.setBillCode(data.getBillCode());
                record.setPayapplyId(data.getId());
                record.setProjectId(data.getProjectId());
                record.setProjectName(data.getProjectName());
                record.setOrgId(data.getOrgId());
                record.setOrgName(data.getOrgName());
                record.setApplyUserId(data.getApplyEmployeeId());
                record.setApplyUserName(data.getApplyEmployeeName());
                record.setApplyTime(data.getApplyTime());
                record.setApplyMny(data.getApplyMny());
                BigDecimal surplusPayMny = MathUtil.safeSub(data.getApplyMny(), data.getPayMny());
                record.setThisPayMny(surplusPayMny);
                record.setApplyType("备用金");
                //以上为申请单信息，以下为当前填写的付款信息
                record.setEmployeeId(vo.getEmployeeId());
                record.setEmployeeName(vo.getEmployeeName());
                record.setConfirmTime(vo.getConfirmTime());
                record.setAccountId(vo.getAccountId());
                record.setAccountName(vo.getAccountName());
                record.setAccountNum(vo.getAccountNum());
                record.setAccountBank(vo.getAccountBank());
                record.setPayWay(vo.getPayWay());
                record.setPayWayName(vo.getPayWayName());
                record.setMemo(vo.getMemo());
                payRecordService.insertOrUpdate(record, true);
            }
        }
        return "批量支付成功！";
    }

    /**
     * Summarises a project's approved receipts, approved payments, the management fee taken from
     * the income contract, and the amount still available to spend.
     */
    @Override
    public ManageDetailVO getManageDetail(Long projectId) {
        //收款总额
        QueryParam param = new QueryParam();
        // The same param, project id plus approved-only, filters both the receipt query and the
        // payment query below.
        param.getParams().put("projectId", new Parameter("eq", projectId));
        //只查已审批
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        List<ReceiveEntity> receiveList = receiveService.queryList(param,false);
        BigDecimal sumReceiveMny = null;
        for(ReceiveEntity receive : receiveList){
            sumReceiveMny = MathUtil.safeAdd(sumReceiveMny, receive.getReceiveMny());
        }
        //累计已付款
        List<PayContractEntity> contractList = super.queryList(param,false);
        BigDecimal sumPayMny = null;
        for(PayContractEntity contract : contractList){
            sumPayMny = MathUtil.safeAdd(sumPayMny, contract.getPayMny());
        }
        //管理费率、计提管理费
        BigDecimal manageFeeRate = null;
        BigDecimal manageFee = null;
        // If the income contract lookup fails or returns no data, the rate and fee stay null.
        CommonResponse<ContractVo> incomeContract = incomeApi.searchContract(projectId);
        if(incomeContract.isSuccess() && incomeContract.getData() != null){
            manageFeeRate = incomeContract.getData().getManageChargeRate();
            //计提管理费=收款总金额*管理费率/100
            manageFee = MathUtil.safeMultiply(sumReceiveMny, MathUtil.safeDiv(manageFeeRate, new BigDecimal(100)));
        }
        //可用支出额
        BigDecimal surplusPayMny = MathUtil.safeSub(MathUtil.safeSub(sumReceiveMny, manageFee), sumPayMny);
        ManageDetailVO vo = new ManageDetailVO();
        vo.setProjectId(projectId);
        vo.setSumReceiveMny(sumReceiveMny);
        vo.setManageFeeRate(manageFeeRate);
        vo.setManageFee(manageFee);
        vo.setSumPayMny(sumPayMny);
        vo.setSurplusPayMny(surplusPayMny);
        return vo;
    }


}
