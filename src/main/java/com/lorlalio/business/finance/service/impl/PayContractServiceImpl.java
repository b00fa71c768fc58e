package com.lorlalio.business.finance.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.budget.api.IBudgetProjectProApi;
import com.lorlalio.business.cost.api.ICostDetailApi;
import com.lorlalio.business.equipment.api.IEquipmentContractApi;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.ReceiveEntity;
import com.lorlalio.business.finance.mapper.PayContractMapper;
import com.lorlalio.business.finance.service.IDeductionService;
import com.lorlalio.business.finance.service.ILoadApplyService;
import com.lorlalio.business.finance.service.ILoadReimburseService;
import com.lorlalio.business.finance.service.IOneProjectCashflowService;
import com.lorlalio.business.finance.service.IPayContractDeductionService;
import com.lorlalio.business.finance.service.IPayContractSalaryService;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayContractSettleService;
import com.lorlalio.business.finance.service.IPayContractSummaryService;
import com.lorlalio.business.finance.service.IPayForegiftPlanService;
import com.lorlalio.business.finance.service.IPayForegiftRecordService;
import com.lorlalio.business.finance.service.IPayForegiftService;
import com.lorlalio.business.finance.service.IPayInvoiceService;
import com.lorlalio.business.finance.service.IPayRecordService;
import com.lorlalio.business.finance.service.IPayReimburseService;
import com.lorlalio.business.finance.service.IPaySporadicService;
import com.lorlalio.business.finance.service.IReceiveService;
import com.lorlalio.business.finance.service.PayRecordMessageService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.utils.BigDecimalUtil;
import com.lorlalio.business.finance.utils.FeignUtil;
import com.lorlalio.business.finance.vo.FinanceWarnV0;
import com.lorlalio.business.finance.vo.LoadApplyVO;
import com.lorlalio.business.finance.vo.ManageDetailVO;
import com.lorlalio.business.finance.vo.PayContractVO;
import com.lorlalio.business.finance.vo.ProjectFinancePayVO;
import com.lorlalio.business.finance.vo.ProjectFinanceVO;
import com.lorlalio.business.finance.vo.ProjectReimburseVO;
import com.lorlalio.business.income.api.IContractReportApi;
import com.lorlalio.business.income.api.IIncomeContractApi;
import com.lorlalio.business.kingdee.api.IKingdeeAuthApi;
import com.lorlalio.business.kingdeelog.api.IKingdeeInterfaceLogApi;
import com.lorlalio.business.labor.api.IProjectTeamApi;
import com.lorlalio.business.material.api.IMaterialContractApi;
import com.lorlalio.business.material.api.IMaterialSettlementApi;
import com.lorlalio.business.other.api.IOtherContractApi;
import com.lorlalio.business.prjfinance.api.IPrjRiskMarginApi;
import com.lorlalio.business.prjfinance.api.IProjectDutyLetterApi;
import com.lorlalio.business.rmat.api.IRmatContractApi;
import com.lorlalio.business.sub.api.ISubContractApi;
import com.lorlalio.business.sub.api.ISubContractForPayApi;
import com.lorlalio.business.sub.api.ISubReportApi;
import com.lorlalio.business.tax.api.IInvoiceApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.share.util.PSRMRestUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.extdata.service.ICustomBusinessDataService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * This is the payment contract service. Besides the base CRUD, it builds per-project finance
 * summaries and the labor salary apply page.
 */
