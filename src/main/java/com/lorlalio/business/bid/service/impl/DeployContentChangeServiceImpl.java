/*
 * Spring bean "deployContentChangeService" that ties IDeployContentChangeService to
 * DeployContentChangeEntity through DeployContentChangeMapper; with an empty body, all its
 * behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.DeployContentChangeEntity;
import com.lorlalio.business.bid.mapper.DeployContentChangeMapper;
import com.lorlalio.business.bid.service.IDeployContentChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("deployContentChangeService")
public class DeployContentChangeServiceImpl extends BaseServiceImpl<DeployContentChangeMapper, DeployContentChangeEntity> implements IDeployContentChangeService {

}
