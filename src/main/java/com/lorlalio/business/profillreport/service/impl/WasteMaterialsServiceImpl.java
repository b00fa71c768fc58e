/*
 * Binds WasteMaterialsMapper and WasteMaterialsEntity into BaseServiceImpl, which supplies every
 * one of its operations.
 */
package com.lorlalio.business.profillreport.service.impl;

import com.lorlalio.business.profillreport.bean.WasteMaterialsEntity;
import com.lorlalio.business.profillreport.mapper.WasteMaterialsMapper;
import com.lorlalio.business.profillreport.service.IWasteMaterialsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Any lookup of this Spring bean by name depends on this exact string, so renaming it breaks them.
 */
@Service("wasteMaterialsService")
public class WasteMaterialsServiceImpl extends BaseServiceImpl<WasteMaterialsMapper, WasteMaterialsEntity> implements IWasteMaterialsService {
}
