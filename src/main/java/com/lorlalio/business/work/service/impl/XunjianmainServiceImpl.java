/*
 * Pairs XunjianmainMapper and XunjianmainEntity with BaseServiceImpl to implement
 * IXunjianmainService; nothing is declared here, so behaviour is inherited, with bean name
 * xunjianmainService.
 */
package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.XunjianmainEntity;
import com.lorlalio.business.work.mapper.XunjianmainMapper;
import com.lorlalio.business.work.service.IXunjianmainService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("xunjianmainService")
public class XunjianmainServiceImpl extends BaseServiceImpl<XunjianmainMapper, XunjianmainEntity> implements IXunjianmainService {

}
