package com.lorlalio.business.finance.service.impl;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.equipment.api.IEquipmentContractApi;
import com.lorlalio.business.finance.bean.PayContractDeductionEntity;
import com.lorlalio.business.finance.bean.PayContractEntity;
import com.lorlalio.business.finance.bean.PayContractSalaryEntity;
import com.lorlalio.business.finance.bean.PayContractSettleEntity;
import com.lorlalio.business.finance.bean.PayContractSummaryEntity;
import com.lorlalio.business.finance.bean.PayInvoiceEntity;
import com.lorlalio.business.finance.mapper.PayContractMapper;
import com.lorlalio.business.finance.service.IPayContractDeductionService;
import com.lorlalio.business.finance.service.IPayContractSalaryService;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.business.finance.service.IPayContractSettleService;
import com.lorlalio.business.finance.service.IPayContractSummaryService;
import com.lorlalio.business.finance.service.IPayInvoiceService;
import com.lorlalio.business.finance.util.BillTypeCodeEnum;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.util.ValidateUtil;
import com.lorlalio.business.finance.utils.MonthUtil;
import com.lorlalio.business.finance.vo.PayContractDeductionVO;
import com.lorlalio.business.finance.vo.PayContractSalaryVO;
import com.lorlalio.business.finance.vo.PayContractSettleVO;
import com.lorlalio.business.finance.vo.PayContractSummaryVO;
import com.lorlalio.business.finance.vo.PayContractVO;
import com.lorlalio.business.finance.vo.PayInvoiceVO;
import com.lorlalio.business.labor.api.IProjectTeamApi;
import com.lorlalio.business.material.api.IMaterialSettlementApi;
import com.lorlalio.business.other.api.IOtherContractApi;
import com.lorlalio.business.rmat.api.IRmatContractApi;
import com.lorlalio.business.sub.api.ISubContractForPayApi;
import com.lorlalio.business.utils.ComputeUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayContractServiceImpl extends BaseServiceImpl<PayContractMapper, PayContractEntity> implements IPayContractService {


    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IPayInvoiceService invoiceService;

    @Autowired
    private IPayContractSettleService settleService;
    @Autowired
    private IPayContractDeductionService contractDeductionService;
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
    private IProjectTeamApi projectTeamApi;
    @Autowired
    private IPayContractSalaryService payContractSalaryService;
    @Autowired
    private IPayContractSummaryService payContractSummaryService;

    /**
     * Turns null into 0 and returns any other value unchanged.
     */
    public static Integer roundTwoPre(Integer src) {
        if (src == null) {
            return 0;
        }
        return src;
    }

    /**
     * Rejects a save when the same contract, organisation and tenant already has a blocking bill
     * or a later application.
     */
    private void validateBeforeSave(PayContractEntity entity) {
        LambdaQueryWrapper<PayContractEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayContractEntity::getContractId, entity.getContractId());
        lambda.eq(PayContractEntity::getOrgId, entity.getOrgId());
        lambda.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        // The bill's own id is excluded when it has one, so editing a saved bill does not match
        // itself.
        lambda.ne(entity.getId() != null && entity.getId() > 0, BaseEntity::getId, entity.getId());
        lambda.orderByDesc(PayContractEntity::getApplyTime);
        List<PayContractEntity> entityList = super.list(lambda);
        if (CollectionUtils.isNotEmpty(entityList)) {
            for (PayContractEntity p : entityList) {
                List<Integer> effectState = Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode(), 2, 5);
                // Only earlier bills of contract type 1 block a new one, and only when their state
                // is outside the listed set: committed, passed, and codes 2 and 5.
                if (!effectState.contains(p.getBillState()) && p.getContractType().longValue() == 1) {
                    throw new BusinessException("该合同在同一组织下存在未生效单据,不允许新增!");
                }
            }
            // The list is ordered by apply time descending, so the first entry is the latest bill.
            PayContractEntity late = entityList.get(0);
            Date applyTime = late.getApplyTime();
            Date _applyTime = entity.getApplyTime();  // 当前创建的对象申请时间
            if (_applyTime != null && applyTime != null) {
                // The new apply time must be strictly later, so equal times are rejected. If
                // either time is null the check is skipped.
                if (_applyTime.getTime() <= applyTime.getTime()) {
                    String applyTimeStr = MonthUtil.dateFormatStrTMDHMS(applyTime);
                    String _applyTimeStr = MonthUtil.dateFormatStrTMDHMS(_applyTime);
                    throw new BusinessException("当前申请时间必须大于最新的申请时间，最新时间：" + applyTimeStr + "，当前申请时间：" + _applyTimeStr + " !");
                }
            }
        }

    }

    /**
     * True only for an existing bill whose pay status changes to 2. The stored row must exist, or
     * reading its pay status fails.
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


    public Boolean writeBackAlreadyApplyMny(List<PayContractSalaryVO> list) {

        if (CollectionUtils.isNotEmpty(list)) {
            List<Long> salaryIds = list.stream().distinct().map(PayContractSalaryVO::getSalaryId).collect(Collectors.toList());
            List<PayContractSalaryVO> salarylist = payContractSalaryService.querySalaryAlreadyApplyMny(salaryIds);
            // The query must return each salary id at most once and with a non-null amount, or
            // Collectors.toMap throws.
            Map<Long, BigDecimal> map = salarylist.stream().collect(Collectors.toMap(PayContractSalaryVO::getSalaryId, salaryVO -> salaryVO.getApplyMny()));
            // Salary ids with no remaining applied lines are sent as zero, so the team side clears
            // them instead of keeping the old total.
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
        QueryWrapper wrapper = new QueryWrapper();
        wrapper.eq("payapply_id", id);
        List<PayContractSalaryVO> updSalarys = new ArrayList<PayContractSalaryVO>();
        if (voList != null && !voList.isEmpty()) {
            for (PayContractSalaryVO salaryVO : voList) {
                salaryVO.setPayapplyId(id);
            }
            List<PayContractSalaryEntity> entityList = BeanMapper.mapList(voList, PayContractSalaryEntity.class);
            // The batch save assigns ids to new rows. The entities are mapped back so those ids
            // keep the new rows out of the removal below.
            payContractSalaryService.saveOrUpdateBatch(entityList, entityList.size(), false);
            voList = BeanMapper.mapList(entityList, PayContractSalaryVO.class);
            List<Long> ids = voList.stream().map(BaseVO::getId).collect(Collectors.toList());
            wrapper.notIn(!ids.isEmpty(), "id", ids);
            updSalarys.addAll(voList);
        }
        // Rows about to be deleted are listed before the removal, so their salary ids are also
        // sent for recalculation. Without them the team side would keep amounts from deleted
        // lines.
        List<PayContractSalaryEntity> delSalList = payContractSalaryService.list(wrapper);
        if (CollectionUtils.isNotEmpty(delSalList)) {
            List<PayContractSalaryVO> delSalVOList = BeanMapper.mapList(delSalList, PayContractSalaryVO.class);
            updSalarys.addAll(delSalVOList);
        }
        // With no incoming lines the filter holds only the bill id, so every salary row of the
        // bill is removed.
        payContractSalaryService.remove(wrapper);
        // Runs after the save and the removal, so the queried applied amounts already reflect this
        // bill's current lines.
        writeBackAlreadyApplyMny(updSalarys);

        return voList;
    }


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
        // Removes the bill's summary rows not saved in this call; when none were sent, all of them
        // go.
        payContractSummaryService.remove(wrapper, false);

        return voList;
    }

    private List<PayInvoiceVO> updateInvoiceVOS(PayContractVO vo, Long id) {
        List<PayInvoiceVO> voList = vo.getInvoiceVOList();
        // update
        if (voList != null && !voList.isEmpty()) {
            for (PayInvoiceVO invoiceVO : voList) {
                invoiceVO.setPayapplyId(id);
            }
            List<PayInvoiceEntity> entityList = BeanMapper.mapList(voList, PayInvoiceEntity.class);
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
        // Removes the bill's invoice rows not saved in this call; when none were sent, all of them
        // go.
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
            boolean updateBatch = contractDeductionService.saveOrUpdateBatch(entityList);
            vos = BeanMapper.mapList(entityList, PayContractDeductionVO.class);
            if (updateBatch) {
                List<Long> dedIds = vos.stream().map(PayContractDeductionVO::getDeductionId).collect(Collectors.toList());
                // Deductions kept on the bill are marked in use only when the batch save reports
                // success.
                updateDeductionUseFlag(dedIds, 1);
            }
            List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
            // remove
            QueryWrapper<PayContractDeductionEntity> wrapper = new QueryWrapper();
            wrapper.eq("payapply_id", id);
            wrapper.notIn(!ids.isEmpty(), "id", ids);
            // Old rows are read before removal because their deduction ids are needed to reset the
            // use flag to 0. After removal they could no longer be found.
            List<PayContractDeductionEntity> oldList = contractDeductionService.list(wrapper);
            if (CollectionUtils.isNotEmpty(oldList)) {
                List<Long> oldDedIds = oldList.stream().map(PayContractDeductionEntity::getDeductionId).collect(Collectors.toList());
                updateDeductionUseFlag(oldDedIds, 0);
                contractDeductionService.remove(wrapper, false);
            }
        } else {
            // With no incoming deductions, every deduction of the bill is released and removed.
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
            // The upstream bill type used for the version check follows the payment's contract
            // type.
            String billTypeCode = BillTypeCodeEnum.getSettleBillTypeCode(vo.getContractType());
            for (PayContractSettleVO settleVO : vos) {
                // Every settlement's version is checked before anything is saved. One stale
                // settlement aborts the whole save and asks for a refresh.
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
        // Removes the bill's settlement rows not saved in this call; when none were sent, all of
        // them go.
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
        // On delete the bill's pay amount is subtracted from zero, so the same update calls below
        // reverse what a save added. Saving 1000 sends 1000; deleting that bill sends -1000.
        BigDecimal payMny = flag ? entity.getPayMny() : MathUtil.safeSub(new BigDecimal(0), entity.getPayMny());
        // Only fee type 1 counts as prepayment. Any other fee type sends zero prepayment alongside
        // the same pay amount.
        BigDecimal prepayMny = entity.getFeeType() == 1 ? payMny : BigDecimal.ZERO;
        // Settlement rows are read by this bill's id. On delete this must run before those rows
        // are removed, or no settlement total is reversed.
        List<PayContractSettleEntity> settleEntityList = settleService.list(new QueryWrapper<PayContractSettleEntity>().eq("payapply_id", billId));
        Map<Long, BigDecimal> settlePayMnyMap = new HashMap<>();
        for (PayContractSettleEntity settleEntity : settleEntityList) {
            // Each settlement's own sum pay amount follows the same sign rule. A null result
            // becomes zero before it is sent.
            BigDecimal settlePayMny = flag ? settleEntity.getSumPayMny() : MathUtil.safeSub(new BigDecimal(0), settleEntity.getSumPayMny());
            settlePayMnyMap.put(settleEntity.getSettleId(), ComputeUtil.nullToZero(settlePayMny));
        }
        // The contract type must be non-null, since each comparison unboxes it. Types 1 to 6 each
        // update one upstream module. Type 4 updates only its settlements, and any other type
        // updates nothing.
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

    /**
     * A code is generated only when none was given: from the PAY_CONTRACT rule for type 1, and by
     * generateCode for type 4. Other types keep the code they carry.
     */
    private void autoSetBillCode(PayContractEntity entity) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (org.apache.commons.lang.StringUtils.isEmpty(entity.getBillCode()) && entity.getContractType() == 1L) {// 分包合同
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode("PAY_CONTRACT", tenantId);
            // A failed code request stops the save rather than leave the bill without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试"); // 抛出异常，流程停止
            } else {
                entity.setBillCode((String) billCode.getData());
            }
        } else if (org.apache.commons.lang.StringUtils.isEmpty(entity.getBillCode()) && entity.getContractType() == 4L) { // 有材料采购合同情况
            String billCode = this.generateCode();
            entity.setBillCode(billCode);
        }
        // Codes must be unique within the tenant, with the bill itself excluded.
        LambdaQueryWrapper<PayContractEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(PayContractEntity::getBillCode, entity.getBillCode());
        lambda.eq(BaseEntity::getTenantId, tenantId);
        lambda.ne(entity.getId() != null && entity.getId() > 0, BaseEntity::getId, entity.getId());
        List<PayContractEntity> entityList = super.list(lambda);
        if ((entityList != null) && (entityList.size() > 0)) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }
    }

    /**
     * "min" gives the first day of the current month at 00:00:00, and "max" the last day at
     * 23:59:59, for example day 30 in a 30-day month. Any other value returns the current time.
     * Milliseconds keep their current value.
     */
    private static Date getTime(String limit) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 0);
        if ("min".equals(limit)) {
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getActualMinimum(Calendar.DAY_OF_MONTH), 0, 0, 0);
        } else if ("max".equals(limit)) {
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59);
        }
        return cal.getTime();
    }

}
