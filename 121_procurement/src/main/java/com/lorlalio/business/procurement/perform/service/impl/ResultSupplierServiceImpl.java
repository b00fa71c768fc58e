/*
 * Spring bean "resultSupplierService" that binds ResultSupplierEntity to ResultSupplierMapper
 * through BaseServiceImpl. It declares nothing itself, so every operation comes from the base
 * class and IResultSupplierService.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.lorlalio.business.procurement.perform.bean.ResultSupplierEntity;
import com.lorlalio.business.procurement.perform.mapper.ResultSupplierMapper;
import com.lorlalio.business.procurement.perform.service.IResultSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("resultSupplierService")
public class ResultSupplierServiceImpl extends BaseServiceImpl<ResultSupplierMapper, ResultSupplierEntity> implements IResultSupplierService {
}
