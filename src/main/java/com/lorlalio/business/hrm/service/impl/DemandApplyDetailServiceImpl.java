/*
 * Spring bean demandApplyDetailService, which fulfils IDemandApplyDetailService entirely through
 * BaseServiceImpl, typed with DemandApplyDetailMapper and DemandApplyDetailEntity.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.DemandApplyDetailEntity;
import com.lorlalio.business.hrm.mapper.DemandApplyDetailMapper;
import com.lorlalio.business.hrm.service.IDemandApplyDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("demandApplyDetailService")
public class DemandApplyDetailServiceImpl extends BaseServiceImpl<DemandApplyDetailMapper, DemandApplyDetailEntity> implements IDemandApplyDetailService {

}
