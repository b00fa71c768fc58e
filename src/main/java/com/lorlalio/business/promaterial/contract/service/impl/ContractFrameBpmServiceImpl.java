/*
 * Workflow callbacks for framework contract bills, exposed as the Spring bean "contractFrame".
 * Each detail line points to a source record: a purchase plan detail for source type "1" or a
 * collect-platform downlink record for type "2". Other source types are ignored. Before submit,
 * each line's quantity is checked against its source's remaining quantity; after submit, that
 * quantity is added to the source's occupied amount. After a return or an abandonment, the same
 * amount is taken off again through releaseDeclare. Each callback reloads the bill by id and works
 * only through the injected services.
 */
package com.lorlalio.business.promaterial.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.promaterial.collectPlatform.bean.CollectPlatformDownlinkDataEntity;
import com.lorlalio.business.promaterial.collectPlatform.service.ICollectPlatformDownlinkDataService;
import com.lorlalio.business.promaterial.contract.bean.ContractFrameDetailEntity;
import com.lorlalio.business.promaterial.contract.bean.ContractFrameEntity;
import com.lorlalio.business.promaterial.contract.service.IContractFrameService;
import com.lorlalio.business.promaterial.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanDetailService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractFrame")
public class ContractFrameBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * Loads and saves the contract header, including its detail list and the lastVersion flag of
     * the contract it was copied from.
     */
    @Autowired
    private IContractFrameService contractFrameService;
    @Autowired
    private IPurchasePlanDetailService purchasePlanDetailService;
    /**
     * Source tables whose occupied and remaining quantities the contract lines consume and later
     * release.
     */
    @Autowired
    private ICollectPlatformDownlinkDataService platformDownLinkDataService;
    /**
     *@Description 提交前回调事件,判断是否包含必录信息
     *@Param [billId, state, billTypeCode]
     **/
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("------------ContractFrameBpmServiceImpl.beforeSubmitProcessor提交后回调------------>");
        // The loaded entity must already carry its detail list, because every check below reads it
        // from here.
        ContractFrameEntity entity = contractFrameService.selectById(billId);
        // A null or empty detail list blocks submission before any source is read.
        if(entity.getContractDetailList()==null || entity.getContractDetailList().isEmpty()){
            return CommonResponse.error("框架合同未添加明细,不允许提交");
        }
        List<ContractFrameDetailEntity>  detailList = entity.getContractDetailList();
        if(detailList!=null && detailList.size()>0){
            for(ContractFrameDetailEntity item:detailList){
                //处理来源类型是采购计划
                if("1".equals(item.getSourceType()) ) {
                    // The source id is held as a string on the line; a non-numeric value makes
                    // this constructor throw NumberFormatException.
                    Long sourceId = new Long(item.getSourceId());
                    BigDecimal monthPlanNum = item.getNum();
                    PurchasePlanDetailEntity purchasePlanDetailEntity =  purchasePlanDetailService.selectById(sourceId);
                    BigDecimal surplusNums = purchasePlanDetailEntity.getSurplusNums();
                    // A strictly greater quantity is rejected; an equal one passes. For example, a
                    // quantity of 30 against a remaining 25 returns an error naming the material.
                    // The first failing line stops the loop, and nothing is written in this
                    // callback.
                    if(monthPlanNum.compareTo(surplusNums) > 0){
                        return CommonResponse.error("【"+purchasePlanDetailEntity.getMaterialName()+ "】" + "采购数量已经大于采购计划的剩余数量，请修改数量。");
                    }
                    //处理来源类型是集采下行数据
                }else if("2".equals(item.getSourceType()) ){
                    // Same check as type "1", but against the downlink record's remaining
                    // quantity.
                    Long sourceId = new Long(item.getSourceId());
                    BigDecimal monthPlanNum = item.getNum();
                    CollectPlatformDownlinkDataEntity purchasePlanDetailEntity =  platformDownLinkDataService.selectById(sourceId);
                    BigDecimal surplusNums = purchasePlanDetailEntity.getSurplusNums();
                    if(monthPlanNum.compareTo(surplusNums) > 0){
                        return CommonResponse.error("【"+purchasePlanDetailEntity.getMaterialName()+ "】" + "采购数量已经大于集采下行数据的剩余数量，请修改数量。");
                    }
                }

            }
        }

        return CommonResponse.success();
    }

    /**
     *@Description 回调
     *@Param [billId, state, billTypeCode]
     **/
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("------------ContractFrameBpmServiceImpl.afterSubmitProcessor提交后回调------------>");

        // Reloaded here rather than reused from the pre-submit callback, so the quantities come
        // from the stored lines.
        ContractFrameEntity entity = contractFrameService.selectById(billId);
        //审批的时间更新成当前日期
        entity.setApproveTime(new Date());
        // The approval time set above is stored only by the saveOrUpdate at the end of this
        // method.
        List<ContractFrameDetailEntity> detailList  = entity.getContractDetailList();
        if(detailList!=null && detailList.size()>0){
            List<PurchasePlanDetailEntity> planDetailList1 = new ArrayList<>();
            List<CollectPlatformDownlinkDataEntity> planDetailList2 = new ArrayList<>();
            detailList.forEach(item->{
                //处理来源类型是采购计划
                if("1".equals(item.getSourceType()) ){
                    Long sourceId = new Long(item.getSourceId());
                    BigDecimal monthPlanNum = item.getNum();
                    PurchasePlanDetailEntity purchasePlanDetailEntity =  purchasePlanDetailService.selectById(sourceId);
                    //已占用数量
                    BigDecimal occupyNums_new = purchasePlanDetailEntity.getOccupyNums().add(monthPlanNum);
                    //剩余数量
                    BigDecimal surplusNums_new= purchasePlanDetailEntity.getMonthPlanNum().subtract(occupyNums_new);
                    // The new values are only set on the loaded object here; nothing is stored
                    // until the batch save after the loop.
                    purchasePlanDetailEntity.setOccupyNums(occupyNums_new);
                    purchasePlanDetailEntity.setSurplusNums(surplusNums_new);
                    planDetailList1.add(purchasePlanDetailEntity);
                    //处理来源类型是集采下行数据
                }else if("2".equals(item.getSourceType()) ) {
                    Long sourceId = new Long(item.getSourceId());
                    BigDecimal monthPlanNum = item.getNum();
                    // For downlink records the total is purchaseNum rather than monthPlanNum.
                    CollectPlatformDownlinkDataEntity purchasePlanDetailEntity = platformDownLinkDataService.selectById(sourceId);
                    //已占用数量
                    BigDecimal occupyNums_new = purchasePlanDetailEntity.getOccupyNums().add(monthPlanNum);
                    //剩余数量
                    BigDecimal surplusNums_new= purchasePlanDetailEntity.getPurchaseNum().subtract(occupyNums_new);
                    purchasePlanDetailEntity.setOccupyNums(occupyNums_new);
                    purchasePlanDetailEntity.setSurplusNums(surplusNums_new);
                    if(surplusNums_new.compareTo(BigDecimal.ZERO) == 0){
                        purchasePlanDetailEntity.setCiteFlag("2");
                    }else{
                        purchasePlanDetailEntity.setCiteFlag("1");
                    }
                    planDetailList2.add(purchasePlanDetailEntity);
                }
            });
            //累加已使用数量
            if(planDetailList1.size()>0){
                // The batch size equals the list size, so all collected plan details go to a
                // single batch call.
                purchasePlanDetailService.saveOrUpdateBatch(planDetailList1,planDetailList1.size(),false);
            }
            if(planDetailList2.size()>0){
                platformDownLinkDataService.saveOrUpdateBatch(planDetailList2,planDetailList2.size(),false);
            }
        }
        // The contract is saved after both source batches.
        contractFrameService.saveOrUpdate(entity);

        return CommonResponse.success();
    }


    /**
     *@Description 退回前回调接口
     *@Param [billId, state, billTypeCode]
     **/
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Accepts every return without a check.
        return CommonResponse.success();
    }

    /**
     *@Description 退回后的回调接口
     *@Param [billId, state, billTypeCode]
     **/
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // The quantities this bill occupied on submit are given back to their sources before
        // success is reported.
        logger.info("------------ContractFrameBpmServiceImpl.afterHasBpmBack回写上游剩余数量------------");

        //驳回后回写上游剩余数量
        releaseDeclare(billId, state, billTypeCode);
        return CommonResponse.success();
    }

    /**
     *@Description 取消前回调接口
     *@Param [billId, state, billTypeCode]
     **/
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        // Accepts every cancellation without a check.
        return CommonResponse.success();
    }

