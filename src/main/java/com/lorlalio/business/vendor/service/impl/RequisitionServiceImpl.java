/*
 * Spring bean "requisitionService" that implements IRequisitionService only by inheriting
 * BaseServiceImpl, wired to RequisitionMapper for RequisitionEntity, with no methods of its own.
 */
package com.lorlalio.business.vendor.service.impl;

import com.lorlalio.business.vendor.bean.RequisitionEntity;
import com.lorlalio.business.vendor.mapper.RequisitionMapper;
import com.lorlalio.business.vendor.service.IRequisitionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("requisitionService")
public class RequisitionServiceImpl extends BaseServiceImpl<RequisitionMapper, RequisitionEntity> implements IRequisitionService {

}
