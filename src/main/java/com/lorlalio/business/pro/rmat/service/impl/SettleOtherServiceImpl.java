/*
 * Binds BaseServiceImpl to SettleOtherMapper and SettleOtherEntity and exposes it as
 * ISettleOtherService. It adds no members, so all of its behaviour comes from the base class.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.SettleOtherEntity;
import com.lorlalio.business.pro.rmat.mapper.SettleOtherMapper;
import com.lorlalio.business.pro.rmat.service.ISettleOtherService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("settleOtherService")
public class SettleOtherServiceImpl extends BaseServiceImpl<SettleOtherMapper, SettleOtherEntity> implements ISettleOtherService {



}
