/*
 * Registers the Spring bean rosterAttendanceService, which persists RosterAttendanceEntity rows
 * through RosterAttendanceMapper; the class body is empty, so all of its behavior comes from
 * BaseServiceImpl.
 */
package com.lorlalio.business.salary.service.impl;

import com.lorlalio.business.salary.bean.RosterAttendanceEntity;
import com.lorlalio.business.salary.mapper.RosterAttendanceMapper;
import com.lorlalio.business.salary.service.IRosterAttendanceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rosterAttendanceService")
public class RosterAttendanceServiceImpl extends BaseServiceImpl<RosterAttendanceMapper, RosterAttendanceEntity> implements IRosterAttendanceService {

}
