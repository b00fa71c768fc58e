/*
 * Service for contract relieve bills, built on BaseServiceImpl's generic CRUD. isCanRelieve allows
 * a relieve bill only when the contract has none yet. relieveContract records a signature status
 * on the bill; when that status is signed and the contract is performing, it also stamps the
 * bill's effective date and moves the contract to relieved, saving and pushing the contract before
 * it saves the bill.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractRelieveEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.PurchaseContractRelieveMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractRelieveService;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.business.proequipmentcorppur.purchase.vo.PurchaseContractVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("purchaseContractRelieveService")
public class PurchaseContractRelieveServiceImpl extends BaseServiceImpl<PurchaseContractRelieveMapper, PurchaseContractRelieveEntity> implements IPurchaseContractRelieveService {

    /**
     * Reference to this same service, injected by interface; isCanRelieve runs its query through
     * it rather than through this.
     */
    @Autowired
    private IPurchaseContractRelieveService service;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPurchaseContractService contractService;

    /**
     * Returns true only when no relieve bill matches the contract_id. For example, one existing
     * bill gives a non-empty list and therefore false.
     */
    @Override
    public Boolean isCanRelieve(Long contractId) {
        // 该合同尚无解除单时才可解除
        QueryParam param = new QueryParam();
        param.getParams().put("contract_id", new Parameter("eq", contractId));
        List<PurchaseContractRelieveEntity> list = service.queryList(param);
        return list.isEmpty();
    }

    @Override
    public CommonResponse<String> relieveContract(String billId, String status, String refCode) {
        logger.info("更新合同解除单据签章状态和合同状态，入参：id:{}，signatureStatus：{}，refCode：{}", billId, status, refCode);
        // billId must parse as an int; a non-numeric string throws NumberFormatException before
        // anything is loaded.
        Integer id = Integer.valueOf(billId);
        PurchaseContractRelieveEntity purchaseContractRelieveEntity = super.selectById(id);
        // The new signature status is always stored, even when the contract is left unchanged
        // below.
        purchaseContractRelieveEntity.setSignatureStatus(status);
        PurchaseContractEntity purchaseContractEntity = contractService.selectById(purchaseContractRelieveEntity.getContractId());
        if (purchaseContractEntity == null)
            throw new BusinessException("合同信息为空！");
        logger.info("修改合同信息-----{}", JSONObject.toJSONString(purchaseContractEntity));

        // 已签章，合同履约中-->已解除
        if (SignatureStatusEnum.已签章.getCode().equals(status) && PerformanceStatusEnum.履约中.getCode().equals(purchaseContractEntity.getContractPerformanceState())) {
            purchaseContractRelieveEntity.setEffectiveDate(new Date());  // 生效日期
            purchaseContractEntity.setContractPerformanceState(PerformanceStatusEnum.已解除.getCode());
            contractService.saveOrUpdate(purchaseContractEntity, false);
            contractService.pushContract(BeanMapper.map(purchaseContractEntity, PurchaseContractVO.class));
            logger.info("合同已解除！");
        }
        // The bill is saved last, so it persists both the status and any effective date set in the
        // branch above.
        super.saveOrUpdate(purchaseContractRelieveEntity, false);
        return CommonResponse.success("合同解除单据签章状态更新成功！");
    }
}
