/*
 * Service for family sub rows. It adds nothing, so every operation comes from the inherited
 * template bound to its mapper.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.FamilySubEntity;
import com.lorlalio.business.dc.mapper.FamilySubMapper;
import com.lorlalio.business.dc.service.IFamilySubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("familySubService")
public class FamilySubServiceImpl extends BaseServiceImpl<FamilySubMapper, FamilySubEntity> implements IFamilySubService {
}
