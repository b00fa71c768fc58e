/*
 * Applies a signed rental contract change and runs its price check. effectiveSaveWriteContract
 * loads the change and its contract, copies header fields onto the contract, resets the contract's
 * change status and saves it, then stamps the change as signed and performing.
 * historyPriceCtrlContractPrice pools the three rent line lists and hands them, with two parameter
 * keys and the org id, to PriceCtrlUtil.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.ChangeEntity;
import com.lorlalio.business.assist.rmat.bean.ContractEntity;
import com.lorlalio.business.assist.rmat.enums.ChangeStatusEnum;
import com.lorlalio.business.assist.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.business.assist.rmat.enums.SignatureStatusEnum;
import com.lorlalio.business.assist.rmat.mapper.ChangeMapper;
import com.lorlalio.business.assist.rmat.service.IChangeService;
import com.lorlalio.business.assist.rmat.service.IContractService;
import com.lorlalio.business.assist.rmat.utils.PriceCtrlUtil;
import com.lorlalio.business.assist.rmat.vo.ChangeVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 辅料中心租入合同变更：an effective change writes its header onto the contract; its rent line prices
 * are checked against their history price ranges.
 */
@Service("changeService")
public class ChangeServiceImpl extends BaseServiceImpl<ChangeMapper, ChangeEntity> implements IChangeService {

    /** 租入合同变更租赁单价高于历史最高价、低于历史最低价的单据参数 */
    private static final String HISTORY_MAX_PRICE_CTRL_CON_PRICE = "ASSIST_RMAT_HISTORY_MAX_PRICE_CTRL_CON_PRICE";
    private static final String HISTORY_MIN_PRICE_CTRL_CON_PRICE = "ASSIST_RMAT_HISTORY_MIN_PRICE_CTRL_CON_PRICE";

    @Autowired
    private IContractService contractService;

    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * The change is signed and in force, and the contract takes its name, amounts, sign date and
     * supplier and leaves 变更中.
     */
    @Override
    public void effectiveSaveWriteContract(Long billId, String billTypeCode, boolean isRecord) {
        ChangeEntity change = super.selectById(billId);
        ContractEntity contract = contractService.selectById(change.getContractId());
        // A change whose contract row is missing stops here, before either record is written.
        if (contract == null) {
            throw new BusinessException("变更生效失败，未找到变更的合同！");
        }
        // Only these six header fields are copied; this method writes none of the change's line
        // lists onto the contract.
        contract.setContractName(change.getContractName());
        contract.setContractMny(change.getContractMny());
        contract.setContractTaxMny(change.getContractTaxMny());
        contract.setSignDate(change.getSignDate());
        contract.setSupplierId(change.getSupplierId());
        contract.setSupplierName(change.getSupplierName());
        contract.setChangeStatus(ChangeStatusEnum.未变更.getCode());
        // The contract is written first, and the change's own status fields follow in a second
        // save.
        contractService.saveOrUpdate(contract, false);

        // The commit date is the moment of application, taken from the server clock rather than
        // from the change.
        change.setCommitDate(new Date());
        change.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
        change.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
        super.saveOrUpdate(change, false);
    }

    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(ChangeVO changeVO) {
        // Pools the daily, monthly and quantity rent lines in that order; a null list is skipped,
        // so a change with none passes an empty list.
        List<Object> lines = new ArrayList<>();
        for (List<?> list : Arrays.asList(changeVO.getDailyRentList(), changeVO.getMonthRentList(), changeVO.getNumRentList())) {
            if (list != null) {
                lines.addAll(list);
            }
        }
        // The two keys select the upper and lower history limit parameters for the change's org,
        // passed with a fixed label naming the bill kind.
        return PriceCtrlUtil.historyPriceCtrl(paramConfigApi, HISTORY_MAX_PRICE_CTRL_CON_PRICE, HISTORY_MIN_PRICE_CTRL_CON_PRICE,
                changeVO.getOrgId(), "租入合同变更租赁", lines);
    }
}
