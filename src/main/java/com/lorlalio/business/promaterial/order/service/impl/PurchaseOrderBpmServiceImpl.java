/*
 * Workflow hooks for the purchaseOrder bill type; each returns either a success response or an
 * error response with a message. Three hooks do work. Before submit, the order must name a
 * contract, and its money sum plus that of the contract's other committed, passed or approving
 * orders may not exceed the contract's tax-inclusive amount. After approval, the current time is
 * saved as the approval time. Before abstaining, the order is refused if any check detail has a
 * source_id equal to one of its detail IDs. Every other hook returns success.
 */
package com.lorlalio.business.promaterial.order.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.promaterial.check.bean.CheckDetailEntity;
import com.lorlalio.business.promaterial.check.service.ICheckDetailService;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.promaterial.order.bean.PurchaseOrderDetailEntity;
import com.lorlalio.business.promaterial.order.bean.PurchaseOrderEntity;
import com.lorlalio.business.promaterial.order.service.IPurchaseOrderService;
import com.lorlalio.business.promaterial.plan.service.IPlanDetailService;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseOrder")
public class PurchaseOrderBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IPurchaseOrderService purchaseOrderService;
    @Autowired
    private ICheckDetailService checkDetailService;
    @Autowired
    private IContractService contractService;
    @Autowired
    private IPlanDetailService planDetailService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        PurchaseOrderEntity purchaseOrderVO = purchaseOrderService.selectById(billId);
        List<PurchaseOrderDetailEntity> list = purchaseOrderVO.getPurchaseOrderDetailList();
        // Presence is judged by contractCode, but the lookups below use contractId.
        if (StringUtils.isNotEmpty(purchaseOrderVO.getContractCode())) {
            ContractEntity contractEntity = contractService.getById(purchaseOrderVO.getContractId());
            ArrayList<Integer> list1 = new ArrayList<>();
            list1.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
            list1.add(BillStateEnum.PASSED_STATE.getBillStateCode());
            list1.add(BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode());
            QueryWrapper<PurchaseOrderEntity> purchaseOrderQuery = new QueryWrapper<>();
            // IFNULL makes the sum 0 rather than null when no other order matches, so
            // getMoneySum() below has a value to add to.
            purchaseOrderQuery.select("IFNULL(sum(money_sum),0) as moneySum");
            // Only orders that are committed, passed or under approval count toward the contract;
            // orders in other states are ignored.
            purchaseOrderQuery.in("bill_state",list1);
            purchaseOrderQuery.in("contract_id",purchaseOrderVO.getContractId());
            if(purchaseOrderVO.getId() != null){
                // Leaves out the order being submitted, so its stored amount is not counted a
                // second time alongside purchaseOrderVO.getMoneySum().
                purchaseOrderQuery.ne("id", purchaseOrderVO.getId());
            }
            // The aggregate yields one row; the false argument tells MyBatis-Plus not to throw if
            // more than one row comes back.
            PurchaseOrderEntity purchaseOrderEntity = purchaseOrderService.getOne(purchaseOrderQuery,false);
            BigDecimal contractTaxMnySum = contractEntity.getContractTaxMny();
            // Example: other orders 800, this order 300, contract 1000 gives 100, which is above
            // zero, so submission is refused. Other orders 700 plus 300 gives 0 and passes, so
            // reaching the contract amount exactly is allowed.
            BigDecimal subtract = purchaseOrderEntity.getMoneySum().add(purchaseOrderVO.getMoneySum()).subtract(contractTaxMnySum);
            if(subtract.compareTo(BigDecimal.ZERO)>0){
                return CommonResponse.error("已超过合同金额无法保存，需要增加此合同的补充协议。");
            }
            return CommonResponse.success();
        } else {
            return CommonResponse.error("合同不能为空!");
        }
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
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String modifyReason) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // 保存审批通过时间
        PurchaseOrderEntity purchaseOrderEntity = purchaseOrderService.selectById(billId);
        // Overwrites any earlier approval time with the server's current time.
        purchaseOrderEntity.setApproveTime(new Date());
        purchaseOrderService.updateById(purchaseOrderEntity);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        PurchaseOrderEntity purchaseOrderEntity = purchaseOrderService.selectById(billId);
        // IDs of this order's detail rows; a check detail whose source_id matches any of them
        // counts as a reference.
        List<Long> orderDetailIdList = purchaseOrderEntity.getPurchaseOrderDetailList().stream().map(PurchaseOrderDetailEntity::getId).collect(Collectors.toList());
        QueryWrapper<CheckDetailEntity> checkDetailWrapper = new QueryWrapper<>();
        checkDetailWrapper.in("source_id", orderDetailIdList);
        List<CheckDetailEntity> detailList = checkDetailService.list(checkDetailWrapper);
        if (ToolUtil.isNotEmpty(detailList)){
            detailList.forEach(e ->{
                // Each referencing check detail is logged by its own id before the refusal.
                logger.info("被引用的明细id:"+e.getId().toString());
            });
            return CommonResponse.error("订单已被验收单引用,不允许弃审");
        } else {
            return CommonResponse.success();
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
