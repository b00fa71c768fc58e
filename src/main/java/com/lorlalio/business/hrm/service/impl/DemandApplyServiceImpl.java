/*
 * Spring bean demandApplyService, which fulfils IDemandApplyService entirely through
 * BaseServiceImpl, typed with DemandApplyMapper and DemandApplyEntity.
 */
package com.lorlalio.business.hrm.service.impl;

import com.lorlalio.business.hrm.bean.DemandApplyEntity;
import com.lorlalio.business.hrm.mapper.DemandApplyMapper;
import com.lorlalio.business.hrm.service.IDemandApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("demandApplyService")
public class DemandApplyServiceImpl extends BaseServiceImpl<DemandApplyMapper, DemandApplyEntity> implements IDemandApplyService {

}
