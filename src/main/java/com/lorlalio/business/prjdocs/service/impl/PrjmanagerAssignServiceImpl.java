/*
 * Spring service bean for PrjmanagerAssignEntity bills, built wholly on BaseServiceImpl over
 * PrjmanagerAssignMapper. It implements IPrjmanagerAssignService, the interface the
 * prjmanagerAssign workflow hook uses to read bills.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjmanagerAssignEntity;
import com.lorlalio.business.prjdocs.mapper.PrjmanagerAssignMapper;
import com.lorlalio.business.prjdocs.service.IPrjmanagerAssignService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prjmanagerAssignService")
public class PrjmanagerAssignServiceImpl extends BaseServiceImpl<PrjmanagerAssignMapper,PrjmanagerAssignEntity> implements IPrjmanagerAssignService {
}
