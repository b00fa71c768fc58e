/*
 * Spring service bean for SupplierinvoiceEntity with no members of its own over BaseServiceImpl
 * with SupplierinvoiceMapper; the supplierinvoice workflow handler calls selectById and updateById
 * through ISupplierinvoiceService.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.SupplierinvoiceEntity;
import com.lorlalio.business.purchasingmanagement.mapper.SupplierinvoiceMapper;
import com.lorlalio.business.purchasingmanagement.service.ISupplierinvoiceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierinvoiceService")
public class SupplierinvoiceServiceImpl extends BaseServiceImpl<SupplierinvoiceMapper, SupplierinvoiceEntity> implements ISupplierinvoiceService {

}
