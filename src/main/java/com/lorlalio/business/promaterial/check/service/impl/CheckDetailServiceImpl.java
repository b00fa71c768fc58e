/*
 * Binds CheckDetailMapper and CheckDetailEntity into BaseServiceImpl. Everything
 * ICheckDetailService offers therefore comes from that base class, since no members are added
 * here.
 */
package com.lorlalio.business.promaterial.check.service.impl;

import com.lorlalio.business.promaterial.check.bean.CheckDetailEntity;
import com.lorlalio.business.promaterial.check.mapper.CheckDetailMapper;
import com.lorlalio.business.promaterial.check.service.ICheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name checkDetailService.
 */
@Service("checkDetailService")
public class CheckDetailServiceImpl extends BaseServiceImpl<CheckDetailMapper, CheckDetailEntity> implements ICheckDetailService {

}
