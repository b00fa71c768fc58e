/*
 * Gives data access to capital collection registration sub-rows by inheriting generic CRUD and
 * query behaviour from BaseServiceImpl, bound to the sub-record mapper. The bill callbacks list
 * these rows by pid.
 */
package com.lorlalio.business.capital.service.impl;

import com.lorlalio.business.capital.bean.CapitalCollectionRegistrationSubEntity;
import com.lorlalio.business.capital.mapper.CapitalCollectionRegistrationSubMapper;
import com.lorlalio.business.capital.service.ICapitalCollectionRegistrationSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("capitalCollectionRegistrationSubService")
public class CapitalCollectionRegistrationSubServiceImpl extends BaseServiceImpl<CapitalCollectionRegistrationSubMapper, CapitalCollectionRegistrationSubEntity> implements ICapitalCollectionRegistrationSubService {

}
