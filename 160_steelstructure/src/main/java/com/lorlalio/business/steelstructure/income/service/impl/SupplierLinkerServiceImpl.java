/*
 * Registers supplier linker persistence as the Spring bean supplierLinkerService. With an empty
 * body, BaseServiceImpl typed by SupplierLinkerMapper and SupplierLinkerEntity supplies everything
 * ISupplierLinkerService requires.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.SupplierLinkerEntity;
import com.lorlalio.business.steelstructure.income.mapper.SupplierLinkerMapper;
import com.lorlalio.business.steelstructure.income.service.ISupplierLinkerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supplierLinkerService")
public class SupplierLinkerServiceImpl extends BaseServiceImpl<SupplierLinkerMapper, SupplierLinkerEntity> implements ISupplierLinkerService {

}
