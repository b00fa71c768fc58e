/*
 * Gives data access to capital receipt registration sub-rows by inheriting generic CRUD and query
 * behaviour from BaseServiceImpl, bound to the receipt sub-record mapper. It has no methods of its
 * own.
 */
package com.lorlalio.business.capital.service.impl;

import com.lorlalio.business.capital.bean.CapitalReceiptRegistrationSubEntity;
import com.lorlalio.business.capital.mapper.CapitalReceiptRegistrationSubMapper;
import com.lorlalio.business.capital.service.ICapitalReceiptRegistrationSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("capitalReceiptRegistrationSubService")
public class CapitalReceiptRegistrationSubServiceImpl extends BaseServiceImpl<CapitalReceiptRegistrationSubMapper, CapitalReceiptRegistrationSubEntity> implements ICapitalReceiptRegistrationSubService {

}
