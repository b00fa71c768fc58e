package com.lorlalio.business.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.budget.api.IBudgetProjectProApi;
import com.lorlalio.business.procost.api.ICostDetailApi;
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
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.finance.bean.DeductionEntity;
import com.lorlalio.business.finance.bean.OneProjectCashflowEntity;
import com.lorlalio.business.finance.bean.PayContractDeductionEntity;
import com.lorlalio.business.finance.bean.PayContractSalaryEntity;
import com.lorlalio.business.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.finance.bean.PayContractSummaryEntity;
import com.lorlalio.business.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.finance.bean.PayRecordEntity;
import com.lorlalio.business.finance.enums.ConstantTypeEnum;
import com.lorlalio.business.finance.enums.ReceiveInvoiceFlagConst;
import com.lorlalio.business.promaterial.finance.utils.BillTypeCodeEnum;
import com.lorlalio.business.promaterial.finance.utils.ValidateUtil;
import com.lorlalio.business.finance.utils.NumberToCN;
import com.lorlalio.business.finance.vo.PayContractDeductionVO;
import com.lorlalio.business.finance.vo.PayContractSalaryVO;
import com.lorlalio.business.finance.vo.PayContractSettleVO;
import com.lorlalio.business.finance.vo.PayContractSummaryVO;
import com.lorlalio.business.finance.vo.PayInvoiceVO;
import com.lorlalio.business.finance.vo.PayRecordVO;
import com.lorlalio.business.material.vo.AdjustCodeVO;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.io.Serializable;
import com.lorlalio.business.finance.pub.consts.FinancePubConsts;
import com.lorlalio.business.finance.pub.vo.PubContractSettleVO;
import com.lorlalio.business.finance.vo.PayApplyPubVO;
import com.lorlalio.business.finance.vo.SumPayMnyVO;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.foundation.metadata.vo.CustomBusinessDataVO;
import com.lorlalio.foundation.permission.vo.RoleVO;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.Function;
import org.apache.commons.collections.MapUtils;
import com.lorlalio.business.finance.bean.LoadApplyEntity;
import com.lorlalio.business.finance.vo.PayForegiftVO;
import com.lorlalio.business.finance.vo.PayReimburseVO;
import com.lorlalio.business.finance.vo.PaySporadicVO;
import com.lorlalio.business.income.vo.ContractVo;
import com.lorlalio.business.finance.bean.PayForegiftEntity;
import com.lorlalio.business.finance.bean.PayForegiftPlanEntity;
import com.lorlalio.business.finance.bean.PayForegiftRecordEntity;
import com.lorlalio.business.finance.bean.PayReimburseEntity;
import com.lorlalio.business.finance.bean.PaySporadicEntity;
import com.lorlalio.business.finance.pub.vo.PubContractSubQueryVO;
import com.lorlalio.business.finance.pub.vo.PubWarnQueryVO;
import com.lorlalio.business.finance.utils.DateUtil;
import com.lorlalio.business.finance.utils.MonthUtil;
import com.lorlalio.business.finance.vo.FinanceCostVO;
import com.lorlalio.business.finance.vo.FinanceMonthVO;
import com.lorlalio.business.finance.vo.PayAndReceiveMnyWarnVO;
import com.lorlalio.business.finance.vo.PayMnyWarnVO;
import com.lorlalio.business.finance.vo.SumMnyStatisticVO;
import java.util.Comparator;
import java.util.HashMap;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.finance.bean.LoadReimburseEntity;
import com.lorlalio.business.finance.controller.SqlParam;
import com.lorlalio.business.finance.vo.ProjectAppVo;
import com.lorlalio.business.finance.vo.ReportAppVo;
import com.lorlalio.business.income.vo.report.IncomeReportMnyVo;
import com.lorlalio.business.income.vo.report.ProjectReportVo;
import com.lorlalio.business.equipment.vo.EquipmentReportVo;
import com.lorlalio.business.finance.enums.ContractTypeConst;
import com.lorlalio.business.finance.vo.RmatAndOtherInfo;
import com.lorlalio.business.material.vo.MaterialReportVo;
import com.lorlalio.business.other.vo.OtherProjectReportVo;
import com.lorlalio.business.rmat.vo.RmatProjectReportVo;
import com.lorlalio.business.sub.vo.SubProjectReportVo;
import com.lorlalio.business.tax.vo.InvoiceReceiveVO;
import com.lorlalio.business.finance.vo.ParamsCheckDsVO;
import com.lorlalio.business.finance.vo.ParamsCheckVO;
import com.lorlalio.business.finance.vo.TotalColumnVO;
import com.lorlalio.foundation.support.vo.BillParamVO;
import java.util.Optional;
import java.util.Calendar;
import com.alibaba.fastjson.JSONArray;
import com.lorlalio.business.budget.vo.BudgetProjectProParamControlVO;
import com.lorlalio.business.budget.vo.BudgetProjectProQuantityAndMnyVO;
import com.lorlalio.business.finance.vo.PayContractBPMVO;
import com.lorlalio.business.finance.vo.SupplierTypeVO;
import com.lorlalio.business.material.vo.InstoreMaterialVO;
import com.lorlalio.foundation.share.util.PSRMResponse;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import java.util.Objects;
import org.springframework.util.Assert;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.lorlalio.business.finance.vo.KingdeeCreatePaymentApplyReturnVO;
import com.lorlalio.business.finance.vo.KingdeePaymentApplyRequestVO;
import com.lorlalio.business.finance.vo.KingdeeResponseVO;
import com.lorlalio.business.kingdee.dto.LoginDTO;
import com.lorlalio.business.kingdeelog.dto.KingdeeInterfaceLogDTO;
import com.lorlalio.business.material.vo.MaterialContractVO;
import com.lorlalio.business.sub.vo.ContractVO;
import java.lang.reflect.Type;

