package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.business.assist.ownrmat.bean.AmortizationEntity;
import com.lorlalio.business.assist.ownrmat.mapper.AmortizationMapper;
import com.lorlalio.business.assist.ownrmat.service.IAmortizationService;
import com.lorlalio.business.assist.ownrmat.vo.AmortizationVO;
import com.lorlalio.business.assist.ownrmat.vo.ResidualVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.Map;
import org.springframework.stereotype.Service;

@Service("amortizationService")
public class AmortizationServiceImpl extends BaseServiceImpl<AmortizationMapper, AmortizationEntity> implements IAmortizationService {

    @Override
    public Boolean saveOrUpdate(AmortizationVO amortizationVO) {
        throw new UnsupportedOperationException("IAmortizationService.saveOrUpdate");
    }

    @Override
    public String turnSwitch(AmortizationVO amortizationVO) {
        throw new UnsupportedOperationException("IAmortizationService.turnSwitch");
    }

    @Override
    public Map<Long, AmortizationEntity> getResidualRate(ResidualVO residualVO) {
        throw new UnsupportedOperationException("IAmortizationService.getResidualRate");
    }
}
