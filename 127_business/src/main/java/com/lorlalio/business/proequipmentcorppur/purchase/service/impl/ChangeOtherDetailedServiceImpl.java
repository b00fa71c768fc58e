/*
 * Spring service bean for ChangeOtherDetailedEntity records with an empty body. Whatever it can do
 * is inherited from BaseServiceImpl, typed here with ChangeOtherDetailedMapper and
 * ChangeOtherDetailedEntity.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.service.impl;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangeOtherDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.mapper.ChangeOtherDetailedMapper;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IChangeOtherDetailedService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeOtherDetailedService")
public class ChangeOtherDetailedServiceImpl extends BaseServiceImpl<ChangeOtherDetailedMapper, ChangeOtherDetailedEntity> implements IChangeOtherDetailedService {


}
