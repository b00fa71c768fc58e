/*
 * Provides the LeaveRequestEntity service by extending BaseServiceImpl over LeaveRequestMapper, so
 * every operation comes from the base class. It is registered in Spring under the name
 * leaveRequestService.
 */
package com.lorlalio.business.weixinee.service.impl;

import com.lorlalio.business.weixinee.bean.LeaveRequestEntity;
import com.lorlalio.business.weixinee.mapper.LeaveRequestMapper;
import com.lorlalio.business.weixinee.service.ILeaveRequestService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("leaveRequestService")
public class LeaveRequestServiceImpl extends BaseServiceImpl<LeaveRequestMapper, LeaveRequestEntity> implements ILeaveRequestService {

}
