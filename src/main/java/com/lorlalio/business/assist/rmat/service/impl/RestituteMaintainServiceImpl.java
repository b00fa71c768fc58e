/*
 * Provides the service bean for the restitute-maintain entity by extending BaseServiceImpl with
 * RestituteMaintainMapper. It adds no members, so every operation comes from the base class.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RestituteMaintainEntity;
import com.lorlalio.business.assist.rmat.mapper.RestituteMaintainMapper;
import com.lorlalio.business.assist.rmat.service.IRestituteMaintainService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("restituteMaintainService")
public class RestituteMaintainServiceImpl extends BaseServiceImpl<RestituteMaintainMapper, RestituteMaintainEntity> implements IRestituteMaintainService {
}
