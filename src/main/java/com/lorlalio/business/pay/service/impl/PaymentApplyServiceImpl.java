/*
 * Keeps the payment applications the mapper returns for an organisation whose settlement-amount
 * detail row has reached at least 90% of the contract money. It then sorts them newest settle date
 * first. Each application costs one extra detail query.
 */
package com.lorlalio.business.pay.service.impl;

import com.lorlalio.business.pay.bean.PaymentApplyDetailEntity;
import com.lorlalio.business.pay.bean.PaymentApplyEntity;
import com.lorlalio.business.pay.mapper.PaymentApplyMapper;
import com.lorlalio.business.pay.service.IPaymentApplyDetailService;
import com.lorlalio.business.pay.service.IPaymentApplyService;
import com.lorlalio.business.pay.vo.PaymentApplyVO;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类</p>
 *
 */
@Service("paymentApplyService")
public class PaymentApplyServiceImpl extends BaseServiceImpl<PaymentApplyMapper, PaymentApplyEntity> implements IPaymentApplyService {

    @Autowired
    PaymentApplyMapper paymentApplyMapper;
    @Autowired
    IPaymentApplyDetailService detailService;

    /**
     * Cost-item value matched exactly against detail rows to pick the amount compared with the
     * threshold.
     */
    private static final String costItem_currentAmount = "结算金额";

    @Override
    public List<PaymentApplyVO> queryRemindByOrgId(Long orgId) {
        List<PaymentApplyVO> vos = paymentApplyMapper.queryRemindByOrgId(orgId);
        List<PaymentApplyVO> oVos = new ArrayList<>();
        for (PaymentApplyVO vo : vos) {
            QueryParam param = new QueryParam();
            param.getParams().put("payId", new Parameter("eq", vo.getId()));
            param.getParams().put("costItem", new Parameter("eq", costItem_currentAmount));
            List<PaymentApplyDetailEntity> queryList = detailService.queryList(param);
            // Applications with no matching detail row are dropped rather than kept.
            if(queryList.size()<1){
                continue;
            }
            // For example, contract money 1000 gives a threshold of 900.0, so a settled amount of
            // 900 or more qualifies.
            BigDecimal decimal = vo.getContractMoney().multiply(BigDecimal.valueOf(0.90));
            // Only the first matching row counts, and a null amount excludes the application.
            BigDecimal totalMoney = queryList.get(0).getCurrentAmount();
            if(totalMoney != null && decimal.compareTo(totalMoney)<=0){
                oVos.add(vo);
            }

        }
        // Reversed natural date order puts the latest settle date first.
        Comparator<PaymentApplyVO> comparator = Comparator.comparing(PaymentApplyVO::getSettleDate).reversed();
        Collections.sort(oVos, comparator);
        return oVos;
    }
}
