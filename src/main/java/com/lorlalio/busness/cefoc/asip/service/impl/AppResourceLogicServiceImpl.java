/*
 * Service for AppResourceLogicEntity whose behaviour all comes from BaseServiceImpl, bound to
 * AppResourceLogicMapper and the entity type; Spring registers it under the bean name
 * appResourceLogicService.
 */
package com.lorlalio.busness.cefoc.asip.service.impl;

import com.lorlalio.business.cefoc.asip.bean.AppResourceLogicEntity;
import com.lorlalio.busness.cefoc.asip.mapper.AppResourceLogicMapper;
import com.lorlalio.busness.cefoc.asip.service.IAppResourceLogicService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("appResourceLogicService")
public class AppResourceLogicServiceImpl extends BaseServiceImpl<AppResourceLogicMapper, AppResourceLogicEntity> implements IAppResourceLogicService {

}