@Service
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private static final String PAY_CONTRACT_BILL_CODE = "PAY_CONTRACT";

    private static final String CHECK_PARAM_CODE = "P-v1U24318";

    private static final String CAN_USE_MNY_CHECK_CODE = "P-M478G960";

    private static final String CHECK_LABOR_APPLY = "P-Tr7VP379";

    private static final String PAY_CONTRACT_ONE_LIMIT_CODE = "P-N2kwc258";

    private static final String PREPAY_PARAM = "P-zu6b9071";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IDefdocApi defdocApi;

    @Autowired
    private IPayInvoiceService invoiceService;

    @Autowired
    private IPayContractSettleService settleService;

    @Autowired
    private IPayContractDeductionService contractDeductionService;

    @Autowired
    private IPayRecordService payRecordService;

    @Autowired
    private IPaySporadicService sporadicService;

    @Autowired
    private IPayReimburseService reimburseService;
    @Autowired
    private IPayForegiftService foregiftService;
    @Autowired
    private IPayForegiftRecordService recordService;
    @Autowired
    private IPayForegiftPlanService planService;
    @Autowired
    private IReceiveService receiveService;

    @Autowired
    private ISubContractForPayApi subApi;

    @Autowired
    private IEquipmentContractApi equipmentApi;

    @Autowired
    private IMaterialSettlementApi materialApi;

    @Autowired
    private IRmatContractApi rmatContractApi;

    @Autowired
    private IOtherContractApi otherContractApi;

    @Autowired
    private IIncomeContractApi incomeApi;

    @Autowired
    private ILoadReimburseService loadReimburseService;

    @Autowired
    private IContractReportApi contractReportApi;

    @Autowired
    private ISubReportApi subReportApi;

    @Autowired
    private IMaterialContractApi materialContractApi;

    @Autowired
    private IInvoiceApi invoiceApi;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private FeignUtil feignUtil;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ILoadApplyService loadApplyService;

    @Autowired
    private IPrjRiskMarginApi prjRiskMarginApi;

    @Autowired
    private IProjectDutyLetterApi projectDutyLetterApi;

    @Autowired
    private IProjectTeamApi projectTeamApi;

    @Autowired
    private IDeductionService deductionService;

    @Autowired
    private PayRecordMessageService payRecordMessageService;

    @Autowired
    private IPayContractSalaryService payContractSalaryService;

    @Autowired
    private IBudgetProjectProApi budgetProjectProApi;

    @Autowired
    private IPayContractSummaryService payContractSummaryService;

    @Autowired
    private PSRMRestUtil psrmRestUtil;

    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private ICustomBusinessDataService customBusinessDataService;

    @Value("${extend.field.mode:false}")
    private Boolean extFieldsMode;

    @Autowired
    private IRoleApi iRoleApi;

    @Autowired
    private IOneProjectCashflowService oneProjectCashflowService;

    @Autowired
    private IKingdeeAuthApi kingdeeAuthApi;

    public static final String BASE_URL = "http://192.168.20.155";
    public static final String KINGDEE_CREATE_PAYMENT_APPLY_URL = "/K3Cloud/LH.HKJJ.JKFKSQD.WebApi.PushJKFKSQD.ExecuteService,LH.HKJJ.JKFKSQD.WebApi.common.kdsvc";

    @Autowired
    private ISubContractApi subContractApi;

    @Autowired
    private IKingdeeInterfaceLogApi kingdeeInterfaceLogApi;

    /**
     * 获取经营分析详细信息(增强)
     */
    public ManageDetailVO getManageDetailPlus(Long projectId) {

        QueryParam param = new QueryParam();
        param.getParams().put("projectId", new Parameter("eq", projectId));
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        List<ReceiveEntity> receiveList = receiveService.queryList(param, false);
        // This starts as null while the in-contract sum starts at zero. With no approved receipts,
        // the overall total stays null, and callers wrap it in nullToZero.
        BigDecimal sumReceiveMny = null; // 项目累计回款
        BigDecimal sumContractReceiveMny = BigDecimal.ZERO;// 项目累计合同内回款

        for (ReceiveEntity receive : receiveList) {

            // Only receipts whose type id, compared as a string, equals this value count toward
            // the in-contract total. A null type is excluded, but every receipt still adds to the
            // overall total.
            if (receive.getReceiveType() != null && String.valueOf(receive.getReceiveType()).equals("1275321308270993409")) {
                // 合同内回款
                sumContractReceiveMny = MathUtil.safeAdd(sumContractReceiveMny, receive.getReceiveMny());
            }
            sumReceiveMny = MathUtil.safeAdd(sumReceiveMny, receive.getReceiveMny());
        }

        // The same param is reused, so payment contracts are filtered by the same project and
        // approval condition as the receipts.
        List<PayContractEntity> contractList = super.queryList(param, false);
        // This stays null when the project has no approved payment contracts.
        BigDecimal sumPayMny = null;// 项目累计付款
        for (PayContractEntity contract : contractList) {

            sumPayMny = MathUtil.safeAdd(sumPayMny, contract.getPayMny());
        }
        ManageDetailVO vo = new ManageDetailVO();
        vo.setProjectId(projectId);
        vo.setSumReceiveMny(sumReceiveMny);
        vo.setSumContractReceiveMny(sumContractReceiveMny);
        vo.setSumPayMny(sumPayMny);
        return vo;
    }


    /**
     * This builds the project finance overview. Each remote source is read independently, and a
     * failed call is only logged, so its fields keep their defaults and the balance is computed
     * from whatever was filled.
     */
    @Override
    public ProjectFinanceVO getProFinance(Long projectId) {

        ProjectFinanceVO vo = new ProjectFinanceVO(projectId);

        // 查询项目绩效评价的一些信息
        CommonResponse<JSONObject> resProject = incomeApi.projectProgress(projectId);
        // Receipt totals, project progress and petty cash are filled only when the income call
        // succeeds. On failure they are never set, and the balance below is computed without them.
        if (resProject.isSuccess()) {
            JSONObject data = resProject.getData();
            vo.setProjectType(data.getString("type"));
            vo.setProContractMny(BigDecimalUtil.nullToZero(data.getBigDecimal("contractMoney")));
            vo.setProOutputMny(BigDecimalUtil.nullToZero(data.getBigDecimal("outputMoney")));
            String dateProgressStr = data.getString("dateProgress");
            vo.setProDateProgress(BigDecimalUtil.nullToZero(BigDecimalUtil.toBigDecimal(dateProgressStr)));
            String outputProgress = data.getString("outputProgress");
            vo.setProOutputProgress(BigDecimalUtil.nullToZero(BigDecimalUtil.toBigDecimal(outputProgress)));

            // 调用方法算项目累计回款、累计合同内回款
            ManageDetailVO manageDetailPlus = getManageDetailPlus(projectId);
            vo.setProReceiveMny(BigDecimalUtil.nullToZero(manageDetailPlus.getSumReceiveMny()));
            vo.setProContractReceiveMny(BigDecimalUtil.nullToZero(manageDetailPlus.getSumContractReceiveMny()));


            // 获得项目部门
            Long projectDepartmentId = data.getLong("projectDepartmentId");
            // 调用方法算备用金余额
            if (projectDepartmentId != null) {
                // A page size of -1 makes MyBatis-Plus skip the limit, so every loan row for the
                // department is summed, not just the first page.
                Page<LoadApplyVO> page = new Page<>(1, -1);
                QueryParam param = new QueryParam();
                param.getParams().put("orgId", new Parameter("eq", projectDepartmentId));
                QueryWrapper wrapper = changeToQueryWrapper(param);
                List<LoadApplyVO> list = loadApplyService.queryAllReport(page, wrapper);
                BigDecimal surplusMny = BigDecimal.ZERO;//借款余额
                if (CollectionUtils.isNotEmpty(list)) {
                    for (LoadApplyVO ap : list) {
                        surplusMny = BigDecimalUtil.safeAdd(surplusMny, ap.getSurplusMny());
                    }
                }
                vo.setProPettyCash(BigDecimalUtil.nullToZero(surplusMny));
            }
        } else {
            logger.error("查询项目资金费用清单结余失败(from income)：" + resProject.getMsg());
        }


        // 费用清单结余
        CommonResponse<BigDecimal> costMoneyByProjectId = projectDutyLetterApi.getCostMoneyByProjectId(projectId);
        if (costMoneyByProjectId.isSuccess()) {
            // Unlike the other values, this one is stored without nullToZero, so a null payload
            // leaves the field null.
            vo.setProCostListSurplus(costMoneyByProjectId.getData());
        } else {
            logger.error("查询项目资金费用清单结余失败(from prjfinance)：" + costMoneyByProjectId.getMsg());
        }


        // 查询项目风险保证金结余、其他费用返还等金额
        CommonResponse<Map> resPrjFinanceData = prjRiskMarginApi.getPrjFinanceData(projectId);
        if (resPrjFinanceData.isSuccess()) {
            Map dataMap = resPrjFinanceData.getData();

            vo.setProRiskMarginSurplus(BigDecimalUtil.nullToZero(BigDecimalUtil.toBigDecimal(dataMap.get("riskMarginBalance"))));
            vo.setProOtherFeeBack(BigDecimalUtil.nullToZero(BigDecimalUtil.toBigDecimal(dataMap.get("otherReturns"))));
            vo.setProOtherFeeDeduct(BigDecimalUtil.nullToZero(BigDecimalUtil.toBigDecimal(dataMap.get("otherDeductions"))));

            BigDecimal managementExpense = BigDecimalUtil.toBigDecimal(dataMap.get("managementExpense"));
            // 管理费比例
            vo.setProManageScale(BigDecimalUtil.nullToZero(managementExpense));
            // 总包管理费
            vo.setProManageFee(BigDecimalUtil.nullToZero(BigDecimalUtil.safeMultiply(vo.getProContractReceiveMny(), managementExpense)));

            vo.setProAmerce(BigDecimalUtil.nullToZero(BigDecimalUtil.toBigDecimal(dataMap.get("amerce"))));
            vo.setProTransferSurplus(BigDecimalUtil.nullToZero(BigDecimalUtil.toBigDecimal(dataMap.get("prjAdvancePaymentBalance"))));
            vo.setProLoanBalance(BigDecimalUtil.nullToZero(BigDecimalUtil.toBigDecimal(dataMap.get("loanBalance"))));
            vo.setProLoanInterest(BigDecimalUtil.nullToZero(BigDecimalUtil.toBigDecimal(dataMap.get("loadInterests"))));
        } else {
            logger.error("查询项目风险保证金结余、其他费用返还等金额失败(from prjfinance)：" + resPrjFinanceData.getMsg());
        }


        // 申请金额和已支付金额
        ProjectFinancePayVO projectApplyPayInfo = baseMapper.getProjectApplyPayInfo(projectId);
        // If the mapper returns no row, unpaid and paid stay unset until the reimbursement total
        // below is added.
        if (null != projectApplyPayInfo) {
            // 申请未支付金额=项目申请金额-已支付的金额
            vo.setProApplyUnpayMny(BigDecimalUtil.nullToZero(BigDecimalUtil.safeSub(projectApplyPayInfo.getSumApplyMny(), projectApplyPayInfo.getSumPayMny())));
            // 已支付的金额
            vo.setProPayMny(projectApplyPayInfo.getSumPayMny());
        }

        // 累计已支付加上报销金额
        Map<String, Object> resMap = loadReimburseService.countAmt(InvocationInfoProxy.getTenantid(), Collections.singletonList(projectId));
        BigDecimal amt = BigDecimalUtil.toBigDecimal(resMap.get("amt"));
        // This overwrites the paid figure, so any later use of proPayMny includes reimbursements.
        vo.setProPayMny(BigDecimalUtil.nullToZero(BigDecimalUtil.safeAdd(vo.getProPayMny(), amt)));

        // The project balance starts from cumulative receipts and subtracts paid (with
        // reimbursements), claimed cost-list balance, management fee, fines, risk margin, loan
        // interest, petty cash and other deductions. For example, 500000 − 300000 − 20000 − 15000
        // − 0 − 10000 − 0 − 5000 − 0 = 150000.
        BigDecimal subMny = BigDecimalUtil.safeSub(vo.getProReceiveMny(),//累计回款额
                vo.getProPayMny(),//累计已支付
                vo.getProCostListSurplus(),//已申领清单结余
                vo.getProManageFee(),
                vo.getProAmerce(),//已回款奖罚
                vo.getProRiskMarginSurplus(),//已回款风险保证金
                vo.getProLoanInterest(),
                vo.getProPettyCash(),
                vo.getProOtherFeeDeduct()//其他费用扣款
        );
        // Transfer balance, other fee returns and loan balance are added back. Continuing the
        // example, 150000 + 8000 + 2000 + 0 = 160000.
        BigDecimal proSurPlusMny = BigDecimalUtil.safeAdd(subMny,
                vo.getProTransferSurplus(),//外转款结余
                vo.getProOtherFeeBack(),//其他费用返还
                vo.getProLoanBalance());

        // 项目结余
        vo.setProSurplusMny(BigDecimalUtil.nullToZero(proSurPlusMny));
        // 可申请金额=项目结余-申请未支付金额
        vo.setProSurplusApplyMny(BigDecimalUtil.scaleTwo(BigDecimalUtil.nullToZero(BigDecimalUtil.safeSub(vo.getProSurplusMny(), vo.getProApplyUnpayMny()))));
        return vo;
    }

    @Override
    public List<ProjectReimburseVO> getProjectReimburse(List<Long> projectIds) {
        return baseMapper.getProjectReimburse(projectIds);
    }

    @Override
    public List<FinanceWarnV0> getProjectPayMny() {
        return baseMapper.getProjectPayMny();
    }

    @Override
    public JSONObject queryLaborSalaryApplyPageJson(QueryParam param, boolean includeAll) {
        // The fuzzy fields are appended to the caller's own param, so reusing the same param adds
        // them again.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("receiveUnitName");

        // Rows are always limited to the current tenant.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        // The comma-separated authorized org ids are expanded to their child orgs. A non-numeric
        // entry makes Long.parseLong throw NumberFormatException. With no authorized ids, the
        // current org's children are used instead.
        if (StringUtils.isNotEmpty(authOrgIds)) {
            List<Long> authOrgIdList = Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList());
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(authOrgIdList);
            // The response data is read without checking success.
            param.getParams().put("orgId", new Parameter("in", authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        } else {
            param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        Parameter parameterFlag = param.getParams().get("contractFlag");
        // contractFlag is removed before the wrapper is built so it does not become a column
        // condition. It goes to the mapper as a separate argument and is null when absent.
        param.getParams().remove("contractFlag");
        String flag = parameterFlag == null ? null : parameterFlag.getValue().toString();
        // The mapper fills this page during the query, so total and pages are read from it
        // afterwards.
        Page<PayContractVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        QueryWrapper wrapper = changeToQueryWrapper(param);
        List<Map<String, Object>> list = baseMapper.queryLaborSalaryApplyPageList(pages, wrapper, flag);
        SimpleDateFormat applyTimeFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        list.forEach(item -> {
            Object applyTime = item.get("applyTime");
            if (applyTime != null) {
                // A Timestamp becomes a formatted string, while any other value is parsed into a
                // Date, so the output type of applyTime depends on the input. If parsing fails,
                // the original value is left in place.
                if (applyTime instanceof Timestamp) {
                    String applyTimeStr = applyTimeFmt.format(applyTime);
                    item.put("applyTime", applyTimeStr);
                } else {
                    try {
                        Date date = applyTimeFmt.parse(applyTime.toString());
                        item.put("applyTime", date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The result mirrors a page: records, total, current, size and pages.
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }
}
