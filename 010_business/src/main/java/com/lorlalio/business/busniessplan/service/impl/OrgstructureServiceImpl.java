/*
 * Spring service bean "orgstructureService" that ties OrgstructureMapper to OrgstructureEntity
 * through BaseServiceImpl. It declares no members of its own, so all behaviour is inherited.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.OrgstructureEntity;
import com.lorlalio.business.busniessplan.mapper.OrgstructureMapper;
import com.lorlalio.business.busniessplan.service.IOrgstructureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("orgstructureService")
public class OrgstructureServiceImpl extends BaseServiceImpl<OrgstructureMapper, OrgstructureEntity> implements IOrgstructureService {

}
