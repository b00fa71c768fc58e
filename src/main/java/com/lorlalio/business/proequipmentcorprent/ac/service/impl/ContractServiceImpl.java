package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import org.springframework.beans.factory.annotation.Autowired;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractEntity;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ContractMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractService;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ContractVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

/**
 * The service of ContractEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {

    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public ExecutionVO targetCost(ContractVO vo, String billTypeCode, Integer state) {
        throw new UnsupportedOperationException("IContractService.targetCost");
    }

    @Override
    public ContractVO insertOrUpdate(ContractVO vo, String goal) {
        throw new UnsupportedOperationException("IContractService.insertOrUpdate");
    }

    @Override
    public ContractVO queryDetail(Long id) {
        // The contract with its lines (read with it as its child rows).
        ContractEntity entity = selectById(id);
        return entity == null ? null : BeanMapper.map(entity, ContractVO.class);
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException("IContractService.countContractAmount");
    }

    @Override
    public Boolean addSupplementFlag(Long id) {
        throw new UnsupportedOperationException("IContractService.addSupplementFlag");
    }

    @Override
    public ContractVO saveOrUpdateSupplement(ContractVO contractVO) {
        throw new UnsupportedOperationException("IContractService.saveOrUpdateSupplement");
    }

    @Override
    public ContractVO addConvertByConId(Long id) {
        throw new UnsupportedOperationException("IContractService.addConvertByConId");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(ContractVO vo) {
        throw new UnsupportedOperationException("IContractService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("IContractService.viewTargetCostCtrlInfo");
    }

    @Override
    public Boolean delContractFile(Long id, String fileName) {
        throw new UnsupportedOperationException("IContractService.delContractFile");
    }

    @Override
    public ContractVO querySupplementRecord(Long id) {
        throw new UnsupportedOperationException("IContractService.querySupplementRecord");
    }

    @Override
    public boolean pushContract(ContractVO contractVO) {
        throw new UnsupportedOperationException("IContractService.pushContract");
    }

    @Override
    public boolean delContractFromPool(Long id) {
        throw new UnsupportedOperationException("IContractService.delContractFromPool");
    }

    @Override
    public CommonResponse<String> deleteByIds(List<ContractVO> ids) {
        throw new UnsupportedOperationException("IContractService.deleteByIds");
    }

    @Override
    public Integer deleteContractFileById(Long id) {
        throw new UnsupportedOperationException("IContractService.deleteContractFileById");
    }

    @Override
    public CommonResponse<String> pushTargetCost(Long id) {
        throw new UnsupportedOperationException("IContractService.pushTargetCost");
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnySup(ContractVO vo) {
        throw new UnsupportedOperationException("IContractService.checkParamsMnySup");
    }

    @Override
    public ParamsCheckVO checkParams(ContractVO vo, ParamsCheckVO params) {
        throw new UnsupportedOperationException("IContractService.checkParams");
    }

    @Override
    public boolean delWatermarkContractFile(Long id) {
        return id != null && attachmentApi.delete(String.valueOf(id)).isSuccess();
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(ContractVO vo) {
        throw new UnsupportedOperationException("IContractService.checkParamsConstruction");
    }

    @Override
    public String getContractFilingCode() {
        throw new UnsupportedOperationException("IContractService.getContractFilingCode");
    }

    @Override
    public boolean checkContractFiling(Long id) {
        throw new UnsupportedOperationException("IContractService.checkContractFiling");
    }
}
