/*
 * Spring service bean named temporaryChangeOtherService binding BaseServiceImpl to
 * TemporaryChangeOtherMapper and TemporaryChangeOtherEntity; every ITemporaryChangeOtherService
 * operation comes from that base class, since it declares no members.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryChangeOtherEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryChangeOtherMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryChangeOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryChangeOtherService")
public class TemporaryChangeOtherServiceImpl extends BaseServiceImpl<TemporaryChangeOtherMapper, TemporaryChangeOtherEntity> implements ITemporaryChangeOtherService {


}
