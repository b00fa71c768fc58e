/*
 * Spring service bean for PrjmanagerAssignDetailEntity rows, registered as
 * prjmanagerAssignDetailService. All persistence comes from BaseServiceImpl over
 * PrjmanagerAssignDetailMapper, and the class declares nothing further.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjmanagerAssignDetailEntity;
import com.lorlalio.business.prjdocs.mapper.PrjmanagerAssignDetailMapper;
import com.lorlalio.business.prjdocs.service.IPrjmanagerAssignDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prjmanagerAssignDetailService")
public class PrjmanagerAssignDetailServiceImpl extends BaseServiceImpl<PrjmanagerAssignDetailMapper,PrjmanagerAssignDetailEntity> implements IPrjmanagerAssignDetailService {
}
