/*
 * Wires CheckWeighMapper and CheckWeighEntity into BaseServiceImpl. Every ICheckWeighService
 * operation is inherited, because the class declares nothing itself.
 */
package com.lorlalio.business.promaterial.check.service.impl;

import com.lorlalio.business.promaterial.check.bean.CheckWeighEntity;
import com.lorlalio.business.promaterial.check.mapper.CheckWeighMapper;
import com.lorlalio.business.promaterial.check.service.ICheckWeighService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered in Spring as checkWeighService.
 */
@Service("checkWeighService")
public class CheckWeighServiceImpl extends BaseServiceImpl<CheckWeighMapper, CheckWeighEntity> implements ICheckWeighService {

}
