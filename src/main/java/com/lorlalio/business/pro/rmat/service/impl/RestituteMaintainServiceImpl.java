/*
 * Persistence service for RestituteMaintainEntity records. It inherits its whole behaviour from
 * BaseServiceImpl bound to RestituteMaintainMapper and adds nothing to IRestituteMaintainService.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.RestituteMaintainEntity;
import com.lorlalio.business.pro.rmat.mapper.RestituteMaintainMapper;
import com.lorlalio.business.pro.rmat.service.IRestituteMaintainService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("restituteMaintainService")
public class RestituteMaintainServiceImpl extends BaseServiceImpl<RestituteMaintainMapper, RestituteMaintainEntity> implements IRestituteMaintainService {

}
