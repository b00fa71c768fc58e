/*
 * Spring bean for the supplier service. BaseServiceImpl supplies all its behaviour, typed with
 * CompareSupplierInfoMapper for database access.
 */
package com.lorlalio.business.ecxj.service.impl;

import com.lorlalio.business.ecxj.bean.CompareSupplierInfoEntity;
import com.lorlalio.business.ecxj.mapper.CompareSupplierInfoMapper;
import com.lorlalio.business.ecxj.service.ICompareSupplierInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The explicit bean name lets other beans inject it by the name compareSupplierInfoService.
 */
@Service("compareSupplierInfoService")
public class CompareSupplierInfoServiceImpl extends BaseServiceImpl<CompareSupplierInfoMapper, CompareSupplierInfoEntity> implements ICompareSupplierInfoService {

}