/**
 *@Description 终审前回调
 *@Param [billId, state, billTypeCode]
 **/
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Accepts every final approval without a check.
        return CommonResponse.success();
    }

    /**
     *@Description 终审后回调
     *@Param [billId, state, billTypeCode]
     **/
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // After final approval, the contract this bill was derived from gets lastVersion 0. A bill
        // with no source id changes nothing.
        logger.info("------------ContractFrameBpmServiceImpl.afterApprovalProcessor终审后回调------------>");
        //更新版本信息0
        updateLastVersion(billId,0);
        return CommonResponse.success();
    }
    /**
     *@Description 作废前回调
     *@Param [billId, state, billTypeCode]
     **/
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        // Accepts every abandonment without a check.
        return CommonResponse.success();
    }
    /**
     *@Description 作废后回调
     *@Param [billId, state, billTypeCode]
     **/
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Order: the quantities are released first, then the source contract is marked the latest
        // version again.
        logger.info("------------ContractFrameBpmServiceImpl.afterAbstainingProcessor------------");

        //回写上游剩余数量
        releaseDeclare(billId, state, billTypeCode);
        //更新版本信息1
        updateLastVersion(billId,1);
        // Success is returned whatever the two steps above changed.
        return CommonResponse.success();
    }

    /**
     * 将来源单据的最新版本标记更新为flag
     */
    private void updateLastVersion(Long billId,int flag){

        // Only the source id is used from this load; the bill's own row is not modified.
        ContractFrameEntity entity = contractFrameService.selectById(billId);
        Long sourceId = entity.getSourceId();
        // A bill without a source contract skips the update entirely.
        if(sourceId !=null ){
            // Sets just the lastVersion column on the row whose id equals the source id, without
            // loading or rewriting that row.
            LambdaUpdateWrapper<ContractFrameEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(BaseEntity::getId, sourceId);
            updateWrapper.set(ContractFrameEntity::getLastVersion,flag);
            contractFrameService.update(updateWrapper);
        }
    }

    /**
     * 释放占用，回写上游剩余数量
     */
    private void releaseDeclare(Long billId, Integer state, String billTypeCode){
        // Undoes what afterSubmitProcessor added, line by line, from the bill's current detail
        // list.
        ContractFrameEntity entity = contractFrameService.selectById(billId);
        List<ContractFrameDetailEntity>  detailList = entity.getContractDetailList();
        if(detailList!=null && detailList.size()>0){
            List<PurchasePlanDetailEntity> planDetailList1 = new ArrayList<>();
            List<CollectPlatformDownlinkDataEntity> planDetailList2 = new ArrayList<>();
            detailList.forEach(item->{
                //处理来源类型是采购计划
                if("1".equals(item.getSourceType()) ){
                    Long sourceId = new Long(item.getSourceId());
                    BigDecimal monthPlanNum = BigDecimal.ZERO.subtract(item.getNum());
                    PurchasePlanDetailEntity purchasePlanDetailEntity =  purchasePlanDetailService.selectById(sourceId);
                    //已占用数量
                    BigDecimal occupyNums_new = purchasePlanDetailEntity.getOccupyNums().add(monthPlanNum);
                    //剩余数量
                    BigDecimal surplusNums_new= purchasePlanDetailEntity.getMonthPlanNum().subtract(occupyNums_new);
                    purchasePlanDetailEntity.setOccupyNums(occupyNums_new);
                    purchasePlanDetailEntity.setSurplusNums(surplusNums_new);
                    planDetailList1.add(purchasePlanDetailEntity);
                }else if("2".equals(item.getSourceType()) ){
                    //处理来源类型是集采下行数据
                    Long sourceId = new Long(item.getSourceId());
                    // Same negation for downlink records, with purchaseNum as the total.
                    BigDecimal monthPlanNum = BigDecimal.ZERO.subtract(item.getNum());
                    CollectPlatformDownlinkDataEntity purchasePlanDetailEntity =  platformDownLinkDataService.selectById(sourceId);
                    //已占用数量
                    BigDecimal occupyNums_new = purchasePlanDetailEntity.getOccupyNums().add(monthPlanNum);
                    //剩余数量
                    BigDecimal surplusNums_new= purchasePlanDetailEntity.getPurchaseNum().subtract(occupyNums_new);

                    purchasePlanDetailEntity.setOccupyNums(occupyNums_new);
                    purchasePlanDetailEntity.setSurplusNums(surplusNums_new);
                    if(occupyNums_new.compareTo(BigDecimal.ZERO) == 0){
                        purchasePlanDetailEntity.setCiteFlag("0");
                    }else{
                        purchasePlanDetailEntity.setCiteFlag("1");
                    }
                    planDetailList2.add(purchasePlanDetailEntity);
                }
            });
            //释放已占用数量
            if(planDetailList1.size()>0){
                // Released plan details are stored in one batch, as on submit.
                purchasePlanDetailService.saveOrUpdateBatch(planDetailList1,planDetailList1.size(),false);
            }
            //释放已占用数量
            if(planDetailList2.size()>0){
                // Released downlink records are stored in one batch, with their recomputed cite
                // flags.
                platformDownLinkDataService.saveOrUpdateBatch(planDetailList2,planDetailList2.size(),false);
            }
        }
    }
}
