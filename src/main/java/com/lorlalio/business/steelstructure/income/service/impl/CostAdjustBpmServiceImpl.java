/*
 * Runs the workflow callbacks for cost adjustment bills. Only the after-approval and
 * before-withdrawal callbacks do work; the rest return success. After approval, the bill's change
 * amounts are added to the linked contract register's running totals, the post-adjustment totals
 * are recomputed and saved, the contract pool is updated, and a record is pushed to the finance
 * middle table. Before withdrawal, the bill's finance records and its place among the contract's
 * adjustments are checked, then the same totals are rolled back. Both paths save the register
 * before passing it to updateContractPool.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.cwdataexchange.PMContractPush.api.IPMContractApi;
import com.lorlalio.business.cwdataexchange.PMContractPush.vo.PMContractVO;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.bean.CostAdjustEntity;
import com.lorlalio.business.steelstructure.income.service.IContractRegisterService;
import com.lorlalio.business.steelstructure.income.service.ICostAdjustService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 工程造价及变动审批接口
 */
@Service("costAdjust")
public class CostAdjustBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Loads adjustment bills by id, lists them by contract and updates the contract pool from a
     * saved register.
     */
    @Autowired
    private ICostAdjustService service;
    /**
     * Reads and saves the contract register that holds the accumulated adjustment totals.
     */
    @Autowired
    private IContractRegisterService registerService;
    /**
     * Finance middle-table API: saveContract pushes a record, queryDetail reads records for a bill
     * id, and updateContract changes them.
     */
    @Autowired
    private IPMContractApi  contractApi;

    /**
     * This and the other empty callbacks succeed without side effects, so they never block
     * submission, return or approval.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    /**
     * @Description: 回写合同工程造价及变动合计总金额
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("回写合同合同工程造价及变动合计总金额开始");
        CostAdjustEntity entity=service.selectById(billId);
        // The bill's contractId selects the register whose totals are changed below.
        ContractRegisterEntity registerEntity=registerService.selectById(entity.getContractId());

        // Running totals add this bill's change amounts; for example, a total of 100 with
        // applyChangeTaxMny 20 and applyChangeMny 18 gives 120 and 18 more, and the tax part of
        // the change is 20 - 18 = 2.
        BigDecimal totalCostAdjustTaxMny = ComputeUtil.safeAdd(registerEntity.getTotalCostAdjustTaxMny(),entity.getApplyChangeTaxMny());
        BigDecimal totalCostAdjustMny = ComputeUtil.safeAdd(registerEntity.getTotalCostAdjustMny(),entity.getApplyChangeMny());
        BigDecimal applyChangeTax = ComputeUtil.safeSub(entity.getApplyChangeTaxMny(),entity.getApplyChangeMny());
        BigDecimal totalCostAdjustTax = ComputeUtil.safeAdd(registerEntity.getTotalCostAdjustTax(),applyChangeTax);
        // The cost change totals are taken directly from the bill rather than accumulated.
        registerEntity.setCostChangeTotalTaxMny(entity.getCostChangeTotalTaxMny());
        registerEntity.setCostChangeTotalMny(entity.getCostChangeTotalMny());
            registerEntity.setTotalCostAdjustTaxMny(totalCostAdjustTaxMny);
            registerEntity.setTotalCostAdjustMny(totalCostAdjustMny);
        registerEntity.setTotalCostAdjustTax(totalCostAdjustTax);
        // Post-adjustment figures are base plus cumulative adjustment, e.g. baseTaxMoney 1000 +
        // 120 = 1120.
        registerEntity.setTotalAfterCostAdjustTaxMny(ComputeUtil.safeAdd(registerEntity.getBaseTaxMoney(),totalCostAdjustTaxMny));
        registerEntity.setTotalAfterCostAdjustMny(ComputeUtil.safeAdd(registerEntity.getBaseMoney(),totalCostAdjustMny));
        registerEntity.setTotalAfterCostAdjustTax(ComputeUtil.safeAdd(registerEntity.getBaseTax(),totalCostAdjustTax));

        //合内价=合内往来价+工程造价变动价
        registerEntity.setNicContractMny(ComputeUtil.safeAdd(registerEntity.getNotIncludeProvisionalMny(),totalCostAdjustTaxMny));

        registerService.saveOrUpdate(registerEntity);

        logger.info("回写合同合同工程造价及变动合计总金额结束");
        // Runs after the save so the pool sees the recomputed register.
        service.updateContractPool(registerEntity);


        /**
         * 推送财务中间表
         */
        logger.info("推送财务中间表  ------------------------开始");
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        // Fields with matching names come from the bill; the setters below then set or overwrite
        // the finance-specific ones.
        PMContractVO pmContractVO=BeanMapper.map(entity,PMContractVO.class);
        pmContractVO.setZgbz(0);
        pmContractVO.setBslx("工程造价调整");
        // The record is keyed by this bill id, the key that beforeAbstainingProcessor later
        // queries and updates with the same 0 flag.
        pmContractVO.setContractId(String.valueOf(billId));
        pmContractVO.setZhuContractId(String.valueOf(entity.getContractId()));
        // The document date is left unset when the bill has no adjust date.
        if(entity.getApplyAdjustDate()!=null){
            pmContractVO.setDjrq(sdf.format(entity.getApplyAdjustDate()));
        }
        pmContractVO.setContractCode(entity.getBillCode());
        pmContractVO.setBcbgje(entity.getApplyChangeTaxMny());
        pmContractVO.setGczjtzhje(entity.getCostChangeTotalTaxMny());
        pmContractVO.setContractTypeName("施工合同");
        // The push result is only logged; the method returns success whatever it holds, and the
        // register is already saved.
        CommonResponse<PMContractVO> pmContractVOCommonResponse=contractApi.saveContract(pmContractVO);
        logger.info("推送财务中间表  ------------------------结束"+JSON.toJSONString(pmContractVOCommonResponse));
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        CostAdjustEntity entity=service.selectById(billId);
        //查看是否被财务系统使用
        CommonResponse<List<PMContractVO>> listCommonResponse=contractApi.queryDetail(String.valueOf(billId),0);
        // Only a code of 0 is read as a valid reply; otherwise the usage check here and the
        // finance update below are both skipped.
        if(listCommonResponse.getCode()==0){
            List<PMContractVO> data=listCommonResponse.getData();
            for(PMContractVO contractVO:data){
                // One record with yybs equal to 1 is enough to refuse withdrawal, returned as an
                // error before any data changes.
                if(contractVO.getYybs()==1){
                    return CommonResponse.error("已被财务系统使用！");
                }
            }
        }

        ContractRegisterEntity registerEntity=registerService.selectById(entity.getContractId());

        // Lists every adjustment on the same contract, this bill included, newest creation time
        // first.
        LambdaQueryWrapper<CostAdjustEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(CostAdjustEntity::getContractId, entity.getContractId());
        wrapper.orderByDesc(CostAdjustEntity::getCreateTime);
        List<CostAdjustEntity> list = service.list(wrapper);
        if (ListUtil.isNotEmpty(list)) {
            // Any bill in a state other than 1 or 3 blocks withdrawal; this path throws instead of
            // returning an error response.
            long count = list.stream().filter(e -> e.getBillState() != 1 && e.getBillState() != 3).count();
            if (count > 0) {
                throw new BusinessException("当前合同存在非审批通过态的工程造价调整申请，无法撤回！");
            }
            CostAdjustEntity adjustEntity = list.get(0);

            // Only the newest adjustment may be withdrawn, so subtracting its amounts exactly
            // undoes the last approval.
            if (!Objects.equals(entity.getId(), adjustEntity.getId())){
                throw new BusinessException("存在比当前创建时间更晚的工程造价调整申请，无法撤回!");
            }
            // Runs before the register is touched, so a failed finance update leaves the totals
            // unchanged.
            if(listCommonResponse.getCode()==0){
                //没有被财务系统使用修改
                CommonResponse<List<String>> updateContract=contractApi.updateContract(String.valueOf(billId),0);
                if(updateContract.getCode()!=0){
                    return CommonResponse.error("修改财务中间表失败！");
                }
            }

            // With an earlier bill remaining, this bill's amounts are subtracted, e.g. 120 - 20 =
            // 100, and the cost change totals fall back to the next-newest bill, list.get(1).
            if(list.size()>=2){
                CostAdjustEntity costAdjustEntity = list.get(1);
                BigDecimal totalCostAdjustTaxMny = ComputeUtil.safeSub(registerEntity.getTotalCostAdjustTaxMny(), adjustEntity.getApplyChangeTaxMny());
                BigDecimal totalCostAdjustMny = ComputeUtil.safeSub(registerEntity.getTotalCostAdjustMny(), adjustEntity.getApplyChangeMny());
                BigDecimal applyChangeTax = ComputeUtil.safeSub(adjustEntity.getApplyChangeTaxMny(), adjustEntity.getApplyChangeMny());
                BigDecimal totalCostAdjustTax = ComputeUtil.safeSub(registerEntity.getTotalCostAdjustTax(), applyChangeTax);
                registerEntity.setCostChangeTotalTaxMny(costAdjustEntity.getCostChangeTotalTaxMny());
                registerEntity.setCostChangeTotalMny(costAdjustEntity.getCostChangeTotalMny());
                registerEntity.setTotalCostAdjustTaxMny(totalCostAdjustTaxMny);
                registerEntity.setTotalCostAdjustMny(totalCostAdjustMny);
                registerEntity.setTotalCostAdjustTax(totalCostAdjustTax);

                registerEntity.setTotalAfterCostAdjustTaxMny(ComputeUtil.safeAdd(registerEntity.getBaseTaxMoney(), totalCostAdjustTaxMny));
                registerEntity.setTotalAfterCostAdjustMny(ComputeUtil.safeAdd(registerEntity.getBaseMoney(), totalCostAdjustMny));
                registerEntity.setTotalAfterCostAdjustTax(ComputeUtil.safeAdd(registerEntity.getBaseTax(), totalCostAdjustTax));

                //合内价=合内往来价+工程造价变动价
                registerEntity.setNicContractMny(ComputeUtil.safeAdd(registerEntity.getNotIncludeProvisionalMny(), totalCostAdjustTaxMny));
            }else{
                // As the contract's only adjustment, cumulative figures are cleared and the
                // post-adjustment values reset to the base amounts.
                registerEntity.setCostChangeTotalTaxMny(null);
                registerEntity.setCostChangeTotalMny(null);
                registerEntity.setTotalCostAdjustTaxMny(null);
                registerEntity.setTotalCostAdjustMny(null);
                registerEntity.setTotalCostAdjustTax(null);
                registerEntity.setTotalAfterCostAdjustTaxMny(registerEntity.getBaseTaxMoney());
                registerEntity.setTotalAfterCostAdjustMny(registerEntity.getBaseMoney());
                registerEntity.setTotalAfterCostAdjustTax(registerEntity.getBaseTax());
                registerEntity.setNicContractMny(registerEntity.getNotIncludeProvisionalMny());
            }
            // Save then pool update, in the same order as after approval.
            registerService.saveOrUpdate(registerEntity);
            service.updateContractPool(registerEntity);
        }



        return CommonResponse.success();
    }

    /**
     * Nothing happens after withdrawal, because the rollback was already done beforehand.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
