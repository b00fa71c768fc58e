/*
 * Registers the empExitService bean for EmpExitEntity. All of its behaviour comes from
 * BaseServiceImpl, which is bound to EmpExitMapper through its generic arguments, and the class
 * implements IEmpExitService.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.EmpExitEntity;
import com.lorlalio.business.dc.mapper.EmpExitMapper;
import com.lorlalio.business.dc.service.IEmpExitService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("empExitService")
public class EmpExitServiceImpl extends BaseServiceImpl<EmpExitMapper, EmpExitEntity> implements IEmpExitService {
}
