/*
 * Service bean named portalProjectInfoChangeHisService over the history mapper and entity; all of
 * its data access is inherited from BaseServiceImpl, and the change approval handler uses its save
 * to write one history row per applied change.
 */
package com.lorlalio.business.contractbase.home.service.impl;

import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoChangeHisEntity;
import com.lorlalio.business.contractbase.home.mapper.PortalProjectInfoChangeHisMapper;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoChangeHisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("portalProjectInfoChangeHisService")
public class PortalProjectInfoChangeHisServiceImpl extends BaseServiceImpl<PortalProjectInfoChangeHisMapper, PortalProjectInfoChangeHisEntity> implements IPortalProjectInfoChangeHisService {
}
