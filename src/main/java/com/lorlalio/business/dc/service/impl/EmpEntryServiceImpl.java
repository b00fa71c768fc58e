/*
 * Exposes the IEmpEntryService bean, named empEntryService, whose behavior all comes from
 * BaseServiceImpl typed with EmpEntryMapper and EmpEntryEntity.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.EmpEntryEntity;
import com.lorlalio.business.dc.mapper.EmpEntryMapper;
import com.lorlalio.business.dc.service.IEmpEntryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("empEntryService")
public class EmpEntryServiceImpl extends BaseServiceImpl<EmpEntryMapper, EmpEntryEntity> implements IEmpEntryService {

}
