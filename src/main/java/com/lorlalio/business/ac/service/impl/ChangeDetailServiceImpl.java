/*
 * Spring bean changeDetailService that binds ChangeDetailMapper to ChangeDetailEntity through
 * BaseServiceImpl, inheriting all of its behavior and adding no methods.
 */
package com.lorlalio.business.ac.service.impl;

import com.lorlalio.business.ac.bean.ChangeDetailEntity;
import com.lorlalio.business.ac.mapper.ChangeDetailMapper;
import com.lorlalio.business.ac.service.IChangeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeDetailService")
public class ChangeDetailServiceImpl extends BaseServiceImpl<ChangeDetailMapper, ChangeDetailEntity> implements IChangeDetailService {

}
