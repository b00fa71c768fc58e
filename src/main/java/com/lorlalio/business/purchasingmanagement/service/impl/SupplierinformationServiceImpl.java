/*
 * Spring service bean for SupplierinformationEntity records, built on BaseServiceImpl with
 * SupplierinformationMapper and adding no members, so ISupplierinformationService's behaviour is
 * wholly inherited.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.SupplierinformationEntity;
import com.lorlalio.business.purchasingmanagement.mapper.SupplierinformationMapper;
import com.lorlalio.business.purchasingmanagement.service.ISupplierinformationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierinformationService")
public class SupplierinformationServiceImpl extends BaseServiceImpl<SupplierinformationMapper, SupplierinformationEntity> implements ISupplierinformationService {

}
