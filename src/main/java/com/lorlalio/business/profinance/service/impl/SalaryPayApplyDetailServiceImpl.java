/*
 * Records the outcome of paying a batch of salary payment application detail rows and rolls it up
 * into their parent application. confirmPayResult stamps the batch's pay state on each detail row.
 * For a successful batch it also copies each row's applied amount into its paid amounts, adds
 * these to the parent's running totals, generates a payroll register and writes back to salary
 * details. When the batch is flagged as a repeat bill, the earlier rows named by each item's old
 * id, and their parent, are synced to match. Each parent's overall pay state is then derived from
 * its other rows, and the changed parents and rows are saved inside one transaction.
 */
package com.lorlalio.business.profinance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.profinance.bean.SalaryPayApplyDetailEntity;
import com.lorlalio.business.profinance.bean.SalaryPayApplyEntity;
import com.lorlalio.business.profinance.mapper.SalaryDetailMapper;
import com.lorlalio.business.profinance.mapper.SalaryPayApplyDetailMapper;
import com.lorlalio.business.profinance.service.IPayrollRegisterService;
import com.lorlalio.business.profinance.service.ISalaryDetailService;
import com.lorlalio.business.profinance.service.ISalaryPayApplyDetailService;
import com.lorlalio.business.profinance.service.ISalaryPayApplyService;
import com.lorlalio.business.profinance.vo.SalaryPayApplyDetailVO;
import com.lorlalio.business.profinance.vo.SalaryPayApplyVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The base class is bound to the detail mapper and entity, so the inherited getMap and
 * saveOrUpdateBatch calls below read and write detail rows; parent application rows go through
 * salaryPayApplyService instead.
 */
