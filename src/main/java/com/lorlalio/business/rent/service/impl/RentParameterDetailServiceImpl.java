package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentParameterDetailEntity;
import com.lorlalio.business.rent.mapper.RentParameterDetailMapper;
import com.lorlalio.business.rent.service.IRentParameterDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("rentParameterDetailService")
public class RentParameterDetailServiceImpl extends BaseServiceImpl<RentParameterDetailMapper, RentParameterDetailEntity> implements IRentParameterDetailService {

    @Override
    public void delParameterDetail(Long id, String code) {
        throw new UnsupportedOperationException("IRentParameterDetailService.delParameterDetail");
    }

    @Override
    public Date getMaxOperationDate(List<Long> rentidList) {
        throw new UnsupportedOperationException("IRentParameterDetailService.getMaxOperationDate");
    }
}
