/*
 * Spring service bean for SalesreconciliationEntity records, built on BaseServiceImpl with
 * SalesreconciliationMapper; it declares no members, so every operation
 * ISalesreconciliationService offers comes from the inherited base.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.SalesreconciliationEntity;
import com.lorlalio.business.purchasingmanagement.mapper.SalesreconciliationMapper;
import com.lorlalio.business.purchasingmanagement.service.ISalesreconciliationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("salesreconciliationService")
public class SalesreconciliationServiceImpl extends BaseServiceImpl<SalesreconciliationMapper, SalesreconciliationEntity> implements ISalesreconciliationService {

}
