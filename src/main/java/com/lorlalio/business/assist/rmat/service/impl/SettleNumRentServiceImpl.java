/*
 * A Spring service for SettleNumRentEntity records through SettleNumRentMapper; it declares no
 * members, so all its behaviour is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.SettleNumRentEntity;
import com.lorlalio.business.assist.rmat.mapper.SettleNumRentMapper;
import com.lorlalio.business.assist.rmat.service.ISettleNumRentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name settleNumRentService.
 */
@Service("settleNumRentService")
public class SettleNumRentServiceImpl extends BaseServiceImpl<SettleNumRentMapper, SettleNumRentEntity> implements ISettleNumRentService {
}