@Service("salaryPayApplyDetailService")
public class SalaryPayApplyDetailServiceImpl extends BaseServiceImpl<SalaryPayApplyDetailMapper, SalaryPayApplyDetailEntity> implements ISalaryPayApplyDetailService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    SalaryPayApplyDetailMapper payApplyDetailMapper;
    @Autowired
    ISalaryPayApplyService salaryPayApplyService;
    @Autowired
    ISalaryDetailService salaryDetailService;
    @Autowired
    private RabbitTemplate rabbitTemplate;
    @Autowired
    private SalaryDetailMapper salaryDetailMapper;
    @Autowired
    private IPayrollRegisterService payrollRegisterService;

    /**
     * Passes the ids, state and date straight to the mapper; no rows are read or checked here.
     */
    @Override
    public void updatePayStateByIds(List<Long> idList, Integer payState, Date payDate) {
        payApplyDetailMapper.updatePayStateByIds(idList, payState, payDate);
    }

    /**
     * Runs in one transaction rolled back on any exception. The list must be non-empty, and all
     * its items are taken to share the first item's parent, pay state, pay date and repeat-bill
     * flag. The state and flag are unboxed when compared to 1, so they must be non-null.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void confirmPayResult(List<SalaryPayApplyDetailVO> detailVOList) {

        // 要更新的主表
        List<SalaryPayApplyEntity> mainEntityUpdateList = new ArrayList<>();
        // 要更新的sub表
        List<SalaryPayApplyDetailEntity> subEntityUpdateList = new ArrayList<>();
        // Set only when the repeat-bill step finds old rows; oldIds collects the ids of the old
        // rows actually synced, for the old parent's state check.
        SalaryPayApplyEntity oldMainEntity = null;
        List<Long> oldIds = new ArrayList<>();

        // Running totals start from the parent's stored paid amounts, so this batch adds to
        // earlier batches rather than replacing them; null stored amounts count as zero.
        SalaryPayApplyEntity mainEntity = salaryPayApplyService.selectById(detailVOList.get(0).getPid());
        // 累计已付税前 第一次
        BigDecimal curTotalActualPaidTaxMny = mainEntity.getActualPaidTaxMny();
        // 累计已付 第一次
        BigDecimal curTotalActualPaidTMny = mainEntity.getActualPaidMny();
        // 累计已付税 第一次
        BigDecimal curTotalActualPaidTax = mainEntity.getActualPaidTax();
        if(null == curTotalActualPaidTaxMny) curTotalActualPaidTaxMny = BigDecimal.ZERO;
        if(null == curTotalActualPaidTMny) curTotalActualPaidTMny = BigDecimal.ZERO;
        if(null == curTotalActualPaidTax) curTotalActualPaidTax = BigDecimal.ZERO;
        // 第一次
        Integer workerPayState = detailVOList.get(0).getWorkerPayState();
        Date workerPayDate = detailVOList.get(0).getWorkerPayDate();
        Integer isRepeatBill = detailVOList.get(0).getWorkerIsRepeatBill();
        Long pid = detailVOList.get(0).getPid();
        // The batch rows are reloaded from the database, so stored values rather than the
        // request's are the ones updated and saved.
        List<Long> ids = detailVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
        QueryWrapper<SalaryPayApplyDetailEntity> wrapper = new QueryWrapper<>();
        wrapper.in("id", ids);
        List<SalaryPayApplyDetailEntity> salaryPayApplyDetailEntityList = this.payApplyDetailMapper.selectList(wrapper);

        Map<String,SalaryPayApplyDetailEntity> salaryPayApplyDetailEntityMap = new HashMap<>();
        // The first map indexes new rows by their own id; the Old map indexes them by the id of
        // the earlier row they replace, so the repeat-bill step can pair each old row with its new
        // one.
        Map<String,SalaryPayApplyDetailEntity> salaryPayApplyDetailEntityMapOld = new HashMap<>();

        if(CollectionUtils.isNotEmpty(salaryPayApplyDetailEntityList)){
            for (SalaryPayApplyDetailEntity item : salaryPayApplyDetailEntityList){

                if(item.getIdOld() != null){
                    salaryPayApplyDetailEntityMapOld.put(item.getIdOld().toString(),item);
                }
                // On success the whole applied amount is treated as paid with zero tax. For
                // example, a row applied at 1000 gets paid-before-tax 1000, paid 1000 and tax 0,
                // and the parent's totals rise by 1000, 1000 and 0; a null applied amount counts
                // as 0. Other states leave the amounts and date untouched.
                if(workerPayState == 1){
                    // 若是通过
                    // 累计已付税前:工资申请税前金额
                    BigDecimal workerApplyTaxMny = item.getWorkerApplyTaxMny();
                    workerApplyTaxMny = workerApplyTaxMny == null ? BigDecimal.ZERO:workerApplyTaxMny;
                    item.setWorkerActualPaidTaxMny(workerApplyTaxMny);
                    item.setWorkerActualPaidMny(workerApplyTaxMny);
                    item.setWorkerActualPaidTax(BigDecimal.ZERO);
                    curTotalActualPaidTaxMny = curTotalActualPaidTaxMny.add(item.getWorkerActualPaidTaxMny());
                    curTotalActualPaidTMny = curTotalActualPaidTMny.add(item.getWorkerActualPaidMny());
                    curTotalActualPaidTax = curTotalActualPaidTax.add(item.getWorkerActualPaidTax());
                    item.setWorkerPayDate(workerPayDate);
                }
                // 工资发放结果
                item.setWorkerPayState(workerPayState);
                // Every reloaded row is queued for saving with the batch state, whatever that
                // state is.
                subEntityUpdateList.add(item);
                salaryPayApplyDetailEntityMap.put(item.getId().toString(),item);
            }

            // Parent totals are set and the parent queued only when at least one row was found;
            // otherwise the parent is not saved, even though its pay state is still recomputed
            // below.
            mainEntity.setActualPaidTaxMny(curTotalActualPaidTaxMny);
            mainEntity.setActualPaidMny(curTotalActualPaidTMny);
            mainEntity.setActualPaidTax(curTotalActualPaidTax);
            mainEntityUpdateList.add(mainEntity);

            // 工资发放结果表生成
            if(workerPayState == 1) {
                // Builds the register input from the parent plus the just-updated rows mapped to
                // VOs, so the new paid amounts carry over.
                SalaryPayApplyVO generatePayrollRegisterVO = BeanMapper.map(mainEntity, SalaryPayApplyVO.class);
                generatePayrollRegisterVO.setSalaryList(BeanMapper.mapList(salaryPayApplyDetailEntityList, SalaryPayApplyDetailVO.class));
                generatePayrollRegisterVO.setContractCode(mainEntity.getContractCode());
                generatePayrollRegisterVO.setContractId(mainEntity.getContractId());
                BigDecimal actualTotalPaidTaxMny = BigDecimal.ZERO;
                List<SalaryPayApplyDetailVO> salaryPayApplyDetailVOList = generatePayrollRegisterVO.getSalaryList();
                // 构造用于生成工资发放结果表的数据对象
                List<SalaryPayApplyDetailVO> generatePayrollRegisterDetailVOList = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(salaryPayApplyDetailVOList)) {
                    for (SalaryPayApplyDetailVO salaryPayApplyDetail : salaryPayApplyDetailVOList) {
                        // Keeps only rows whose id is in the request and sums their
                        // paid-before-tax amounts. For example, rows of 1000 and 500 give 1500,
                        // which is passed with those rows to the register generator; the same
                        // filtered rows are then written back to the salary details.
                        if (ids.contains(salaryPayApplyDetail.getId())) {
                            actualTotalPaidTaxMny = actualTotalPaidTaxMny.add(salaryPayApplyDetail.getWorkerActualPaidTaxMny());
                            generatePayrollRegisterDetailVOList.add(salaryPayApplyDetail);
                        }
                    }
                }
                generatePayrollRegisterVO.setSalaryList(generatePayrollRegisterDetailVOList);
                payrollRegisterService.generatePayrollRegister(generatePayrollRegisterVO, actualTotalPaidTaxMny);
                // 反写工资单
                salaryDetailService.writeBackSalaryDetail(generatePayrollRegisterDetailVOList);
            }
        }

        // Each request item's old id names an earlier detail row whose amounts and state are
        // synced from the matching new row.
        if(isRepeatBill == 1) {
            List<Long> idsOld = detailVOList.stream().map(SalaryPayApplyDetailVO::getIdOld).collect(Collectors.toList());
            QueryWrapper<SalaryPayApplyDetailEntity> wrapperOld = new QueryWrapper<>();
            wrapperOld.in("id", idsOld);
            List<SalaryPayApplyDetailEntity> salaryPayApplyDetailEntityListOld = this.payApplyDetailMapper.selectList(wrapperOld);
            if (CollectionUtils.isNotEmpty(salaryPayApplyDetailEntityListOld)) {
                // 同步更新老单据
                oldMainEntity = salaryPayApplyService.selectById(salaryPayApplyDetailEntityListOld.get(0).getPid());
                BigDecimal oldTotalActualPaidTaxMny = oldMainEntity.getActualPaidTaxMny();
                // 累计已付 第一次
                BigDecimal oldTotalActualPaidTMny = oldMainEntity.getActualPaidMny();
                // 累计已付税 第一次
                BigDecimal oldTotalActualPaidTax = oldMainEntity.getActualPaidTax();
                if(null == oldTotalActualPaidTaxMny) oldTotalActualPaidTaxMny = BigDecimal.ZERO;
                if(null == oldTotalActualPaidTMny) oldTotalActualPaidTMny = BigDecimal.ZERO;
                if(null == oldTotalActualPaidTax) oldTotalActualPaidTax = BigDecimal.ZERO;
                for (SalaryPayApplyDetailEntity item : salaryPayApplyDetailEntityListOld) {

                    // Pairs the old row with the new row whose old id equals its id; unpaired old
                    // rows are neither changed nor counted.
                    SalaryPayApplyDetailEntity salaryPayApplyDetailEntity = salaryPayApplyDetailEntityMapOld.get(item.getId().toString());
                    if(salaryPayApplyDetailEntity!=null) {
                        BigDecimal workerApplyTaxMny = salaryPayApplyDetailEntity.getWorkerApplyTaxMny();
                        workerApplyTaxMny = workerApplyTaxMny == null ? BigDecimal.ZERO : workerApplyTaxMny;
                        item.setWorkerApplyTaxMny(workerApplyTaxMny);

                        Integer workerPayState1 = salaryPayApplyDetailEntity.getWorkerPayState();
                        // Only a success state is copied to the old row; otherwise the old row
                        // keeps its own state.
                        if (workerPayState1 == 1) {
                            item.setWorkerPayState(1);
                        }
                        // The new row's paid amounts are copied as they stand after the first loop
                        // and added to the old parent's totals. For example, a new row paid 1000
                        // adds 1000 to the old parent's paid-before-tax total.
                        item.setWorkerActualPaidTaxMny(salaryPayApplyDetailEntity.getWorkerActualPaidTaxMny());
                        item.setWorkerActualPaidMny(salaryPayApplyDetailEntity.getWorkerActualPaidMny());
                        item.setWorkerActualPaidTax(salaryPayApplyDetailEntity.getWorkerActualPaidTax());
                        subEntityUpdateList.add(item);
                        oldIds.add(item.getId());

                        oldTotalActualPaidTaxMny = oldTotalActualPaidTaxMny.add(item.getWorkerActualPaidTaxMny());
                        oldTotalActualPaidTMny = oldTotalActualPaidTMny.add(item.getWorkerActualPaidMny());
                        oldTotalActualPaidTax = oldTotalActualPaidTax.add(item.getWorkerActualPaidTax());
                    }
                }
                oldMainEntity.setActualPaidTaxMny(oldTotalActualPaidTaxMny);
                oldMainEntity.setActualPaidMny(oldTotalActualPaidTMny);
                oldMainEntity.setActualPaidTax(oldTotalActualPaidTax);
                mainEntityUpdateList.add(oldMainEntity);
            }
        }

        // 判断是主单据结果
        judgeIfAllSalaryApplyDetailPaid(mainEntity, ids, workerPayState);
        // This uses the flag stored on the application, not the one taken from the request, and
        // runs only when an old application was loaded above.
        if(Integer.valueOf(1).equals(mainEntity.getIsRepeatBill()) && oldMainEntity != null) {
            // The old parent is judged against the same batch state, excluding the old rows just
            // synced.
            judgeIfAllSalaryApplyDetailPaid(oldMainEntity, oldIds, workerPayState);
        }

        if(CollectionUtils.isNotEmpty(mainEntityUpdateList)){
            // The batch size equals the list size, so each list is written as a single batch;
            // parents are written before detail rows.
            salaryPayApplyService.saveOrUpdateBatch(mainEntityUpdateList,mainEntityUpdateList.size(), false);
        }

        if(CollectionUtils.isNotEmpty(subEntityUpdateList)){
            super.saveOrUpdateBatch(subEntityUpdateList,subEntityUpdateList.size(), false);
        }

    }

    /**
     * Derives the parent's overall pay state from the batch state plus the stored states of its
     * other rows. The batch's own rows are excluded with notIn because their new state is not
     * saved yet and is represented by payState.
     */
    private void judgeIfAllSalaryApplyDetailPaid(SalaryPayApplyEntity mainEntity, List<Long> ids, Integer payState) {
        QueryWrapper<SalaryPayApplyDetailEntity> query = new QueryWrapper<>();
        // Counts the other rows in states 0, 1 and 3 using MySQL IF inside one aggregate row;
        // getMap returns that row keyed by the aliases.
        query.select("sum( IF ( worker_pay_state = 0, 1, 0 ) ) AS totalWaitNum, " +
                "sum( IF ( worker_pay_state = 1, 1,0 ) ) AS totalSucNum, " +
                "sum( IF ( worker_pay_state = 3, 1,0 ) ) AS totalFailNum");
        query.eq("pid", mainEntity.getId());
        query.notIn("id", ids);
        Map payStateNum = super.getMap(query);
        // SUM over no rows yields null, and a missing map also means no rows, so each count falls
        // back to 0.
        Integer totalWaitNum = null != payStateNum && null != payStateNum.get("totalWaitNum") ? Integer.valueOf(payStateNum.get("totalWaitNum").toString()) : 0;
        Integer totalSucNum = null != payStateNum && null != payStateNum.get("totalSucNum") ? Integer.valueOf(payStateNum.get("totalSucNum").toString()) : 0;
        Integer totalFailNum = null != payStateNum && null != payStateNum.get("totalFailNum") ? Integer.valueOf(payStateNum.get("totalFailNum").toString()) : 0;
        // The batch state stands only if no other row is waiting, a successful batch has no failed
        // siblings and a failed batch has no successful siblings; otherwise the parent gets 2. For
        // example, payState 1 with one failed sibling gives 2, while payState 3 with only failed
        // siblings gives 3. Any other state needs only no waiting siblings.
        Integer curPayState = totalWaitNum <= 0 && (payState != 1 || totalFailNum == 0) && (payState != 3 || totalSucNum <= 0) ? payState : 2;
        // 累计状态
        mainEntity.setPayState(curPayState);
    }

    @Override
    public List<SalaryPayApplyDetailEntity> queryByPid(Long pid){
        QueryWrapper<SalaryPayApplyDetailEntity> wrapper = new QueryWrapper<>();
        // Only rows with dr equal to 0 that belong to the tenant taken from the current invocation
        // context are returned.
        wrapper.eq("pid", pid).eq("dr", 0).eq("tenant_id", InvocationInfoProxy.getTenantid());
        return payApplyDetailMapper.selectList(wrapper);
    }
}
