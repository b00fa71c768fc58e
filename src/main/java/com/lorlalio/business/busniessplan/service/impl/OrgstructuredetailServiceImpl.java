/*
 * Spring service bean "orgstructuredetailService" that ties OrgstructuredetailMapper to
 * OrgstructuredetailEntity through BaseServiceImpl. It declares nothing itself, so its behaviour
 * comes wholly from inheritance.
 */
package com.lorlalio.business.busniessplan.service.impl;

import com.lorlalio.business.busniessplan.bean.OrgstructuredetailEntity;
import com.lorlalio.business.busniessplan.mapper.OrgstructuredetailMapper;
import com.lorlalio.business.busniessplan.service.IOrgstructuredetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("orgstructuredetailService")
public class OrgstructuredetailServiceImpl extends BaseServiceImpl<OrgstructuredetailMapper, OrgstructuredetailEntity> implements IOrgstructuredetailService {

}
