/*
 * Binds HandleDetailMapper and HandleDetailEntity to the shared BaseServiceImpl, so every
 * operation of IHandleDetailService comes from the inherited base methods and nothing is added
 * here.
 */
package com.lorlalio.business.pro.ownrmat.service.impl;

import com.lorlalio.business.pro.ownrmat.bean.HandleDetailEntity;
import com.lorlalio.business.pro.ownrmat.mapper.HandleDetailMapper;
import com.lorlalio.business.pro.ownrmat.service.IHandleDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("handleDetailService")
public class HandleDetailServiceImpl extends BaseServiceImpl<HandleDetailMapper, HandleDetailEntity> implements IHandleDetailService {

}
