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
import org.springframework.stereotype.Service;

/**
 * The service of MaterialChange. Members not yet rebuilt refuse with UnsupportedOperationException.
 */
@Service("materialChangeService")
public class MaterialChangeServiceImpl extends BaseServiceImpl<MaterialChangeMapper, MaterialChangeEntity> implements IMaterialChangeService {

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
        throw new UnsupportedOperationException("IMaterialChangeService.effectiveSaveWriteContract");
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
        throw new UnsupportedOperationException("IMaterialChangeService.priceCheckParams");
    }
}
