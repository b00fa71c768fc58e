/*
 * Bean "linkerService" for linker entities. It declares nothing of its own, so all behaviour is
 * inherited from BaseServiceImpl.
 */
package com.lorlalio.business.supplier.service.impl;

import com.lorlalio.business.supplier.bean.LinkerEntity;
import com.lorlalio.business.supplier.mapper.LinkerMapper;
import com.lorlalio.business.supplier.service.ILinkerService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("linkerService")
public class LinkerServiceImpl extends BaseServiceImpl<LinkerMapper, LinkerEntity> implements ILinkerService {

}
