/*
 * Stores steel-structure payment applies through MyBatis-Plus and answers amount and date checks
 * about them. savePaymentApply turns the VO into an entity, asks billCodeApi for a code only for
 * new applies, defaults closeState to 0, saves and reads the row back; batchDel drops detail rows
 * by pay_id before the applies themselves, both in one transaction. The contract-level queries
 * share effectiveOfContract, which limits rows to one contract in committed or passed state and
 * leaves out the apply being edited, then either sum a column through sum or take the newest row's
 * approval_mny through lastApprovalMny.
 */
package com.lorlalio.business.steelstructure.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.profinance.bean.PaymentApplyDetailEntity;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.business.profinance.vo.ContractPaymentResultVO;
import com.lorlalio.business.profinance.vo.PaymentApplyVO;
import com.lorlalio.business.steelstructure.finance.mapper.PaymentApplyMapper;
import com.lorlalio.business.steelstructure.finance.service.IPaymentApplyDetailService;
import com.lorlalio.business.steelstructure.finance.service.IPaymentApplyService;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 钢构付款申请：单据存于付款申请表（与 profinance 同一实体），金额按生效（已提交、审批通过）单据合计
 */
@Service("paymentApplyService")
public class PaymentApplyServiceImpl extends BaseServiceImpl<PaymentApplyMapper, PaymentApplyEntity> implements IPaymentApplyService {

    /**
     * Rule key sent to the bill code service when a new apply needs a code.
     */
    private static final String BILL_CODE = "PAYMENT_APPLY";

