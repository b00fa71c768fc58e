/*
 * Spring service for SettleOtherEntity with no members of its own: BaseServiceImpl, working
 * through SettleOtherMapper, provides every operation, under the bean name
 * assistrmatSettleOtherService.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleOtherEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleOtherMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assistrmatSettleOtherService")
public class SettleOtherServiceImpl extends BaseServiceImpl<SettleOtherMapper, SettleOtherEntity> implements ISettleOtherService {
}
