package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractChangeEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryContractChangeMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractChangeService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.vo.TemporaryContractChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * The service of TemporaryContractChangeEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("temporaryContractChangeService")
public class TemporaryContractChangeServiceImpl extends BaseServiceImpl<TemporaryContractChangeMapper, TemporaryContractChangeEntity> implements ITemporaryContractChangeService {

    @Override
    public TemporaryContractChangeVO saveOrUpdates(TemporaryContractChangeVO temporaryContractChangeVO) {
        throw new UnsupportedOperationException("ITemporaryContractChangeService.saveOrUpdates");
    }

    @Override
    public TemporaryContractChangeVO addConvertByConId(Long id, Long id1) {
        throw new UnsupportedOperationException("ITemporaryContractChangeService.addConvertByConId");
    }

    @Override
    public TemporaryContractChangeVO queryDetailRecord(Long id) {
        throw new UnsupportedOperationException("ITemporaryContractChangeService.queryDetailRecord");
    }

    @Override
    public Boolean editChangeFlag(Long id) {
        throw new UnsupportedOperationException("ITemporaryContractChangeService.editChangeFlag");
    }

    @Override
    public void queryBpm(Long id) {
        throw new UnsupportedOperationException("ITemporaryContractChangeService.queryBpm");
    }

    @Override
    public CommonResponse<String> effectiveSaveWriteContract(Long id, String sign, Boolean baseMessageFlag) {
        throw new UnsupportedOperationException("ITemporaryContractChangeService.effectiveSaveWriteContract");
    }

    @Override
    public CommonResponse<String> deleteById(Long id) {
        throw new UnsupportedOperationException("ITemporaryContractChangeService.deleteById");
    }
}
