/*
 * Holds no code of its own: all data access for RestituteMaintainEntity comes from BaseServiceImpl
 * with RestituteMaintainMapper, exposed as the Spring bean prormatRestituteMaintainService.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.RestituteMaintainEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.RestituteMaintainMapper;
import com.lorlalio.business.supbusiness.prormat.service.IRestituteMaintainService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prormatRestituteMaintainService")
public class RestituteMaintainServiceImpl extends BaseServiceImpl<RestituteMaintainMapper, RestituteMaintainEntity> implements IRestituteMaintainService {

}
