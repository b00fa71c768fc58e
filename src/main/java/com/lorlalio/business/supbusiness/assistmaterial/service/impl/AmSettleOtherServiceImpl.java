/*
 * Spring service for the other-settlement entities that declares no members and relies entirely on
 * BaseServiceImpl with AmSettleOtherMapper for persistence.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service.impl;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmSettleOtherEntity;
import com.lorlalio.business.supbusiness.assistmaterial.mapper.AmSettleOtherMapper;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmSettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("amSettleOtherService")
public class AmSettleOtherServiceImpl extends BaseServiceImpl<AmSettleOtherMapper, AmSettleOtherEntity> implements IAmSettleOtherService {

}
