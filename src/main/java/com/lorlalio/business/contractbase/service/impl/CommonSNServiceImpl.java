/*
 * Spring service for CommonSNEntity built on BaseServiceImpl with CommonSNMapper. The bean name is
 * commonNSService, so injection by name must use that spelling.
 */
package com.lorlalio.business.contractbase.service.impl;

import com.lorlalio.business.contractbase.entity.CommonSNEntity;
import com.lorlalio.business.contractbase.mapper.CommonSNMapper;
import com.lorlalio.business.contractbase.service.ICommonSNService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("commonNSService")
public class CommonSNServiceImpl extends BaseServiceImpl<CommonSNMapper, CommonSNEntity> implements ICommonSNService {

}
