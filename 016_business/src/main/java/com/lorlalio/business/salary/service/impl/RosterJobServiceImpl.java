/*
 * Registers the Spring bean rosterJobService, which stores and reads RosterJobEntity rows via
 * RosterJobMapper using only what BaseServiceImpl supplies, since its body is empty.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.RosterJobEntity;
import com.lorlalio.business.salary.mapper.RosterJobMapper;
import com.lorlalio.business.salary.service.IRosterJobService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rosterJobService")
public class RosterJobServiceImpl extends BaseServiceImpl<RosterJobMapper, RosterJobEntity> implements IRosterJobService {

}
