/*
 * A Spring service for RentCalculateEntity records through RentCalculateMapper, with its
 * persistence operations inherited from BaseServiceImpl. The IRentCalculateService methods it
 * overrides work on RentCalculateVO objects rather than on the entity itself.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RentCalculateEntity;
import com.lorlalio.business.assist.rmat.mapper.RentCalculateMapper;
import com.lorlalio.business.assist.rmat.service.IRentCalculateService;
import com.lorlalio.business.assist.rmat.vo.RentCalculateVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name rentCalculateService, so callers can inject it by that name or
 * through IRentCalculateService.
 */
@Service("rentCalculateService")
public class RentCalculateServiceImpl extends BaseServiceImpl<RentCalculateMapper, RentCalculateEntity> implements IRentCalculateService {

    @Override
    public RentCalculateVO saveOrUpdate(RentCalculateVO rentCalculateVO) {
        throw new UnsupportedOperationException("IRentCalculateService.saveOrUpdate");
    }

    @Override
    public String validateTime(RentCalculateVO rentCalculateVO, String type) {
        throw new UnsupportedOperationException("IRentCalculateService.validateTime");
    }

    @Override
    public RentCalculateVO automaticRental(RentCalculateVO queryDetail) {
        throw new UnsupportedOperationException("IRentCalculateService.automaticRental");
    }
}
