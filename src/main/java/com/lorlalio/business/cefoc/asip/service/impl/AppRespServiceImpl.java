/*
 * Spring bean appRespService, which implements IAppRespService entirely through BaseServiceImpl;
 * the type parameters bind that base class to AppRespMapper for database access.
 */
package com.lorlalio.business.cefoc.asip.service.impl;

import com.lorlalio.business.cefoc.asip.bean.AppRespEntity;
import com.lorlalio.business.cefoc.asip.mapper.AppRespMapper;
import com.lorlalio.business.cefoc.asip.service.IAppRespService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("appRespService")
public class AppRespServiceImpl extends BaseServiceImpl<AppRespMapper, AppRespEntity> implements IAppRespService {

}
