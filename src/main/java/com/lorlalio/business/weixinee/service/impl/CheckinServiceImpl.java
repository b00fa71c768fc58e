/*
 * Provides the CheckinEntity service by extending BaseServiceImpl over CheckinMapper, so all of
 * its behaviour is inherited. It is registered in Spring as checkinService.
 */
package com.lorlalio.business.weixinee.service.impl;

import com.lorlalio.business.weixinee.bean.CheckinEntity;
import com.lorlalio.business.weixinee.mapper.CheckinMapper;
import com.lorlalio.business.weixinee.service.ICheckinService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("checkinService")
public class CheckinServiceImpl extends BaseServiceImpl<CheckinMapper, CheckinEntity> implements ICheckinService {

}
