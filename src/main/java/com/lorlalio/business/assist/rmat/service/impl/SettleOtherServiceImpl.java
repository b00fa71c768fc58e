/*
 * A Spring service for SettleOtherEntity records through SettleOtherMapper; it declares no members
 * and takes all its behaviour from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.SettleOtherEntity;
import com.lorlalio.business.assist.rmat.mapper.SettleOtherMapper;
import com.lorlalio.business.assist.rmat.service.ISettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name settleOtherService.
 */
@Service("settleOtherService")
public class SettleOtherServiceImpl extends BaseServiceImpl<SettleOtherMapper, SettleOtherEntity> implements ISettleOtherService {
}
