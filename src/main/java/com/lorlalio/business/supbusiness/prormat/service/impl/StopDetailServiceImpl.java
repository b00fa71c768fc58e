/*
 * Spring service registered as prormatStopDetailService that offers the inherited BaseServiceImpl
 * operations for StopDetailEntity through StopDetailMapper, with no members of its own.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.lorlalio.business.supbusiness.prormat.bean.StopDetailEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.StopDetailMapper;
import com.lorlalio.business.supbusiness.prormat.service.IStopDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prormatStopDetailService")
public class StopDetailServiceImpl extends BaseServiceImpl<StopDetailMapper, StopDetailEntity> implements IStopDetailService {

}
