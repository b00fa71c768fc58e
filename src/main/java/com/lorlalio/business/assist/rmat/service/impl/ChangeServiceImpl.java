package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.ChangeEntity;
import com.lorlalio.business.assist.rmat.mapper.ChangeMapper;
import com.lorlalio.business.assist.rmat.service.IChangeService;
import com.lorlalio.business.assist.rmat.vo.ChangeVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("changeService")
public class ChangeServiceImpl extends BaseServiceImpl<ChangeMapper, ChangeEntity> implements IChangeService {

    @Override
    public void effectiveSaveWriteContract(Long billId, String billTypeCode, boolean isRecord) {
        throw new UnsupportedOperationException("IChangeService.effectiveSaveWriteContract");
    }

    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(ChangeVO changeVO) {
        throw new UnsupportedOperationException("IChangeService.historyPriceCtrlContractPrice");
    }
}
