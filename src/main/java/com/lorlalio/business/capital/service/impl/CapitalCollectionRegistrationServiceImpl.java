/*
 * Gives data access to capital collection registration bills by inheriting generic CRUD and query
 * behaviour from BaseServiceImpl, bound to the bill mapper. The BPM callback class calls
 * selectById and list on it.
 */
package com.lorlalio.business.capital.service.impl;

import com.lorlalio.business.capital.bean.CapitalCollectionRegistrationEntity;
import com.lorlalio.business.capital.mapper.CapitalCollectionRegistrationMapper;
import com.lorlalio.business.capital.service.ICapitalCollectionRegistrationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("capitalCollectionRegistrationService")
public class CapitalCollectionRegistrationServiceImpl extends BaseServiceImpl<CapitalCollectionRegistrationMapper, CapitalCollectionRegistrationEntity> implements ICapitalCollectionRegistrationService {

}
