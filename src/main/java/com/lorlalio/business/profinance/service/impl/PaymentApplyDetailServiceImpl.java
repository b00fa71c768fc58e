/*
 * Reads and updates payment application detail rows, each tied to a settlement pool record through
 * its source id. queryAlreadyApplyMny totals what detail rows already claim against a source.
 * setResidueMny derives a pool record's remaining applicable amount from the summed
 * current_apply_mny. releaseApplyList closes out a payment bill. It fetches the pool records
 * behind the bill's details and hands back the unpaid part of each applied amount. It saves those
 * pool records through the settle pool API, and only after that rewrites the detail rows with
 * their actual applied amount set to what was paid.
 */
package com.lorlalio.business.profinance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.financeintegration.PMPayApply.api.IPMPayApplyApi;
import com.lorlalio.business.profinance.bean.PaymentApplyDetailEntity;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.business.profinance.mapper.PaymentApplyDetailMapper;
import com.lorlalio.business.profinance.service.IPaymentApplyDetailService;
import com.lorlalio.business.profinance.service.IPaymentApplyService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("paymentApplyDetailService")
public class PaymentApplyDetailServiceImpl extends BaseServiceImpl<PaymentApplyDetailMapper, PaymentApplyDetailEntity> implements IPaymentApplyDetailService {

    @Autowired
    private ISettlePoolApi settlePoolApi;

    @Autowired
    private IPaymentApplyService applyService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPMPayApplyApi ipmPayApplyApi;
    @Override
    public BigDecimal queryAlreadyApplyMny(String sourceId) {
        BigDecimal alreadyApplyMny = BigDecimal.ZERO;
        BigDecimal advancePaymentDeduction = BigDecimal.ZERO;
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("source_id", new Parameter("eq", sourceId));
        // Every row with this source_id counts, whatever bill it belongs to; an empty result
        // returns zero.
        List<PaymentApplyDetailEntity> paymentApplyDetailEntities = super.queryList(queryParam, false);
        for(PaymentApplyDetailEntity entity : paymentApplyDetailEntities){
            if(entity.getCurrentApplyMny() != null){
                alreadyApplyMny = alreadyApplyMny.add(entity.getCurrentApplyMny());
            }
            if(entity.getAdvancePaymentDeduction() != null){
                advancePaymentDeduction = advancePaymentDeduction.add(entity.getAdvancePaymentDeduction());
            }
        }
        // Applied and advance-deduction amounts add together with nulls skipped: rows (100, 20)
        // and (50, null) give 170.
        return alreadyApplyMny.add(advancePaymentDeduction);
    }

    @Override
    public SettlePoolVO setResidueMny(SettlePoolVO settlePoolVO) {
        BigDecimal alreadyMny = BigDecimal.ZERO;
        BigDecimal residueMny = BigDecimal.ZERO;
        BigDecimal settleMny = BigDecimal.ZERO;
        QueryWrapper<PaymentApplyDetailEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("source_id", settlePoolVO.getId());
        // The sum is computed in SQL and comes back in the currentApplyMny property of a single
        // entity.
        listQuery.select("sum(current_apply_mny) as currentApplyMny");
        PaymentApplyDetailEntity entity = super.getOne(listQuery);
        // With no matching rows the SQL SUM is NULL, so it is treated as zero.
        alreadyMny = (entity == null || entity.getCurrentApplyMny() == null) ? BigDecimal.ZERO : entity.getCurrentApplyMny();
        // The residue is curTaxMny minus the applied sum, for example 1000 − 300 = 700; unlike
        // queryAlreadyApplyMny, advance deductions are not subtracted. The VO passed in is
        // modified and returned.
        settlePoolVO.setResidueApplyMny(settlePoolVO.getCurTaxMny().subtract(alreadyMny));
        return settlePoolVO;
    }

