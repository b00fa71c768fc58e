/*
 * Gives sub rows their data-access service by extending BaseServiceImpl over the sub mapper; the
 * parent bill's callbacks query it by pid.
 */
package com.lorlalio.business.capital.service.impl;

import com.lorlalio.business.capital.bean.MumuReceiptregistrationSubEntity;
import com.lorlalio.business.capital.mapper.MumuReceiptregistrationSubMapper;
import com.lorlalio.business.capital.service.IMumuReceiptregistrationSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("mumuReceiptregistrationSubService")
public class MumuReceiptregistrationSubServiceImpl extends BaseServiceImpl<MumuReceiptregistrationSubMapper, MumuReceiptregistrationSubEntity> implements IMumuReceiptregistrationSubService {
}
