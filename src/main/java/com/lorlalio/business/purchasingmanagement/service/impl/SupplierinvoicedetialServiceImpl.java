/*
 * Gives the supplierinvoicedetial entity a service by inheriting all behaviour from
 * BaseServiceImpl, typed to its mapper and entity, and adds nothing of its own.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.SupplierinvoicedetialEntity;
import com.lorlalio.business.purchasingmanagement.mapper.SupplierinvoicedetialMapper;
import com.lorlalio.business.purchasingmanagement.service.ISupplierinvoicedetialService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The bean name differs from the hook bean supplierinvoicedetial, so both can live in one context.
 */
@Service("supplierinvoicedetialService")
public class SupplierinvoicedetialServiceImpl extends BaseServiceImpl<SupplierinvoicedetialMapper, SupplierinvoicedetialEntity> implements ISupplierinvoicedetialService {

}