    @Override
    public boolean releaseApplyList(PaymentApplyEntity entity) {
        boolean flag = false;
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("pay_id", new Parameter("eq", entity.getId()));

        List<PaymentApplyDetailEntity> paymentApplyDetailEntities = super.queryList(queryParam);
        // Details without a source id are left out here and in detailMap below, so they are
        // neither sent to the pool nor updated.
        List<Long> sourceIdS = paymentApplyDetailEntities.stream().filter(item -> item.getSourceId() != null).map(PaymentApplyDetailEntity::getSourceId).collect(Collectors.toList());

        // With no sourced details nothing is changed and the result is true.
        if(sourceIdS.size() > 0){
            CommonResponse<List<SettlePoolVO>> bySourceIds = settlePoolApi.getBySourceIds(sourceIdS);
            logger.info("根据结算单ids-{}查询对应结算单结果：{}", JSONObject.toJSONString(sourceIdS), JSONObject.toJSONString(bySourceIds));
            // A failed pool lookup throws before anything has been written.
            if(!bySourceIds.isSuccess()){
                logger.error("根据结算单ids-{}查询对应结算单结果：{}", JSONObject.toJSONString(sourceIdS), JSONObject.toJSONString(bySourceIds));
                throw new BusinessException("付款单关闭失败，根据结算单Id列表查询结算单信息失败！");
            }
            List<SettlePoolVO> data = bySourceIds.getData();
            // Collectors.toMap throws IllegalStateException if two details share a source id, so
            // each source may appear only once per bill.
            Map<Long, PaymentApplyDetailEntity> detailMap = paymentApplyDetailEntities.stream().filter(item -> item.getSourceId() != null).collect(Collectors.toMap(PaymentApplyDetailEntity::getSourceId, (detail) -> detail));
            logger.info("本次关闭付款单-{}查询到结算单列表：{}", entity.getId().toString(), JSONObject.toJSONString(data));
            // 将本次未支付的申请金额退回结算单剩余可申请金额
            for(SettlePoolVO poolVO : data){
                PaymentApplyDetailEntity detailEntity = detailMap.get(poolVO.getSourceId());
                // 关闭时实际申请金额更新为已支付金额
                detailEntity.setActualApplyMny(detailEntity.getActualPaymentMny());
                // Each pool record finds its detail by the record's sourceId. The detail's actual
                // applied amount becomes what was paid, which may be null.
                logger.info("结算单 id-{}，当前剩余可申请金额-{}，本次付款单中的申请金额-{}, 已支付金额-{}", poolVO.getId().toString(), poolVO.getResidueApplyMny(), detailEntity.getCurrentApplyMny(), null != detailEntity.getActualPaymentMny() ? detailEntity.getActualPaymentMny(): BigDecimal.ZERO);
                // Only the unpaid part goes back: residue 200, applied 500 and paid 300 give 200 +
                // 500 − 300 = 400. A null paid amount counts as zero.
                poolVO.setResidueApplyMny(poolVO.getResidueApplyMny().add(detailEntity.getCurrentApplyMny()).subtract(null != detailEntity.getActualPaymentMny() ? detailEntity.getActualPaymentMny(): BigDecimal.ZERO));

                // Final-settlement records measure the applied amount against
                // totalNodeTaxDifference and leave it unchanged when that is null. Other records
                // measure it against curTaxMny, for example 1000 − 400 = 600.
                if(poolVO.getSourceType().equals(SettleSourceTypeEnum.劳务分包最终结算.getCode()) || poolVO.getSourceType().equals(SettleSourceTypeEnum.专业分包最终结算.getCode())){
                    // 已申请 = 本次付款差值 - 剩余可申请金额
                    if(poolVO.getTotalNodeTaxDifference() != null){
                        poolVO.setAlreadyApplyMny(poolVO.getTotalNodeTaxDifference().subtract(poolVO.getResidueApplyMny()));
                    }
                }else{
                    poolVO.setAlreadyApplyMny(poolVO.getCurTaxMny().subtract(poolVO.getResidueApplyMny()));
                }
            }

            logger.info("本次关闭付款单-{}修改的结算单列表：{}", entity.getId().toString(), JSONObject.toJSONString(data));
            // Pool records are saved before the details; if this save fails, the method throws and
            // the detail rows stay as they were.
            CommonResponse<List<SettlePoolVO>> listCommonResponse = this.settlePoolApi.saveOrUpdateBatch(data);
            logger.info("关闭付款单-{}修改的结算单结果: {}", entity.getId().toString(), JSONObject.toJSONString(listCommonResponse));
            if(!listCommonResponse.isSuccess()){
                flag = false;
                logger.error("关闭付款单-{}失败，更新其下结算单剩余可申请金额失败，调用结算池服务结果：{}", JSONObject.toJSONString(entity), JSONObject.toJSONString(listCommonResponse));
                throw new BusinessException("关闭付款单失败，更新其下结算单剩余可申请金额失败！");
            }
            // Writes back only the details in detailMap, carrying the actual applied amounts set
            // in the loop.
            super.updateBatchById(detailMap.values());
            flag = true;
        }else{
            flag = true;
        }
        // Failures throw rather than return false, so every normal return is true.
        return flag;
    }
}
