/*
 * Keeps an imprest application's payment and repayment figures current. syncPayment adds an actual
 * payment to the stored paid total, then derives the payment status from the new total and the
 * applied amount. updateApplyList is called by the repayment service after a bill is saved or
 * deleted. For each listed application it sums the stored returned and deducted amounts, derives
 * the remaining amount and the repayment status, and saves every row in one batch. Those sums
 * therefore reflect whatever detail rows exist at the moment of the call.
 */
package com.lorlalio.business.profinance.imprest.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.profinance.enums.BackStatusEnum;
import com.lorlalio.business.profinance.enums.PaymentStatusEnum;
import com.lorlalio.business.profinance.imprest.bean.ImprestApplyEntity;
import com.lorlalio.business.profinance.imprest.bean.ImprestBackDetailEntity;
import com.lorlalio.business.profinance.imprest.mapper.ImprestApplyMapper;
import com.lorlalio.business.profinance.imprest.service.IImprestApplyService;
import com.lorlalio.business.profinance.imprest.service.IImprestBackDetailService;
import com.lorlalio.business.profinance.imprest.vo.ImprestApplyVO;
import com.lorlalio.business.profinance.odd.bean.OddFeeImprestEntity;
import com.lorlalio.business.profinance.odd.service.IOddFeeImprestService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
*
* 借款申请 服务接口实现类
*
*/
@Service("imprestApplyService")
public class ImprestApplyServiceImpl extends BaseServiceImpl<ImprestApplyMapper, ImprestApplyEntity> implements IImprestApplyService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IImprestBackDetailService backDetailService;

    @Autowired
    private IOddFeeImprestService feeImprestService;

    @Override
    public ImprestApplyVO syncPayment(Long id, BigDecimal payMnyActual) {
        // The payment is added to the persisted total, so syncing the same payment twice counts it
        // twice.
        ImprestApplyEntity entity = super.selectById(id);

        // 累计支付金额
        entity.setPayMny(ComputeUtil.safeAdd(entity.getPayMny(), payMnyActual));
        // 支付状态
        Integer payStatus = null;
        // Example with applyMny 1000: payMny 300 plus payMnyActual 200 gives 500, which is below
        // 1000, so 部分支付. A further 500 makes 1000, which is not below 1000, so 全部支付.
        if (ComputeUtil.isEmpty(entity.getPayMny())) {
            payStatus = PaymentStatusEnum.待支付.getCode();
        } else if (ComputeUtil.isLessThan(entity.getPayMny(), entity.getApplyMny())) {
            payStatus = PaymentStatusEnum.部分支付.getCode();
        } else if (ComputeUtil.isGreaterOrEqual(entity.getPayMny(), entity.getApplyMny())) {
            payStatus = PaymentStatusEnum.全部支付.getCode();
        }
        entity.setPayStatus(payStatus);
        // The pay time is reset on every sync, whatever status results.
        entity.setPayTime(new Date());

        super.saveOrUpdate(entity, false);

        return BeanMapper.map(entity, ImprestApplyVO.class);
    }

    /**
     * 还款变更后，更新备用金申请的还款状态
     */
    @Override
    public Boolean updateApplyList(List<Long> sourceIds) {
        // Loads only applications whose id is in sourceIds; ids with no matching row are silently
        // skipped.
        QueryParam param = new QueryParam();
        param.getParams().put("id", new Parameter("in", sourceIds));
        List<ImprestApplyEntity> list = super.queryList(param);
        logger.info("查询信息" + JSONObject.toJSONString(list));
        // With no matching rows, nothing is saved and the call still reports true.
        if (CollectionUtils.isEmpty(list)) {
            return true;
        }
        for (ImprestApplyEntity vo : list) {
            // 查询已退还金额
            QueryWrapper<ImprestBackDetailEntity> listQuery = new QueryWrapper();
            listQuery.eq("source_id", vo.getId());
            // Aggregate query: only the summed column is selected into back_mny. ifnull turns a
            // missing sum into 0 when the application has no return rows.
            listQuery.select("ifnull(sum(this_back_mny),0) as back_mny");
            ImprestBackDetailEntity entity = backDetailService.getOne(listQuery);
            logger.info("备用金申请id-{}累计已退还金额：{}", vo.getId(), entity.getBackMny());
            // 查询抵扣金额
            QueryWrapper<OddFeeImprestEntity> ew = new QueryWrapper<>();
            ew.eq("source_id", vo.getId());
            ew.select("ifnull(sum(this_deduct_mny),0) as deduct_mny");
            // The same aggregate pattern over the fee-imprest records gives the total deducted,
            // which is 0 when there are none.
            OddFeeImprestEntity feeEntity = feeImprestService.getOne(ew);
            logger.info("备用金申请id-{}累计已抵扣金额：{}", vo.getId(), feeEntity.getDeductMny());
            // Example: paid 1000, returned 300 and deducted 200 give a remaining amount of
            // 1000-(300+200)=500.
            vo.setBackMny(entity.getBackMny());
            vo.setDeductMny(feeEntity.getDeductMny());
            // 剩余可归还金额= 已支付-(已退还+已抵扣)
            vo.setSurplusMny(ComputeUtil.safeSub(vo.getPayMny(), vo.getBackMny(), vo.getDeductMny()));
            // 剩余可归还金额<0时，不允许保存
            if (ComputeUtil.isLessThan(vo.getSurplusMny(), BigDecimal.ZERO)) {
                // Throwing here stops the loop before the batch save, so no application in this
                // call is updated.
                throw new BusinessException("备用金额申请【" + vo.getBillCode() + "】剩余可申请金额小于0，不允许保存！");
            }
            // 待还款
            Integer backStatus = BackStatusEnum.待还款.getCode();
            // 比较剩余可归还跟已支付金额是否小于
            if (!ComputeUtil.isEmpty(vo.getSurplusMny()) && ComputeUtil.isLessThan(vo.getSurplusMny(), vo.getPayMny())) {
                // 有还款金额没有抵扣
                if (ComputeUtil.isEmpty(vo.getDeductMny())) {
                    // Example: paid 1000, returned 300, deducted 0 leaves 700, which is positive
                    // and below paid, so 部分还款.
                    backStatus = BackStatusEnum.部分还款.getCode();
                } else {// 没有还款有抵扣
                    if (ComputeUtil.isEmpty(vo.getBackMny())) {
                        // Example: paid 1000, returned 0, deducted 200 leaves 800, so 部分抵扣.
                        backStatus = BackStatusEnum.部分抵扣.getCode();
                    } else {

                        // Both returns and deductions exist and some amount remains, so the mixed
                        // partial status applies.
                        backStatus = BackStatusEnum.部分抵扣_还款.getCode();
                    }
                }
            } else if (ComputeUtil.isEmpty(vo.getSurplusMny())) {// 全部还款
                // 还款有还款金额没有抵扣
                if (ComputeUtil.isEmpty(vo.getDeductMny())) {
                    // Example: paid 1000, returned 1000, deducted 0 leaves 0, so 全部还款.
                    backStatus = BackStatusEnum.全部还款.getCode();
                } else {// 还款有抵扣
                    if (ComputeUtil.isEmpty(vo.getBackMny())) {
                        // Example: paid 1000, fully deducted with nothing returned, gives 全部抵扣.
                        backStatus = BackStatusEnum.全部抵扣.getCode();
                    } else {
                        backStatus = BackStatusEnum.全部抵扣_还款.getCode();
                    }
                }
            }
            // The status stays 待还款 when nothing has reduced the remaining amount below paid. For
            // example, paid 1000 with nothing returned or deducted.
            vo.setBackStatus(backStatus);
        }
        logger.info("修改信息" + JSONObject.toJSONString(list));
        // All recalculated applications are written together after the loop.
        super.saveOrUpdateBatch(list);
        return true;
    }
}
