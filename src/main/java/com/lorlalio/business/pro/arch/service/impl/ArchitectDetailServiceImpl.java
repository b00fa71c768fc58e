/*
 * Registers the architect work record service as the bean architectDetailService. It ties
 * ArchitectDetailMapper to ArchitectDetailEntity and keeps only the inherited CRUD.
 */
package com.lorlalio.business.pro.arch.service.impl;

import com.lorlalio.business.pro.arch.bean.ArchitectDetailEntity;
import com.lorlalio.business.pro.arch.mapper.ArchitectDetailMapper;
import com.lorlalio.business.pro.arch.service.IArchitectDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("architectDetailService")
public class ArchitectDetailServiceImpl extends BaseServiceImpl<ArchitectDetailMapper, ArchitectDetailEntity> implements IArchitectDetailService {
}
