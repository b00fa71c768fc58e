/*
 * Service bean "startDetailService" for start-bill detail rows; it adds nothing, so every
 * operation comes from BaseServiceImpl bound to StartDetailMapper and StartDetailEntity.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.StartDetailEntity;
import com.lorlalio.business.pro.rmat.mapper.StartDetailMapper;
import com.lorlalio.business.pro.rmat.service.IStartDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("startDetailService")
public class StartDetailServiceImpl extends BaseServiceImpl<StartDetailMapper, StartDetailEntity> implements IStartDetailService {

}
