/*
 * Serves temporary contracts on top of the generic MyBatis-Plus base service, and the methods with
 * bodies here keep the shared contract pool in step. pushContract turns a contract VO into a pool
 * entry keyed by the contract's id and saves or updates it, while pushDelContract removes the
 * entry carrying that same id. Both go through the injected pool API and only log its response, so
 * a caller cannot learn from the return whether the pool accepted the change.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import org.springframework.beans.factory.annotation.Autowired;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryContractMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.vo.TemporaryContractVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

/**
 * The service of TemporaryContractEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("temporaryContractService")
public class TemporaryContractServiceImpl extends BaseServiceImpl<TemporaryContractMapper, TemporaryContractEntity> implements ITemporaryContractService {

    /**
     * Logger named after the runtime class; here it records only the two pool results.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Both push methods go through this API, and both identify the pool entry by sourceId.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;

    @Override
    public TemporaryContractVO saveOrUpdateSupplement(TemporaryContractVO temporaryContractVO) {
        throw new UnsupportedOperationException("ITemporaryContractService.saveOrUpdateSupplement");
    }

    @Override
    public TemporaryContractVO addConvertByConId(Long id) {
        throw new UnsupportedOperationException("ITemporaryContractService.addConvertByConId");
    }

    @Override
    public Boolean addSupplementFlag(Long id) {
        throw new UnsupportedOperationException("ITemporaryContractService.addSupplementFlag");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException("ITemporaryContractService.countContractAmount");
    }

    @Override
    public TemporaryContractVO querySupplementRecord(Long id) {
        throw new UnsupportedOperationException("ITemporaryContractService.querySupplementRecord");
    }

    @Override
    public Boolean delContractFile(Long id, String contractFileUrl) {
        throw new UnsupportedOperationException("ITemporaryContractService.delContractFile");
    }

    @Override
    public CommonResponse<String> deleteByIds(List<TemporaryContractVO> temporaryContractVO) {
        throw new UnsupportedOperationException("ITemporaryContractService.deleteByIds");
    }

    @Override
    public TemporaryContractEntity selectCode(String deportCode) {
        throw new UnsupportedOperationException("ITemporaryContractService.selectCode");
    }

    @Override
    public void pushContract(TemporaryContractVO temporaryContract) {
        // The contract as an expense contract of temporary equipment, the type its settlement's
        // pool push names; a failed push is logged, not thrown.
        ContractPoolVO contractPoolVO = new ContractPoolVO();
        // sourceId and contractId both take the contract's own id; pushDelContract later finds the
        // entry by the same sourceId, so the two must agree.
        contractPoolVO.setSourceId(temporaryContract.getId());
        contractPoolVO.setContractId(temporaryContract.getId());
        // The pool stores the bill code as its contract code, and the supplier becomes party B
        // below.
        contractPoolVO.setContractCode(temporaryContract.getBillCode());
        contractPoolVO.setContractName(temporaryContract.getContractName());
        contractPoolVO.setProjectId(temporaryContract.getProjectId());
        contractPoolVO.setOrgId(temporaryContract.getOrgId());
        contractPoolVO.setParentOrgId(temporaryContract.getParentOrgId());
        contractPoolVO.setPartybId(temporaryContract.getSupplierId());
        contractPoolVO.setPartybName(temporaryContract.getSupplierName());
        contractPoolVO.setContractMny(temporaryContract.getContractMny());
        contractPoolVO.setContractTaxMny(temporaryContract.getContractTaxMny());
        // The property and source type codes come from shared enums, not from the VO, so every
        // entry pushed from here carries the same classification.
        contractPoolVO.setContractProperty(ContractPropertyEnum.支出合同.getPropertyCode());
        contractPoolVO.setSourceType(ContractTypeEnum.临时设备.getTypeCode());
        // The performance state is copied as text straight from the VO; a null state is set as
        // null.
        contractPoolVO.setPerformanceStatus(temporaryContract.getContractPerformanceState());
        // One call serves both a first push and a re-push of the same contract; an error response
        // is only logged below and does not reach the caller.
        CommonResponse<ContractPoolVO> resp = contractPoolApi.saveOrUpdateContract(contractPoolVO);
        // The contract id and the serialised response in this log line are the only record of what
        // the pool answered.
        logger.info("推送合同【{}】到合同池，结果：{}", temporaryContract.getId(), JSONObject.toJSONString(resp));
    }

    @Override
    public void pushDelContract(TemporaryContractVO temporaryContract) {
        // The contract leaves the contract pool; a failed call is logged, not thrown.
        ContractPoolVO contractPoolVO = new ContractPoolVO();
        // Only sourceId is set, and it must equal the id pushContract used for the intended entry
        // to be removed.
        contractPoolVO.setSourceId(temporaryContract.getId());
        CommonResponse<String> resp = contractPoolApi.deleteContract(contractPoolVO);
        logger.info("从合同池删除合同【{}】，结果：{}", temporaryContract.getId(), JSONObject.toJSONString(resp));
    }

    @Override
    public TemporaryContractVO insertOrUpdate(TemporaryContractVO temporaryContract, String sign, boolean b) {
        throw new UnsupportedOperationException("ITemporaryContractService.insertOrUpdate");
    }

    @Override
    public TemporaryContractVO queryDetail(Long id) {
        throw new UnsupportedOperationException("ITemporaryContractService.queryDetail");
    }
}
