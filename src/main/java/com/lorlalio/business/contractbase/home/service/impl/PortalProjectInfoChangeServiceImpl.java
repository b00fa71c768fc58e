/*
 * Service bean named portalProjectInfoChangeService over the change-bill mapper; its inherited
 * selectById and updateById are what the change approval handler uses to load change bills and
 * stamp them.
 */
package com.lorlalio.business.contractbase.home.service.impl;

import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoChangeEntity;
import com.lorlalio.business.contractbase.home.mapper.PortalProjectInfoChangeMapper;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("portalProjectInfoChangeService")
public class PortalProjectInfoChangeServiceImpl extends BaseServiceImpl<PortalProjectInfoChangeMapper, PortalProjectInfoChangeEntity> implements IPortalProjectInfoChangeService {
}
