/*
 * Manages payment application headers: saving with a generated bill code, cascading deletes,
 * closing, payment sync, and a set of per-contract and per-project amount and date queries. Most
 * queries start from effectiveOfContract or effectiveNoContract, which build a fresh wrapper
 * limited to committed or passed bills, and pass it to sum or lastApprovalMny. Closing and paying
 * both write the header first and then call out. Closing returns detail amounts to settlements
 * through the detail service and notifies the finance middle store. Both call
 * mainService.resetMain when the header has a main id.
 */
package com.lorlalio.business.profinance.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.financeintegration.PMPayApply.api.IPMPayApplyApi;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMPayApplyVO;
import com.lorlalio.business.profinance.bean.PaymentApplyDetailEntity;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.business.profinance.bean.PaymentApplyInvoiceEntity;
import com.lorlalio.business.profinance.enums.PaymentStatusEnum;
import com.lorlalio.business.profinance.enums.PaymentTypeEnum;
import com.lorlalio.business.profinance.mapper.PaymentApplyMapper;
import com.lorlalio.business.profinance.service.IContractLawsuitService;
import com.lorlalio.business.profinance.service.IPaymentApplyDetailService;
import com.lorlalio.business.profinance.service.IPaymentApplyInvoiceService;
import com.lorlalio.business.profinance.service.IPaymentApplyMainService;
import com.lorlalio.business.profinance.service.IPaymentApplyService;
import com.lorlalio.business.profinance.vo.PaymentApplyVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("paymentApplyService")
public class PaymentApplyServiceImpl extends BaseServiceImpl<PaymentApplyMapper, PaymentApplyEntity> implements IPaymentApplyService {

    /**
     * Bill code rule key passed to billCodeApi when a new header is saved.
     */
    private static final String BILL_CODE = "PAYMENT_APPLY";

