/*
 * Backs the material change service on BaseServiceImpl, using the contract service as the second
 * store it writes. effectiveSaveWriteContract loads a change by id and stamps commit data from the
 * session user when asked to. It then copies six header fields onto the referenced contract,
 * resets that contract's change status and saves it. Only after that does it mark the change
 * signed and in performance and save the change. priceCheckParams passes the change's org id and
 * detail list, with the two parameter keys held here, to PriceCtrlUtil.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialChangeEntity;
import com.lorlalio.business.assist.material.vo.MaterialChangeVO;
import com.lorlalio.business.assist.material.vo.MaterialContractVO;
import com.lorlalio.business.assist.material.vo.record.MaterialChangeRecordVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import java.util.List;
import java.util.Map;
import com.lorlalio.business.assist.material.mapper.MaterialChangeMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.assist.material.service.IMaterialChangeService;
import com.lorlalio.business.assist.material.bean.MaterialContractEntity;
import com.lorlalio.business.assist.material.service.IMaterialContractService;
import com.lorlalio.business.assist.rmat.enums.ChangeStatusEnum;
import com.lorlalio.business.assist.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.business.assist.rmat.enums.SignatureStatusEnum;
import com.lorlalio.business.assist.rmat.utils.PriceCtrlUtil;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import java.util.Date;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The service of MaterialChange: an effective change writes its header onto the purchase contract, and
 * its detail prices are checked against their history price ranges. Members that no job reaches refuse
 * with UnsupportedOperationException.
 */
@Service("materialChangeService")
public class MaterialChangeServiceImpl extends BaseServiceImpl<MaterialChangeMapper, MaterialChangeEntity> implements IMaterialChangeService {

    /** 采购合同变更单价高于历史最高价、低于历史最低价的单据参数 */
    private static final String HISTORY_MAX_PRICE_CTRL_CON_PRICE = "ASSIST_MATERIAL_HISTORY_MAX_PRICE_CTRL_CON_PRICE";
    /**
     * Parameter key for the low bound; it always travels with the high-bound key above into the
     * history price check.
     */
    private static final String HISTORY_MIN_PRICE_CTRL_CON_PRICE = "ASSIST_MATERIAL_HISTORY_MIN_PRICE_CTRL_CON_PRICE";

    /**
     * Supplies the contract row to overwrite and persists it.
     */
    @Autowired
    private IMaterialContractService contractService;

    /**
     * Passed to PriceCtrlUtil so it can read the price control parameters by key.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Supplies the user code and name that are stamped as committer.
     */
    @Autowired
    private SessionManager sessionManager;

    @Override
    public MaterialChangeVO saveOrUpdate(MaterialChangeVO vo) {
        throw new UnsupportedOperationException("IMaterialChangeService.saveOrUpdate");
    }

    @Override
    public void deleteByIds(List<MaterialChangeVO> ids) {
        throw new UnsupportedOperationException("IMaterialChangeService.deleteByIds");
    }

    @Override
    public MaterialChangeRecordVO queryChangeRecord(Long id) {
        throw new UnsupportedOperationException("IMaterialChangeService.queryChangeRecord");
    }

    @Override
    public MaterialChangeVO queryContractRecordDetail(Long contractId) {
        throw new UnsupportedOperationException("IMaterialChangeService.queryContractRecordDetail");
    }

    @Override
    public CommonResponse<String> effectiveSaveWriteContract(Long id, String code, Boolean flag) {
        // flag, as the subcontract change's commitState: the change is committed now, by this user
        MaterialChangeEntity change = super.selectById(id);
        // Only an explicit TRUE stamps commit data; null and FALSE both skip it and leave any
        // earlier commit stamp as stored.
        if (Boolean.TRUE.equals(flag)) {
            change.setCommitDate(new Date());
            change.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            change.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        // The contract is found through the change's contractId; a missing contract aborts with
        // BusinessException before any save, though the commit stamp is already on the in-memory
        // change.
        MaterialContractEntity contract = contractService.selectById(change.getContractId());
        if (contract == null) {
            throw new BusinessException("变更生效失败，未找到变更的合同！");
        }
        // Name, both amounts, sign date, supplier id and supplier name come from the change; all
        // other contract fields keep their stored values.
        contract.setContractName(change.getContractName());
        contract.setContractMny(change.getContractMny());
        contract.setContractTaxMny(change.getContractTaxMny());
        contract.setSignDate(change.getSignDate());
        contract.setSupplierId(change.getSupplierId());
        contract.setSupplierName(change.getSupplierName());
        contract.setChangeStatus(ChangeStatusEnum.未变更.getCode());
        // The boolean second argument selects the inherited entity overload, not the VO
        // saveOrUpdate declared on the contract service, which throws.
        contractService.saveOrUpdate(contract, false);

        // The change is marked only after the contract save returns, so an exception there leaves
        // the change row unmarked.
        change.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
        change.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
        super.saveOrUpdate(change, false);
        return CommonResponse.success("变更生效成功！");
    }

    @Override
    public Boolean pushContract(MaterialContractVO materialContractVO, String code) {
        throw new UnsupportedOperationException("IMaterialChangeService.pushContract");
    }

    @Override
    public Map<String, Object> queryChangeCompare(Long id) {
        throw new UnsupportedOperationException("IMaterialChangeService.queryChangeCompare");
    }

    @Override
    public ParamsCheckVO priceCheckParams(MaterialChangeVO vo) {
        // Hands the parameter API, both keys, the change's org id, a fixed bill label and the
        // detail list to historyPriceCtrl, and returns what merge builds from its result; vo must
        // not be null.
        return PriceCtrlUtil.merge(PriceCtrlUtil.historyPriceCtrl(paramConfigApi, HISTORY_MAX_PRICE_CTRL_CON_PRICE,
                HISTORY_MIN_PRICE_CTRL_CON_PRICE, vo.getOrgId(), "采购合同变更", vo.getDetailList()));
    }
}
