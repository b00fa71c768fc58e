/*
 * Registers the Spring bean rosterRecordService, giving RosterRecordEntity generic persistence
 * through RosterRecordMapper; nothing is added or overridden, so BaseServiceImpl defines its whole
 * behavior.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.RosterRecordEntity;
import com.lorlalio.business.salary.mapper.RosterRecordMapper;
import com.lorlalio.business.salary.service.IRosterRecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rosterRecordService")
public class RosterRecordServiceImpl extends BaseServiceImpl<RosterRecordMapper, RosterRecordEntity> implements IRosterRecordService {

}
