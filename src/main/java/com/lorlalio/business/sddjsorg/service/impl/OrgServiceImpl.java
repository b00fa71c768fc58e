/*
 * Spring bean named orgService that implements IOrgService by extending BaseServiceImpl bound to
 * OrgMapper and OrgEntity, so the controller's save, query and delete calls run the inherited
 * logic unchanged.
 */
package com.lorlalio.business.sddjsorg.service.impl;

import com.lorlalio.business.sddjsorg.bean.OrgEntity;
import com.lorlalio.business.sddjsorg.mapper.OrgMapper;
import com.lorlalio.business.sddjsorg.service.IOrgService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("orgService")
public class OrgServiceImpl extends BaseServiceImpl<OrgMapper, OrgEntity> implements IOrgService {

}
