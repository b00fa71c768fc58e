/*
 * Spring service bean for restitution maintenance entities. Its body is empty, so everything it
 * offers comes from BaseServiceImpl bound to RestituteMaintainMapper and RestituteMaintainEntity.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.RestituteMaintainEntity;
import com.lorlalio.business.rmat.mapper.RestituteMaintainMapper;
import com.lorlalio.business.rmat.service.IRestituteMaintainService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("restituteMaintainService")
public class RestituteMaintainServiceImpl extends BaseServiceImpl<RestituteMaintainMapper, RestituteMaintainEntity> implements IRestituteMaintainService {

}