    /** 生效（已提交、审批通过）的单据状态 */
    private static final List<Integer> EFFECTIVE_STATES = Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),
            BillStateEnum.PASSED_STATE.getBillStateCode());

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IPMPayApplyApi pmPayApplyApi;
    @Autowired
    private IContractPoolApi contractPoolApi;
    @Autowired
    private ISettlePoolApi settlePoolApi;
    @Autowired
    private IPaymentApplyDetailService detailService;
    @Autowired
    private IPaymentApplyInvoiceService invoiceService;
    @Autowired
    private IContractLawsuitService contractLawsuitService;
    @Autowired
    private IPaymentApplyMainService mainService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public PaymentApplyVO savePaymentApply(PaymentApplyVO paymentApplyVO) {
        PaymentApplyEntity entity = BeanMapper.map(paymentApplyVO, PaymentApplyEntity.class);
        // An id of null or 0 marks a new header, and only then is a bill code generated, so edits
        // keep their existing code. A failed code response throws before anything is saved.
        if (entity.getId() == null || entity.getId() == 0L) {
            CommonResponse<String> billCode = billCodeApi.generateBillCode(BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), paymentApplyVO));
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Defaults fill only missing values. A new header starts as 待支付 with closeState 0, while
        // an update that carries these fields keeps them.
        if (entity.getPaymentStatus() == null) {
            entity.setPaymentStatus(PaymentStatusEnum.待支付.getCode());
        }
        if (entity.getCloseState() == null) {
            entity.setCloseState(0);
        }
        super.saveOrUpdate(entity, false);
        // The saved row is read back by id, so the returned VO reflects what was stored rather
        // than the incoming object.
        return BeanMapper.map(selectById(entity.getId()), PaymentApplyVO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchDel(List<PaymentApplyVO> paymentApplyVOS) {
        // A null or empty list returns at once, so no delete runs with an empty id list.
        if (CollectionUtils.isEmpty(paymentApplyVOS)) {
            return;
        }
        List<Long> ids = paymentApplyVOS.stream().map(PaymentApplyVO::getId).collect(Collectors.toList());
        // Detail and invoice rows are removed by pay_id before the headers. With rollbackFor
        // Exception, a failure in any of the three deletes rolls back all of them.
        detailService.remove(new QueryWrapper<PaymentApplyDetailEntity>().in("pay_id", ids));
        invoiceService.remove(new QueryWrapper<PaymentApplyInvoiceEntity>().in("pay_id", ids));
        super.removeByIds(ids);
    }

    @Override
    public String sendPayToNC(PaymentApplyEntity entity) {
        // Sends the approved amount, not the requested one, as curApplyMny. Returns null on
        // success and an error message otherwise, so callers test for null rather than catching an
        // exception.
        PMPayApplyVO paramVO = toPMPayApply(entity);
        paramVO.setCurApplyMny(entity.getApprovalMny());
        CommonResponse<PMPayApplyVO> res = pmPayApplyApi.takeEffect(paramVO);
        logger.info("付款申请-{}推送财务中间库结果：{}", entity.getId(), JSONObject.toJSONString(res));
        return res.isSuccess() ? null : "付款申请推送中间表失败：" + res.getMsg();
    }

    /** 财务中间库的四个维度：项目、供应商、合同登记（无合同为 -1）、收款单位 */
    private PMPayApplyVO toPMPayApply(PaymentApplyEntity entity) {
        PMPayApplyVO paramVO = new PMPayApplyVO();
        // Objects.toString with a null default keeps absent ids as null instead of the text
        // "null".
        paramVO.setProjectId(Objects.toString(entity.getProjectId(), null));
        paramVO.setSupplierId(Objects.toString(entity.getSupplierId(), null));
        paramVO.setPayeeId(Objects.toString(entity.getPayeeId(), null));
        // A paymentContractFlag of 0 means a contract payment: isContract becomes 1 and the
        // contract id is sent as the register id. Any other value, such as the 1 used by the
        // no-contract queries below, sends isContract 0 and register id "-1". A null flag leaves
        // both fields unset.
        if (entity.getPaymentContractFlag() != null) {
            boolean withContract = entity.getPaymentContractFlag() == 0;
            paramVO.setIsContract(withContract ? 1 : 0);
            paramVO.setContractRegisterId(withContract ? Objects.toString(entity.getContractId(), null) : "-1");
        }
        return paramVO;
    }

    @Override
    public Map<String, Object> countSumMny(QueryParam param) {
        // The caller's filters come through changeToQueryWrapper, and the select turns the query
        // into one aggregate row with three aliased sums.
        QueryWrapper<PaymentApplyEntity> wrapper = changeToQueryWrapper(param);
        wrapper.select("sum(apply_mny) as applyMny", "sum(approval_mny) as approvalMny", "sum(actual_mny) as actualMny");
        Map<String, Object> sums = getMap(wrapper);
        Map<String, Object> result = new HashMap<>();
        // Every key is always present in the result. When getMap returns no row, null is passed to
        // nullToZero for each of the three.
        for (String key : Arrays.asList("applyMny", "approvalMny", "actualMny")) {
            result.put(key, ComputeUtil.nullToZero(sums == null ? null : ComputeUtil.toBigDecimal(sums.get(key))));
        }
        return result;
    }

    /**
     * Builds a new wrapper on each call because callers chain further conditions and a select onto
     * it. Project is filtered only when given. The vo's own id is excluded, so an application
     * being edited does not count toward its own totals.
     */
    private QueryWrapper<PaymentApplyEntity> effectiveOfContract(PaymentApplyVO vo) {
        QueryWrapper<PaymentApplyEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("contract_id", vo.getContractId()).in("bill_state", EFFECTIVE_STATES);
        if (vo.getProjectId() != null) {
            wrapper.eq("project_id", vo.getProjectId());
        }
        if (vo.getId() != null) {
            wrapper.ne("id", vo.getId());
        }
        return wrapper;
    }

    private BigDecimal sum(QueryWrapper<PaymentApplyEntity> wrapper, String column) {
        // The column is spliced into the select and read back under the alias total. Example:
        // effective rows with approval_mny 100 and 50 give 150.
        Map<String, Object> map = getMap(wrapper.select("sum(" + column + ") as total"));
        return ComputeUtil.nullToZero(map == null ? null : ComputeUtil.toBigDecimal(map.get("total")));
    }

    @Override
    public CommonResponse<PaymentApplyVO> checkPayApply(PaymentApplyVO paymentApplyVO) {
        // The check is first rejected if another uncommitted application exists on the same
        // contract, and the first one found is named. This test ignores project, unlike the date
        // query below.
        QueryWrapper<PaymentApplyEntity> free = new QueryWrapper<>();
        free.eq("contract_id", paymentApplyVO.getContractId()).eq("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        if (paymentApplyVO.getId() != null) {
            free.ne("id", paymentApplyVO.getId());
        }
        List<PaymentApplyEntity> freeList = list(free);
        if (!freeList.isEmpty()) {
            return CommonResponse.error("当前合同已存在自由态的付款申请【" + freeList.get(0).getBillCode() + "】，请先处理！");
        }
        // Latest and earliest apply dates among the other effective applications of the contract.
        // When there are none, the result VO carries no dates.
        Map<String, Object> dates = getMap(effectiveOfContract(paymentApplyVO).select("max(apply_date) as maxDate", "min(apply_date) as minDate"));
        PaymentApplyVO result = new PaymentApplyVO();
        if (dates != null) {
            result.setApplyDate((Date) dates.get("maxDate"));
            result.setMinApplyDate((Date) dates.get("minDate"));
        }
        return CommonResponse.success("查询成功", result);
    }

    @Override
    public BigDecimal queryAdvanceApplyMny(PaymentApplyVO vo) {
        return sum(effectiveOfContract(vo).eq("payment_type", PaymentTypeEnum.预付款.getCode()), "approval_mny");
    }

    /** 待抵顶预付款 = 预付款申请 - 进度款中已扣减的预付款 */
    @Override
    public BigDecimal queryPendDeduct(PaymentApplyVO vo) {
        // Advance approvals minus advance deductions already taken in normal payments, each summed
        // over effective applications. Example: advances approved 1000 and deductions 300 leave
        // 700 still to deduct.
        BigDecimal deducted = sum(effectiveOfContract(vo).eq("payment_type", PaymentTypeEnum.正常付款.getCode()), "deduct_advance_payment");
        return ComputeUtil.safeSub(queryAdvanceApplyMny(vo), deducted);
    }

    @Override
    public BigDecimal queryTotalLitigationMny(PaymentApplyVO vo) {
        return sum(effectiveOfContract(vo).eq("payment_type", PaymentTypeEnum.诉讼款.getCode()), "approval_mny");
    }

    @Override
    public BigDecimal queryLastLitigationMny(PaymentApplyVO vo) {
        return lastApprovalMny(effectiveOfContract(vo).eq("payment_type", PaymentTypeEnum.诉讼款.getCode()));
    }

    private BigDecimal lastApprovalMny(QueryWrapper<PaymentApplyEntity> wrapper) {
        // Picks the newest row by apply_date, with create_time breaking ties on the same date. No
        // match gives zero.
        List<PaymentApplyEntity> last = list(wrapper.orderByDesc("apply_date", "create_time").last("limit 1"));
        return last.isEmpty() ? BigDecimal.ZERO : ComputeUtil.nullToZero(last.get(0).getApprovalMny());
    }

    @Override
    public BigDecimal queryTotalLawsuitMny(PaymentApplyVO vo) {
        return ComputeUtil.nullToZero(contractLawsuitService.queryTotalLawsuitMny(vo.getContractId()));
    }

    @Override
    public BigDecimal queryLastApplyMny(PaymentApplyVO vo) {
        // Unlike queryLastLitigationMny, no payment type filter applies, so the newest effective
        // application of any type counts.
        return lastApprovalMny(effectiveOfContract(vo));
    }

    @Override
    public BigDecimal queryTotalPayMny(PaymentApplyVO vo) {
        // Sums actual_mny, which syncPayment increases with each payment.
        return sum(effectiveOfContract(vo), "actual_mny");
    }

    @Override
    public BigDecimal queryContractHonourMny(PaymentApplyVO vo) {
        ContractPoolVO contract = new ContractPoolVO();
        contract.setId(vo.getContractId());
        // Only the contract id is set on the request. A failed response throws with the remote
        // message.
        CommonResponse<BigDecimal> resp = contractPoolApi.queryContractHonourMny(contract);
        if (!resp.isSuccess()) {
            throw new BusinessException("查询合同履约金额失败：" + resp.getMsg());
        }
        return ComputeUtil.nullToZero(resp.getData());
    }

    /** 合同已生效结算的含税金额合计 */
    @Override
    public void setTotalContractRelateMny(PaymentApplyVO vo) {
        CommonResponse<Map<String, Object>> resp = settlePoolApi.fetchTotalSettleTaxMny(Collections.singletonList(vo.getContractId()));
        if (!resp.isSuccess()) {
            throw new BusinessException("查询合同结算金额失败：" + resp.getMsg());
        }
        // The remote map is keyed by the contract id as text, so the lookup uses String.valueOf.
        // An absent key or null data ends as null passed to nullToZero. The result is set on the
        // vo instead of being returned.
        Object total = resp.getData() == null ? null : resp.getData().get(String.valueOf(vo.getContractId()));
        vo.setTotalContractRelateMny(ComputeUtil.nullToZero(ComputeUtil.toBigDecimal(total)));
    }

    @Override
    public BigDecimal queryAlreadyApplyMny(String sourceId) {
        // Delegates to the detail service, which adds currentApplyMny and advancePaymentDeduction
        // over the detail rows with this source id.
        return detailService.queryAlreadyApplyMny(sourceId);
    }

    @Override
    public CommonResponse<PaymentApplyVO> queryUnusedPaymentApply(Integer paymentType, Long projectId, Long supplierId, Date applyDate) {
        QueryWrapper<PaymentApplyEntity> wrapper = new QueryWrapper<>();
        // Matches no-contract applications (flag 1) of the project. Type and supplier filter only
        // when non-null, through the conditional eq overloads.
        wrapper.eq("payment_contract_flag", 1).eq("project_id", projectId).eq(paymentType != null, "payment_type", paymentType)
                .eq(supplierId != null, "supplier_id", supplierId);
        List<PaymentApplyEntity> list = list(wrapper);
        // Any match that is not committed or passed blocks a new application, and its bill code is
        // reported.
        PaymentApplyEntity unused = list.stream().filter(e -> !EFFECTIVE_STATES.contains(e.getBillState())).findFirst().orElse(null);
        if (unused != null) {
            return CommonResponse.error("存在未生效的付款申请【" + unused.getBillCode() + "】，请先处理！");
        }
        // Once every match is effective, the new date must not precede the latest one. A date on
        // the same day as the latest passes because before is strict, and a null applyDate skips
        // this check.
        Date lastDate = list.stream().map(PaymentApplyEntity::getApplyDate).filter(Objects::nonNull).max(Date::compareTo).orElse(null);
        if (applyDate != null && lastDate != null && applyDate.before(lastDate)) {
            return CommonResponse.error("申请日期不能早于上次申请日期！");
        }
        return CommonResponse.success("校验通过", null);
    }

    private QueryWrapper<PaymentApplyEntity> effectiveNoContract(Long projectId) {
        // Uses the same effective-state filter as effectiveOfContract, but is scoped by project
        // and to payment_contract_flag 1 instead of a contract.
        return new QueryWrapper<PaymentApplyEntity>().eq("project_id", projectId).eq("payment_contract_flag", 1).in("bill_state", EFFECTIVE_STATES);
    }

    /** 项目无合同付款的审批与实付金额合计 */
    @Override
    public JSONObject queryDataModelInfo(Long projectId) {
        JSONObject data = new JSONObject();
        // Each sum gets its own wrapper, because sum adds a select to the wrapper it is given.
        data.put("approvalMny", sum(effectiveNoContract(projectId), "approval_mny"));
        data.put("actualMny", sum(effectiveNoContract(projectId), "actual_mny"));
        return data;
    }

    @Override
    public List<JSONObject> queryDataModelEquip(Long projectId) {
        // Applications of type 临时机械 for the project, oldest apply date first, each turned into a
        // JSONObject.
        return toJson(list(effectiveNoContract(projectId).eq("payment_type", PaymentTypeEnum.临时机械.getCode()).orderByAsc("apply_date")));
    }

    @Override
    public List<JSONObject> queryDataModelMaterial(Long projectId) {
        return toJson(list(effectiveNoContract(projectId).eq("payment_type", PaymentTypeEnum.零星材料.getCode()).orderByAsc("apply_date")));
    }

    private List<JSONObject> toJson(List<PaymentApplyEntity> list) {
        // fastjson's JSON.toJSON yields a JSONObject for a bean, hence the cast.
        return list.stream().map(e -> (JSONObject) JSON.toJSON(e)).collect(Collectors.toList());
    }

    /** 关闭：保存关闭信息，把未支付的申请金额退回结算单与财务中间库 */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<PaymentApplyVO> updateCloseState(PaymentApplyEntity entity, String operate) {
        // The header is saved before details are released. releaseApplyList throws when the
        // settlement pool lookup or update fails, so the transaction rolls back this save as well.
        super.saveOrUpdate(entity, false);
        detailService.releaseApplyList(entity);
        PMPayApplyVO paramVO = toPMPayApply(entity);
        // 类型标识：2-关闭
        paramVO.setType(2);
        // The entity's releaseMny is sent as the amount to free in the finance middle store.
        paramVO.setCurReleaseMny(entity.getReleaseMny());
        CommonResponse<PMPayApplyVO> res = pmPayApplyApi.abandonOrClose(paramVO);
        // A failed finance response is logged but neither throws nor changes the success result,
        // so the close stays committed.
        if (!res.isSuccess()) {
            logger.error("付款申请-{}{}，释放财务中间库可支付金额失败：{}", entity.getId(), operate, res.getMsg());
        }
        // When the header belongs to a main record, resetMain runs last, after the header and
        // detail changes.
        if (entity.getMainId() != null) {
            mainService.resetMain(entity.getMainId());
        }
        // The VO is mapped from the passed entity rather than re-read, and operate supplies the
        // wording of the message.
        return CommonResponse.success(operate + "成功！", BeanMapper.map(entity, PaymentApplyVO.class));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void syncPayment(Long applyId, BigDecimal payMnyActual) {
        PaymentApplyEntity entity = getById(applyId);
        if (entity == null) {
            throw new BusinessException("付款申请【" + applyId + "】不存在！");
        }
        // safeAdd accumulates this payment onto the stored actualMny. A missing approval is passed
        // through nullToZero in the comparison below.
        entity.setActualMny(ComputeUtil.safeAdd(entity.getActualMny(), payMnyActual));
        boolean all = entity.getActualMny().compareTo(ComputeUtil.nullToZero(entity.getApprovalMny())) >= 0;
        // closeState 1 selects the closed variant of partial payment. Example: approval 1000 and
        // payments of 600 then 300 give 900, so 部分支付, or 已关闭_部分支付 when closed. A further 100
        // reaches 1000 and gives 全部支付 either way.
        if (Objects.equals(entity.getCloseState(), 1)) {
            entity.setPaymentStatus(all ? PaymentStatusEnum.全部支付.getCode() : PaymentStatusEnum.已关闭_部分支付.getCode());
        } else {
            entity.setPaymentStatus(all ? PaymentStatusEnum.全部支付.getCode() : PaymentStatusEnum.部分支付.getCode());
        }
        super.saveOrUpdate(entity, false);
        if (entity.getMainId() != null) {
            mainService.resetMain(entity.getMainId());
        }
    }
}
