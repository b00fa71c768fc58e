/*
 * Bean "temporaryOtherService" giving TemporaryOtherEntity the generic BaseServiceImpl operations
 * through TemporaryOtherMapper, with no methods of its own.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryOtherEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryOtherMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryOtherService")
public class TemporaryOtherServiceImpl extends BaseServiceImpl<TemporaryOtherMapper, TemporaryOtherEntity> implements ITemporaryOtherService {
}
