/*
 * Keeps payment-apply detail rows, keyed by settlement source id, in step with the settlement
 * pool's remaining applicable amounts. queryAlreadyApplyMny and setResidueMny read what has
 * already been applied against one source. releaseApplyList works from one payment application: it
 * loads its detail rows, fetches the matching settlement records through the settle-pool API,
 * gives back the unpaid part of each applied amount, and writes the settlements back. Detail rows
 * are saved only after that settle-pool write succeeds. A failed fetch or write throws
 * BusinessException.
 */
package com.lorlalio.business.steelstructure.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.financeintegration.PMPayApply.api.IPMPayApplyApi;
import com.lorlalio.business.profinance.bean.PaymentApplyDetailEntity;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.business.steelstructure.finance.mapper.PaymentApplyDetailMapper;
import com.lorlalio.business.steelstructure.finance.service.IPaymentApplyDetailService;
import com.lorlalio.business.steelstructure.finance.service.IPaymentApplyService;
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
        queryParam.getParams().put("source_id",new Parameter("eq",sourceId));
        List<PaymentApplyDetailEntity> paymentApplyDetailEntities = super.queryList(queryParam,false);
        for (PaymentApplyDetailEntity entity : paymentApplyDetailEntities) {
            if(entity.getCurrentApplyMny() != null){
                alreadyApplyMny = alreadyApplyMny.add(entity.getCurrentApplyMny());
            }
            if(entity.getAdvancePaymentDeduction() != null){
                advancePaymentDeduction = advancePaymentDeduction.add(entity.getAdvancePaymentDeduction());
            }
        }
         return alreadyApplyMny.add(advancePaymentDeduction);
    }

    @Override
    public SettlePoolVO setResidueMny(SettlePoolVO settlePoolVO) {
        BigDecimal alreadyMny = BigDecimal.ZERO;
        BigDecimal residueMny = BigDecimal.ZERO;
        BigDecimal settleMny = BigDecimal.ZERO;
        //获取已申请金额
        QueryWrapper<PaymentApplyDetailEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("source_id",settlePoolVO.getId());
        listQuery.select("sum(current_apply_mny) as currentApplyMny");
        PaymentApplyDetailEntity entity = super.getOne(listQuery);
        // A null row or a null sum, as when no detail rows match, counts as zero applied.
        alreadyMny = (entity == null || entity.getCurrentApplyMny() == null) ? BigDecimal.ZERO : entity.getCurrentApplyMny();
        //设置结算单剩余可申请金额
        settlePoolVO.setResidueApplyMny(settlePoolVO.getCurTaxMny().subtract(alreadyMny));
         return settlePoolVO;
    }

    @Override
    public boolean releaseApplyList(PaymentApplyEntity entity) {
        boolean flag = false;
        //依据 paymentId 查询 PaymentApplyDetailEntity
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("pay_id",new Parameter("eq",entity.getId()));
        List<PaymentApplyDetailEntity> paymentApplyDetailEntities = super.queryList(queryParam);
        // Detail rows without a source id are dropped here and again for the map, so they are
        // never touched.
        List<Long> sourceIdS = paymentApplyDetailEntities.stream().filter(item -> (item.getSourceId() != null)).map(PaymentApplyDetailEntity::getSourceId).collect(Collectors.toList());
        //根据sourceIds 去 结算池查询对应的 结算单
        if(sourceIdS.size() > 0 ){
            CommonResponse<List<SettlePoolVO>> bySourceIds = settlePoolApi.getBySourceIds(sourceIdS);
            logger.info("根据结算单ids-{}查询对应结算单结果：{}", JSONObject.toJSONString(sourceIdS),JSONObject.toJSONString(bySourceIds));
            if(bySourceIds.isSuccess()){
                List<SettlePoolVO> data = bySourceIds.getData();
                //将结算单id和付款详情进行绑定关系Map
                Map<Long,PaymentApplyDetailEntity> detailMap  = paymentApplyDetailEntities.stream().filter(item -> (item.getSourceId() != null)).collect(Collectors.toMap(PaymentApplyDetailEntity::getSourceId, detailEntity -> detailEntity));
                logger.info("本次关闭付款单-{}查询到结算单列表：{}",entity.getId().toString(),JSONObject.toJSONString(data));
                for (SettlePoolVO poolVO : data) {
                    //获取该结算单的付款详情
                    PaymentApplyDetailEntity detailEntity = detailMap.get(poolVO.getSourceId());
                    //更新实际已付金额
                    detailEntity.setActualApplyMny(detailEntity.getActualPaymentMny());
                    logger.info("结算单 id-{}，当前剩余可申请金额-{}，本次付款单中的申请金额-{}, 已支付金额-{}",poolVO.getId().toString(), poolVO.getResidueApplyMny(), detailEntity.getCurrentApplyMny(),detailEntity.getActualPaymentMny() != null ? detailEntity.getActualPaymentMny() : BigDecimal.ZERO);
                    //释放当前申请单中未支付的申请金额
                    poolVO.setResidueApplyMny(poolVO.getResidueApplyMny().add(detailEntity.getCurrentApplyMny()).subtract(detailEntity.getActualPaymentMny() != null ? detailEntity.getActualPaymentMny() : BigDecimal.ZERO));
                    //劳务专业结算走差额模式区别处理
                    if(poolVO.getSourceType().equals(SettleSourceTypeEnum.劳务分包最终结算.getCode()) || poolVO.getSourceType().equals(SettleSourceTypeEnum.专业分包最终结算.getCode())){
                        if(poolVO.getTotalNodeTaxDifference() != null){
                            poolVO.setAlreadyApplyMny(poolVO.getTotalNodeTaxDifference().subtract(poolVO.getResidueApplyMny()));
                        }
                    }else {
                        // Other settlements derive the already-applied amount from curTaxMny. For
                        // example, 1000 - 400 gives 600.
                        poolVO.setAlreadyApplyMny(poolVO.getCurTaxMny().subtract(poolVO.getResidueApplyMny()));
                    }
                }
                logger.info("本次关闭付款单-{}修改的结算单列表：{}",entity.getId().toString(),JSONObject.toJSONString(data));
                // Sends every changed settlement in one batch. A failure throws before any detail
                // row is updated.
                CommonResponse<List<SettlePoolVO>> listCommonResponse = settlePoolApi.saveOrUpdateBatch(data);
                logger.info("关闭付款单-{}修改的结算单结果: {}",entity.getId().toString(),JSONObject.toJSONString(listCommonResponse));
                if(!listCommonResponse.isSuccess()){
                    flag =  false;
                    logger.error("关闭付款单-{}失败，更新其下结算单剩余可申请金额失败，调用结算池服务结果：{}",JSONObject.toJSONString(entity), JSONObject.toJSONString(listCommonResponse));
                    throw new BusinessException("关闭付款单失败，更新其下结算单剩余可申请金额失败！");
                }else {
                    // Runs only after the settle-pool update succeeds, saving the actualApplyMny
                    // values set in the loop.
                    super.updateBatchById(detailMap.values());
                    flag =  true;
                }
            }else{
                logger.error("根据结算单ids-{}查询对应结算单结果：{}", JSONObject.toJSONString(sourceIdS),JSONObject.toJSONString(bySourceIds));
                // If the settlement lookup fails, nothing is changed locally and the release is
                // aborted.
                throw new BusinessException("付款单关闭失败，根据结算单Id列表查询结算单信息失败！");
            }
        }else {
            flag = true;
        }
        return flag;
    }


}