    /**
     * Committed and passed are the only states counted as effective; every other state, including
     * a null one, is treated as not effective by the filters below.
     */
    private static final List<Integer> EFFECTIVE_STATES = Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),
            BillStateEnum.PASSED_STATE.getBillStateCode());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IPaymentApplyDetailService detailService;

    /**
     * Saves the entity as given through the base class, without the bill code and closeState
     * defaults that savePaymentApply adds.
     */
    @Override
    public boolean saveOrUpdatePaymentApply(PaymentApplyEntity entity, boolean flag) {
        return super.saveOrUpdate(entity, flag);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public PaymentApplyVO savePaymentApply(PaymentApplyVO paymentApplyVO) {
        PaymentApplyEntity entity = BeanMapper.map(paymentApplyVO, PaymentApplyEntity.class);
        // An id of null or 0 marks a new apply; only then is a bill code fetched, so existing
        // applies keep their code.
        if (entity.getId() == null || entity.getId() == 0L) {
            CommonResponse<String> billCode = billCodeApi.generateBillCode(BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), paymentApplyVO));
            // A failed code response stops the save before anything is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        if (entity.getCloseState() == null) {
            entity.setCloseState(0);
        }
        super.saveOrUpdate(entity, false);
        // The row is read back by id so the returned VO shows what was stored, including the
        // generated code; this depends on the save having filled in the id.
        return BeanMapper.map(selectById(entity.getId()), PaymentApplyVO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void batchDel(List<PaymentApplyVO> paymentApplyVOS) {
        if (CollectionUtils.isEmpty(paymentApplyVOS)) {
            return;
        }
        List<Long> ids = paymentApplyVOS.stream().map(PaymentApplyVO::getId).collect(Collectors.toList());
        // Details are removed before their applies, and rollbackFor Exception undoes both deletes
        // if either fails.
        detailService.remove(new QueryWrapper<PaymentApplyDetailEntity>().in("pay_id", ids));
        super.removeByIds(ids);
    }

    /** 无合同付款：同项目、同类型、同收款单位存在未生效的申请，或申请日期早于上次申请时不可新增 */
    @Override
    public CommonResponse<PaymentApplyVO> queryUnusedPaymentApply(Integer paymentType, Long projectId, Long supplierId, Date applyDate) {
        QueryWrapper<PaymentApplyEntity> wrapper = new QueryWrapper<>();
        // Only applies with payment_contract_flag 1 for the given project are checked; paymentType
        // and supplierId narrow the search only when they are non-null.
        wrapper.eq("payment_contract_flag", 1).eq("project_id", projectId).eq(paymentType != null, "payment_type", paymentType)
                .eq(supplierId != null, "supplier_id", supplierId);
        List<PaymentApplyEntity> list = list(wrapper);
        // Any matching apply outside the effective states blocks a new one, and the first such
        // row's code goes into the message.
        PaymentApplyEntity unused = list.stream().filter(e -> !EFFECTIVE_STATES.contains(e.getBillState())).findFirst().orElse(null);
        if (unused != null) {
            return CommonResponse.error("存在未生效的付款申请【" + unused.getBillCode() + "】，请先处理！");
        }
        // At this point every matching row is effective, so the latest non-null apply date among
        // them is the last application date.
        Date lastDate = list.stream().map(PaymentApplyEntity::getApplyDate).filter(Objects::nonNull).max(Date::compareTo).orElse(null);
        // before is strict, so an apply on the same day as the last one passes while an earlier
        // day fails; a null date on either side skips the check.
        if (applyDate != null && lastDate != null && applyDate.before(lastDate)) {
            return CommonResponse.error("申请日期不能早于上次申请日期！");
        }
        return CommonResponse.success("校验通过", null);
    }

    @Override
    public CommonResponse updateSettlePool(List<Long> ids) {
        throw new UnsupportedOperationException("nothing calls updateSettlePool");
    }

    /**
     * Rows of the VO's contract in an effective state, limited to its project when one is set, and
     * excluding the VO's own id so an apply being edited is not counted against itself.
     */
    private QueryWrapper<PaymentApplyEntity> effectiveOfContract(PaymentApplyVO vo) {
        QueryWrapper<PaymentApplyEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("contract_id", vo.getContractId()).in("bill_state", EFFECTIVE_STATES);
        wrapper.eq(vo.getProjectId() != null, "project_id", vo.getProjectId());
        wrapper.ne(vo.getId() != null, "id", vo.getId());
        return wrapper;
    }

    /**
     * Selects sum(column) as total; a missing map passes null on to ComputeUtil.nullToZero. The
     * column text goes into the SQL as given, so callers pass fixed column names.
     */
    private BigDecimal sum(QueryWrapper<PaymentApplyEntity> wrapper, String column) {
        Map<String, Object> map = getMap(wrapper.select("sum(" + column + ") as total"));
        return ComputeUtil.nullToZero(map == null ? null : ComputeUtil.toBigDecimal(map.get("total")));
    }

    /** 同合同有自由态申请时返回错误，否则返回生效申请的最大与最早申请日期 */
    @Override
    public CommonResponse<PaymentApplyVO> checkPayApply(PaymentApplyVO paymentApplyVO) {
        // Any other apply of the same contract still in the uncommitted state blocks the check,
        // and the first one's code is shown.
        QueryWrapper<PaymentApplyEntity> free = new QueryWrapper<>();
        free.eq("contract_id", paymentApplyVO.getContractId()).eq("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        free.ne(paymentApplyVO.getId() != null, "id", paymentApplyVO.getId());
        List<PaymentApplyEntity> freeList = list(free);
        if (!freeList.isEmpty()) {
            return CommonResponse.error("当前合同已存在自由态的付款申请【" + freeList.get(0).getBillCode() + "】，请先处理！");
        }
        // Max and min apply_date over the effective applies of the contract; when no map comes
        // back both dates stay null in the result.
        Map<String, Object> dates = getMap(effectiveOfContract(paymentApplyVO).select("max(apply_date) as maxDate", "min(apply_date) as minDate"));
        PaymentApplyVO result = new PaymentApplyVO();
        if (dates != null) {
            result.setApplyDate((Date) dates.get("maxDate"));
            result.setMinApplyDate((Date) dates.get("minDate"));
        }
        return CommonResponse.success("查询成功", result);
    }

    @Override
    public BigDecimal queryAdvanceApplyMny(PaymentApplyVO entity) {
        return sum(effectiveOfContract(entity).eq("payment_type", 1), "approval_mny");
    }

    @Override
    public BigDecimal queryTotalPayMny(PaymentApplyVO paymentApplyVO) {
        return sum(effectiveOfContract(paymentApplyVO), "actual_mny");
    }

    @Override
    public BigDecimal queryLastApplyMny(PaymentApplyVO paymentApplyVO) {
        return lastApprovalMny(effectiveOfContract(paymentApplyVO));
    }

    @Override
    public BigDecimal queryLastLitigationMny(PaymentApplyVO paymentApplyVO) {
        return lastApprovalMny(effectiveOfContract(paymentApplyVO).eq("payment_type", 2));
    }

    /**
     * Newest row first by apply_date, with create_time breaking ties on the same date; last
     * appends limit 1 to the SQL as raw text, and an empty result gives zero.
     */
    private BigDecimal lastApprovalMny(QueryWrapper<PaymentApplyEntity> wrapper) {
        List<PaymentApplyEntity> last = list(wrapper.orderByDesc("apply_date", "create_time").last("limit 1"));
        return last.isEmpty() ? BigDecimal.ZERO : ComputeUtil.nullToZero(last.get(0).getApprovalMny());
    }

    /**
     * The id is a settlement id matched against detail source_id, and the total includes advance
     * deductions as the detail service counts them.
     */
    @Override
    public BigDecimal queryAlreadyApplyMny(String id) {
        return detailService.queryAlreadyApplyMny(id);
    }

    /** 查询条件下的申请、审批、实付金额合计 */
    @Override
    public Map<String, Object> countSumMny(QueryParam param) {
        // The caller's QueryParam becomes the filter and select replaces the columns with the
        // three sums.
        QueryWrapper<PaymentApplyEntity> wrapper = changeToQueryWrapper(param);
        wrapper.select("sum(apply_mny) as applyMny", "sum(approval_mny) as approvalMny", "sum(actual_mny) as actualMny");
        Map<String, Object> sums = getMap(wrapper);
        Map<String, Object> result = new HashMap<>();
        // All three keys are always put into the result, even when no row matches.
        for (String key : Arrays.asList("applyMny", "approvalMny", "actualMny")) {
            result.put(key, ComputeUtil.nullToZero(sums == null ? null : ComputeUtil.toBigDecimal(sums.get(key))));
        }
        return result;
    }

    @Override
    public List<PaymentApplyVO> queryListByContractId(Long contractId) {
        // Returns applies of the contract in every bill state, not only effective ones.
        return BeanMapper.mapList(list(new QueryWrapper<PaymentApplyEntity>().eq("contract_id", contractId)), PaymentApplyVO.class);
    }

    @Override
    public CommonResponse<ContractPaymentResultVO> queryJsonByContractId(Long contractId) {
        throw new UnsupportedOperationException("nothing calls queryJsonByContractId");
    }

    @Override
    public BigDecimal queryContractHonourMny(PaymentApplyVO entity) {
        throw new UnsupportedOperationException("nothing calls queryContractHonourMny");
    }

    @Override
    public Map<Long, BigDecimal> querySumMny(Map<String, List<Long>> params) {
        throw new UnsupportedOperationException("nothing calls querySumMny");
    }

    /** 项目无合同付款的审批与实付金额合计 */
    @Override
    public JSONObject queryDataModelInfo(Long id) {
        QueryWrapper<PaymentApplyEntity> wrapper = new QueryWrapper<PaymentApplyEntity>().eq("project_id", id)
                .eq("payment_contract_flag", 1).in("bill_state", EFFECTIVE_STATES);
        JSONObject data = new JSONObject();
        // sum sets the select list on the wrapper it gets, so the first total runs on a clone and
        // the second uses the original with only its own sum column.
        data.put("approvalMny", sum(wrapper.clone(), "approval_mny"));
        data.put("actualMny", sum(wrapper, "actual_mny"));
        return data;
    }
}
