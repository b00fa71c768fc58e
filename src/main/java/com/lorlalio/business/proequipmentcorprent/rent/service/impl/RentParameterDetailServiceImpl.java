package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterDetailEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentParameterDetailMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The service of RentParameterDetailEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("rentParameterDetailService")
public class RentParameterDetailServiceImpl extends BaseServiceImpl<RentParameterDetailMapper, RentParameterDetailEntity> implements IRentParameterDetailService {

    @Override
    public void delParameterDetail(Long pid, String code) {
        throw new UnsupportedOperationException("IRentParameterDetailService.delParameterDetail");
    }

    @Override
    public Date getMaxOperationDate(List<Long> ids) {
        throw new UnsupportedOperationException("IRentParameterDetailService.getMaxOperationDate");
    }
}
