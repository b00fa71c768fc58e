/*
 * Spring service bean for SupplierinvoiceInfoEntity records over BaseServiceImpl with
 * SupplierinvoiceInfoMapper; its empty body leaves all ISupplierinvoiceInfoService operations to
 * the inherited base.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.business.purchasingmanagement.bean.SupplierinvoiceInfoEntity;
import com.lorlalio.business.purchasingmanagement.mapper.SupplierinvoiceInfoMapper;
import com.lorlalio.business.purchasingmanagement.service.ISupplierinvoiceInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierinvoiceInfoService")
public class SupplierinvoiceInfoServiceImpl extends BaseServiceImpl<SupplierinvoiceInfoMapper, SupplierinvoiceInfoEntity> implements ISupplierinvoiceInfoService {

}
