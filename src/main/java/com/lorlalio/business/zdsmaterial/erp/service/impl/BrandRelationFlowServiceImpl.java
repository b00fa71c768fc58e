/*
 * Standard persistence service for brand relation flow records, inherited from BaseServiceImpl;
 * flows are batch-saved through it when an application takes effect.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.lorlalio.business.zdsmaterial.erp.bean.BrandRelationFlowEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.BrandRelationFlowMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandRelationFlowService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("brandRelationFlowService")
public class BrandRelationFlowServiceImpl extends BaseServiceImpl<BrandRelationFlowMapper, BrandRelationFlowEntity> implements IBrandRelationFlowService {

}
