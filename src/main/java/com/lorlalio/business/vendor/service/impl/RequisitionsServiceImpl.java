/*
 * Spring bean "requisitionsService" that implements IRequisitionsService only by inheriting
 * BaseServiceImpl, wired to RequisitionsMapper for RequisitionsEntity, with no methods of its own.
 */
package com.lorlalio.business.vendor.service.impl;

import com.lorlalio.business.vendor.bean.RequisitionsEntity;
import com.lorlalio.business.vendor.mapper.RequisitionsMapper;
import com.lorlalio.business.vendor.service.IRequisitionsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("requisitionsService")
public class RequisitionsServiceImpl extends BaseServiceImpl<RequisitionsMapper, RequisitionsEntity> implements IRequisitionsService {

}
