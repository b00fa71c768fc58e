/*
 * Spring service bean named temporaryChangeClauseService binding BaseServiceImpl to
 * TemporaryChangeClauseMapper and TemporaryChangeClauseEntity; every ITemporaryChangeClauseService
 * operation comes from that base class, since it declares no members.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryChangeClauseEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryChangeClauseMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryChangeClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("temporaryChangeClauseService")
public class TemporaryChangeClauseServiceImpl extends BaseServiceImpl<TemporaryChangeClauseMapper, TemporaryChangeClauseEntity> implements ITemporaryChangeClauseService {


}