@Service
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * Bill-code rule code; autoSetBillCode passes this same literal to the bill-code service when
     * a subcontract application (contract type 1) has no code yet.
     */
    private static final String PAY_CONTRACT_BILL_CODE = "PAY_CONTRACT";


    /**
     * Control-parameter code for the contract overpayment rule; checkParams passes the same
     * literal when it loads the rules that apply to an organization.
     */
    private static final String CHECK_PARAM_CODE = "P-v1U24318";


    /**
     * Control-parameter code for the project available-funds rule, read in the second half of
     * checkParams with the same literal value.
     */
    private static final String CAN_USE_MNY_CHECK_CODE = "P-M478G960";


    /**
     * Control-parameter code for the labor salary budget rule, read by checkParamsToLabor with the
     * same literal value.
     */
    private static final String CHECK_LABOR_APPLY = "P-Tr7VP379";


    /**
     * Parameter code whose value decides whether insertOrUpdate runs validateBeforeSave;
     * insertOrUpdate reads the same literal, and a value of 否 turns the check on.
     */
    private static final String PAY_CONTRACT_ONE_LIMIT_CODE = "P-N2kwc258";


    /**
     * Parameter code read by getSumPayMny and getSumPayMny2; a value of "2" changes how the
     * prepayment total is summed.
     */
    private static final String PREPAY_PARAM = "P-zu6b9071";


    @Autowired
    private IBillCodeApi billCodeApi;


    @Autowired
    private IOrgApi orgApi;


    @Autowired
    private IDefdocApi defdocApi;


    /**
     * Invoice child rows linked to an application through payapply_id; the service also adjusts
     * the invoices' used amounts when applications are saved or deleted.
     */
    @Autowired
    private IPayInvoiceService invoiceService;


    /**
     * Settlement child rows linked by payapply_id and settle_id; both write-back methods read them
     * to find which upstream settlements need updating.
     */
    @Autowired
    private IPayContractSettleService settleService;


    /**
     * Link rows between an application and deduction records; deductionService keeps the isUse
     * flag of those records in step with these rows.
     */
    @Autowired
    private IPayContractDeductionService contractDeductionService;


    /**
     * Payment records; batchConfirm saves one record for each confirmed application.
     */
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


    /**
     * Remote subcontract API that receives the paid and applied totals for contract type 1.
     */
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


    /**
     * Reads registered parameters by code and organization-specific bill control rules.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;


    @Autowired
    private FeignUtil feignUtil;


    /**
     * Source of the current user's authorized org ids, department name, user id and user name,
     * used for row scoping and audit fields.
     */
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


    /**
     * Deduction records whose isUse flag is set to 1 while an application links to them and back
     * to 0 when the link is dropped.
     */
    @Autowired
    private IDeductionService deductionService;


    @Autowired
    private PayRecordMessageService payRecordMessageService;


    /**
     * Worker salary rows of an application; their removal or change triggers
     * writeBackAlreadyApplyMny.
     */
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


    /**
     * When true, queryPendingPageJson attaches stored custom business fields to each row; the
     * property defaults to false when it is not configured.
     */
    @Value("${extend.field.mode:false}")
    private Boolean extFieldsMode;

    /** host:port of the Kingdee ERP that the pay applies are pushed to */
    @Value("${jindie.erp.erpUrl}")
    private String erpUrl;


    /**
     * Role lookup used to decide which contract types a user may list and total.
     */
    @Autowired
    private IRoleApi iRoleApi;


    /**
     * Per-project cash-flow rows; queryDetail reads the payOrNot flag from the project's row for
     * contract type 4.
     */
    @Autowired
    private IOneProjectCashflowService oneProjectCashflowService;


    /**
     * Supplies the Kingdee login block (database id, user name, app id and secret) sent with each
     * push.
     */
    @Autowired
    private IKingdeeAuthApi kingdeeAuthApi;


    public static final String BASE_URL = "http://192.168.20.155";

    public static final String KINGDEE_CREATE_PAYMENT_APPLY_URL = "/K3Cloud/LH.HKJJ.JKFKSQD.WebApi.PushJKFKSQD.ExecuteService,LH.HKJJ.JKFKSQD.WebApi.common.kdsvc";


    @Autowired
    private ISubContractApi subContractApi;


    /**
     * Stores one interface log entry for each Kingdee push attempt.
     */
    @Autowired
    private IKingdeeInterfaceLogApi kingdeeInterfaceLogApi;


    /**
     * 获取经营分析详细信息(增强)
     */
    public ManageDetailVO getManageDetailPlus(Long projectId) {

        // One QueryParam, filtered by project and by the approved-bill condition, is reused below
        // for both the receipt query and the payment application query, so both totals cover the
        // same project and bill states.
        QueryParam param = new QueryParam();
        param.getParams().put("projectId", new Parameter("eq", projectId));
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        List<ReceiveEntity> receiveList = receiveService.queryList(param, false);
        // This total stays null when the project has no approved receipts, while the in-contract
        // total starts at zero; getProFinance turns a null into zero with nullToZero.
        BigDecimal sumReceiveMny = null; // 项目累计回款
        BigDecimal sumContractReceiveMny = BigDecimal.ZERO;// 项目累计合同内回款

        for (ReceiveEntity receive : receiveList) {

            // Only receipts whose receive type equals this fixed id count toward the in-contract
            // total, while every receipt counts toward the overall total; String.valueOf lets the
            // id be compared as text whatever numeric type the getter returns.
            if (receive.getReceiveType() != null && String.valueOf(receive.getReceiveType()).equals("1275321308270993409")) {
                // 合同内回款
                sumContractReceiveMny = MathUtil.safeAdd(sumContractReceiveMny, receive.getReceiveMny());
            }
            sumReceiveMny = MathUtil.safeAdd(sumReceiveMny, receive.getReceiveMny());
        }

        // Reusing param limits the applications to the same project and approved state; summing
        // payMny gives the project's cumulative paid amount, or null when there are none.
        List<PayContractEntity> contractList = super.queryList(param, false);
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



    @Override
    public ProjectFinanceVO getProFinance(Long projectId) {

        // Each section below fills part of the view on its own; a failed remote call is logged and
        // skipped rather than thrown, so the caller can receive a partial view.
        ProjectFinanceVO vo = new ProjectFinanceVO(projectId);

        // 查询项目绩效评价的一些信息
        CommonResponse<JSONObject> resProject = incomeApi.projectProgress(projectId);
        // Contract money, output, both progress values, receipt totals and petty cash all depend
        // on this call; when it fails none of them is filled.
        if (resProject.isSuccess()) {
            JSONObject data = resProject.getData();
            vo.setProjectType(data.getString("type"));
            vo.setProContractMny(BigDecimalUtil.nullToZero(data.getBigDecimal("contractMoney")));
            vo.setProOutputMny(BigDecimalUtil.nullToZero(data.getBigDecimal("outputMoney")));
            String dateProgressStr = data.getString("dateProgress");
            // Progress values arrive as strings and are converted to BigDecimal, with a null or
            // missing value stored as zero.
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
                // A page size of -1 asks MyBatis-Plus for every row in one page, so all loan
                // applications of the project department are included in the petty cash sum.
                Page<LoadApplyVO> page = new Page<>(1, -1);
                QueryParam param = new QueryParam();
                param.getParams().put("orgId", new Parameter("eq", projectDepartmentId));
                QueryWrapper wrapper = changeToQueryWrapper(param);
                List<LoadApplyVO> list = loadApplyService.queryAllReport(page, wrapper);
                // Petty cash is the sum of remaining loan balances; an empty list leaves it at
                // zero, and a department id of null skips this block and leaves petty cash unset.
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
            vo.setProCostListSurplus(costMoneyByProjectId.getData());
        } else {
            logger.error("查询项目资金费用清单结余失败(from prjfinance)：" + costMoneyByProjectId.getMsg());
        }


        // 查询项目风险保证金结余、其他费用返还等金额
        CommonResponse<Map> resPrjFinanceData = prjRiskMarginApi.getPrjFinanceData(projectId);
        // This call supplies risk margin, refunds, deductions, the management expense value,
        // penalties, transfer surplus and loan figures; if it fails all of them stay unset.
        if (resPrjFinanceData.isSuccess()) {
            Map dataMap = resPrjFinanceData.getData();

            vo.setProRiskMarginSurplus(BigDecimalUtil.nullToZero(BigDecimalUtil.toBigDecimal(dataMap.get("riskMarginBalance"))));
            vo.setProOtherFeeBack(BigDecimalUtil.nullToZero(BigDecimalUtil.toBigDecimal(dataMap.get("otherReturns"))));
            vo.setProOtherFeeDeduct(BigDecimalUtil.nullToZero(BigDecimalUtil.toBigDecimal(dataMap.get("otherDeductions"))));

            // The management fee is the in-contract receipts multiplied by this value as given,
            // with no division by 100 (unlike getManageDetail); for example receipts of 200,000
            // and a value of 0.03 give a fee of 6,000.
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
        if (null != projectApplyPayInfo) {
            // 申请未支付金额=项目申请金额-已支付的金额
            vo.setProApplyUnpayMny(BigDecimalUtil.nullToZero(BigDecimalUtil.safeSub(projectApplyPayInfo.getSumApplyMny(), projectApplyPayInfo.getSumPayMny())));
            // 已支付的金额
            vo.setProPayMny(projectApplyPayInfo.getSumPayMny());
        }

        // 累计已支付加上报销金额
        Map<String, Object> resMap = loadReimburseService.countAmt(InvocationInfoProxy.getTenantid(), Collections.singletonList(projectId));
        BigDecimal amt = BigDecimalUtil.toBigDecimal(resMap.get("amt"));
        vo.setProPayMny(BigDecimalUtil.nullToZero(BigDecimalUtil.safeAdd(vo.getProPayMny(), amt)));

        // Project balance starts as receipts minus paid, cost-list surplus, management fee,
        // penalties, risk margin, loan interest, petty cash and other deductions; for example
        // receipts of 100 with 60 paid and a fee of 5, all else zero, gives 35.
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
        // Transfer surplus, other refunds and loan balance are then added back to give the project
        // balance; the available-to-apply amount is that balance minus applied-but-unpaid, so a
        // balance of 35 with 10 applied and not yet paid leaves 25.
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
        // These columns are added to the list the keyword search matches against; the list belongs
        // to the caller's param and is changed in place.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("receiveUnitName");

        // The tenant filter key here is tenant_id, while queryPageJson uses tenantId; both are
        // turned into conditions by changeToQueryWrapper.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        // Org scope: when the user has authorized org ids, a comma list such as "10,20" is parsed
        // to [10, 20] and the query is limited to the orgs findChildrenByParentIds returns for
        // them; otherwise it is limited to the children of the current org.
        if (StringUtils.isNotEmpty(authOrgIds)) {
            List<Long> authOrgIdList = Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList());
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(authOrgIdList);
            param.getParams().put("orgId", new Parameter("in", authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        } else {
            param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        // contractFlag is not a column; it is removed from the params before the wrapper is built
        // and handed to the mapper as a separate string argument, or null when absent.
        Parameter parameterFlag = param.getParams().get("contractFlag");
        param.getParams().remove("contractFlag");
        String flag = parameterFlag == null ? null : parameterFlag.getValue().toString();
        // The paginated mapper call fills this Page with its totals, which is why total, current,
        // size and pages are read from it after the query.
        Page<PayContractVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        QueryWrapper wrapper = changeToQueryWrapper(param);
        List<Map<String, Object>> list = baseMapper.queryLaborSalaryApplyPageList(pages, wrapper, flag);
        // applyTime values returned as Timestamp are turned into "yyyy-MM-dd HH:mm:ss" strings;
        // any other non-null value is parsed from its text back into a Date, and a parse failure
        // prints the stack trace and leaves the value unchanged.
        SimpleDateFormat applyTimeFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        list.forEach(item -> {
            Object applyTime = item.get("applyTime");
            if (applyTime != null) {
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

        // The result mirrors a page: the records plus the total, current page, size and page count
        // taken from the Page after the query.
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }




    @Override
    public List<PayContractVO> queryLaborSalaryApplyExportList(QueryParam param) {
        // Page index 0 and size -1 ask for every matching row in one page, so the export is not
        // limited to the screen's page size.
        param.setPageIndex(0);
        param.setPageSize(-1);
        // The records returned by the page method are map rows; this first result is only checked
        // for emptiness, and when rows exist the returned list is replaced by the typed copy built
        // below.
        List<PayContractVO> resVos =(List)queryLaborSalaryApplyPageJson(param, false).get("records");
        JSONObject jsonObject = queryLaborSalaryApplyPageJson(param, false);
        if(!resVos.isEmpty()){

            List<Map<String, Object>> recods =  (List) jsonObject.get("records");
            List<PayContractVO> ds = BeanMapper.mapList(recods, PayContractVO.class);

            for (int i = 0; i < ds.size(); i++) {
                PayContractVO vo = ds.get(i);
                // Each row's bill state code is translated to its display description for the
                // export.
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());

            }
            resVos=ds;
        }
        return resVos;
    }



    @Override
    public PayContractVO insertOrUpdate(PayContractVO vo) {

        // The VO is mapped to an entity first so validateBeforeSave can check it before anything
        // is written.
        PayContractEntity entity = BeanMapper.map(vo, PayContractEntity.class);
        // This literal equals PAY_CONTRACT_ONE_LIMIT_CODE; when the parameter cannot be read or
        // has no data, the pre-save check is skipped.
        CommonResponse<ParamRegisterSetVO> byCode = paramConfigApi.getByCode("P-N2kwc258");
        if(byCode.isSuccess()&& null!=byCode.getData()){
            ParamRegisterSetVO paramRegisterSetVO = byCode.getData();
            String valueData = paramRegisterSetVO.getValueData();
            //参数值为否且单据未提交、未审批通过时，保存前校验
            if("否".equals(valueData.trim())&& !BillStateEnum.COMMITED_STATE.getBillStateCode().equals(vo.getBillState())&&!BillStateEnum.PASSED_STATE.getBillStateCode().equals(vo.getBillState())) {
                validateBeforeSave(entity);
            }
        }

        // The upstream contract is checked by id, bill type and version; when
        // validateUpstreamVersion returns false the save is rejected with a refresh message, so
        // amounts prepared from an older contract state are not stored.
        String billTypeCode = BillTypeCodeEnum.getContractBillTypeCode(vo.getContractType());
        if (!ValidateUtil.validateUpstreamVersion(String.valueOf(vo.getContractId()), billTypeCode, vo.getContractVersion())) {
            throw new BusinessException("该合同已被更新，请刷新后重做！");
        }
        List<PayInvoiceVO> voList = vo.getInvoiceVOList();
        if (CollectionUtils.isNotEmpty(voList)) {
            // Each referenced invoice is checked the same way against the tax-receipt bill type
            // before any row changes.
            for (PayInvoiceVO invoiceVO : voList) {
                if (!ValidateUtil.validateUpstreamVersion(String.valueOf(invoiceVO.getInvoiceId()), BillTypeCodeEnum.税务收票.getBillTypeCode(), invoiceVO.getInvoiceVersion())) {
                    throw new BusinessException("发票已被更新，请刷新后重做！");
                }
            }
        }
        // Invoice used amounts are adjusted before the header is saved; a failed response aborts
        // the save with the remote message. For a new bill the entity id is still null here.
        CommonResponse<String> usedMnyRes = invoiceService.updateInvoiceUsedMnyBySave(voList, entity.getId());
        if (!usedMnyRes.isSuccess()) {
            throw new BusinessException(usedMnyRes.getMsg());
        }
        // A bill code is generated when needed and checked for duplicates within the tenant before
        // the header is written.
        autoSetBillCode(entity);
        // Every save through this method resets the receive-invoice flag to NO.
        entity.setReceiveInvoiceFlag(ReceiveInvoiceFlagConst.NO);
        // The header is written first so its id exists for the child tables, which all link to it
        // through payapply_id.
        super.saveOrUpdateNoES(entity);
        Long id = entity.getId();
        // Child lists are reconciled in this order; each saves the incoming rows under this id and
        // removes this application's rows that are no longer in its list, and the salary step also
        // updates the team module's applied amounts.
        List<PayInvoiceVO> invoiceVOList = updateInvoiceVOS(vo, id);
        List<PayContractSettleVO> settleVOList = updateSettleVOS(vo, id);
        List<PayContractDeductionVO> payContractDeductionVOS = updateDeductionVOS(vo, id);
        List<PayContractSalaryVO> payContractSalaryVOS = updateSalary(vo, id);//更新用工工资
        List<PayContractSummaryVO> payContractSummaryVOS = updateSummary(vo, id);//更新费用汇总
        // The invoice list returned to the caller is reread from the table by payapply_id, so it
        // shows the stored rows rather than the incoming VOs.
        if (entity.getId() != null) {
            QueryWrapper wrapper = new QueryWrapper();
            wrapper.eq("payapply_id", entity.getId());
            invoiceVOList = invoiceService.list(wrapper);
        }
        // The response is rebuilt from the stored header so generated ids and database defaults
        // are visible to the caller, with the reconciled child lists attached.
        PayContractEntity payContractEntity = super.getById(id);
        PayContractVO backVO = BeanMapper.map(payContractEntity, PayContractVO.class);
        backVO.setInvoiceVOList(BeanMapper.mapList(invoiceVOList, PayInvoiceVO.class));
        backVO.setSettleVOList(settleVOList);
        backVO.setDeductionVOList(payContractDeductionVOS);
        backVO.setContractSalaryList(payContractSalaryVOS);
        backVO.setContractSummaryList(payContractSummaryVOS);
        // The finance view is filled from the same header by matching property names.
        ProjectFinanceVO v = BeanMapper.map(payContractEntity, ProjectFinanceVO.class);
        backVO.setProjectFinanceVO(v);

        return backVO;
    }


    @Override
    public PayContractVO queryDetail(Long id) {
        // The detail joins the header with every child list; each child query shares one param
        // filtered by payapplyId and ordered by createTime descending.
        PayContractEntity entity = selectById(id);

        PayContractVO vo = BeanMapper.map(entity, PayContractVO.class);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("payapplyId", new Parameter("eq", vo.getId()));
        queryParam.getOrderMap().put("createTime", "desc");
        List<PayInvoiceEntity> invoiceEntityList = invoiceService.queryList(queryParam, false);
        vo.setInvoiceVOList(BeanMapper.mapList(invoiceEntityList, PayInvoiceVO.class));
        List<PayContractSettleEntity> settleEntityList = settleService.queryList(queryParam, false);
        vo.setSettleVOList(BeanMapper.mapList(settleEntityList, PayContractSettleVO.class));
        List<PayContractDeductionEntity> payContractDeductionEntities = contractDeductionService.queryList(queryParam, false);
        vo.setDeductionVOList(BeanMapper.mapList(payContractDeductionEntities, PayContractDeductionVO.class));

        List<PayContractSalaryEntity> salaryEntityList = payContractSalaryService.queryList(queryParam, false);
        vo.setContractSalaryList(BeanMapper.mapList(salaryEntityList, PayContractSalaryVO.class));

        List<PayContractSummaryEntity> summaryEntityList = payContractSummaryService.queryList(queryParam, false);
        vo.setContractSummaryList(BeanMapper.mapList(summaryEntityList, PayContractSummaryVO.class));

        List<PayRecordEntity> recordList = payRecordService.queryList(queryParam);
        vo.setRecordList(BeanMapper.mapList(recordList, PayRecordVO.class));
        // The finance view is filled from this VO by matching property names.
        vo.setProjectFinanceVO(BeanMapper.map(vo, ProjectFinanceVO.class));
        // The amount in Chinese capital numerals is added only when a paid amount exists.
        if(null!= vo.getPayMny()){
            vo.setPayMnyCn(NumberToCN.number2CN(vo.getPayMny()));
        }
        // The cumulative amount to date is this bill's apply amount plus the earlier cumulative
        // apply amount; for example 300 applied now after 1,200 before gives 1,500.
        vo.setEndthisSumApplyMny(MathUtil.safeAdd(vo.getApplyMny(),vo.getSumApplyMny()));
        // Only contract type 4 gets the project's cash-flow flag and any adjusted contract code;
        // the comparison unboxes the type, so it must not be null here.
        if(vo.getContractType()==4){
            LambdaQueryWrapper<OneProjectCashflowEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(OneProjectCashflowEntity::getProjectId, vo.getProjectId());
            // getOne with its default setting throws when more than one row matches, so the
            // cash-flow table is expected to hold at most one row per project.
            OneProjectCashflowEntity oneEntity = oneProjectCashflowService.getOne(queryWrapper);
            if(null!=oneEntity){
                vo.setPayOrNot(oneEntity.getPayOrNot());
            }
            List<AdjustCodeVO> adjustCodeList = baseMapper.queryAdjustCodeList();
            if(CollectionUtils.isNotEmpty(adjustCodeList)){
                // Adjust codes are indexed by old code; Collectors.toMap throws
                // IllegalStateException if two rows share an old code, and a contract code with no
                // entry leaves adjustCode unset.
                Map<String, AdjustCodeVO> adjustCodeMap = adjustCodeList.stream().collect(Collectors.toMap(AdjustCodeVO::getOldCode, item -> item));
                AdjustCodeVO adjustCodeVO = adjustCodeMap.get(entity.getContractCode());
                if(adjustCodeVO!=null){
                    vo.setAdjustCode(adjustCodeVO.getNewCode());
                }
            }
        }
        return vo;
    }



    @Override
    public List<PayContractVO> queryExportList(QueryParam param) {
        param.setPageIndex(0);
        param.setPageSize(-1);
        // Records from queryPageJson are PayContractVO objects, so the fee type and state names
        // can be set on them in place.
        List<PayContractVO> resVos =(List)queryPageJson(param, false).get("records");
        if(!resVos.isEmpty()){
            for (int i = 0; i < resVos.size(); i++) {
                PayContractVO vo = resVos.get(i);
                // Salary applications (salaryFlag 1) show 工人工资- followed by the apply type name;
                // others take the name of the fee type enum, or null when the code has no match.
                if(vo.getSalaryFlag()!=null&&vo.getSalaryFlag()==1){
                    vo.setFeeTypeName("工人工资-"+vo.getApplyTypeName());
                }else {
                    ConstantTypeEnum enumByCode = ConstantTypeEnum.getEnumByCode(vo.getFeeType());
                    vo.setFeeTypeName(enumByCode!=null?enumByCode.getName():null);
                }

                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            }

        }
        return resVos;
    }







    @Override
    public String delete(List<Long> ids) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("id", new Parameter("in", ids));
        // Only rows of the current tenant are looked up, and only those found are removed. If none
        // of the ids match, nothing is removed.
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<PayContractEntity> entityList = super.queryList(queryParam, false);
        if (CollectionUtils.isNotEmpty(entityList)) {
            // ids is replaced by the ids actually found, so every later step only touches rows of
            // the current tenant.
            ids = entityList.stream().map(PayContractEntity::getId).collect(Collectors.toList());

            //根据付款申请id获取相关的所有工人工资
            LambdaQueryWrapper<PayContractSalaryEntity> removeWrapper = new LambdaQueryWrapper<>();
            // Salary rows are read before anything is removed, so their salary ids are known for
            // the write-back after the deletion.
            removeWrapper.in(PayContractSalaryEntity::getPayapplyId, ids);
            List<PayContractSalaryEntity> removeSalaryList = payContractSalaryService.list(removeWrapper);

            // The header rows go first, then the invoices' used amounts are rolled back, then
            // invoice, settlement, salary and summary rows are removed by payapply_id.
            super.removeByIds(ids, false);
            invoiceService.updateInvoiceUsedMnyByDel(ids);
            invoiceService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
            settleService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
            payContractSalaryService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
            payContractSummaryService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
            QueryWrapper wrapper = new QueryWrapper();
            wrapper.in("payapply_id", ids);
            // Deduction link rows are removed only after their deduction records' isUse flag has
            // been reset to 0; if that update reports false, the link rows stay.
            List<PayContractDeductionEntity> list = contractDeductionService.list(wrapper);
            if(CollectionUtils.isNotEmpty(list)){
                List<Long> dedIds = list.stream().map(PayContractDeductionEntity::getDeductionId).collect(Collectors.toList());
                if(updateDeductionUseFlag(dedIds,0)){
                    contractDeductionService.remove((Wrapper) new QueryWrapper().in("payapply_id", ids), false);
                }
            }
            // The write-back runs after removal, so the recomputed sums no longer include these
            // applications, and salaries left with no application are sent as zero.
            writeBackAlreadyApplyMny(BeanMapper.mapList(removeSalaryList, PayContractSalaryVO.class));
        }
        return "删除成功！";
    }


    /**
     * Sets isUse on the given deduction records in one update, 1 when an application links to them
     * and 0 when released, and returns the update's boolean result.
     */
    private boolean updateDeductionUseFlag(List<Long> dedIds, int flag) {
        LambdaUpdateWrapper<DeductionEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(DeductionEntity::getId, dedIds);
        updateWrapper.set(DeductionEntity::getIsUse,flag);
        return deductionService.update(updateWrapper);
    }



    @Override
    public JSONObject queryPageJson(QueryParam param, boolean isEs) {
        // These columns are added to the keyword search of the main list; the same set, minus
        // employeeName, contractCode and managerRemark, is used by the pending and all lists.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("managerRemark");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //可用组织范围
        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        logger.info(">>>>>>>>>>>>>>>>>>>>>>1authOrgIds:{}", authOrgIds);
        if (StringUtils.isNotEmpty(authOrgIds)) {
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            logger.info(">>>>>>>>>>>>>>>>>>>>>>2authOrgIds:{}, authResponse.getData():{}", authOrgIds, authResponse.getData() == null ? null : authResponse.getData().size());
            param.getParams().put("orgId", new Parameter("in", authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        } else {
            param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        // When viewSelf returns true for the bill type and the caller has not filtered by creator
        // under either key, the list is limited to bills created by the current user.
        if (StringUtils.isNotEmpty(param.getBillTypeId()) && viewSelf(param.getBillTypeId()) && param.getParams().get("createUserCode") == null && param.getParams().get("create_user_code") == null) {
            param.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
        }
        // Contract-type visibility is decided by the first matching rule: FKSQ3 sees types 1 and
        // 4; FKSQ1, FKSQ2 or the 商务部 department see type 1; 采购部 or FKCG see type 4; anyone else is
        // filtered to type 99.
        CommonResponse<List<RoleVO>> roleList = iRoleApi.queryRoleByUserId(userContext.getUserId());
        List<String> roleCodeList = roleList.getData().stream().map(RoleVO::getCode).collect(Collectors.toList());
        String deptName = userContext.getDeptName();
        if (roleCodeList.contains("FKSQ3")) {
            param.getParams().put("contractType", new Parameter("in", Arrays.asList(1, 4)));
        } else if (roleCodeList.contains("FKSQ1") || roleCodeList.contains("FKSQ2") || "商务部".equals(deptName)) {
            param.getParams().put("contractType", new Parameter("eq", 1));
        } else if ("采购部".equals(deptName) || roleCodeList.contains("FKCG")) {
            param.getParams().put("contractType", new Parameter("eq", 4));
            param.getOrderMap().remove("urgeTime");
            // urgeTime descending is put at the head of a new LinkedHashMap and the caller's other
            // orders are copied after it in their own order, so urgent rows sort first; removing
            // it beforehand stops a caller's urgeTime order from taking that first place.
            LinkedHashMap<String, String> newMap = new LinkedHashMap<>();
            newMap.put("urgeTime", "desc");
            param.getOrderMap().forEach((k, v) -> newMap.put(k, v));
            param.setOrderMap(newMap);
        } else {
            param.getParams().put("contractType", new Parameter("eq", 99));
        }

        // urgentStatus is a screen flag, not a column: "1" becomes urgeTime not null, any other
        // value urgeTime null, and the flag is removed before the wrapper is built.
        if (param.getParams().containsKey("urgentStatus")) {
            String urgentValue = (String) param.getParams().get("urgentStatus").getValue();
            if ("1".equals(urgentValue)) {
                param.getParams().put("urgeTime", new Parameter("ne", null));
            } else {
                param.getParams().put("urgeTime", new Parameter("eq", null));
            }
            param.getParams().remove("urgentStatus");
        }

        // relationInvoiceFlag is also not a column; it is taken out of the params and passed to
        // the mapper as a separate string, or null when absent.
        Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
        param.getParams().remove("relationInvoiceFlag");
        String flag = parameterFlag == null ? null : parameterFlag.getValue().toString();
        Page<PayContractVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        QueryWrapper wrapper = changeToQueryWrapper(param);
        List<PayContractVO> list = baseMapper.queryPageList(pages, wrapper, flag);
        // Unpaid uses the supplementary adjusted amount when it is set and non-zero, otherwise the
        // apply amount, minus paid with null paid as zero; apply 1,000 and paid 400 give 600, but
        // an adjusted 900 gives 500. Rows without an apply amount get no unpaid value.
        list.forEach(vo -> {
            //剩余金额
            //补充协议调整金额不为0时以其为准，否则以申请金额为准
            if (null != vo.getApplyMny()) {
                if (vo.getSubApprovedAmountAdjust() != null && BigDecimal.ZERO.compareTo(vo.getSubApprovedAmountAdjust()) != 0) {
                    vo.setUnpaidMny(vo.getSubApprovedAmountAdjust().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
                } else {
                    vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
                }
            }

            // The apply amount including penalty is applyMny plus curPenaltyMoney, added with
            // ComputeUtil.safeAdd.
            vo.setApplyHasPenaltyMny(ComputeUtil.safeAdd(vo.getApplyMny(), vo.getCurPenaltyMoney()));
            // Only contract type 4 rows get an urgent label, 是 when urgeTime is set and 否
            // otherwise.
            if (vo.getContractType() == 4) {
                vo.setUrgentStatus(vo.getUrgeTime() == null ? "否" : "是");
            }
        });
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }


    //租赁，设备合同结算参照检索
    @Override
    public JSONObject querySettleRefer(QueryParam param, Integer contractType) {
        // Only contract type 2 (equipment contract settlements) and 3 (rent settlements) have a
        // remote source here; any other type, including null, leaves apiContract null and throws
        // below.
        CommonResponse<JSONObject> apiContract = null;
        if (contractType != null) {
            switch (contractType) {
                case 2:
                    apiContract = equipmentApi.getContractSettle(param);
                    break;
                case 3:
                    apiContract = equipmentApi.getRentSettle(param);
                    break;
                default:
                    break;
            }
        }

        if (apiContract == null) {
            throw new BusinessException("该合同类型不支持结算参照！");
        }
        JSONObject page = new JSONObject();

        if (apiContract.isSuccess()) {
            // The remote page is returned as received, except that its records are replaced by the
            // filtered settlements when the list is not empty.
            page = apiContract.getData();
            apiContract.getData().get("records");
            ObjectMapper mapper = new ObjectMapper();
            // Jackson converts the untyped records in the JSON payload into settlement VOs.
            List<PubContractSettleVO> settleVOList = mapper.convertValue(apiContract.getData().get("records"),
                    new TypeReference<List<PubContractSettleVO>>() {
                    });
            if (!settleVOList.isEmpty()) {
                // Settlements are indexed by id, which Collectors.toMap requires to be unique
                // within the page.
                Map<Long, PubContractSettleVO> settleMap = settleVOList.stream().collect(Collectors.toMap(PubContractSettleVO::getId, Function.identity()));
                List<Long> ids = settleVOList.stream().map(PubContractSettleVO::getId).collect(Collectors.toList());
                // These rows are this service's settlement lines that already point at the listed
                // settlements; the appended SQL keeps only lines whose application is undeleted
                // and in bill state 1 or 3.
                QueryWrapper wrapper = (QueryWrapper) new QueryWrapper().in("settle_id", ids);
                // 流程中、已作废的付款申请不再参与申请金额计算
                wrapper.last("and payapply_id in (select id from ejc_finance_pay_contract where dr = 0 and bill_state in (1,3))");

                List<PayContractSettleEntity> entityList = settleService.list(wrapper);


                // Each such line adds its bodyApplyMny to its settlement's sumApplyMny, on top of
                // any value the remote VO already carried.
                for (PayContractSettleEntity entity : entityList) {
                    if (settleMap.containsKey(entity.getSettleId())) {
                        PubContractSettleVO vo = settleMap.get(entity.getSettleId());
                        vo.setSumApplyMny(MathUtil.safeAdd(vo.getSumApplyMny(), entity.getBodyApplyMny()));
                    }
                }
                // 去掉剩余申请金额为 0 的结算单
                for (Long id : new ArrayList<>(settleMap.keySet())) {
                    // The loop runs over a copy of the key set because entries are removed while
                    // iterating. Surplus is settled minus applied; 5,000 settled with 3,000 and
                    // 2,000 applied gives 0 and the settlement is dropped, while 4,500 applied
                    // leaves 500 and keeps it. Only an exact zero is dropped.
                    PubContractSettleVO vo = settleMap.get(id);
                    vo.setSurplusApplyMny(MathUtil.safeSub(vo.getSettleMny(), vo.getSumApplyMny()));
                    if (vo.getSurplusApplyMny().compareTo(new BigDecimal(0)) == 0) {
                        settleMap.remove(id);
                    }
                }

                // The filtered records follow the iteration order of the HashMap built by toMap,
                // not the order the remote page used.
                page.put("records", new ArrayList<>(settleMap.values()));
            }
            return page;
        } else {
            // A failed remote response is reported to the caller as a network error.
            throw new BusinessException("网络异常， 请稍后再试");
        }
    }


    //付款申请出合同，累计已出合同金额
    @Override
    public SumPayMnyVO getSumPayMny(Long contractId, Long orgId, Boolean applyMnyContainFree) {

        // 判断预付款是否需要审批通过
        boolean isPrePayPassed = true;
        // By default prepayments count only when paid (pay_status 2) and in state 1 or 3; when
        // this parameter's value is "2", every fee_type 1 row counts with its apply amount
        // instead. A failed read keeps the default.
        CommonResponse<ParamRegisterSetVO> byCode = paramConfigApi.getByCode("P-zu6b9071");
        if(byCode.isSuccess() && null != byCode.getData() && "2".equals(byCode.getData().getValueData())){
            isPrePayPassed = false;
        }

        // This QueryParam is built but not used by the query; the aggregate below applies its own
        // contract and dr conditions through queryWrapper.
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", contractId));
        //根据状态拼接汇总sql
        QueryWrapper queryWrapper = new QueryWrapper();
        // One aggregate row uses conditional SUMs: sumPayMny counts paid rows of the org in state
        // 1 or 3, sumPrePayMny ignores the org, and sumApplyMny sums apply plus penalty for rows
        // of the org in state 1 or 3 by default. With applyMnyContainFree it counts the org's
        // apply amounts in any state plus every row's penalty; for two org rows, 100 with penalty
        // 10 in state 1 and 200 in state 0, the default gives 110 and this mode 310.
        StringBuffer selectSql = new StringBuffer();
        selectSql.append(" SUM( IF ( pay_status = 2 AND bill_state IN ( 1, 3 ) and org_id = '" + orgId + "', pay_mny, 0 ) ) AS sumPayMny, ");
        if (isPrePayPassed) {
            selectSql.append(" SUM( IF ( pay_status = 2 AND fee_type = 1 AND bill_state IN ( 1, 3 ), pay_mny, 0 ) ) AS sumPrePayMny,");
        } else {
            selectSql.append(" SUM( IF ( fee_type = 1 , apply_mny, 0 ) ) AS sumPrePayMny,");
        }

        if (applyMnyContainFree != null && applyMnyContainFree == true) {
            selectSql.append(" SUM( IF(org_id = '" + orgId + "',IFNULL( apply_mny, 0 ),0) + IFNULL( cur_penalty_money, 0 ) ) AS sumApplyMny ");
        } else {
            selectSql.append(" SUM( IF ( bill_state IN ( 1, 3 ) and org_id = '" + orgId + "' , IFNULL( apply_mny, 0 ) + IFNULL( cur_penalty_money, 0 ), 0 ) ) AS sumApplyMny ");
        }
        queryWrapper.select(selectSql.toString());

        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.eq("contract_id", contractId);
        // getMap reads the single aggregate row; an empty map sets all three totals to zero.
        Map<String, Object> map = this.getMap(queryWrapper);
        SumPayMnyVO vo = new SumPayMnyVO();
        vo.setContractId(contractId);
        vo.setOrgId(orgId);
        if (MapUtils.isEmpty(map)) {
            vo.setSumApplyMny(BigDecimal.ZERO);
            vo.setSumPrePayMny(BigDecimal.ZERO);
            vo.setSumPayMny(BigDecimal.ZERO);
        } else {
            vo.setSumApplyMny(ComputeUtil.toBigDecimal(map.get("sumApplyMny")));
            vo.setSumPrePayMny(ComputeUtil.toBigDecimal(map.get("sumPrePayMny")));
            vo.setSumPayMny(ComputeUtil.toBigDecimal(map.get("sumPayMny")));
        }
        return vo;
    }


    /**
     * @description 获得累计申请金额，累计已付金额
     */
    @Override
    public SumPayMnyVO getSumPayMnyVOList(Long contractId, Long orgId) {
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", contractId));
        //允许直属子组织查询数据
        if (orgId == null) {
            orgId = InvocationInfoProxy.getOrgId();
        }
        // The list covers the given org and its children, falling back to the current org when
        // none is passed, newest first.
        param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        param.getOrderMap().put("createTime", "desc");
        List<PayContractEntity> entityList = super.queryList(param, false);
        BigDecimal sumPayMny = null;
        BigDecimal sumApplyMny = null;
        BigDecimal sumDeductionMny = null;
        // Only committed and approved bills are summed, and each sum stays null when none match,
        // while contractVOList includes every matching bill whatever its state.
        for (PayContractEntity entity : entityList) {
            if (Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()).contains(entity.getBillState())) {
                sumPayMny = MathUtil.safeAdd(sumPayMny, entity.getPayMny());
                sumApplyMny = MathUtil.safeAdd(sumApplyMny, entity.getApplyMny());
                sumDeductionMny = MathUtil.safeAdd(sumDeductionMny, entity.getCurPenaltyMoney());
            }
        }
        SumPayMnyVO vo = new SumPayMnyVO();
        vo.setContractId(contractId);
        vo.setOrgId(orgId);
        vo.setSumPayMny(sumPayMny);
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumDeductionMny(sumDeductionMny);
        vo.setContractVOList(BeanMapper.mapList(entityList, PayContractVO.class));
        return vo;
    }


    //待付款的付款申请分页查询
    @Override
    public JSONObject queryPendingPageJson(QueryParam param, boolean isEs) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        // Only approved and undeleted bills are listed; the pending condition below narrows them
        // further.
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        param.getParams().put("dr", new Parameter("eq", 0));
        // Fee type filters written as 报销- names are turned into cost-type ids before the wrapper
        // is built, since the stored values are ids.
        transformReimburse(param);
        Page<PayApplyPubVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        QueryWrapper<PayApplyPubVO> wrapper = changeToQueryWrapper(param);
        // Pending means pay status 1, or paid less than applied with a null paid amount counted as
        // zero, and not closed; and(...) keeps the OR grouped with the other filters.
        wrapper.and(x -> x.last("(pay_status = 1 or IFNULL(pay_mny,0) < apply_mny) AND IFNULL(close_flag,0) = 0"));
        List<PayApplyPubVO> list = baseMapper.queryPendingList(pages, wrapper);
        //feeType 拼上描述
        Map<Long, String> defdocMap = feignUtil.getDefdocMap(FinancePubConsts.COST_TYPE);
        List<Long> businessIdList = new ArrayList<>();
        if (!list.isEmpty()) {
            for (PayApplyPubVO vo : list) {
                if ("报销".equals(vo.getApplyType())) {
                    if (defdocMap.containsKey(vo.getFeeTypeId())) {
                        vo.setFeeType("报销-" + defdocMap.get(vo.getFeeTypeId()));
                    }
                }
                businessIdList.add(vo.getId());
            }
        }

        // Custom fields are looked up only when extFieldsMode is on and the page has rows; a
        // failed lookup leaves them unset, and rows with no stored data are left alone.
        if (extFieldsMode && ListUtil.isNotEmpty(businessIdList)) {
            CommonResponse<Map<Long, CustomBusinessDataVO>> customBusinessDataResponse = customBusinessDataService.queryCustomBusinessData(businessIdList);
            if (customBusinessDataResponse.isSuccess()) {
                Map<Long, CustomBusinessDataVO> customBusinessDataMap = customBusinessDataResponse.getData();
                for (PayApplyPubVO payApplyPubVO : list) {
                    CustomBusinessDataVO customBusinessDataVo = customBusinessDataMap.get(payApplyPubVO.getId());
                    if (customBusinessDataVo != null) {
                        Map<String, Object> subCustomField = JSONObject.parseObject(customBusinessDataVo.getBusinessData());
                        payApplyPubVO.setCustomField(subCustomField);
                    }
                }
            }
        }


        // The same unpaid rule as queryPageJson applies: adjusted amount when non-zero, else apply
        // amount, minus paid.
        list.forEach(vo -> {
            //剩余金额
            //补充协议调整金额不为0时以其为准，否则以申请金额为准
            if (null != vo.getApplyMny()) {
                if (vo.getSubApprovedAmountAdjust() != null && BigDecimal.ZERO.compareTo(vo.getSubApprovedAmountAdjust()) != 0) {
                    vo.setUnpaidMny(vo.getSubApprovedAmountAdjust().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
                } else {
                    vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
                }
            }
        });
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }


    @Override
    public JSONObject queryAllList(QueryParam param) {
        // Lists every approved, undeleted application of the current org tree; unlike
        // queryPendingPageJson it adds no pending condition and no custom fields.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("receiveUnitName");
        fuzzyFields.add("applyUserName");
        fuzzyFields.add("accountName");
        fuzzyFields.add("payUnitName");
        fuzzyFields.add("payReason");
        fuzzyFields.add("applyMny");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        //只查已审批
        param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        param.getParams().put("dr", new Parameter("eq", 0));
        transformReimburse(param);
        Page<PayApplyPubVO> pages = new Page<>(param.getPageIndex(), param.getPageSize());
        QueryWrapper<PayApplyPubVO> wrapper = changeToQueryWrapper(param);
        // The pending mapper query is reused, but without the pending condition it returns paid
        // and closed bills as well.
        List<PayApplyPubVO> list = baseMapper.queryPendingList(pages, wrapper);
        Map<Long, String> defdocMap = feignUtil.getDefdocMap(FinancePubConsts.COST_TYPE);
        if(!list.isEmpty()){
            for(PayApplyPubVO vo : list){
                if("报销".equals(vo.getApplyType())){
                    if(defdocMap.containsKey(vo.getFeeTypeId())){
                        vo.setFeeType("报销-"+defdocMap.get(vo.getFeeTypeId()));
                    }
                }
            }
        }
        //未付款 = 审批调整金额（无则取申请金额） - 已付金额
        list.forEach(vo -> {
            if(null != vo.getApplyMny()){
                if(vo.getSubApprovedAmountAdjust() != null && BigDecimal.ZERO.compareTo(vo.getSubApprovedAmountAdjust()) != 0){
                    vo.setUnpaidMny(vo.getSubApprovedAmountAdjust().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
                }else{
                    vo.setUnpaidMny(vo.getApplyMny().subtract(vo.getPayMny() == null ? BigDecimal.ZERO : vo.getPayMny()));
                }
            }
        });
        JSONObject page = new JSONObject();
        page.put("records", list);
        page.put("total", pages.getTotal());
        page.put("current", pages.getCurrent());
        page.put("size", pages.getSize());
        page.put("pages", pages.getPages());
        return page;
    }


    @Override
    public List<PayApplyPubVO> queryExportPendingList(QueryParam param) {
        // Page index 0 and size -1 export every pending row in one page through
        // queryPendingPageJson.
        param.setPageIndex(0);
        param.setPageSize(-1);
        List<PayApplyPubVO> records = (List<PayApplyPubVO>)queryPendingPageJson(param, false).get("records");
        return records;
    }


    @Override
    public String batchConfirm(List<PayApplyPubVO> vos) {
        // For each selected application a new payment record is built from its source bill, chosen
        // by exact applyType label, and saved through payRecordService; a label matching no branch
        // saves nothing.
        for(PayApplyPubVO vo : vos){
            PayRecordVO record = new PayRecordVO();
            if("合同付款".equals(vo.getApplyType())){
                // Contract payments reload the full detail, and this payment is the remaining
                // amount, apply minus paid; applying 10,000 with 4,000 paid records a payment of
                // 6,000. The payer's employee, account, pay way and memo come from the confirmed
                // row.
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
            // Salary applications with a contract read the same contract detail but keep the
            // incoming apply type label.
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
            if("工人工资-无合同".equals(vo.getApplyType())){
                // Salary applications without a contract read from the sporadic service and carry
                // no contract or receiving-unit fields.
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
                // Sporadic purchases also read from the sporadic service, with the remaining
                // amount as this payment.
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
                // Reimbursements read from the reimbursement service and carry its fee type but no
                // contract fields.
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
                // Deposits read from the deposit service and carry contract and receiving-unit
                // fields.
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
            if("备用金".equals(vo.getApplyType())){
                // Petty cash reads the loan application directly, and its applicant fields come
                // from applyEmployeeId and applyEmployeeName.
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


    @Override
    public ManageDetailVO getManageDetail(Long projectId) {
        //收款总额
        QueryParam param = new QueryParam();
        // Receipts and payment applications share this param: the project plus the approved-bill
        // condition.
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
        CommonResponse<ContractVo> incomeContract = incomeApi.searchContract(projectId);
        if(incomeContract.isSuccess() && incomeContract.getData() != null){
            // The management fee is receipts times the rate divided by 100, so receipts of 500,000
            // at a rate of 3 give 15,000; when the income contract cannot be read, rate and fee
            // stay null.
            manageFeeRate = incomeContract.getData().getManageChargeRate();
            //计提管理费=收款总金额*管理费率/100
            manageFee = MathUtil.safeMultiply(sumReceiveMny, MathUtil.safeDiv(manageFeeRate, new BigDecimal(100)));
        }
        //可用支出额
        BigDecimal surplusPayMny = MathUtil.safeSub(MathUtil.safeSub(sumReceiveMny, manageFee), sumPayMny);
        // Spendable amount is receipts minus fee minus paid, so 500,000 − 15,000 − 300,000 leaves
        // 185,000.
        ManageDetailVO vo = new ManageDetailVO();
        vo.setProjectId(projectId);
        vo.setSumReceiveMny(sumReceiveMny);
        vo.setManageFeeRate(manageFeeRate);
        vo.setManageFee(manageFee);
        vo.setSumPayMny(sumPayMny);
        vo.setSurplusPayMny(surplusPayMny);
        return vo;
    }


    @Override
    public SumMnyStatisticVO getStatisticsMny() {
        QueryParam queryParam = new QueryParam();
        // Every total below covers approved bills of the current org and its children, taken from
        // four application kinds that share one QueryParam.
        List<Long> orgIds = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        queryParam.getParams().put("orgId", new Parameter("in", orgIds));
        queryParam.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
        List<PayContractEntity> contractList = super.queryList(queryParam, false);
        List<PaySporadicEntity> sporadicList = sporadicService.queryList(queryParam, false);
        List<PayReimburseEntity> reimburseList = reimburseService.queryList(queryParam, false);
        List<PayForegiftEntity> foregiftList = foregiftService.queryList(queryParam, false);
        BigDecimal sumApplyMny = null;
        BigDecimal sumPayMny = null;
        BigDecimal sumContractPayMny = null;
        BigDecimal sumSporadicPayMny = null;
        BigDecimal sumReimbursePayMny = null;
        BigDecimal sumForegiftPayMny = null;
        // Contract, sporadic, reimbursement and deposit applications each add to the overall apply
        // and paid totals and to their own paid subtotal; totals stay null when no rows exist.
        for (PayContractEntity contract : contractList) {
            sumApplyMny = MathUtil.safeAdd(sumApplyMny, contract.getApplyMny());
            sumPayMny = MathUtil.safeAdd(sumPayMny, contract.getPayMny());
            sumContractPayMny = MathUtil.safeAdd(sumContractPayMny, contract.getPayMny());
        }
        for (PaySporadicEntity sporadic : sporadicList) {
            sumApplyMny = MathUtil.safeAdd(sumApplyMny, sporadic.getApplyMny());
            sumPayMny = MathUtil.safeAdd(sumPayMny, sporadic.getPayMny());
            sumSporadicPayMny = MathUtil.safeAdd(sumSporadicPayMny, sporadic.getPayMny());
        }
        for (PayReimburseEntity reimburse : reimburseList) {
            sumApplyMny = MathUtil.safeAdd(sumApplyMny, reimburse.getApplyMny());
            sumPayMny = MathUtil.safeAdd(sumPayMny, reimburse.getPayMny());
            sumReimbursePayMny = MathUtil.safeAdd(sumReimbursePayMny, reimburse.getPayMny());
        }
        for (PayForegiftEntity foregift : foregiftList) {
            sumApplyMny = MathUtil.safeAdd(sumApplyMny, foregift.getApplyMny());
            sumPayMny = MathUtil.safeAdd(sumPayMny, foregift.getPayMny());
            sumForegiftPayMny = MathUtil.safeAdd(sumForegiftPayMny, foregift.getPayMny());
        }
        // Deposit application ids drive two extra sums: every recorded return, and planned amounts
        // whose plan time falls in the current month; with no deposits both stay null.
        List<Long> payapplyIds = foregiftList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        BigDecimal sumReturnMny = null;
        BigDecimal sumPlanMny = null;
        if (!payapplyIds.isEmpty()) {
            List<PayForegiftRecordEntity> recordList = recordService.list(new QueryWrapper<PayForegiftRecordEntity>().in("payapply_id", payapplyIds));
            for (PayForegiftRecordEntity record : recordList) {
                sumReturnMny = MathUtil.safeAdd(sumReturnMny, record.getReturnMny());
            }
            QueryWrapper<PayForegiftPlanEntity> wrapper = new QueryWrapper();
            wrapper.in("payapply_id", payapplyIds);
            // getTime gives the current month's first day at 00:00:00 and last day at 23:59:59 as
            // the range bounds.
            wrapper.between("plan_time", getTime("min"), getTime("max"));
            List<PayForegiftPlanEntity> planList = planService.list(wrapper);
            for (PayForegiftPlanEntity plan : planList) {
                sumPlanMny = MathUtil.safeAdd(sumPlanMny, plan.getPlanMny());
            }
        }
        // Unpaid is the overall apply total minus the overall paid total.
        BigDecimal sumUnPayMny = MathUtil.safeSub(sumApplyMny, sumPayMny);
        SumMnyStatisticVO vo = new SumMnyStatisticVO();
        vo.setOrgIds(orgIds);
        vo.setSumApplyMny(sumApplyMny);
        vo.setSumPayMny(sumPayMny);
        vo.setSumUnPayMny(sumUnPayMny);
        vo.setSumContractPayMny(sumContractPayMny);
        vo.setSumSporadicPayMny(sumSporadicPayMny);
        vo.setSumReimbursePayMny(sumReimbursePayMny);
        vo.setSumForegiftPayMny(sumForegiftPayMny);
        vo.setSumReturnMny(sumReturnMny);
        vo.setSumPlanMny(sumPlanMny);
        return vo;
    }


    @Override
    public Map<String, Object> countAmt(Long tenantId, List<Long> projectIds) {
        // Returns a one-row map with key amt: the paid amount of undeleted applications with
        // pay_type 2 and pay_status 2 in committed or approved state, for the tenant, the given
        // projects and the user's org scope; ifnull makes an empty sum 0.
        QueryWrapper<PayContractEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.select("ifnull(sum(pay_mny),0) as amt");
        queryWrapper.eq("tenant_id", tenantId);
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.eq("pay_type",2);
        queryWrapper.eq("pay_status",2);
        // A null or empty project list leaves out the project filter, so all projects of the
        // tenant are summed.
        if (CollectionUtils.isNotEmpty(projectIds)) {
            queryWrapper.in("project_id", projectIds);
        }
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),BillStateEnum.PASSED_STATE.getBillStateCode()));
        List<Long> orgIds = new ArrayList<>();
        UserContext userContext = sessionManager.getUserContext();
        String authOrgIds = userContext.getAuthOrgIds();
        if (org.apache.commons.lang.StringUtils.isNotEmpty(authOrgIds)) {
            CommonResponse<List<OrgVO>> authResponse = orgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()));
            orgIds = authResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        } else {
            orgIds = orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        }
        // The org filter is added only when the org lookup returned ids.
        if (ListUtil.isNotEmpty(orgIds)) {
            queryWrapper.in("org_id", orgIds);
        }
        return super.getMap(queryWrapper);
    }


    @Override
    public List<FinanceMonthVO> getMonthInfo(Long projectId, String timeRange) {
        // The default window starts 999 months back and ends now, used when timeRange is none of
        // the named values.
        Date startDate = MonthUtil.monthFAdd(new Date(), -999);
        Date endDate = new Date();
        // 3month and 6month start two and five months back so the current month is included;
        // thisYear steps back by the zero-based Date.getMonth value, six in July, to reach
        // January; lastYear starts twelve months before that January and ends at it.
        if ("3month".equals(timeRange)) {
            startDate = MonthUtil.monthFAdd(new Date(), -2);
        } else if ("6month".equals(timeRange)) {
            startDate = MonthUtil.monthFAdd(new Date(), -5);
        } else if ("thisYear".equals(timeRange)) {
            startDate = MonthUtil.monthFAdd(new Date(), -(new Date().getMonth()));
        } else if ("lastYear".equals(timeRange)) {
            startDate = MonthUtil.monthFAdd(new Date(), -(new Date().getMonth())-12);
            endDate = MonthUtil.monthFAdd(new Date(), -(new Date().getMonth()));
        }
        String startStr = DateUtil.format(startDate, "yyyy-MM-dd");
        String endStr = DateUtil.format(endDate, "yyyy-MM-dd HH:mm:ss");
        logger.info("startDate:" + startStr);
        logger.info("endDate:" + endStr);
        List<FinanceMonthVO> listReceive = baseMapper.getMonthReceiveMny(projectId, startStr,endStr);
        List<FinanceMonthVO> listOut = baseMapper.getMonthOutMny(projectId, startStr,endStr);
        // Receipt and outflow rows are merged by term; toMap requires unique terms in the receipt
        // list, and a month with outflow only is added with its own VO.
        Map<String, FinanceMonthVO> map = listReceive.stream().collect(Collectors.toMap(FinanceMonthVO::getTerm, Function.identity()));
        if (ListUtil.isNotEmpty(listOut)) {
            listOut.forEach(financeMonthVO1 -> {
                if (map.containsKey(financeMonthVO1.getTerm())) {
                    map.get(financeMonthVO1.getTerm()).setSumOutMny(financeMonthVO1.getSumOutMny());
                } else {
                    map.put(financeMonthVO1.getTerm(), financeMonthVO1);
                }
            });
        }
        List<FinanceMonthVO> financeMonthVOList = map.entrySet().stream().map(et -> et.getValue()).collect(Collectors.toList());
        for (FinanceMonthVO financeMonthVO : financeMonthVOList) {
            // Profit is the month's receipts minus its outflow.
            financeMonthVO.setProfit(financeMonthVO.getSumReceiveMny().subtract(financeMonthVO.getSumOutMny()));
        }
        // 过滤掉无数据的月份
        List<FinanceMonthVO> bodys = financeMonthVOList.stream().filter(s -> s.getSumOutMny().compareTo(BigDecimal.ZERO) != 0 || s.getSumReceiveMny().compareTo(BigDecimal.ZERO) != 0)
                .collect(Collectors.toList());
        // Months whose receipts and outflow are both zero are dropped; the loop below refills
        // every month of the window, so a dropped month comes back as a zero row.
        List<FinanceMonthVO> collect = bodys.stream().sorted(Comparator.comparing(FinanceMonthVO::getTerm)).collect(Collectors.toList());
        Map<String, FinanceMonthVO> collectMap = new HashMap<>();
        for (FinanceMonthVO vo : collect) {
            collectMap.put(vo.getTerm(), vo);
        }
        if ("lastYear".equals(timeRange)) {
            // For lastYear the end moves back one month and is reformatted as a plain date, so the
            // month list stops at December and leaves out January of this year.
            endDate = MonthUtil.monthFAdd(endDate, -1);
            endStr = DateUtil.format(endDate, "yyyy-MM-dd");
        }
        List<String> monthList = MonthUtil.getMonthList(startStr, endStr);
        List<FinanceMonthVO> newCollect = new ArrayList<>();
        FinanceMonthVO financeMonthVO;
        // Each month of the window gets one row in order; missing months get zeros and a monthTerm
        // cut from characters 2 to 7 of the term, so a yyyy-MM term becomes yy-MM.
        for (int i = 0; i < monthList.size(); i++) {
            financeMonthVO = collectMap.get(monthList.get(i));
            if (null == financeMonthVO) {
                FinanceMonthVO vo = new FinanceMonthVO();
                vo.setSumReceiveMny(BigDecimal.ZERO);
                vo.setProfit(BigDecimal.ZERO);
                vo.setSumOutMny(BigDecimal.ZERO);
                vo.setTerm(monthList.get(i));
                vo.setMonthTerm(monthList.get(i).substring(2, 7));
                newCollect.add(vo);
            } else {
                newCollect.add(financeMonthVO);
            }
        }
        return newCollect;

    }


    @Override
    public List<FinanceCostVO> getCostInfo(Long projectId, String year) {
        return baseMapper.getCostInfo(projectId, year);
    }


    @Override
    public Map<String, BigDecimal> getSubSettlePay(PubContractSubQueryVO pubContractSubQueryVO) {
        // Returns this settlement's paid amount and the cumulative paid amount for the contract
        // and project, under keys thisMny and sumMny, with null mapper results replaced by zero.
        BigDecimal thisMny = baseMapper.selectSubThisPay(pubContractSubQueryVO.getContractId(), pubContractSubQueryVO.getProjectId(), pubContractSubQueryVO.getSettleId());
        BigDecimal sumMny = baseMapper.selectSubSumPay(pubContractSubQueryVO.getContractId(), pubContractSubQueryVO.getProjectId(), pubContractSubQueryVO.getSettleDate(),pubContractSubQueryVO.getSettleIdList());
        Map<String, BigDecimal> map = new HashMap<>();
        map.put("thisMny", thisMny != null ? thisMny : BigDecimal.ZERO);
        map.put("sumMny", sumMny != null ? sumMny : BigDecimal.ZERO);
        return map;
    }


    @Override
    public Map<String, PayMnyWarnVO> getPayMnyByTenantIds(PubWarnQueryVO pubWarnQueryVO) {
        // The contract type is required; results are keyed tenantId@orgId@contractId, such as
        // 1@20@300, so a later row with the same three ids replaces an earlier one.
        if (null == pubWarnQueryVO.getContractType()) {
            throw new BusinessException("合同类型不能为空！");
        }
        Map<String, PayMnyWarnVO> map = new HashMap<>();
        List<PayMnyWarnVO> list = baseMapper.getPayMnyByTenantIds(pubWarnQueryVO);
        for (PayMnyWarnVO payMnyWarnVO : list) {
            map.put(payMnyWarnVO.getTenantId() + "@" + payMnyWarnVO.getOrgId() + "@" + payMnyWarnVO.getContractId(), payMnyWarnVO);
        }
        return map;
    }


    @Override
    public Map<Long, PayAndReceiveMnyWarnVO> getSumPayMnyMap(List<Long> tenantIds) {
        // Per-project paid totals are merged from four sources in this order: contract, sporadic
        // and reimbursement payments, then loan reimbursements; the first source to see a project
        // supplies its name, org and tenant.
        Map<Long, PayAndReceiveMnyWarnVO> map = new HashMap<>();
        transPayContractToMap(map, tenantIds);
        transPaySporadicToMap(map, tenantIds);
        transPayReimburseToMap(map, tenantIds);
        transLoadReimburseToMap(map, tenantIds);
        return map;
    }


    private void transPayContractToMap(Map<Long, PayAndReceiveMnyWarnVO> map, List<Long> tenantIds) {
        // Only paid (pay_status 2) applications in approved or committed state of the given
        // tenants count, and rows without a project are skipped.
        LambdaQueryWrapper<PayContractEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(PayContractEntity::getPayStatus, 2);
        lambda.in(PayContractEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(PayContractEntity::getTenantId, tenantIds);
        List<PayContractEntity> list = super.list(lambda);
        for (PayContractEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (projectId != null) {
                // A VO is only stored when the project is new; otherwise the stored entry's sum
                // grows, so payments of 100 and 50 on one project give 150.
                PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();
                if (!map.containsKey(projectId)) {
                    vo.setProjectId(projectId);
                    vo.setProjectName(entity.getProjectName());
                    vo.setOrgId(entity.getOrgId());
                    vo.setOrgName(entity.getOrgName());
                    vo.setTenantId(entity.getTenantId());
                    vo.setSumPayMny(entity.getPayMny());
                    map.put(projectId, vo);
                } else {
                    vo = map.get(projectId);
                    vo.setSumPayMny(MathUtil.safeAdd(vo.getSumPayMny(), entity.getPayMny()));
                }
            }
        }
    }


    private void transPaySporadicToMap(Map<Long, PayAndReceiveMnyWarnVO> map, List<Long> tenantIds) {
        // Sporadic applications are merged into the same map by the same rule.
        LambdaQueryWrapper<PaySporadicEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(PaySporadicEntity::getPayStatus, 2);
        lambda.in(PaySporadicEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(PaySporadicEntity::getTenantId, tenantIds);
        List<PaySporadicEntity> list = sporadicService.list(lambda);
        for (PaySporadicEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (projectId != null) {
                PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();
                if (!map.containsKey(projectId)) {
                    vo.setProjectId(projectId);
                    vo.setProjectName(entity.getProjectName());
                    vo.setOrgId(entity.getOrgId());
                    vo.setOrgName(entity.getOrgName());
                    vo.setTenantId(entity.getTenantId());
                    vo.setSumPayMny(entity.getPayMny());
                    map.put(projectId, vo);
                } else {
                    vo = map.get(projectId);
                    vo.setSumPayMny(MathUtil.safeAdd(vo.getSumPayMny(), entity.getPayMny()));
                }
            }
        }
    }


    private void transPayReimburseToMap(Map<Long, PayAndReceiveMnyWarnVO> map, List<Long> tenantIds) {
        // Reimbursement applications are merged into the same map by the same rule.
        LambdaQueryWrapper<PayReimburseEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(PayReimburseEntity::getPayStatus, 2);
        lambda.in(PayReimburseEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(PayReimburseEntity::getTenantId, tenantIds);
        List<PayReimburseEntity> list = reimburseService.list(lambda);
        for (PayReimburseEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (projectId != null) {
                PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();
                if (!map.containsKey(projectId)) {
                    vo.setProjectId(projectId);
                    vo.setProjectName(entity.getProjectName());
                    vo.setOrgId(entity.getOrgId());
                    vo.setOrgName(entity.getOrgName());
                    vo.setTenantId(entity.getTenantId());
                    vo.setSumPayMny(entity.getPayMny());
                    map.put(projectId, vo);
                } else {
                    vo = map.get(projectId);
                    vo.setSumPayMny(MathUtil.safeAdd(vo.getSumPayMny(), entity.getPayMny()));
                }
            }
        }
    }


    private void transLoadReimburseToMap(Map<Long, PayAndReceiveMnyWarnVO> map, List<Long> tenantIds) {
        // Loan reimbursements have no pay-status filter; their reimburseMny is added to the
        // project's paid total.
        LambdaQueryWrapper<LoadReimburseEntity> lambda = new LambdaQueryWrapper<>();
        lambda.in(LoadReimburseEntity::getBillState,
                BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(LoadReimburseEntity::getTenantId, tenantIds);
        List<LoadReimburseEntity> list = loadReimburseService.list(lambda);
        for (LoadReimburseEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (null == projectId) {
                continue;
            }
            PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();

            if (!map.containsKey(projectId)) {
                vo.setProjectId(projectId);
                vo.setProjectName(entity.getProjectName());
                vo.setOrgId(entity.getOrgId());
                vo.setOrgName(entity.getOrgName());
                vo.setTenantId(entity.getTenantId());
                vo.setSumPayMny(entity.getReimburseMny());
                map.put(projectId, vo);
            } else {
                vo = map.get(projectId);
                vo.setSumPayMny(MathUtil.safeAdd(vo.getSumPayMny(), entity.getReimburseMny()));
            }
        }
    }


    @Override
    public Map<Long, PayAndReceiveMnyWarnVO> getSumReceiveMnyMap(List<Long> tenantIds) {
        // Receipts per project for approved or committed bills of the given tenants; receipts
        // without a project are skipped and the first receipt of a project supplies its names.
        LambdaQueryWrapper<ReceiveEntity> lambda = new LambdaQueryWrapper<>();
        lambda.in(ReceiveEntity::getBillState,
                BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.COMMITED_STATE.getBillStateCode());
        lambda.in(ReceiveEntity::getTenantId, tenantIds);
        List<ReceiveEntity> list = receiveService.list(lambda);
        Map<Long, PayAndReceiveMnyWarnVO> map = new HashMap<>();
        for (ReceiveEntity entity : list) {
            Long projectId = entity.getProjectId();
            if (null == projectId) {
                continue;
            }
            PayAndReceiveMnyWarnVO vo = new PayAndReceiveMnyWarnVO();
            if (!map.containsKey(projectId)) {
                vo.setProjectId(projectId);
                vo.setProjectName(entity.getProjectName());
                vo.setOrgId(entity.getOrgId());
                vo.setOrgName(entity.getOrgName());
                vo.setTenantId(entity.getTenantId());
                vo.setSumReceiveMny(entity.getReceiveMny());
                map.put(projectId, vo);
            } else {
                vo = map.get(projectId);
                vo.setSumReceiveMny(MathUtil.safeAdd(vo.getSumReceiveMny(), entity.getReceiveMny()));
            }
        }
        return map;
    }


    @Override
    public Map<Long, PayAndReceiveMnyWarnVO> getSumReimburseMnyMap(List<Long> tenantIds) {
        // Reimbursement-only totals: payment reimbursements first, then loan reimbursements,
        // merged per project.
        Map<Long, PayAndReceiveMnyWarnVO> map = new HashMap<>();
        transPayReimburseToMap(map, tenantIds);
        transLoadReimburseToMap(map, tenantIds);
        return map;
    }


    /**
     * 投标保证金保证金到期提醒 查询
     *
     * @param sqlParamList
     * @return
     */
    @Override
    public List<Map<String, Object>> queryBondExpireWarn(List<SqlParam> sqlParamList) {
        // The list from the first query is extended in place with the second list's rows and
        // returned.
        List<Map<String, Object>> upList = baseMapper.queryBondUpExpireWarn(sqlParamList);
        List<Map<String, Object>> downList = baseMapper.queryBondDownExpireWarn(sqlParamList);
        upList.addAll(downList);
        return upList;

    }


    /**
     * 项目进度统计（月度）
     *@param projectId
     * @param startDate
     * @param endDate
     * @return
     */
    @Override
    public JSONObject projectProgress(Long projectId, Date startDate, Date endDate) {
       // The same value is passed unchanged to the monthly report API, the production API and the
       // local receipt query.
       Integer lastDay = 29;
        List<String> label = new ArrayList<>();//时间
        List<BigDecimal> baseValue = new ArrayList<>();//基准值
        List<BigDecimal> outputValue = new ArrayList<>();//产值
        List<BigDecimal> payment = new ArrayList<>();//收款
        List<BigDecimal> cost = new ArrayList<>();//成本
        JSONObject jsonObject = new JSONObject();
        // Months are handled as yyyy-MM strings, and now is the current month in that form.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        String now = sf.format(new Date());//当期月份
        //合同运行的起始日期
        String start = null;
        //合同的结束日期
        String end = null;
        //判断起始日期和结束日期的合法性
        ProjectReportVo sumVo = new ProjectReportVo();
        // The contract report supplies the contract count and the start and end dates; no
        // contracts, no start date, a start after this month, or no end date each return an empty
        // ReportAppVo under speedLineData instead of throwing.
        CommonResponse<ProjectReportVo> res = contractReportApi.projectMonth(projectId,lastDay);
        if (res.isSuccess()) {
            sumVo = res.getData();
            if (sumVo.getContractCount() <= 0) {
                logger.debug("合同为空或起始结束日期查询为空");
                jsonObject.put("speedLineData",new ReportAppVo() );
                return jsonObject;
            }
            if (StringUtils.isEmpty(sumVo.getStartDate())) {
                logger.debug("合同起始日期为空");
                jsonObject.put("speedLineData",new ReportAppVo() );
                return jsonObject;
            }
            if (MonthUtil.compareTime(sumVo.getStartDate(), now) > 0) {
                logger.debug("合同起始日期大于当前日期");
                jsonObject.put("speedLineData",new ReportAppVo());
                return jsonObject;
            } else {
                start = sumVo.getStartDate();
            }
            if (StringUtils.isEmpty(sumVo.getEndDate())) {
                logger.debug("合同结束日期为空");
                jsonObject.put("speedLineData",new ReportAppVo());
                return jsonObject;
            } else {
                end = sumVo.getEndDate();
            }
            //获取展示的最晚的月份
            String lastMon = null;
            // The chart runs until six months after the contract end, but when that month is later
            // than the current month the current month is used instead.
            String maxmon = MonthUtil.monthAdd(sf, end, 6);//合同结束后六个月
            if (MonthUtil.compareTime(maxmon, now) >= 1) {  //该月份晚于当前月时取当前月
                lastMon = now;
            } else { //否则取该月份
                lastMon = maxmon;
            }
            // The contract tax amount is the divisor for every percentage below; a failed lookup
            // throws.
            BigDecimal contractTaxMny = BigDecimal.ZERO;
            CommonResponse<BigDecimal> res1 = contractReportApi.sumContractMny(projectId);
            if (res1.isSuccess()) {
                contractTaxMny = res1.getData();
                //1产值
                List<ProjectReportVo> productionList = new ArrayList<>();
                CommonResponse<List<ProjectReportVo>> res2 = contractReportApi.getMonthProductionMny(projectId,lastDay);
                if (res2.isSuccess()) {
                    productionList = res2.getData();
                    // Monthly output is summed per finish month, with null amounts counted as
                    // zero.
                    Map<String, BigDecimal> czMap1 = new HashMap<>();
                    for (ProjectReportVo rv : productionList) {
                        BigDecimal a = rv.getMny() == null ? BigDecimal.ZERO : rv.getMny();
                        if (czMap1.containsKey(rv.getFinishMonth())) {
                            BigDecimal mny = czMap1.get(rv.getFinishMonth());
                            czMap1.put(rv.getFinishMonth(), mny.add(a));
                        } else {
                            czMap1.put(rv.getFinishMonth(), a);
                        }
                    }
                    //2收款
                    List<ProjectAppVo> receiveList = baseMapper.getReceiveMny(projectId,lastDay);
                    // Monthly receipts from the local mapper are summed per finish month the same
                    // way.
                    Map<String, BigDecimal> skMap1 = new HashMap<>();
                    for (ProjectAppVo rv : receiveList) {
                        BigDecimal a = rv.getMny() == null ? BigDecimal.ZERO : rv.getMny();
                        if (skMap1.containsKey(rv.getFinishMonth())) {
                            BigDecimal mny = skMap1.get(rv.getFinishMonth());
                            skMap1.put(rv.getFinishMonth(), mny.add(a));
                        } else {
                            skMap1.put(rv.getFinishMonth(), a);
                        }
                    }
                    //3成本非月累计
                    Map<String, BigDecimal> cbMap1 = new HashMap<>();
                    // Monthly cost comes already grouped by month from the cost module; a failed
                    // call throws.
                    CommonResponse<Map<String, BigDecimal>> costMonth = costDetailApi.getCostMonth(projectId);
                    if (costMonth.isSuccess()) {
                        cbMap1 = costMonth.getData();
                    } else {
                        logger.error("成本信息查询失败");
                        throw new BusinessException("成本信息查询失败");
                    }
                    //非月累计的产值、收款、成本中查询月份
                    List<String> list1 = new ArrayList<>(czMap1.keySet());//月份
                    List<String> list2 = new ArrayList<>(skMap1.keySet());//月份
                    List<String> list3 = new ArrayList<>(cbMap1.keySet());//月份
                    List<String> bigmonthList = new ArrayList<>();
                    for (String s : list1) {
                        bigmonthList.add(s);
                    }
                    for (String s : list2) {
                        bigmonthList.add(s);
                    }
                    for (String s : list3) {
                        bigmonthList.add(s);
                    }
                    //最大的月份
                    String bigMonth = MonthUtil.mostDate(bigmonthList, 0);
                    List<String> monthList = new ArrayList<>();
                    // The latest month found in output, receipts or cost extends the accumulation
                    // range when it is at or after lastMon; otherwise the range ends at lastMon.
                    if (MonthUtil.compareTime(bigMonth, lastMon) >= 0) {
                        monthList = MonthUtil.getMonthList(start, bigMonth);
                    } else {
                        monthList = MonthUtil.getMonthList(start, lastMon);
                    }
                   //产值
                    Map<String, BigDecimal> czMap = new HashMap<>();
                    // Running totals: each month's value is the sum of every monthly amount at or
                    // before it, so output of 10 in the first month and 5 in the third gives 10,
                    // 10 and 15.
                    for (String month : monthList) { //查询到最大月份
                        BigDecimal a = BigDecimal.ZERO;
                        for (String m : czMap1.keySet()) {
                            if (MonthUtil.compareTime(m, month) <= 0) {
                                a = a.add(czMap1.get(m));
                            }
                        }
                        czMap.put(month, a);
                    }
                    //收款
                    Map<String, BigDecimal> skMap = new HashMap<>();
                    for (String month : monthList) { //查询到最大月份
                        BigDecimal a = BigDecimal.ZERO;
                        for (String m : skMap1.keySet()) {
                            if (MonthUtil.compareTime(m, month) <= 0) {
                                a = a.add(skMap1.get(m));
                            }
                        }
                        skMap.put(month, a);
                    }
                    //成本月份累加
                    Map<String, BigDecimal> cbMap = new HashMap<>();
                    for (String month : monthList) {
                        BigDecimal a = BigDecimal.ZERO;
                        for (String m : cbMap1.keySet()) {
                            if (MonthUtil.compareTime(m, month) <= 0) {
                                a = a.add(cbMap1.get(m));
                            }
                        }
                        cbMap.put(month, a);
                    }
                    // Displayed months run from the start to lastMon only, while the running maps
                    // may hold later months; zq, computed next, is the contract length in months.
                    List<String> monthList1 = MonthUtil.getMonthList(start, lastMon);//最终月份
                    //基准值
                    Integer zq = MonthUtil.getSubMonth(start, end);
                    //封装数据
                    for (String mon : monthList1) {
                        BigDecimal cz = czMap.get(mon);
                        BigDecimal sk = skMap.get(mon);
                        BigDecimal cb = cbMap.get(mon);
                        BigDecimal output = BigDecimal.ZERO;
                        BigDecimal pay = BigDecimal.ZERO;
                        BigDecimal costmny = BigDecimal.ZERO;
                        // Output, receipts and cost become percentages of the contract amount,
                        // divided at 8 places then times 100, so 250,000 of 1,000,000 shows 25.00;
                        // a zero contract amount leaves all three at zero.
                        if (contractTaxMny.compareTo(BigDecimal.ZERO)!=0){
                            output = cz == null ? BigDecimal.ZERO : cz.divide(contractTaxMny,8,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
                            pay = sk == null ? BigDecimal.ZERO : sk.divide(contractTaxMny,8,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
                            costmny = cb == null ? BigDecimal.ZERO :cb.divide(contractTaxMny,8,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
                        }
                        // The baseline is elapsed months over contract length as a percent, capped
                        // at 100: 3 of 12 months gives 25.00, and a zero length gives 100.00 for
                        // every month.
                        if (zq == 0) {
                            baseValue.add(new BigDecimal("100.00"));
                        } else {
                            Integer subMonth = MonthUtil.getSubMonth(start, mon);
                            if (subMonth / (zq * 1.0) >= 1) {
                                baseValue.add(new BigDecimal("100.00"));
                            } else {
                                Double f = (subMonth / (zq * 1.0)) * 100;
                                BigDecimal b = new BigDecimal(f);
                                BigDecimal bigDecimal = b.setScale(2, BigDecimal.ROUND_HALF_UP);
                                baseValue.add(bigDecimal);
                            }
                        }
                        label.add(mon);
                        outputValue.add(output.setScale(2, BigDecimal.ROUND_HALF_UP));
                        payment.add(pay.setScale(2, BigDecimal.ROUND_HALF_UP));
                        cost.add(costmny.setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                    ReportAppVo rvo = new ReportAppVo();
                    rvo.setLabel(label);
                    rvo.setBaseValue(baseValue);
                    rvo.setOutputValue(outputValue);
                    rvo.setPayment(payment);
                    rvo.setCost(cost);
                    jsonObject.put("speedLineData", rvo);
                    return jsonObject;
                } else {
                    logger.error("产值金额查询失败");
                    throw new BusinessException("产值金额查询失败");
                }
            } else {
                logger.error("合同金额查询失败");
                throw new BusinessException("合同金额查询失败");
            }
        } else {
            logger.error("起始结束日期查询失败");
            throw new BusinessException("基准值查询失败");
        }
    }


    /**
     *项目收入统计（月度）
     * @param projectId
     * @return
     */
    @Override
    public JSONObject projectIncome(Long projectId) {
        // Three remote calls must all succeed, the income summary, monthly production and contract
        // invoicing, otherwise a BusinessException names the failing part.
        IncomeReportMnyVo inVo = new IncomeReportMnyVo();
        CommonResponse<IncomeReportMnyVo> res1 = contractReportApi.getIncomeMny(projectId);
        if (res1.isSuccess()) {
            inVo = res1.getData();
            List<ProjectReportVo> pList = new ArrayList<>();
            CommonResponse<List<ProjectReportVo>> res2 = contractReportApi.getMonthProduction(projectId);
            if (res2.isSuccess()) {
                pList = res2.getData();
                BigDecimal billingContract = BigDecimal.ZERO;
                CommonResponse<BigDecimal> res3 = invoiceApi.sumContractMny(projectId);
                if (res3.isSuccess()) {
                    billingContract = res3.getData();
                    //项目合同与签证款
                    BigDecimal contractReceived = BigDecimal.ZERO;
                    // Received money is the sum of undeleted receipts for the project in bill
                    // states 1 and 3.
                    List<Integer> billStatus = new ArrayList<>();
                    billStatus.add(1);
                    billStatus.add(3);
                    LambdaQueryWrapper<ReceiveEntity> lambda = Wrappers.lambdaQuery();
                    lambda.eq(ReceiveEntity::getProjectId, projectId);
                    lambda.eq(ReceiveEntity::getDr, 0);
                    lambda.in(ReceiveEntity::getBillState, billStatus);
                    List<ReceiveEntity> quoteEntities = receiveService.list(lambda);
                    for (ReceiveEntity ce : quoteEntities) {
                        contractReceived = contractReceived.add(ce.getReceiveMny());
                    }
                    // 收入管理
                    BigDecimal totalAmount = roundTwoPre(inVo.getContractAmount()).add(roundTwoPre(inVo.getVisaAmount()));
                    // The total is contract amount plus visa amount, each rounded half-even to two
                    // places before adding.
                    Map inMap = new HashMap();
                    inMap.put("contractQuantity", roundTwoPre(inVo.getContractQuantity()));//合同数量
                    inMap.put("visasNumber", roundTwoPre(inVo.getVisasNumber()));//签证数量
                    inMap.put("contractAmount", roundTwoPre(inVo.getContractAmount()));//合同金额总计
                    inMap.put("visaAmount", roundTwoPre(inVo.getVisaAmount()));//签证金额总计
                    inMap.put("totalAmount", roundTwoPre(totalAmount));//合同与签证总计
                    //收款情况
                    Map payMap = new HashMap();
                    // Payment progress is received over total times 100 at 8 places, so 300,000 of
                    // 1,200,000 gives 25; a zero total stores 0.00 instead of dividing.
                    if (totalAmount.compareTo(BigDecimal.ZERO) == 0) {
                        payMap.put("paymentProgress", 0.00);//付款进度(%)

                    } else {
                        payMap.put("paymentProgress",contractReceived.divide(totalAmount,8,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)));//付款进度(%)
                    }
                    payMap.put("contractReceived", roundTwoPre(contractReceived));//合同签证收款
                    // The uncollected amount is total minus received and is not rounded.
                    payMap.put("uncollectedContractVisa", totalAmount.subtract(contractReceived));//合同签证未收
                    payMap.put("outputAmount", roundTwoPre(inVo.getOutputAmount()));//产值金额
                    payMap.put("batchAmount", roundTwoPre(inVo.getBatchAmount()));//批量金额
                    payMap.put("billingContract", roundTwoPre(billingContract));//合同开票
                    payMap.put("contractCollection", roundTwoPre(contractReceived));//合同收款
                    //月度产值
                    Map monthValue = new HashMap();
                    List<String> label = new ArrayList<>();
                    List<BigDecimal> value = new ArrayList<>();
                    // Monthly output is returned as parallel label and value lists in the order
                    // the API returned them.
                    for (ProjectReportVo pr : pList) {
                        label.add(pr.getFinishMonth());
                        value.add(roundTwoPre(pr.getMny()));
                    }
                    monthValue.put("label", label);
                    monthValue.put("value", value);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("revenueManagement", inMap);
                    jsonObject.put("paymentProgress", payMap);
                    jsonObject.put("monthlyOutputValue", monthValue);
                    return jsonObject;
                } else {
                    logger.error("合同开票查询失败");
                    throw new BusinessException("合同开票查询失败");
                }
            } else {
                logger.error("月度产值查询失败");
                throw new BusinessException("月度产值查询失败");
            }

        } else {
            logger.error("收入数据查询失败");
            throw new BusinessException("收入数据查询失败");
        }

    }

    @Override
    public JSONObject projectOut(Long projectId) {


        //获取分包合同
        SubProjectReportVo subProjectReportVo = new SubProjectReportVo();
        // Each remote source must succeed; the first failure logs and throws, naming the contract
        // kind.
        CommonResponse<SubProjectReportVo> subResponse = subReportApi.getSubContract(projectId);
        if(subResponse.isSuccess()){
            subProjectReportVo = subResponse.getData();
        }else{
            logger.error("分包合同查询失败");
            throw new BusinessException("分包合同查询失败");
        }
        //获取物资采购合同
        MaterialReportVo materialReportVo = new MaterialReportVo();
        CommonResponse<MaterialReportVo> materialResponse = materialContractApi.getMaterialContract(projectId);
        if(materialResponse.isSuccess()){
            materialReportVo = materialResponse.getData();
        } else{
            logger.error("物资采购合同查询失败");
            throw new BusinessException("物资采购合同查询失败");
        }

        //获取设备租赁/采购合同
        List<EquipmentReportVo> equipmentContractList = new ArrayList<>();
        CommonResponse<List<EquipmentReportVo>> equipmentResponse = equipmentApi.getEquipment(projectId);
        if(equipmentResponse.isSuccess()){
            equipmentContractList = equipmentResponse.getData();
        } else{
            logger.error("设备租赁/采购合同查询失败");
            throw new BusinessException("设备租赁/采购合同查询失败");
        }
        // The equipment list is read by position, element 0 as purchase and element 1 as lease, so
        // the API must return at least two entries in that order.
        EquipmentReportVo purchase = equipmentContractList.get(0);
        EquipmentReportVo lease  =  equipmentContractList.get(1);


        //获取周转材合同
        RmatAndOtherInfo rmatProjectReportVo = new RmatAndOtherInfo();
        //获取其他合同
        RmatAndOtherInfo otherProjectReportVo = new RmatAndOtherInfo();


        //获取其他合同
        CommonResponse<OtherProjectReportVo> otherCommonResponse = otherContractApi.getOtherContract(projectId);
        if(otherCommonResponse.isSuccess()){
            OtherProjectReportVo otherProjectReportVo1 = otherCommonResponse.getData();

            // Other contracts are wrapped as type 6, and turnover-material contracts below as type
            // 5, with contract amount, settled amount and count copied from the API.
            otherProjectReportVo.setContractType(6);
            otherProjectReportVo.setContractTaxMny(otherProjectReportVo1.getMny());
            otherProjectReportVo.setSumSettleTaxMny(otherProjectReportVo1.getSettleMny());
            otherProjectReportVo.setNum(otherProjectReportVo1.getNum());

        }else{
            logger.error("其他合同查询失败");
            throw new BusinessException("其他合同查询失败");
        }

        //获取周转材合同
        CommonResponse<RmatProjectReportVo> rmatCommonResponse = rmatContractApi.getRmatContract(projectId);
        if(rmatCommonResponse.isSuccess()){
            RmatProjectReportVo rmatProjectReportVo1 = rmatCommonResponse.getData();
            rmatProjectReportVo.setContractType(5);
            rmatProjectReportVo.setContractTaxMny(rmatProjectReportVo1.getMny());
            rmatProjectReportVo.setSumSettleTaxMny(rmatProjectReportVo1.getSettleMny());
            rmatProjectReportVo.setNum(rmatProjectReportVo1.getNum());


        }else{
            logger.error("周转材合同查询失败");
            throw new BusinessException("周转材合同查询失败");
        }
        //获取合同收票
        List<InvoiceReceiveVO> receiveVOS = new ArrayList<>();
        CommonResponse<List<InvoiceReceiveVO>> res = invoiceApi.getTaxReceive(projectId);
        if(res.isSuccess()){
            receiveVOS = res.getData();

        } else{
            logger.error("合同收票查询失败");
            throw new BusinessException("合同收票查询失败");
        }
        Map<String, BigDecimal> receiveMap = new HashMap<>();
        BigDecimal invoicePayMny = BigDecimal.ZERO;
        // Invoices of type 1 are summed per contract-type key as input invoices, and type 2
        // invoices are summed into the sales total; the first amount stored for a key is kept even
        // if null and counts as zero when added to.
        for (InvoiceReceiveVO pc : receiveVOS) {
            //收票进项
            if (pc.getType() != null && pc.getType() == 1) {
                if (receiveMap.containsKey(pc.getContractType())) {
                    BigDecimal a = receiveMap.get(pc.getContractType()) == null ? BigDecimal.ZERO : receiveMap.get(pc.getContractType());
                    BigDecimal b = pc.getInvoiceTaxMny() == null ? BigDecimal.ZERO : pc.getInvoiceTaxMny();
                    BigDecimal payMny = a.add(b);
                    receiveMap.put(pc.getContractType(), payMny);
                } else {
                    receiveMap.put(pc.getContractType(), pc.getInvoiceTaxMny());
                }

            }
            //销项
            if (pc.getType() != null && pc.getType() == 2) {
                BigDecimal b = pc.getInvoiceTaxMny() == null ? BigDecimal.ZERO : pc.getInvoiceTaxMny();
                invoicePayMny = invoicePayMny.add(b);
            }

        }
        //查询付款合同已付款项页面数值
        List<Integer> billStatuees = new ArrayList<>();
        // Paid amounts come from undeleted, paid applications of the project in bill states 1 and
        // 3, summed per contract type and in total, with null paid as zero.
        billStatuees.add(1);
        billStatuees.add(3);

        LambdaQueryWrapper<PayContractEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayContractEntity::getProjectId, projectId);
        lambda.eq(BaseEntity::getDr, 0);
        lambda.eq(PayContractEntity::getPayStatus, 2);
        lambda.in(PayContractEntity::getBillState, billStatuees);
        List<PayContractEntity> payContractEntities = super.list(lambda);

        Map<Long, BigDecimal> contractTypePayMny = new HashMap<>();
        BigDecimal payTotalMny = BigDecimal.ZERO;
        for (PayContractEntity pc : payContractEntities) {
            if (contractTypePayMny.containsKey(pc.getContractType())) {
                BigDecimal a = contractTypePayMny.get(pc.getContractType()) == null ? BigDecimal.ZERO : contractTypePayMny.get(pc.getContractType());
                BigDecimal b = pc.getPayMny() == null ? BigDecimal.ZERO : pc.getPayMny();
                BigDecimal payMny = a.add(b);
                contractTypePayMny.put(pc.getContractType(), payMny);
            } else {
                contractTypePayMny.put(pc.getContractType(), pc.getPayMny() == null ? BigDecimal.ZERO : pc.getPayMny());
            }
            BigDecimal b = pc.getPayMny() == null ? BigDecimal.ZERO : pc.getPayMny();
            payTotalMny = payTotalMny.add(b);
        }
        // This mapper total is added to cumulativePayment and shown as other payments; null counts
        // as zero in the cumulative figure.
        BigDecimal others = this.baseMapper.projectCollection(projectId);

        //根据页面需求做数据返回逻辑
        Map target = new HashMap<>();
        // Headline contract amount adds subcontract, material, equipment purchase and lease,
        // turnover and other contracts, and the settlement figure adds their settled amounts, each
        // null counted as zero.
        BigDecimal d = subProjectReportVo.getMny() == null ? BigDecimal.ZERO: subProjectReportVo.getMny();
        BigDecimal d1 = materialReportVo.getMny() == null ? BigDecimal.ZERO: materialReportVo.getMny();
        BigDecimal d2 = purchase.getMny() == null ? BigDecimal.ZERO : purchase.getMny();
        BigDecimal d3 = lease.getMny() == null ? BigDecimal.ZERO : lease.getMny();

        BigDecimal s4 = subProjectReportVo.getSettleMny() == null ? BigDecimal.ZERO: subProjectReportVo.getSettleMny();
        BigDecimal s5 = materialReportVo.getSettleMny() == null? BigDecimal.ZERO: materialReportVo.getSettleMny();
        BigDecimal s6 = purchase.getSettleMny() == null? BigDecimal.ZERO : purchase.getSettleMny();
        BigDecimal s7 = lease.getSettleMny() == null? BigDecimal.ZERO : lease.getSettleMny();

        BigDecimal k3 = others == null? BigDecimal.ZERO : others;
        BigDecimal k4 =rmatProjectReportVo ==null ? BigDecimal.ZERO : BigDecimalUtil.nullToZero(rmatProjectReportVo.getContractTaxMny());
        BigDecimal k5 = otherProjectReportVo == null ? BigDecimal.ZERO : BigDecimalUtil.nullToZero(otherProjectReportVo.getContractTaxMny());
        BigDecimal s8 = rmatProjectReportVo == null ? BigDecimal.ZERO : BigDecimalUtil.nullToZero(rmatProjectReportVo.getSumSettleTaxMny());
        BigDecimal s9 = otherProjectReportVo == null ? BigDecimal.ZERO : BigDecimalUtil.nullToZero(otherProjectReportVo.getSumSettleTaxMny());
        target.put("expenditureContractAmount", (d.add(d1).add(d2).add(d3).add(k4).add(k5)));
        target.put("contractSettlementAmount", (s4.add(s5).add(s6).add(s7) .add(s8).add(s9)));
        target.put("otherPayments", roundTwoPre(others));
        target.put("cumulativePayment", payTotalMny.add(k3));

        Map subcontract = new HashMap();
        subcontract.put("number", roundTwoPre(subProjectReportVo.getNum()));
        subcontract.put("contractAmount", roundTwoPre(subProjectReportVo.getMny()));
        subcontract.put("settlementAmount", roundTwoPre(subProjectReportVo.getSettleMny()));
        // Paid amounts are looked up by ContractTypeConst keys and input invoices by the string
        // keys "1" to "6" of receiveMap; a missing key rounds to 0.00.
        subcontract.put("amountPaid", roundTwoPre(contractTypePayMny.get(ContractTypeConst.SUB)));
        subcontract.put("inputInvoice", roundTwoPre(receiveMap.get("1")));

        Map materialPurchaseContract = new HashMap();
        materialPurchaseContract.put("number", roundTwoPre(materialReportVo.getNum()));
        materialPurchaseContract.put("contractAmount", roundTwoPre(materialReportVo.getMny()));
        materialPurchaseContract.put("settlementAmount", roundTwoPre(materialReportVo.getSettleMny()));
        materialPurchaseContract.put("amountPaid", roundTwoPre(contractTypePayMny.get(ContractTypeConst.MATERIAL)));
        materialPurchaseContract.put("inputInvoice", roundTwoPre(receiveMap.get("4")));

        Map<String, Object> equipmentProcurementContract = new HashMap<>();
        equipmentProcurementContract.put("number", roundTwoPre(purchase.getNum()));
        equipmentProcurementContract.put("contractAmount", roundTwoPre(purchase.getMny()));
        equipmentProcurementContract.put("settlementAmount", roundTwoPre(purchase.getSettleMny()));
        equipmentProcurementContract.put("amountPaid", roundTwoPre(contractTypePayMny.get(ContractTypeConst.EQUIPMENT_PURCHASE)));
        equipmentProcurementContract.put("inputInvoice", roundTwoPre(receiveMap.get("2")));

        Map equipmentLeasingContract = new HashMap();
        equipmentLeasingContract.put("number", roundTwoPre(lease.getNum()));
        equipmentLeasingContract.put("contractAmount", roundTwoPre(lease.getMny()));
        equipmentLeasingContract.put("settlementAmount", roundTwoPre(lease.getSettleMny()));
        equipmentLeasingContract.put("amountPaid", roundTwoPre(contractTypePayMny.get(ContractTypeConst.EQUIPMENT_RENT)));
        equipmentLeasingContract.put("inputInvoice", roundTwoPre(receiveMap.get("3")));

        Map rmatContract = new HashMap();
        rmatContract.put("number", roundTwoPre(rmatProjectReportVo.getNum()));
        rmatContract.put("contractAmount", roundTwoPre(rmatProjectReportVo.getContractTaxMny()));
        rmatContract.put("settlementAmount", roundTwoPre(rmatProjectReportVo.getSumSettleTaxMny()));
        rmatContract.put("amountPaid", roundTwoPre(contractTypePayMny.get(ContractTypeConst.RMAT)));
        rmatContract.put("inputInvoice", roundTwoPre(receiveMap.get("5")));

        Map otherContract = new HashMap();
        otherContract.put("number", roundTwoPre(otherProjectReportVo.getNum()));
        otherContract.put("contractAmount", roundTwoPre(otherProjectReportVo.getContractTaxMny()));
        otherContract.put("settlementAmount", roundTwoPre(otherProjectReportVo.getSumSettleTaxMny()));
        otherContract.put("amountPaid", roundTwoPre(contractTypePayMny.get(ContractTypeConst.OTHER)));
        otherContract.put("inputInvoice", roundTwoPre(receiveMap.get("6")));

        Map otherExpenses = new HashMap();
        otherExpenses.put("projectCollection", roundTwoPre(others));
        otherExpenses.put("salesInvoice", roundTwoPre(invoicePayMny));



        JSONObject jsonObject = new JSONObject();
        jsonObject.put("target", target);
        jsonObject.put("subcontract", subcontract);
        jsonObject.put("materialPurchaseContract", materialPurchaseContract);
        jsonObject.put("equipmentLeasingContract", equipmentLeasingContract);
        jsonObject.put("equipmentProcurementContract", equipmentProcurementContract);
        jsonObject.put("rmatContract", rmatContract);
        jsonObject.put("otherContract", otherContract);
        jsonObject.put("otherExpenses", otherExpenses);

        return jsonObject;
    }



    /**
     * 付款配比预警
     */
    @Override
    public Map<String, PayMnyWarnVO> warnPayMny(PubWarnQueryVO pubWarnQueryVO) {
        // The contract type is required; results are keyed tenantId@orgId@contractId, so a later
        // duplicate replaces an earlier row.
        if(null == pubWarnQueryVO.getContractType()){
            throw new BusinessException("合同类型不能为空！");
        }
        Map<String, PayMnyWarnVO> map = new HashMap<>();
        List<PayMnyWarnVO> list = this.baseMapper.warnPayMny(pubWarnQueryVO);
        for(PayMnyWarnVO payMnyWarnVO : list){
            map.put(payMnyWarnVO.getTenantId()+ "@" + payMnyWarnVO.getOrgId() + "@" + payMnyWarnVO.getContractId(), payMnyWarnVO);
        }
        return map;
    }


    /**
     * 物资付款配比预警
     */
    @Override
    public Map<String, PayMnyWarnVO> warnMaterialPayMny(PubWarnQueryVO pubWarnQueryVO) {
        // Material warnings are keyed by tenantId@contractId without the org, so rows of one
        // contract in different orgs replace each other.
        if(null == pubWarnQueryVO.getContractType()){
            throw new BusinessException("合同类型不能为空！");
        }
        Map<String, PayMnyWarnVO> map = new HashMap<>();
        List<PayMnyWarnVO> list = this.baseMapper.warnMaterialPayMny(pubWarnQueryVO);
        for(PayMnyWarnVO payMnyWarnVO : list){
            map.put(payMnyWarnVO.getTenantId()+ "@" + payMnyWarnVO.getContractId(), payMnyWarnVO);
        }
        return map;
    }


    /**
     * 物资预付款配比预警
     */
    @Override
    public Map<String, PayMnyWarnVO> warnMaterialPrePayMny(PubWarnQueryVO pubWarnQueryVO) {
        // Same keying as the material payment warning, tenantId@contractId.
        if(null == pubWarnQueryVO.getContractType()){
            throw new BusinessException("合同类型不能为空！");
        }
        Map<String, PayMnyWarnVO> map = new HashMap<>();
        List<PayMnyWarnVO> list = this.baseMapper.warnMaterialPrePayMny(pubWarnQueryVO);
        for(PayMnyWarnVO payMnyWarnVO : list){
            map.put(payMnyWarnVO.getTenantId()+ "@" + payMnyWarnVO.getContractId(), payMnyWarnVO);
        }
        return map;
    }


	@Override
	public TotalColumnVO getTotalColumnInfo(QueryParam param, boolean isEs){
		// The same search, visibility, creator and urgent filters as queryPageJson are applied,
		// then apply and paid amounts are summed over every matching row with no paging.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("orgName");
		fuzzyFields.add("receiveUnitName");
		fuzzyFields.add("applyUserName");
		fuzzyFields.add("accountName");
		fuzzyFields.add("employeeName");
		fuzzyFields.add("payUnitName");
		fuzzyFields.add("payReason");
		fuzzyFields.add("applyMny");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// This variant filters on the key org_id and always uses the current org's children,
		// without the user's authorized org list.
		param.getParams().put("org_id", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		if(org.apache.commons.lang.StringUtils.isNotEmpty(param.getBillTypeId()) && viewSelf(param.getBillTypeId())){
			if(param.getParams().get("createUserCode") == null && param.getParams().get("create_user_code") == null){
				param.getParams().put("createUserCode", new Parameter("eq", InvocationInfoProxy.getUsercode()));
			}
		}
		UserContext userContext = sessionManager.getUserContext();
		CommonResponse<List<RoleVO>> roleList = iRoleApi.queryRoleByUserId(userContext.getUserId());
		List<String> roleCodeList = roleList.getData().stream().map(item -> item.getCode()).collect(Collectors.toList());
		String deptName = userContext.getDeptName();

		if(roleCodeList.contains("FKSQ3")){
			param.getParams().put("contractType", new Parameter("in", Arrays.asList(1, 4)));
		} else if(roleCodeList.contains("FKSQ1") || roleCodeList.contains("FKSQ2") || "商务部".equals(deptName)){
			param.getParams().put("contractType", new Parameter("eq", 1));
		} else if("采购部".equals(deptName) || roleCodeList.contains("FKCG")){
			param.getParams().put("contractType", new Parameter("eq", 4));
			param.getOrderMap().remove("urgeTime");
			LinkedHashMap<String, String> newMap = new LinkedHashMap<>();
			newMap.put("urgeTime", "desc");
			param.getOrderMap().forEach((k, v) -> {
				String s = newMap.put(k, v);
			});
			param.setOrderMap(newMap);
		}else {
			param.getParams().put("contractType", new Parameter("eq", 99));
		}

		if(param.getParams().containsKey("urgentStatus")){
			String urgentValue = (String)param.getParams().get("urgentStatus").getValue();
			if("1".equals(urgentValue)){
				param.getParams().put("urgeTime", new Parameter("ne", null));
			}else {
				param.getParams().put("urgeTime", new Parameter("eq", null));
			}
			param.getParams().remove("urgentStatus");
		}

		//往来关系是否建立
		Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
		param.getParams().remove("relationInvoiceFlag");
		String flag = parameterFlag == null ? null:parameterFlag.getValue().toString();

		QueryWrapper wrapper = this.changeToQueryWrapper(param);
		// A null page gives the mapper no paging, so every matching row is summed; rows with null
		// amounts are skipped.
		List<PayContractVO> list = baseMapper.queryPageList(null, wrapper, flag);

		BigDecimal sumApplyMny = list.stream().filter(entity -> entity.getApplyMny() != null)
				.map(PayContractVO::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
		BigDecimal sumPayMny = list.stream().filter(entity -> entity.getPayMny() != null)
				.map(PayContractVO::getPayMny).reduce(BigDecimal.ZERO, BigDecimal::add);

		TotalColumnVO vo = new TotalColumnVO();
		vo.setSumApplyMny(sumApplyMny);
		vo.setSumPayMny(sumPayMny);
		return vo;
	}

	@Override
	public TotalColumnVO getApproveTotalColumnInfo(QueryParam param, boolean isEs){
		// Totals without role, creator or urgent filters; only tenant, org tree, keyword fields
		// and the invoice-relation flag apply.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("orgName");
		fuzzyFields.add("receiveUnitName");
		fuzzyFields.add("applyUserName");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("org_id", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		//往来关系是否建立
		Parameter parameterFlag = param.getParams().get("relationInvoiceFlag");
		param.getParams().remove("relationInvoiceFlag");
		String flag = parameterFlag == null ? null:parameterFlag.getValue().toString();

		QueryWrapper wrapper = this.changeToQueryWrapper(param);
		List<PayContractVO> list = baseMapper.queryPageList(null, wrapper, flag);

		BigDecimal sumApplyMny = list.stream().filter(entity -> entity.getApplyMny() != null)
				.map(PayContractVO::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
		BigDecimal sumPayMny = list.stream().filter(entity -> entity.getPayMny() != null)
				.map(PayContractVO::getPayMny).reduce(BigDecimal.ZERO, BigDecimal::add);

		TotalColumnVO vo = new TotalColumnVO();
		vo.setSumApplyMny(sumApplyMny);
		vo.setSumPayMny(sumPayMny);
		return vo;
	}

	@Override
	public TotalColumnVO getPendingTotalColumnInfo(QueryParam param, boolean isEs,String type){
		// Totals over approved, undeleted applications; when type is "pending" the pending
		// condition is added, otherwise every approved row is summed.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractName");
		fuzzyFields.add("orgName");
		fuzzyFields.add("receiveUnitName");
		fuzzyFields.add("applyUserName");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		//审批完成
		param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
		//单据dr = 0
		param.getParams().put("dr", new Parameter("eq", 0));
		//默认按审批通过时间倒序
		param.getOrderMap().put("approveTime", "desc");


		transformReimburse(param);

		QueryWrapper<PayApplyPubVO> wrapper = this.changeToQueryWrapper(param);

		if("pending".equals(type)){
			// The raw condition goes inside and(...) so its OR stays grouped and cannot widen the
			// tenant, org and approval filters. It is the pending list's condition: rows with
			// pay_status 1 or paid less than applied, and not closed.
			wrapper.and(x -> x.last("(pay_status = 1 or IFNULL(pay_mny,0) < apply_mny) AND IFNULL(close_flag,0) = 0"));
		}

		List<PayApplyPubVO> list = baseMapper.queryPendingList(null, wrapper);

		BigDecimal sumApplyMny = list.stream().filter(entity -> entity.getApplyMny() != null)
				.map(PayApplyPubVO::getApplyMny).reduce(BigDecimal.ZERO, BigDecimal::add);
		BigDecimal sumPayMny = list.stream().filter(entity -> entity.getPayMny() != null)
				.map(PayApplyPubVO::getPayMny).reduce(BigDecimal.ZERO, BigDecimal::add);

		TotalColumnVO vo = new TotalColumnVO();
		vo.setSumApplyMny(sumApplyMny);
		vo.setSumPayMny(sumPayMny);
		return vo;
	}


	@Override
	public ParamsCheckVO checkParams(Integer purchaseType, BigDecimal sumPayMny, BigDecimal payMny,
									 BigDecimal contractMny, BigDecimal proSurplusApplyMny, Long orgId) {
		// Rules are read for the given org, or the current org when none is passed.
		Long curOrgId = Optional.ofNullable(orgId).orElse(InvocationInfoProxy.getOrgId());

		// A rule's controlType indexes this array: 0 none, 1 warn, 2 alert.
		String[] paramsArray = {"none", "warn", "alert"};

		// Only alert and warn buckets exist, so a rule of type none adds nothing.
		Map<String, List<ParamsCheckDsVO>> paramsCheckVOMap = new HashMap<>();
		paramsCheckVOMap.put("alert",new ArrayList<>());
		paramsCheckVOMap.put("warn",new ArrayList<>());

		CommonResponse<List<BillParamVO>> response = paramConfigApi.getBillParamByCodeAndOrgId("P-v1U24318", curOrgId);
		if(!response.isSuccess()){
			logger.info(response.getMsg());
			throw new BusinessException("获取控制参数失败");
		}else{
			List<BillParamVO> billParamVOS = response.getData();
			if(CollectionUtils.isNotEmpty(billParamVOS)){
				// Overpayment rule: paid so far plus this payment is compared with the contract
				// amount times the rule percentage; 80,000 paid plus 30,000 against 100,000 at 100
				// percent exceeds by 10,000 and records an item. sumPayMny, payMny and contractMny
				// must not be null.
				for (BillParamVO billParamVO : billParamVOS){
					BigDecimal roleValue = billParamVO.getRoleValue();
					BigDecimal sumPayWithThisMny = sumPayMny.add(payMny);
					// Dividing by 100 without a scale is exact for any finite decimal, so this
					// divide cannot throw for lack of a terminating result.
					BigDecimal comMny = contractMny.multiply(roleValue.divide(BigDecimal.valueOf(100)));
					if(sumPayWithThisMny.compareTo(comMny) > 0){
						ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
						paramsCheckDsVO.setWarnItem("合同超付");
						paramsCheckDsVO.setWarnName("付款金额大于合同金额");
						paramsCheckDsVO.setOrgName(billParamVO.getOrgName());


						StringBuffer stringBuffer = new StringBuffer();
						stringBuffer.append("本次申请金额：").append(payMny.toString()).append("元，合同金额*").append(roleValue)
								.append("%:").append(comMny).append("元。超出金额：")
								.append(sumPayWithThisMny.subtract(comMny)).append("元");
						paramsCheckDsVO.setContent(stringBuffer.toString());

						// 更新预警表
						updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
					}
				}
			}
		}

		CommonResponse<List<BillParamVO>> response1 = paramConfigApi.getBillParamByCodeAndOrgId("P-M478G960", curOrgId);
		if(!response1.isSuccess()){
			logger.info(response1.getMsg());
			throw new BusinessException("获取控制参数失败");
		}else{
			List<BillParamVO> billParamVOS = response1.getData();
			if(CollectionUtils.isNotEmpty(billParamVOS)){
				// Available-funds rule: this payment alone is compared with the project's
				// remaining apply amount times the rule percentage; 50,000 against 40,000 at 100
				// percent records an excess of 10,000.00.
				for (BillParamVO billParamVO : billParamVOS){
					BigDecimal roleValue = billParamVO.getRoleValue();
					BigDecimal surplusApplyMny = ComputeUtil.safeMultiply(roleValue.divide(BigDecimal.valueOf(100)), proSurplusApplyMny);
					if(ComputeUtil.isGreaterThan(payMny, surplusApplyMny)){
						ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
						paramsCheckDsVO.setWarnItem("付款申请额超项目可用资金");
						paramsCheckDsVO.setWarnName("本期申请金额大于剩余可申请金额");
						paramsCheckDsVO.setOrgName(billParamVO.getOrgName());

						StringBuffer stringBuffer = new StringBuffer();
						stringBuffer.append("本次申请金额：").append(payMny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元，剩余可申请金额*")
								.append(roleValue.setScale( 2, BigDecimal.ROUND_HALF_UP)).append("%:").append(surplusApplyMny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元。超出金额：")
								.append(payMny.subtract(surplusApplyMny).setScale( 2, BigDecimal.ROUND_HALF_UP)).append("元");
						paramsCheckDsVO.setContent(stringBuffer.toString());

						// 更新预警表
						updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
					}
				}
			}
		}

		// An alert outranks a warning: the result carries the alert list when any alert fired,
		// else the warnings, else type none with no data.
		ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
		if(CollectionUtils.isNotEmpty(paramsCheckVOMap.get("alert"))){
			paramsCheckVO.setWarnType("alert");
			paramsCheckVO.setDataSource(paramsCheckVOMap.get("alert"));
		}else if(CollectionUtils.isNotEmpty(paramsCheckVOMap.get("warn"))){
			paramsCheckVO.setWarnType("warn");
			paramsCheckVO.setDataSource(paramsCheckVOMap.get("warn"));
		}else {
			paramsCheckVO.setWarnType("none");
			paramsCheckVO.setDataSource(null);
		}
		return paramsCheckVO;
	}


	/**
	 * Adds the item to the alert or warn list picked by using the rule's controlType as an index
	 * into paramsArray; type none adds nothing, and a value outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void updateParamsCheckVOMap(
			String[] paramsArray,
			Map<String,List<ParamsCheckDsVO>> paramsCheckVOMap,
			BillParamVO billParamVO,
			ParamsCheckDsVO paramsCheckDsVO) {
		if("alert".equals(paramsArray[billParamVO.getControlType().intValue()])){
			List<ParamsCheckDsVO> alert = paramsCheckVOMap.get("alert");
			alert.add(paramsCheckDsVO);
		}
		if("warn".equals(paramsArray[billParamVO.getControlType().intValue()])){
			List<ParamsCheckDsVO> warn = paramsCheckVOMap.get("warn");
			warn.add(paramsCheckDsVO);
		}
	}


	/**
	 * Builds cost per finish month by adding subcontract, material and equipment amounts from the
	 * report APIs and the local cost mapper, nulls as zero, so 10 from subcontracts and 5 from
	 * materials in one month give 15; any failed remote call throws.
	 */
	private Map<String,BigDecimal> getCostMonth(Long projectId, Integer lastDay) {
		List<SubProjectReportVo> subList = new ArrayList<>();
		CommonResponse<List<SubProjectReportVo>> res3 = subReportApi.getMonthSubMny(projectId, lastDay);
		if (res3.isSuccess()) {
			subList = res3.getData();
		} else {
			logger.error("分包结算查询失败");
			throw new BusinessException("分包结算查询失败");
		}
		List<MaterialReportVo> materialList = new ArrayList<>();
		CommonResponse<List<MaterialReportVo>> res4 = materialContractApi.getMonthMaterialMny(projectId, lastDay);
		if (res4.isSuccess()) {
			materialList = res4.getData();
		} else {
			logger.error("物资结算查询失败");
			throw new BusinessException("物资结算查询失败");
		}
		List<EquipmentReportVo> equipmentList = new ArrayList<>();
		CommonResponse<List<EquipmentReportVo>> res5 = equipmentApi.getMonthEquipmentMny(projectId, lastDay);
		if (res5.isSuccess()) {
			equipmentList = res5.getData();
		} else {
			logger.error("设备采购租赁查询失败");
			throw new BusinessException("实际成本查询失败");
		}
		List<ProjectAppVo> costList = baseMapper.getMonthCostMny(projectId, lastDay);
		Map<String,BigDecimal> cbMap = new HashMap<>();
		for (SubProjectReportVo rv : subList){
			BigDecimal a = rv.getMny() == null ? BigDecimal.ZERO : rv.getMny();

			if(cbMap.containsKey(rv.getFinishMonth())){
				BigDecimal mny = cbMap.get(rv.getFinishMonth());
				cbMap.put(rv.getFinishMonth(), mny.add(a));
			}else {
				cbMap.put(rv.getFinishMonth(), a);
			}

		}
		for (MaterialReportVo rv : materialList){
			BigDecimal a =rv.getMny() == null ? BigDecimal.ZERO : rv.getMny();
			if(cbMap.containsKey(rv.getFinishMonth())){
				BigDecimal mny = cbMap.get(rv.getFinishMonth());
				cbMap.put(rv.getFinishMonth(), mny.add(a));
			}else {
				cbMap.put(rv.getFinishMonth(), a);
			}
		}
		for (EquipmentReportVo rv : equipmentList){
			BigDecimal a = rv.getMny() == null ? BigDecimal.ZERO : rv.getMny();
			if(cbMap.containsKey(rv.getFinishMonth())){
				BigDecimal mny = cbMap.get(rv.getFinishMonth());
				cbMap.put(rv.getFinishMonth(), mny.add(a));
			}else {
				cbMap.put(rv.getFinishMonth(), a);
			}
		}
		for(ProjectAppVo rv : costList){
			BigDecimal a = rv.getMny() == null ? BigDecimal.ZERO : rv.getMny();
			if(cbMap.containsKey(rv.getFinishMonth())){
				BigDecimal mny = cbMap.get(rv.getFinishMonth());
				cbMap.put(rv.getFinishMonth(), mny.add(a));
			}else {
				cbMap.put(rv.getFinishMonth(), a);
			}
		}
		return cbMap;
	}


	/**
	 * 保留两位小数（银行家舍入），空值返回0.00
	 */
	public static BigDecimal roundTwoPre(BigDecimal src) {
		// Half-even rounding sends 2.345 to 2.34 and 2.355 to 2.36.
		return (src == null) ? new BigDecimal("0.00") : src.setScale(2, BigDecimal.ROUND_HALF_EVEN);
	}


    /**
     * Integer overload used for counts: null becomes 0 and any other value passes through
     * unchanged.
     */
    public static Integer roundTwoPre(Integer src) {
        if (src == null) {
            return 0;
        }
        return src;
    }


    private void validateBeforeSave(PayContractEntity entity) {
        // Finds the other applications of the same contract, org and tenant, newest apply time
        // first, leaving this bill out when it already has a positive id.
        LambdaQueryWrapper<PayContractEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayContractEntity::getContractId, entity.getContractId());
        lambda.eq(PayContractEntity::getOrgId, entity.getOrgId());
        lambda.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        lambda.ne(entity.getId() != null && entity.getId() > 0, BaseEntity::getId, entity.getId());
        lambda.orderByDesc(PayContractEntity::getApplyTime);
        List<PayContractEntity> entityList = super.list(lambda);
        if (CollectionUtils.isNotEmpty(entityList)) {
            for (PayContractEntity p : entityList) {
                // For contract type 1 applications, any existing bill outside committed, approved,
                // 2 and 5 blocks a new one.
                List<Integer> effectState = Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode(), 2, 5);
                if (!effectState.contains(p.getBillState()) && p.getContractType().longValue() == 1) {
                    throw new BusinessException("该合同在同一组织下存在未生效单据,不允许新增!");
                }
            }
            // The new apply time must be later than the latest existing one, and an equal time is
            // rejected too; a null on either side skips this check.
            PayContractEntity late = entityList.get(0);
            Date applyTime = late.getApplyTime();
            Date _applyTime = entity.getApplyTime();  // 当前创建的对象申请时间
            if (_applyTime != null && applyTime != null) {
                if (_applyTime.getTime() <= applyTime.getTime()) {
                    String applyTimeStr = MonthUtil.dateFormatStrTMDHMS(applyTime);
                    String _applyTimeStr = MonthUtil.dateFormatStrTMDHMS(_applyTime);
                    throw new BusinessException("当前申请时间必须大于最新的申请时间，最新时间：" + applyTimeStr + "，当前申请时间：" + _applyTimeStr + " !");
                }
            }
        }

    }


    /**
     * True only when an existing bill's stored pay status differs from the incoming one and the
     * incoming status is 2; a new bill always gives false.
     */
    private boolean getWriteFlag(PayContractVO vo) {
        boolean writeFlag = false;
        if (vo.getId() != null) {
            PayContractEntity data = super.selectById(vo.getId());
            Integer payStatus = data.getPayStatus();
            if (payStatus != vo.getPayStatus()) {
                if (vo.getPayStatus() == 2) {
                    writeFlag = true;
                }
            }
        }
        return writeFlag;
    }



    /**
     * Recomputes already-applied amounts for the listed salaries and pushes them to the team
     * module; salaries with no remaining applications are sent as zero so their earlier amount is
     * cleared. An empty list does nothing, and the result is true.
     */
    public Boolean writeBackAlreadyApplyMny(List<PayContractSalaryVO> list) {

        if (CollectionUtils.isNotEmpty(list)) {
            // Collectors.toMap on the service result needs one row per salary id.
            List<Long> salaryIds = list.stream().distinct().map(PayContractSalaryVO::getSalaryId).collect(Collectors.toList());
            List<PayContractSalaryVO> salarylist = payContractSalaryService.querySalaryAlreadyApplyMny(salaryIds);
            Map<Long, BigDecimal> map = salarylist.stream().collect(Collectors.toMap(PayContractSalaryVO::getSalaryId, salaryVO -> salaryVO.getApplyMny()));
            for (Long salaryId : salaryIds) {
                if (!map.containsKey(salaryId)) {
                    map.put(salaryId, BigDecimal.ZERO);
                }
            }
            projectTeamApi.updateAlreadyApplyMny(map);
        }
        return true;
    }


    private List<PayContractSalaryVO> updateSalary(PayContractVO vo, Long id) {
        List<PayContractSalaryVO> voList = vo.getContractSalaryList();
        // The wrapper starts as every salary row of this application; after the incoming rows are
        // saved it is narrowed to rows whose ids are not in the list, and those are deleted. With
        // no incoming rows, all of them are deleted.
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("payapply_id", id);
        List<PayContractSalaryVO> updSalarys = new ArrayList<PayContractSalaryVO>();
        if (voList != null && !voList.isEmpty()) {
            for (PayContractSalaryVO salaryVO : voList) {
                salaryVO.setPayapplyId(id);
            }
            List<PayContractSalaryEntity> entityList = BeanMapper.mapList(voList, PayContractSalaryEntity.class);
            payContractSalaryService.saveOrUpdateBatch(entityList, entityList.size(), false);
            voList = BeanMapper.mapList(entityList, PayContractSalaryVO.class);
            List<Long> ids = voList.stream().map(BaseVO::getId).collect(Collectors.toList());
            wrapper.notIn(!ids.isEmpty(), "id", ids);
            // Saved and deleted salaries are both collected, so the write-back covers salaries
            // whose amount changed and salaries that were dropped.
            updSalarys.addAll(voList);
        }
        List<PayContractSalaryEntity> delSalList = payContractSalaryService.list(wrapper);
        if (CollectionUtils.isNotEmpty(delSalList)) {
            List<PayContractSalaryVO> delSalVOList = BeanMapper.mapList(delSalList, PayContractSalaryVO.class);
            updSalarys.addAll(delSalVOList);
        }
        payContractSalaryService.remove(wrapper);
        writeBackAlreadyApplyMny(updSalarys);

        return voList;
    }



    /**
     * Same save-then-prune steps as updateSalary, without any write-back.
     */
    private List<PayContractSummaryVO> updateSummary(PayContractVO vo, Long id) {
        List<PayContractSummaryVO> voList = vo.getContractSummaryList();

        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("payapply_id", id);
        if (voList != null && !voList.isEmpty()) {
            for (PayContractSummaryVO summaryVO : voList) {
                summaryVO.setPayapplyId(id);
            }
            List<PayContractSummaryEntity> entityList = BeanMapper.mapList(voList, PayContractSummaryEntity.class);
            payContractSummaryService.saveOrUpdateBatch(entityList, entityList.size(), false);
            voList = BeanMapper.mapList(entityList, PayContractSummaryVO.class);
            List<Long> ids = voList.stream().map(BaseVO::getId).collect(Collectors.toList());
            wrapper.notIn(!ids.isEmpty(), "id", ids);
        }
        payContractSummaryService.remove(wrapper, false);

        return voList;
    }


    /**
     * Incoming invoice rows are saved under this application, then its other invoice rows are
     * deleted; with an empty list every invoice row of the application is deleted.
     */
    private List<PayInvoiceVO> updateInvoiceVOS(PayContractVO vo, Long id) {
        List<PayInvoiceVO> voList = vo.getInvoiceVOList();
        // update
        if (voList != null && !voList.isEmpty()) {
            for (PayInvoiceVO invoiceVO : voList) {
                invoiceVO.setPayapplyId(id);
            }
            List<PayInvoiceEntity> entityList = BeanMapper.mapList(voList, PayInvoiceEntity.class);
            // saveOrUpdateBatch fills generated ids into the entities, which is why the VOs are
            // mapped again from them before their ids are used to keep rows.
            invoiceService.saveOrUpdateBatch(entityList, entityList.size(), false);
            voList = BeanMapper.mapList(entityList, PayInvoiceVO.class);
        }
        QueryWrapper wrapper = new QueryWrapper();

        wrapper.eq("payapply_id", id);
        if (CollectionUtils.isNotEmpty(voList)) {
            List<Long> ids = voList.stream().map(BaseVO::getId).collect(Collectors.toList());
            // remove
            wrapper.notIn(!ids.isEmpty(), "id", ids);
        }
        invoiceService.remove(wrapper, false);
        return voList;
    }


    private List<PayContractDeductionVO> updateDeductionVOS(PayContractVO vo, Long id) {
        List<PayContractDeductionVO> vos = vo.getDeductionVOList();
        // update
        if (CollectionUtils.isNotEmpty(vos)) {
            for (PayContractDeductionVO deductionVO : vos) {
                deductionVO.setPayapplyId(id);
            }
            List<PayContractDeductionEntity> entityList = BeanMapper.mapList(vos, PayContractDeductionEntity.class);
            // Linked deductions are marked in use only when the batch save reports success.
            boolean updateBatch = contractDeductionService.saveOrUpdateBatch(entityList);
            vos = BeanMapper.mapList(entityList, PayContractDeductionVO.class);
            if (updateBatch) {
                List<Long> dedIds = vos.stream().map(PayContractDeductionVO::getDeductionId).collect(Collectors.toList());
                updateDeductionUseFlag(dedIds, 1);
            }
            List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
            // remove
            QueryWrapper<PayContractDeductionEntity> wrapper = new QueryWrapper();
            // Links dropped from the list release their deductions to isUse 0 before the link rows
            // are removed.
            wrapper.eq("payapply_id", id);
            wrapper.notIn(!ids.isEmpty(), "id", ids);
            List<PayContractDeductionEntity> oldList = contractDeductionService.list(wrapper);
            if (CollectionUtils.isNotEmpty(oldList)) {
                List<Long> oldDedIds = oldList.stream().map(PayContractDeductionEntity::getDeductionId).collect(Collectors.toList());
                updateDeductionUseFlag(oldDedIds, 0);
                contractDeductionService.remove(wrapper, false);
            }
        } else {
            // With no incoming deductions, every existing link of the application is released and
            // removed.
            QueryWrapper<PayContractDeductionEntity> wrapper = new QueryWrapper();
            wrapper.eq("payapply_id", id);
            List<PayContractDeductionEntity> oldList = contractDeductionService.list(wrapper);
            if (CollectionUtils.isNotEmpty(oldList)) {
                List<Long> oldDedIds = oldList.stream().map(PayContractDeductionEntity::getDeductionId).collect(Collectors.toList());
                updateDeductionUseFlag(oldDedIds, 0);
                contractDeductionService.remove(wrapper, false);
            }
        }
        return vos;
    }


    private List<PayContractSettleVO> updateSettleVOS(PayContractVO vo, Long id) {
        List<PayContractSettleVO> vos = vo.getSettleVOList();
        // update
        if (vos != null && !vos.isEmpty()) {
            // Each settlement is checked against the settlement bill type for this contract type
            // before any settlement row is written; one stale settlement throws.
            String billTypeCode = BillTypeCodeEnum.getSettleBillTypeCode(vo.getContractType());
            for (PayContractSettleVO settleVO : vos) {
                if (!ValidateUtil.validateUpstreamVersion(String.valueOf(settleVO.getSettleId()), billTypeCode, settleVO.getSettleVersion())) {
                    throw new BusinessException("结算单已被更新，请刷新后重做！");
                }
                settleVO.setPayapplyId(id);
            }
            List<PayContractSettleEntity> entityList = BeanMapper.mapList(vos, PayContractSettleEntity.class);
            settleService.saveOrUpdateBatch(entityList, entityList.size(), false);
            vos = BeanMapper.mapList(entityList, PayContractSettleVO.class);
        }

        QueryWrapper wrapper = new QueryWrapper();

        wrapper.eq("payapply_id", id);
        if (CollectionUtils.isNotEmpty(vos)) {
            List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
            //  remove
            wrapper.notIn(!ids.isEmpty(), "id", ids);
        }
        settleService.remove(wrapper, false);
        return vos;
    }


    /**
     * 回写累计付款金额
     *
     * @param flag   保存标识， true：保存，false：删除
     */
    @Override
    public boolean writeBackSumPayMny(Long billId, PayContractEntity entity, boolean flag) {
        // flag true sends the paid amount as a positive change and false as a negative one, so
        // 2,000 paid becomes −2,000 when removed.
        BigDecimal payMny = flag ? entity.getPayMny() : MathUtil.safeSub(new BigDecimal(0), entity.getPayMny());
        // The prepayment change equals the paid change when fee type is 1, otherwise zero.
        BigDecimal prepayMny = entity.getFeeType() == 1 ? payMny : BigDecimal.ZERO;
        List<PayContractSettleEntity> settleEntityList = settleService.list(new QueryWrapper<PayContractSettleEntity>().eq("payapply_id", billId));
        Map<Long, BigDecimal> settlePayMnyMap = new HashMap<>();
        for (PayContractSettleEntity settleEntity : settleEntityList) {
            // Per-settlement changes use each settlement row's sumPayMny with the same sign rule,
            // with null sent as zero.
            BigDecimal settlePayMny = flag ? settleEntity.getSumPayMny() : MathUtil.safeSub(new BigDecimal(0), settleEntity.getSumPayMny());
            settlePayMnyMap.put(settleEntity.getSettleId(), ComputeUtil.nullToZero(settlePayMny));
        }
        // The contract type picks the module: 1 subcontract, 2 equipment purchase, 3 equipment
        // rent, 4 material (settlements only), 5 material rent, 6 other; any other type writes
        // nothing and the method still returns true.
        if (entity.getContractType() == 1L) {  // 分包合同
            subApi.updateSubContractSumPayMny(entity.getContractId(), payMny, prepayMny);
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                subApi.updateSubSettleSumPayMny(settleEntity.getSettleId(), settlePayMnyMap.get(settleEntity.getSettleId()));
            }
        }
        if (entity.getContractType() == 2L) {  // 设备采购合同
            equipmentApi.updatePurchaseContractSumPayMny(entity.getContractId(), payMny, prepayMny);
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                equipmentApi.updatePurchaseSettleSumPayMny(settleEntity.getSettleId(), settlePayMnyMap.get(settleEntity.getSettleId()));
            }
        }
        if (entity.getContractType() == 3L) {  // 设备租赁合同
            equipmentApi.updateRentContractSumPayMny(entity.getContractId(), payMny, prepayMny);
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                equipmentApi.updateRentSettleSumPayMny(settleEntity.getSettleId(), settlePayMnyMap.get(settleEntity.getSettleId()));
            }
        }
        if (entity.getContractType() == 4L) {// 材料采购合同
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                materialApi.updateSettlementBillAlreadyPaidAmount(settleEntity.getSettleId(), settlePayMnyMap.get(settleEntity.getSettleId()));
            }
        }
        if (entity.getContractType() == 5L) {  // 材料租赁合同
            rmatContractApi.updateRentContractSumPayMny(entity.getContractId(), payMny, prepayMny);
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                rmatContractApi.updateRentSettleSumPayMny(settleEntity.getSettleId(), settlePayMnyMap.get(settleEntity.getSettleId()));
            }
        }
        if (entity.getContractType() == 6L) {  // 其他合同
            otherContractApi.updateOtherContractSumPayMny(entity.getContractId(), payMny, prepayMny);
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                otherContractApi.updateOtherSettleSumPayMny(settleEntity.getSettleId(), settlePayMnyMap.get(settleEntity.getSettleId()));
            }
        }
        return true;
    }


    private void autoSetBillCode(PayContractEntity entity) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        // Only blank codes are filled: type 1 gets a code from the PAY_CONTRACT rule and fails on
        // a remote error, type 4 gets a locally generated code, and other types keep their code as
        // it is.
        if (org.apache.commons.lang.StringUtils.isEmpty(entity.getBillCode()) && entity.getContractType() == 1L) {// 分包合同
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode("PAY_CONTRACT", tenantId);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试"); // 抛出异常，流程停止
            } else {
                entity.setBillCode(billCode.getData());
            }
        } else if (org.apache.commons.lang.StringUtils.isEmpty(entity.getBillCode()) && entity.getContractType() == 4L) { // 有材料采购合同情况
            String billCode = this.generateCode();
            entity.setBillCode(billCode);
        }
        // Whatever the code ends up being, another bill of the tenant with the same code, this
        // bill excluded, blocks the save.
        LambdaQueryWrapper<PayContractEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayContractEntity::getBillCode, entity.getBillCode());
        lambda.eq(BaseEntity::getTenantId, tenantId);
        lambda.ne(entity.getId() != null && entity.getId() > 0, BaseEntity::getId, entity.getId());
        List<PayContractEntity> entityList = super.list(lambda);
        if ((entityList != null) && (entityList.size() > 0)) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }
    }


    private static Date getTime(String limit) {
        // Returns the current month's first day at 00:00:00 or last day at 23:59:59; any other
        // limit returns the current moment, and adding zero months leaves the date unchanged.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 0);
        if ("min".equals(limit)) {
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getActualMinimum(Calendar.DAY_OF_MONTH), 0, 0, 0);
        } else if ("max".equals(limit)) {
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
        }
        return cal.getTime();
    }


    private void transformReimburse(QueryParam param) {
        // A feeType filter such as "报销-A,3" is rewritten part by part: parts containing 报销- lose
        // their first three characters and are replaced by the id of the first cost-type entry
        // with that name, while other parts stay.
        Parameter feeType = param.getParams().get("feeType");
        if (!Objects.equals(feeType, null)) {
            String value = feeType.getValue().toString();
            // 含有报销类费用名称时，转化为费用类型id
            if (StringUtils.contains(value, "报销-")) {
                CommonResponse<List<DefdocDetailVO>> listCommonResponse = defdocApi.getDefDocByDefId(FinancePubConsts.COST_TYPE);
                List<DefdocDetailVO> data = listCommonResponse.getData();
                String[] split = value.split(",");
                for (int i = 0; i < split.length; i++) {
                    String feeTypeName = split[i];
                    if (StringUtils.contains(feeTypeName, "报销-")) {
                        List<DefdocDetailVO> list = data.stream().filter(vo -> vo.getName().equals(feeTypeName.substring(3))).collect(Collectors.toList());
                        split[i] = list.get(0).getId().toString();
                    }
                }
                value = org.apache.commons.lang.StringUtils.join(split, ",");
                feeType.setValue(value);
            }
        }
    }


    @Override
    public void closePayment(Long id) {
        // Closing requires an existing application; a null id fails the assertion and a missing
        // row throws.
        Assert.notNull(id, "付款申请id不能为空");
        PayContractEntity entity = super.selectById(id);
        if (entity == null) {
            throw new BusinessException("付款申请不存在");
        }
        // Closing shrinks the application to what was already paid, keeping the old value in
        // applyMnyBeforeClose; applying 10,000 with 6,000 paid closes at 6,000.
        entity.setApplyMnyBeforeClose(entity.getApplyMny());
        entity.setApplyMny(entity.getPayMny());
        entity.setApplyMnyCn(NumberToCN.number2CN(entity.getApplyMny()));

        // 更新结算单子表的申请金额
        LambdaQueryWrapper<PayContractSettleEntity> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(PayContractSettleEntity::getPayapplyId, id);
        List<PayContractSettleEntity> list = settleService.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            // Each settlement row also keeps its old body apply amount and is reduced to its own
            // paid sum.
            list.forEach(settle -> {
                settle.setBodyApplyMnyBeforeClose(settle.getBodyApplyMny());
                settle.setBodyApplyMny(settle.getSumPayMny());
            });
            settleService.updateBatchById(list);
        }
        entity.setCloseFlag(Boolean.TRUE);
        entity.setCloseState("已关闭");
        entity.setCloseTime(new Date());
        entity.setCloseUser(sessionManager.getUserContext().getUserName());
        super.updateById(entity);

        // The settlement modules then receive each row's new amount minus its amount before
        // closing as the change to their applied totals, so 6,000 − 10,000 sends −4,000.
        writeBackSumApplyMny(id, entity, Boolean.FALSE);
    }


    @Override
    public ProjectFinancePayVO getProjectApplyPayInfo(Long projectId) {
        return baseMapper.getProjectApplyPayInfo(projectId);
    }


    /**
     * 获取结算单累计申请金额
     */
    @Override
    public Map<Long, BigDecimal> getApplyMnyHasFree(List<Long> settleIds, Long id) {
        // Builds a map from settlement id to summed applied amount; toMap needs one row per
        // settlement id, and an empty result gives an empty map.
        List<PayContractSettleVO> settleVOList = baseMapper.getApplyMnyHasFree(settleIds, id);
        Map<Long, BigDecimal> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(settleVOList)) {
            map = settleVOList.stream().collect(Collectors.toMap(PayContractSettleVO::getSettleId, PayContractSettleVO::getSumApplyMny));
        }
        return map;

    }


    @Override
    public ParamsCheckVO checkParamsToLabor(PayContractVO vo) {
        // Rules are read for the VO's org, or the current org when it has none.
        Long curOrgId = Optional.ofNullable(vo.getOrgId()).orElse(InvocationInfoProxy.getOrgId());
        String[] paramsArray = {"none", "warn", "alert"};
        Map<String, List<ParamsCheckDsVO>> paramsCheckVOMap = new HashMap<>(); // 控制参数VOMap
        paramsCheckVOMap.put("alert", new ArrayList<>());
        paramsCheckVOMap.put("warn", new ArrayList<>());
        // Labor salary rule: cumulative salary applications for the project are compared with the
        // budget's labor amount times each rule's percentage.
        CommonResponse<List<BillParamVO>> response = paramConfigApi.getBillParamByCodeAndOrgId("P-Tr7VP379", curOrgId);
        if (!response.isSuccess()) {
            logger.info(response.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        List<BillParamVO> billParamVOS = response.getData();
        // 调用预算接口拿取工资总额
        BudgetProjectProParamControlVO proParamControlVO = new BudgetProjectProParamControlVO();
        // Budget figures for the project are fetched with cost type 2; the labor tax amount is
        // read from the result.
        proParamControlVO.setProjectId(vo.getProjectId());
        proParamControlVO.setCostType(2);
        CommonResponse<BudgetProjectProQuantityAndMnyVO> responseBudge = budgetProjectProApi.fetchQuantityAndMny(proParamControlVO);
        // No rules or no budget data means no check and a none result.
        if (CollectionUtils.isNotEmpty(billParamVOS) && responseBudge.getData() != null) {
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("projectId", new Parameter("eq", vo.getProjectId()));
            queryParam.getParams().put("salaryFlag", new Parameter("eq", 1));
            queryParam.getParams().put("dr", new Parameter("eq", 0));
            // When editing, this bill is left out so its amount is not counted twice; it is added
            // back from the VO below.
            if (null != vo.getId()) {
                queryParam.getParams().put("id", new Parameter("ne", vo.getId()));
            }
            // Salary applications (salaryFlag 1) from both the contract and sporadic tables are
            // summed, whatever their bill state, skipping null amounts.
            List<PayContractEntity> payContractEntities = super.queryList(queryParam);
            List<PaySporadicEntity> paySporadicEntities = sporadicService.queryList(queryParam);
            BigDecimal sumApplyMny = BigDecimal.ZERO;
            if (CollectionUtils.isNotEmpty(payContractEntities)) {
                sumApplyMny = payContractEntities.stream().filter(v -> null != v.getApplyMny()).map(PayContractEntity::getApplyMny).reduce(sumApplyMny, BigDecimal::add);
            }
            if (CollectionUtils.isNotEmpty(paySporadicEntities)) {
                sumApplyMny = paySporadicEntities.stream().filter(v -> null != v.getApplyMny()).map(PaySporadicEntity::getApplyMny).reduce(sumApplyMny, BigDecimal::add);
            }
            for (BillParamVO billParamVO : billParamVOS) {
                BigDecimal roleValue = billParamVO.getRoleValue();
                // Earlier 70,000 plus this 20,000 against labor of 100,000 at 80 percent, which is
                // 80,000, exceeds by 10,000.
                BigDecimal sumApplyMnyhavThis = ComputeUtil.safeAdd(sumApplyMny, vo.getApplyMny());
                // 项目预算中人工费-税金
                BigDecimal laborTaxMny = responseBudge.getData().getLaborTaxMny();
                BigDecimal _laborTaxMny = laborTaxMny.multiply(roleValue.divide(BigDecimal.valueOf(100)));

                if (sumApplyMnyhavThis.compareTo(_laborTaxMny) > 0) {
                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                    paramsCheckDsVO.setWarnItem("劳务工资申请总金额超额");
                    paramsCheckDsVO.setWarnName("预算人工费总金额控劳务工资申请总金额");
                    paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("本次申请金额：")
                            .append(ComputeUtil.nullToZero(vo.getApplyMny()).setScale(2, BigDecimal.ROUND_HALF_UP))
                            .append("元，")
                            .append("累计申请金额：")
                            .append(sumApplyMnyhavThis.setScale(2, BigDecimal.ROUND_HALF_UP))
                            .append("元，")
                            .append("项目预算人工费总金额*")
                            .append(roleValue.setScale(2, BigDecimal.ROUND_HALF_UP))
                            .append("%：")
                            .append(_laborTaxMny.setScale(2, BigDecimal.ROUND_HALF_UP))
                            .append("元。")
                            .append("超出金额：")
                            .append(ComputeUtil.safeSub(sumApplyMnyhavThis, _laborTaxMny).setScale(2, BigDecimal.ROUND_HALF_UP))
                            .append("元");
                    paramsCheckDsVO.setContent(stringBuffer.toString());
                    updateParamsCheckVOMap(paramsArray, paramsCheckVOMap, billParamVO, paramsCheckDsVO);
                }
            }
        }
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("alert"))) {
            paramsCheckVO.setWarnType("alert");
            paramsCheckVO.setDataSource(paramsCheckVOMap.get("alert"));
        } else if (CollectionUtils.isNotEmpty(paramsCheckVOMap.get("warn"))) {
            paramsCheckVO.setWarnType("warn");
            paramsCheckVO.setDataSource(paramsCheckVOMap.get("warn"));
        } else {
            paramsCheckVO.setWarnType("none");
            paramsCheckVO.setDataSource(null);
        }
        return paramsCheckVO;
    }


    public boolean writeBackSumApplyMny(Long billId, PayContractEntity entity, boolean flag) {
        //修改结算单申请金额
        List<PayContractSettleEntity> settleEntityList = settleService.list(new QueryWrapper<PayContractSettleEntity>().eq("payapply_id", billId));
        // flag true sends each row's body apply amount; false sends body apply minus body apply
        // before closing, which is how closePayment reports the reduction.
        Map<Long, BigDecimal> settleApplyMnyMap = new HashMap<>();
        for (PayContractSettleEntity settleEntity : settleEntityList) {
            BigDecimal applyMny = flag ? settleEntity.getBodyApplyMny() : MathUtil.safeSub(settleEntity.getBodyApplyMny(), settleEntity.getBodyApplyMnyBeforeClose());
            settleApplyMnyMap.put(settleEntity.getSettleId(), applyMny);
        }
        //修改分包结算单累计申请金额
        if (entity.getContractType() == 1) {
            // Contract types 1 to 6 go to the same modules as writeBackSumPayMny, here updating
            // only the settlements' applied totals.
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                subApi.updateSubSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //修改采购结算单累计申请金额
        if (entity.getContractType() == 2) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                equipmentApi.updatePurchaseSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //修改租赁结算单累计申请金额
        if (entity.getContractType() == 3) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                equipmentApi.updateRentSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //修改物资结算单累计申请金额
        if (entity.getContractType() == 4) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                materialApi.updateSettlementBillAlreadyApplyAmount(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //修改周转材料租赁结算单累计申请金额
        if (entity.getContractType() == 5) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                rmatContractApi.updateRentSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        //修改其他合同结算单累计申请金额
        if (entity.getContractType() == 6) {
            for (PayContractSettleEntity settleEntity : settleEntityList) {
                otherContractApi.updateOtherSettleSumApplyMny(settleEntity.getSettleId(), settleApplyMnyMap.get(settleEntity.getSettleId()));
            }
        }
        return true;
    }


    @Override
    public PSRMResponse saveOrUpdatePsrmObj(PayContractVO vo) {
        // The sign date is the approval time, or today when the bill has none, as yyyy-MM-dd.
        String signDate = DateUtil.format(Optional.ofNullable(vo.getApproveTime()).orElse(new Date()), "yyyy-MM-dd");
        JSONObject obj = new JSONObject();
        obj.put("f_synccode", vo.getBillCode());
        obj.put("f_status", "Y");
        obj.put("f_date", signDate);
        obj.put("f_engineeringcode", vo.getProjectCode()); //  关联项目编号
        obj.put("f_accountingtype", "Supplier");
        // Without a project code on the VO, the code is looked up by project id through the
        // market-project reference; a lookup error is printed and the field keeps the VO value.
        if (vo.getProjectId() != null && org.apache.commons.lang.StringUtils.isEmpty(vo.getProjectCode())) {
            JSONArray jArray = null;
            try {
                jArray = ReferObjectUtil.getReferEntityValue(String.valueOf(vo.getProjectId()), "market-project");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jArray != null && jArray.size() > 0) {
                JSONObject json = (JSONObject) jArray.get(0);
                obj.put("f_engineeringcode", json.getString("code"));
            }
        }
        try {
            // The supplier accounting code comes from the support-supplier reference of the
            // receiving unit; failures are printed and the field is left out.
            if (vo.getReceiveUnitId() != null) {
                JSONArray jArray = ReferObjectUtil.getReferEntityValue(String.valueOf(vo.getReceiveUnitId()), "support-supplier");
                if (jArray != null && jArray.size() > 0) {
                    JSONObject json = (JSONObject) jArray.get(0);
                    obj.put("f_accountingcode", json.getString("code"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        obj.put("f_bank", vo.getAccountBank());  // 收款账号开户行
        obj.put("f_bankcode", vo.getAccountNum());   // 收款账号编号
        obj.put("f_bankname", vo.getAccountName());   // 收款账号名称
        obj.put("f_amount", vo.getApplyMny());  //  申请金额
        obj.put("f_paymenttypetext", vo.getContent());

        obj.put("f_explanation", vo.getFeeKindName());
        obj.put("f_contractbillno", vo.getContractCode()); // 合同编号
        obj.put("f_empname", vo.getApplyUserName());
        obj.put("f_synccreator", vo.getCreateUserName());
        UserContext userContext = sessionManager.getUserContext();
        obj.put("f_syncauditor", userContext.getUserName());
        // Posts the object to the add method named by getSaveMethodName.
        return psrmRestUtil.postReq(obj, getSaveMethodName());
    }


    public String getSaveMethodName() {
        // Method name used for the add call.
        return "dmp.paymentrequest.add";
    }


    public String getUpdateMethodName() {
        // No update method name is defined, so this returns null.
        return null;
    }


    @Override
    public List<InstoreMaterialVO> queryInstoreMaterialById(Long contractId) {
        return baseMapper.queryInstoreMaterialById(contractId);
    }


    /**
     * 获取周进度上报总值
     */
    @Override
    public BigDecimal queryWeeklyProgressByProjectId(Long projectId) {
        return baseMapper.queryWeeklyProgressByProjectId(projectId);
    }


    @Override
    public BigDecimal queryTotalAmountByContractIds(List<Long> contractIds) {
        // A null or empty id list returns zero without a query.
        if (contractIds == null || contractIds.isEmpty()) {
            return BigDecimal.ZERO;
        } else {
            return baseMapper.queryTotalAmountByContractIds(contractIds);
        }

    }


    @Override
    public BigDecimal queryCertificateSupplierId(Long supplierId, Long contractId) {
        return baseMapper.queryCertificateSupplierId(supplierId,contractId);
    }


    @Override
    public BigDecimal queryPaymentAmountByContractId(Long contractId) {
        return baseMapper.queryPaymentAmountByContractId(contractId);
    }


    @Override
    public SupplierTypeVO querySupplierType(Long supplierId) {
      return baseMapper.querySupplierType(supplierId);

    }


    @Override
    public Integer getAuditQualifiedCount(Long contractId) {
      return baseMapper.getAuditQualifiedCount(contractId);

    }

    @Override
    public List<PayContractBPMVO> queryApproveList(List<Long> ids) {
        return baseMapper.queryApproveList(ids);
    }

    @Override
    public List<AdjustCodeVO> queryAdjustCodeList(){
      return baseMapper.queryAdjustCodeList();

    }


    /**
     * 按合同、组织汇总已付款金额、预付款金额和已申请金额（可排除指定单据）
     */
    @Override
    public SumPayMnyVO getSumPayMny2(Long contractId, Long orgId, Boolean applyMnyContainFree, Long billId) {
        // Same aggregate as getSumPayMny, except that a given billId is excluded so an edited bill
        // does not count itself.
        boolean isPrePayPassed = true;
        CommonResponse<ParamRegisterSetVO> byCode = paramConfigApi.getByCode("P-zu6b9071");
        if (byCode.isSuccess() && null != byCode.getData() && "2".equals(byCode.getData().getValueData())) {
            isPrePayPassed = false;
        }
        QueryParam param = new QueryParam();
        param.getParams().put("contractId", new Parameter("eq", contractId));
        // This QueryParam is not used by the aggregate; the exclusion that applies is the
        // queryWrapper condition further down.
        if (billId != null) {
            param.getParams().put("id", new Parameter("ne", billId));
        }
        QueryWrapper queryWrapper = new QueryWrapper();
        StringBuffer selectSql = new StringBuffer();
        //已付款金额
        selectSql.append(" SUM( IF ( pay_status = 2 AND bill_state IN ( 1, 3 ) and org_id = '" + orgId + "', pay_mny, 0 ) ) AS sumPayMny, ");
        //预付款
        if (isPrePayPassed) {
            selectSql.append(" SUM( IF ( pay_status = 2 AND fee_type = 1 AND bill_state IN ( 1, 3 ), pay_mny, 0 ) ) AS sumPrePayMny,");
        } else {
            selectSql.append(" SUM( IF ( fee_type = 1 , apply_mny, 0 ) ) AS sumPrePayMny,");
        }
        //已申请金额 + curPenaltyMoney
        if (applyMnyContainFree != null && applyMnyContainFree) {
            selectSql.append(" SUM( IF( org_id = '" + orgId + "',IFNULL( apply_mny, 0 ),0) + IFNULL( cur_penalty_money, 0 ) ) AS sumApplyMny ");
        } else {
            selectSql.append(" SUM( IF ( bill_state IN ( 1, 3 ) and org_id = '" + orgId + "' , IFNULL( apply_mny, 0 ) + IFNULL( cur_penalty_money, 0 ), 0 ) ) AS sumApplyMny ");
        }
        queryWrapper.select(selectSql.toString());
        queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
        queryWrapper.eq("contract_id", contractId);
        if (billId != null) {
            queryWrapper.ne("id", billId);
        }
        Map<String, Object> map = this.getMap(queryWrapper);
        SumPayMnyVO vo = new SumPayMnyVO();
        vo.setContractId(contractId);
        vo.setOrgId(orgId);
        if (MapUtils.isEmpty(map)) {
            vo.setSumApplyMny(BigDecimal.ZERO);
            vo.setSumPrePayMny(BigDecimal.ZERO);
            vo.setSumPayMny(BigDecimal.ZERO);
        } else {
            vo.setSumApplyMny(ComputeUtil.toBigDecimal(map.get("sumApplyMny")));
            vo.setSumPrePayMny(ComputeUtil.toBigDecimal(map.get("sumPrePayMny")));
            vo.setSumPayMny(ComputeUtil.toBigDecimal(map.get("sumPayMny")));
        }
        return vo;
    }


    /**
     * 生成新的单据编码的方法
     * @return 生成的单据编码
     */
    public String generateCode() {
        // 1. 固定前缀 "x"
        String validPrefix = "x";

        // 2. 年份处理：从 2019 年开始对应 'a' 到 'z' 字母
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // The year offset from the base year selects a letter from a to z; an offset of 6 gives g
        // and month 7 gives 07, so the prefix is xg07.
        int yearOffset = currentYear - 2019; // 2019年 -> 0, 2020年 -> 1, ..., 2044年 -> 25

        // Offsets outside 0 to 25 throw, since there are only 26 letters.
        if (yearOffset < 0 || yearOffset >= 26) {
            throw new RuntimeException("年份超出字母表示范围（支持2019-2044）");
        }
        char yearLetter = (char) ('a' + yearOffset);

        // 3. 月份处理（例如 "01", "12"）
        int month = calendar.get(Calendar.MONTH) + 1;
        String monthStr = String.format("%02d", month);

        // 4. 生成基础编码前缀（例如 "xa07"）
        String codePrefix = validPrefix + yearLetter + monthStr;

        // 5. 查询数据库获取当前前缀的最大序号，并生成新编码
        return generateUniqueCode(codePrefix);
    }


    /**
     * 生成唯一的编码，确保编码不冲突
     * @param codePrefix 编码前缀
     * @return 生成的唯一编码
     */
    private String generateUniqueCode(String codePrefix) {
        // 获取当前前缀的最大序号
        int serialNumber = getMaxSerialNumber(codePrefix) + 1;
        // Codes are prefix, hyphen and serial: starting one above the stored maximum, the serial
        // rises until isCodeExists finds no match, so a maximum of 41 tries xg07-42 first.
        String newCode;

        // 生成新的编码并确保该编码在数据库中不存在
        while (true) {
            newCode = codePrefix + "-" + serialNumber;

            // 如果新编码在数据库中不存在，则跳出循环
            if (!isCodeExists(newCode)) {
                break;
            }

            serialNumber++;
        }

        return newCode;
    }


    /**
     * 查询数据库中当前前缀的最大序号
     * @param codePrefix 编码前缀
     * @return 最大序号
     */
    private int getMaxSerialNumber(String codePrefix) {
        // 查询该前缀下最大序号并转换为 int 类型
        Integer maxSerial = baseMapper.queryMaxSerialNumber(codePrefix);
        // When no code exists for the prefix, zero is returned, so the series starts at 1.
        return maxSerial == null ? 0 : maxSerial; // 如果为 null，则返回 0
    }


    /**
     * 检查该编码是否已经存在，确保编码唯一
     * @param code 生成的编码
     * @return 编码是否存在
     */
    private boolean isCodeExists(String code) {
        Integer count = baseMapper.isCodeExists(code);
        // A null count is treated as no matching code.
        return count != null && count > 0; // 如果找到相同编码，返回 true
    }


    @Override
    public void createKingdeePaymentApply(Long billId) {
        // One log entry per push: bill id, Kingdee bill type CN_PAYAPPLY, rule code and URL are
        // set first, the push adds request, response and status, and the finally block records the
        // elapsed time and saves the log whether the push succeeded or threw.
        KingdeeInterfaceLogDTO kingdeeInterfaceLogDTO = new KingdeeInterfaceLogDTO();
        kingdeeInterfaceLogDTO.setBillId(billId);
        kingdeeInterfaceLogDTO.setKingdeeBillType("CN_PAYAPPLY");
        kingdeeInterfaceLogDTO.setBillRuleCode("PAY_CONTRACT");
        kingdeeInterfaceLogDTO.setApiType("POST");
        kingdeeInterfaceLogDTO.setRequestUrl("http://" + erpUrl + "/K3Cloud/Example.PayApply.WebApi.PushPayApply.ExecuteService,Example.PayApply.WebApi.common.kdsvc");
        long interfaceStartTime = System.currentTimeMillis();
        try {
            sendKingdeePaymentApply(billId, kingdeeInterfaceLogDTO);
        } catch (Exception e) {
            // Exceptions from building or sending the request are caught and stored with status 0
            // and their message, and are not rethrown to the caller.
            kingdeeInterfaceLogDTO.setStatus(0);
            kingdeeInterfaceLogDTO.setErrorMsg(e.getMessage());
        } finally {
            // 结束接口调用时间
            long interfaceEndTime = System.currentTimeMillis();
            long costTime = interfaceEndTime - interfaceStartTime;
            kingdeeInterfaceLogDTO.setCostTime(costTime);
            // 记录日志
            kingdeeInterfaceLogApi.saveKingdeeLog(kingdeeInterfaceLogDTO);
        }
    }


    private void sendKingdeePaymentApply(Long billId, KingdeeInterfaceLogDTO kingdeeInterfaceLogDTO) {
        // The request is built from the stored application, not from caller data.
        PayContractEntity payContractEntity = super.selectById(billId);
        KingdeePaymentApplyRequestVO kingdeePaymentApplyRequestVO = converKingdeePaymentApply(payContractEntity);
        String url = "http://" + erpUrl + "/K3Cloud/Example.PayApply.WebApi.PushPayApply.ExecuteService,Example.PayApply.WebApi.common.kdsvc";
        // The body is serialized before the secret is masked, so the ERP receives the real value
        // and only the logged copy shows asterisks.
        String requestParams = JSON.toJSONString(kingdeePaymentApplyRequestVO);
        // 日志中不记录appSecret
        kingdeePaymentApplyRequestVO.getLogin().setAppSecret("******");
        kingdeeInterfaceLogDTO.setRequestParam(JSON.toJSONString(kingdeePaymentApplyRequestVO));
        // A JSON POST with a 10-second timeout; a connection failure propagates to
        // createKingdeePaymentApply and is logged there.
        HttpResponse response = HttpRequest.post(url)
                .header("Content-Type", "application/json")
                .body(requestParams)
                .timeout(10000)
                .execute();
        String rawRespResult = response.body();
        try {
            // Any parse failure or missing field in the response stores the raw body with status
            // 0.
            kingdeeInterfaceLogDTO.setResponseResult(JSON.toJSONString(JSON.parse(rawRespResult)));
            KingdeeResponseVO<KingdeeCreatePaymentApplyReturnVO> resp = JSON.parseObject(rawRespResult,
                    new com.alibaba.fastjson.TypeReference<KingdeeResponseVO<KingdeeCreatePaymentApplyReturnVO>>(KingdeeCreatePaymentApplyReturnVO.class) {
                    });
            //推送结果正常
            if (resp.getResult() != null && resp.getResult().getResponseStatus().isIsSuccess()) {
                // Success requires a result whose response status reports success; the Kingdee id
                // and number are then written back to the bill.
                kingdeeInterfaceLogDTO.setStatus(1);
                //金蝶付款申请单id，金蝶付款申请单编码回填
                updateKingdeeSyncField(resp,payContractEntity);
            } else {
                kingdeeInterfaceLogDTO.setStatus(0);
                // On failure only the error list is kept as the logged response.
                kingdeeInterfaceLogDTO.setResponseResult(JSON.toJSONString(resp.getResult().getResponseStatus().getErrors()));
            }
        } catch (Exception e) {
            kingdeeInterfaceLogDTO.setStatus(0);
            kingdeeInterfaceLogDTO.setResponseResult(rawRespResult);
        }
    }


    //金蝶付款申请单id，金蝶付款申请单编码回填
    private void updateKingdeeSyncField(KingdeeResponseVO<KingdeeCreatePaymentApplyReturnVO> resp, PayContractEntity payContractEntity) {
        // Only the Kingdee id and code and the audit fields change; version is raised in SQL so
        // the row's version moves forward as in a normal update.
        Long kingdeePaymentApplyId = resp.getResult().getId();
        String kingdeePaymentApplyCode = resp.getResult().getNumber();
        String usercode= InvocationInfoProxy.getUsercode();
        this.lambdaUpdate()
                .eq(BaseEntity::getId, payContractEntity.getId())
                .set(PayContractEntity::getKingdeePaymentApplyId, kingdeePaymentApplyId)
                .set(PayContractEntity::getKingdeePaymentApplyCode, kingdeePaymentApplyCode)
                .set(BaseEntity::getUpdateUserCode, usercode)
                .set(BaseEntity::getUpdateTime, new Date())
                .setSql("version = version+1")
                .update();
    }


    private KingdeePaymentApplyRequestVO converKingdeePaymentApply(PayContractEntity payContractEntity) {
        KingdeePaymentApplyRequestVO kingdeePaymentApplyRequestVO = new KingdeePaymentApplyRequestVO();
        //1、登录信息
        CommonResponse<LoginDTO> loginConfigResp = kingdeeAuthApi.getLoginConfig();
        // The login config must come back with code 0; its database id, user name, app id and
        // secret fill the request's login block.
        if (loginConfigResp.getCode() != 0) {
            throw new BusinessException("获取登录信息失败");
        }
        LoginDTO loginConfig = loginConfigResp.getData();
        KingdeePaymentApplyRequestVO.LoginDTO login = new KingdeePaymentApplyRequestVO.LoginDTO();
        login.setDBid(loginConfig.getDbId());
        login.setUserName(loginConfig.getUsername());
        login.setAppId(loginConfig.getAppid());
        login.setAppSecret(loginConfig.getAppSecret());
        // Type 1 sends the subcontract's kingdeeCode as FBILLNO with the joint account when it has
        // a name, else the sub account; type 4 sends the material contract's purchase code with
        // the bill's own account; other types send login only.
        kingdeePaymentApplyRequestVO.setLogin(login);
        //2、合同类型：1 劳务分包，4 物资采购
        if(payContractEntity.getContractType().longValue() == 1){
            // 劳务合同
            CommonResponse<ContractVO> contractResp = subContractApi.getById(payContractEntity.getContractId());
            if (contractResp.getCode() != 0) {
                throw new BusinessException("获取劳务分包合同失败");
            }
            ContractVO contractVO = contractResp.getData();
            KingdeePaymentApplyRequestVO.DataModelDTO prData = new KingdeePaymentApplyRequestVO.DataModelDTO();
            prData.setFBILLNO(contractVO.getKingdeeCode()); // 劳务合同取kingdeeCode
            // The amount is the apply amount, and the payment date, set below, is the apply time
            // as yyyy-MM-dd HH:mm:ss; the settlement method is a fixed value.
            prData.setFFKJE(payContractEntity.getApplyMny());
            //结算方式
            prData.setFJSFS("JSFS04_SYS");//固定值
            String applyTime = cn.hutool.core.date.DateUtil.format(payContractEntity.getApplyTime(), "yyyy-MM-dd HH:mm:ss");
            prData.setFFKRQ(applyTime);// 付款日期
            // A non-blank joint account name selects the joint account number, name and bank;
            // otherwise the sub account fields are sent.
            String jointAccountName = payContractEntity.getJointAccountName();//联合账户名称
            //有联合账户，按联合账户传
            if (org.springframework.util.StringUtils.hasText(jointAccountName)){
                prData.setFDFYHZH(payContractEntity.getJointAccountNum());
                prData.setFDFYHMC(payContractEntity.getJointAccountName());
                prData.setFDFKHH(payContractEntity.getJointAccountBank());
            }else {
                prData.setFDFYHZH(payContractEntity.getSubAccountNum());
                prData.setFDFYHMC(payContractEntity.getSubAccountName());
                prData.setFDFKHH(payContractEntity.getSubAccountBank());
            }
            prData.setFXGFKSQDID(String.valueOf(payContractEntity.getId()));
            prData.setFXGFKSQDDH(payContractEntity.getBillCode());
            kingdeePaymentApplyRequestVO.setDataModel(prData);
        } else if (payContractEntity.getContractType().longValue() == 4){
            // 物资采购合同
            CommonResponse<MaterialContractVO> materialContractResp = materialContractApi.getById(payContractEntity.getContractId());
            if(materialContractResp.getCode() != 0){
                throw new BusinessException("物资采购合同获取失败");
            }
            MaterialContractVO materialContractVO = materialContractResp.getData();
            KingdeePaymentApplyRequestVO.DataModelDTO data = new KingdeePaymentApplyRequestVO.DataModelDTO();
            // The bill's id and code are sent as the linking fields in both branches, so the ERP
            // record can be traced back to this application.
            data.setFBILLNO(materialContractVO.getKingdeePurchaseCode());
            data.setFFKJE(payContractEntity.getApplyMny());
            String applyTime = cn.hutool.core.date.DateUtil.format(payContractEntity.getApplyTime(), "yyyy-MM-dd HH:mm:ss");
            data.setFFKRQ(applyTime);
            data.setFDFYHZH(payContractEntity.getAccountNum());
            data.setFDFYHMC(payContractEntity.getAccountName());
            data.setFDFKHH(payContractEntity.getAccountBank());
            data.setFXGFKSQDID(String.valueOf(payContractEntity.getId()));
            data.setFXGFKSQDDH(payContractEntity.getBillCode());
            kingdeePaymentApplyRequestVO.setDataModel(data);
        }
        return kingdeePaymentApplyRequestVO;
    }
}
