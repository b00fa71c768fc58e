/*
 * Reacts to workflow stage changes of a freight transfer bill. Every stage callback except
 * afterApprovalProcessor returns success without acting. After approval, the bill is loaded. If it
 * has detail rows, each row's adjusted money is written onto the transportation acceptance record
 * that row references. If it has none, a new acceptance record is built from the bill header, its
 * purchase contract and one contract detail line, given a generated bill code and saved.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.FreighttransferEntity;
import com.lorlalio.business.purchasingmanagement.bean.FreighttransferdetailEntity;
import com.lorlalio.business.purchasingmanagement.bean.PurchaseContractEntity;
import com.lorlalio.business.purchasingmanagement.bean.PurchasecontractdetailEntity;
import com.lorlalio.business.purchasingmanagement.bean.TransportationacceptanceEntity;
import com.lorlalio.business.purchasingmanagement.service.IFreighttransferService;
import com.lorlalio.business.purchasingmanagement.service.IPurchaseContractService;
import com.lorlalio.business.purchasingmanagement.service.IPurchasecontractdetailService;
import com.lorlalio.business.purchasingmanagement.service.ITransportationacceptanceService;
import com.lorlalio.business.purchasingmanagement.vo.TransportationacceptanceVO;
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
 * Spring registers this bean under the name freighttransfer instead of the default name derived
 * from the class.
 */
@Service("freighttransfer")
public class FreighttransferBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Rule key passed to BillCodeParam.build when a code is generated for a newly created
     * acceptance record.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Loads the freight transfer bill together with its detail list, which decides the branch
     * taken after approval.
     */
    @Autowired
    private IFreighttransferService service;

    @Autowired
    private ITransportationacceptanceService transportationacceptanceService;

    @Autowired
    private IPurchaseContractService purchaseContractService;

    @Autowired
    private IPurchasecontractdetailService purchasecontractdetailService;

    /**
     * Returns success without reading the bill or its state.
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
     * The branch depends only on whether the loaded bill has detail rows. An empty list falls
     * through to creating a new acceptance record.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("---------进来啦--------");
        FreighttransferEntity freighttransferEntity = service.selectById(billId);
        if(freighttransferEntity.getFreighttransferdetailList().size()>0){
            logger.info("---------不为空--------");
            for(FreighttransferdetailEntity freighttransferdetailEntity:freighttransferEntity.getFreighttransferdetailList()){
                // Each detail row points at an existing acceptance record through
                // materialacceptanceId. Its meetMoney is replaced, not incremented: a record at
                // 500 with adjusted money 450 ends at 450.
                TransportationacceptanceEntity transportationacceptanceEntity = transportationacceptanceService.getById(freighttransferdetailEntity.getMaterialacceptanceId());
                transportationacceptanceEntity.setMeetMoney(freighttransferdetailEntity.getAdjustedMoney());
                logger.info("---------已修改--------");
                transportationacceptanceService.updateById(transportationacceptanceEntity);
            }
        }else{
            // The header's materialId is used as the id of a purchase contract detail line, and
            // contractId as the id of the contract.
            PurchasecontractdetailEntity purchasecontractdetailEntity = purchasecontractdetailService.getById(freighttransferEntity.getMaterialId());
            PurchaseContractEntity purchaseContractEntity = purchaseContractService.getById(freighttransferEntity.getContractId());
            TransportationacceptanceVO transportationacceptanceVO = new TransportationacceptanceVO();
            transportationacceptanceVO.setShippersId(freighttransferEntity.getTransporterId());
            transportationacceptanceVO.setShippersName(freighttransferEntity.getTransporterName());
            transportationacceptanceVO.setQuantity(new BigDecimal(0));
            transportationacceptanceVO.setTotalAmount(freighttransferEntity.getAdjustmentAmount());
            // Treats the adjustment amount as tax-inclusive, so dividing by one plus the line's
            // freight rate leaves the pre-tax part.
            BigDecimal tax = new BigDecimal(1).add(purchasecontractdetailEntity.getFreightRate());
            // Rounded half up to 2 places. With an adjustment of 109.00 and divisor 1.09, the money
            // field gets 100.00 and tax on the next line gets 9.00.
            transportationacceptanceVO.setMoney(freighttransferEntity.getAdjustmentAmount().divide(tax, 2, BigDecimal.ROUND_HALF_UP));
            // Tax is taken as the remainder instead of being computed from the rate, so money plus
            // tax equals the adjustment exactly and rounding lands on tax. With 100.00 and rate
            // 0.13, money is 88.50 and tax is 11.50.
            transportationacceptanceVO.setTax(freighttransferEntity.getAdjustmentAmount().subtract(transportationacceptanceVO.getMoney()));
            transportationacceptanceVO.setPurchasecontractId(freighttransferEntity.getContractId());
            transportationacceptanceVO.setPurchasecontractBillCode(purchaseContractEntity.getBillCode());
            transportationacceptanceVO.setPurchasecontractdetailId(purchasecontractdetailEntity.getId());
            transportationacceptanceVO.setPurchasecontractMaterialName(purchasecontractdetailEntity.getMaterialName());
            transportationacceptanceVO.setAcceptanceDate(freighttransferEntity.getDate());
            transportationacceptanceVO.setOrgId(freighttransferEntity.getOrgId());
            transportationacceptanceVO.setOrgName(freighttransferEntity.getOrgName());
            // meetMoney, amountNotPaid and invoiceNotReceived all start at the full total, and
            // paid and received start at zero, so the new record begins fully unpaid and
            // uninvoiced.
            transportationacceptanceVO.setMeetMoney(transportationacceptanceVO.getTotalAmount());
            transportationacceptanceVO.setAmountPaid(new BigDecimal(0));
            transportationacceptanceVO.setAmountNotPaid(transportationacceptanceVO.getTotalAmount());
            transportationacceptanceVO.setInvoiceReceived(new BigDecimal(0));
            transportationacceptanceVO.setInvoiceNotReceived(transportationacceptanceVO.getTotalAmount());
            transportationacceptanceVO.setIsSign(1);
            transportationacceptanceVO.setAcceptanceType(1);
            // Stores this bill's own id on the new record, which links the created acceptance back
            // to the freight transfer.
            transportationacceptanceVO.setSalesreconciliationId(freighttransferEntity.getId());
            TransportationacceptanceEntity transportationacceptanceEntity = BeanMapper.map(transportationacceptanceVO, TransportationacceptanceEntity.class);
            // The VO built above never sets an id, so for this mapping the code is normally
            // generated here.
            if (transportationacceptanceEntity.getId() == null || transportationacceptanceEntity.getId() == 0) {
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), transportationacceptanceVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                // A failed code request throws BusinessException before saveOrUpdate, so no
                // acceptance record is written without a code.
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                } else {
                    transportationacceptanceEntity.setBillCode(billCode.getData());
                }
            }
            // Writes the single new record only after its bill code has been set.
            transportationacceptanceService.saveOrUpdate(transportationacceptanceEntity, false);
            logger.info("---------新增验收单成功--------");
        }
        logger.info("---------结束--------");
        // Returns success after either branch. Failures surface only as exceptions thrown by the
        // calls above.
        return CommonResponse.success();
    }

    /**
     * Returns success without reading the bill or its state.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
