/*
 * Spring bean appReqService, which implements IAppReqService entirely through BaseServiceImpl; the
 * type parameters bind that base class to AppReqMapper for database access.
 */
package com.lorlalio.business.cefoc.asip.service.impl;

import com.lorlalio.business.cefoc.asip.bean.AppReqEntity;
import com.lorlalio.business.cefoc.asip.mapper.AppReqMapper;
import com.lorlalio.business.cefoc.asip.service.IAppReqService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("appReqService")
public class AppReqServiceImpl extends BaseServiceImpl<AppReqMapper, AppReqEntity> implements IAppReqService {

}
