/*
 * Spring service for HandleDetailEntity records. All behaviour is inherited from BaseServiceImpl
 * over HandleDetailMapper, and this class declares no members.
 */
package com.lorlalio.business.assist.ownrmat.service.impl;

import com.lorlalio.business.assist.ownrmat.bean.HandleDetailEntity;
import com.lorlalio.business.assist.ownrmat.mapper.HandleDetailMapper;
import com.lorlalio.business.assist.ownrmat.service.IHandleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("handleDetailService")
public class HandleDetailServiceImpl extends BaseServiceImpl<HandleDetailMapper, HandleDetailEntity> implements IHandleDetailService {

}
