/*
 * Spring bean "deployContentChangeHisService" binding IDeployContentChangeHisService to
 * DeployContentChangeHisEntity records through DeployContentChangeHisMapper; it adds no methods,
 * so every operation comes from BaseServiceImpl.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.DeployContentChangeHisEntity;
import com.lorlalio.business.bid.mapper.DeployContentChangeHisMapper;
import com.lorlalio.business.bid.service.IDeployContentChangeHisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("deployContentChangeHisService")
public class DeployContentChangeHisServiceImpl extends BaseServiceImpl<DeployContentChangeHisMapper, DeployContentChangeHisEntity> implements IDeployContentChangeHisService {

}
