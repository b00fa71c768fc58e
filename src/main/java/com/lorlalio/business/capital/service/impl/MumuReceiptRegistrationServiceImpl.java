/*
 * Gives registration records their data-access service by extending BaseServiceImpl over the
 * registration mapper; the callback class calls its selectById and list.
 */
package com.lorlalio.business.capital.service.impl;

import com.lorlalio.business.capital.bean.MumuReceiptRegistrationEntity;
import com.lorlalio.business.capital.mapper.MumuReceiptRegistrationMapper;
import com.lorlalio.business.capital.service.IMumuReceiptRegistrationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("mumuReceiptRegistrationService")
public class MumuReceiptRegistrationServiceImpl extends BaseServiceImpl<MumuReceiptRegistrationMapper, MumuReceiptRegistrationEntity> implements IMumuReceiptRegistrationService {


}
