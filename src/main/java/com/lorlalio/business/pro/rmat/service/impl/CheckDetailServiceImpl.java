/*
 * Spring service for CheckDetailEntity, exposed as ICheckDetailService. It declares no members, so
 * all its behaviour is inherited from BaseServiceImpl over CheckDetailMapper.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.CheckDetailEntity;
import com.lorlalio.business.pro.rmat.mapper.CheckDetailMapper;
import com.lorlalio.business.pro.rmat.service.ICheckDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("checkDetailService")
public class CheckDetailServiceImpl extends BaseServiceImpl<CheckDetailMapper, CheckDetailEntity> implements ICheckDetailService {

}
