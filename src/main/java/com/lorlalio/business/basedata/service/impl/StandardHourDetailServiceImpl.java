/*
 * Service for standard-hour detail entities that adds nothing to BaseServiceImpl; its behaviour
 * comes entirely from that base class over StandardHourDetailMapper, exposed as
 * standardHourDetailService.
 */
package com.lorlalio.business.basedata.service.impl;

import com.lorlalio.business.basedata.bean.StandardHourDetailEntity;
import com.lorlalio.business.basedata.mapper.StandardHourDetailMapper;
import com.lorlalio.business.basedata.service.IStandardHourDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("standardHourDetailService")
public class StandardHourDetailServiceImpl extends BaseServiceImpl<StandardHourDetailMapper, StandardHourDetailEntity> implements IStandardHourDetailService {
}
