/*
 * Registers the Spring bean "assistrmatRestituteMaintainService" with no members of its own, so
 * all of IRestituteMaintainService is served by BaseServiceImpl over RestituteMaintainMapper and
 * RestituteMaintainEntity.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteMaintainEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.RestituteMaintainMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.IRestituteMaintainService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assistrmatRestituteMaintainService")
public class RestituteMaintainServiceImpl extends BaseServiceImpl<RestituteMaintainMapper, RestituteMaintainEntity> implements IRestituteMaintainService {

}
