/*
 * Spring service bean for OtherDetailedEntity records that builds on BaseServiceImpl and replaces
 * only deleteByIds. That method forwards the id list to an injected OtherDetailedMapper.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.OtherDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.OtherDetailedMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IOtherDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("otherDetailedService")
public class OtherDetailedServiceImpl extends BaseServiceImpl<OtherDetailedMapper, OtherDetailedEntity> implements IOtherDetailedService {
    @Autowired
    private OtherDetailedMapper contractOtherCostMapper;

    @Override
    public void deleteByIds(List<Long> ids) {
        // The ids go to the mapper as given, with no validation, so a null or empty list gets
        // whatever result the mapper produces.
        contractOtherCostMapper.deleteByIds(ids);
    }

}
