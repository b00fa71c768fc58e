/*
 * Binds the exit supplier entity to its mapper through BaseServiceImpl; it adds no methods, so
 * every operation is inherited.
 */
package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.ExitSupplierEntity;
import com.lorlalio.business.rmat.mapper.ExitSupplierMapper;
import com.lorlalio.business.rmat.service.IExitSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("exitSupplierService")
public class ExitSupplierServiceImpl extends BaseServiceImpl<ExitSupplierMapper, ExitSupplierEntity> implements IExitSupplierService {
}
