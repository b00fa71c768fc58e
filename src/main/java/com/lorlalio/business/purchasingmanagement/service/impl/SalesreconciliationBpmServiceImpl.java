/*
 * Workflow callbacks for sales reconciliation bills. Of the nine callbacks, only
 * afterApprovalProcessor changes data; the others return success at once. After approval it
 * reloads the reconciliation. If the reconciliation has detail rows, it copies each row's adjusted
 * money onto the material acceptance record that row points to. If there are no detail rows, it
 * creates one new acceptance record from the reconciliation header instead. That new record takes
 * its tax rate from a purchase contract detail row, its contract bill code and organization from
 * the purchase contract, and a generated bill code before it is saved.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.MaterialacceptanceEntity;
import com.lorlalio.business.purchasingmanagement.bean.PurchaseContractEntity;
import com.lorlalio.business.purchasingmanagement.bean.PurchasecontractdetailEntity;
import com.lorlalio.business.purchasingmanagement.bean.SalesreconciliationEntity;
import com.lorlalio.business.purchasingmanagement.bean.SalesreconciliationdetailEntity;
import com.lorlalio.business.purchasingmanagement.service.IMaterialacceptanceService;
import com.lorlalio.business.purchasingmanagement.service.IPurchaseContractService;
import com.lorlalio.business.purchasingmanagement.service.IPurchasecontractdetailService;
import com.lorlalio.business.purchasingmanagement.service.ISalesreconciliationService;
import com.lorlalio.business.purchasingmanagement.vo.MaterialacceptanceVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean is registered under this name, so it is looked up as "salesreconciliation" rather than
 * by its class name.
 */
@Service("salesreconciliation")
public class SalesreconciliationBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Rule key handed to the bill code service when a newly created acceptance record needs a bill
     * code.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private ISalesreconciliationService service;
    @Autowired
    private IMaterialacceptanceService materialacceptanceService;
    @Autowired
    private IPurchaseContractService purchaseContractService;
    @Autowired
    private IPurchasecontractdetailService purchasecontractdetailService;

    /**
     * The submit, back, before-approval and abstain callbacks in this class perform no checks and
     * make no changes; they simply let the workflow proceed.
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

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("---------进来啦--------");
        // Loads the reconciliation together with its detail list; the size of that list decides
        // which of the two branches below runs.
        SalesreconciliationEntity entity= service.selectById(billId);
        // Any detail row means existing acceptance records are adjusted; an empty list falls to
        // the else branch, which creates a new acceptance record instead.
        if(entity.getSalesreconciliationdetailList().size()>0){
            logger.info("---------不为空--------");
            // Each row is handled with its own fetch and update. If one call throws, the rows
            // after it are not reached.
            for(SalesreconciliationdetailEntity detailEntity:entity.getSalesreconciliationdetailList()){
                MaterialacceptanceEntity materialacceptanceEntity=materialacceptanceService.getById(detailEntity.getMaterialacceptanceId());
                // Only the meet money is overwritten here, with the row's adjusted money; the
                // fetched record is then written back by id.
                materialacceptanceEntity.setMeetMoney(detailEntity.getAdjustedMoney());
                logger.info("---------已修改--------");
                materialacceptanceService.updateById(materialacceptanceEntity);
            }
        }else{
            // The reconciliation's material id is used as the id of a purchase contract detail
            // row. That row's material tax rate feeds both the tax rate field and the divisor
            // below.
            PurchasecontractdetailEntity purchasecontractdetailEntity= purchasecontractdetailService.getById(entity.getMaterialId());
            PurchaseContractEntity purchaseContractEntity=purchaseContractService.getById(entity.getContractId());
            MaterialacceptanceVO materialacceptanceVO=new MaterialacceptanceVO();
            materialacceptanceVO.setSupplierinfoId(entity.getSupplierId());
            materialacceptanceVO.setSupplierinfoName(entity.getSupplierName());
            // The record is created with zero quantity and carries money values only.
            materialacceptanceVO.setAcceptanceQuantity(new BigDecimal(0.00));
            materialacceptanceVO.setTaxrate(purchasecontractdetailEntity.getMaterialTax());
            materialacceptanceVO.setPurchasecontractId(entity.getContractId());
            materialacceptanceVO.setPurchasecontractBillCode(purchaseContractEntity.getBillCode());
            materialacceptanceVO.setPurchasecontractMaterialId(entity.getMaterialId());
            materialacceptanceVO.setPurchasecontractMaterialName(entity.getMaterialName());
            // The adjustment amount becomes the tax-inclusive total, which then drives meet money,
            // the unpaid amount and the invoice-not-received amount.
            materialacceptanceVO.setTotalAmount(entity.getAdjustmentAmount());
            // The divisor is 1 + materialTax, and the division keeps 2 decimals with rounding mode
            // 4 (half-up). Tax is the adjustment minus amount, so tax + amount always equals
            // adjustmentAmount exactly. For example, 100.00 with materialTax 0.13 gives 100.00 /
            // 1.13 = 88.4955…, which rounds to an amount of 88.50; tax is then 11.50.
            BigDecimal tax=new BigDecimal(1.0).add(purchasecontractdetailEntity.getMaterialTax());
            materialacceptanceVO.setAmount(entity.getAdjustmentAmount().divide(tax,2,4));
            materialacceptanceVO.setTax(entity.getAdjustmentAmount().subtract(materialacceptanceVO.getAmount()));
            materialacceptanceVO.setAcceptanceDate(entity.getDate());
            // Organization id and name come from the purchase contract, not from the
            // reconciliation.
            materialacceptanceVO.setOrgId(purchaseContractEntity.getOrgId());
            materialacceptanceVO.setOrgName(purchaseContractEntity.getOrgName());
            materialacceptanceVO.setAmountPaid(new BigDecimal(0.00));
            //相符金额取全部价税合计金额
            materialacceptanceVO.setMeetMoney(materialacceptanceVO.getTotalAmount());
            // Because the amount paid was just set to zero, the unpaid amount equals meet money.
            // For example, an adjustment of 100.00 gives 100.00 unpaid and 100.00 invoice not
            // received.
            materialacceptanceVO.setAmountNotPaid(materialacceptanceVO.getMeetMoney().subtract(materialacceptanceVO.getAmountPaid()));
            materialacceptanceVO.setInvoiceReceived(new BigDecimal(0.00));
            materialacceptanceVO.setInvoiceNotReceived(materialacceptanceVO.getTotalAmount());
            materialacceptanceVO.setIsSign(1);
            materialacceptanceVO.setAcceptanceType(1);
            // Links the new acceptance record back to the reconciliation that produced it.
            materialacceptanceVO.setSalesreconciliationId(entity.getId());

            MaterialacceptanceEntity entitys= BeanMapper.map(materialacceptanceVO, MaterialacceptanceEntity.class);
            // A null or zero id counts as a new record, and only a new record gets a bill code.
            if(entitys.getId()==null||entitys.getId()==0){
                // The parameter combines the rule key, the tenant id from the current invocation
                // context, and the populated VO as data.
                BillCodeParam billCodeParam= BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), materialacceptanceVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess()){
                    // Throwing here aborts the callback before anything is saved. The message
                    // tells the user that code generation failed because of a network error and to
                    // try again later.
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }else{
                    entitys.setBillCode(billCode.getData());
                }
            }
            materialacceptanceService.saveOrUpdate(entitys,false);
            logger.info("---------新增验收单成功--------");
        }
        logger.info("---------结束--------");
        // Reached after either branch finishes without throwing, so the callback reports success
        // to the workflow.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
