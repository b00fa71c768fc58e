/*
 * Service for AppAuthConfigEntity whose behaviour all comes from BaseServiceImpl, bound to
 * AppAuthReqParamMapper and the entity type; Spring registers it under the bean name
 * appAuthReqParamService.
 */
package com.lorlalio.busness.cefoc.asip.service.impl;

import com.lorlalio.business.cefoc.asip.bean.AppAuthConfigEntity;
import com.lorlalio.busness.cefoc.asip.mapper.AppAuthReqParamMapper;
import com.lorlalio.busness.cefoc.asip.service.IAppAuthReqParamService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("appAuthReqParamService")
public class AppAuthReqParamServiceImpl extends BaseServiceImpl<AppAuthReqParamMapper, AppAuthConfigEntity> implements IAppAuthReqParamService {

}
