package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.LoseDetailEntity;
import com.lorlalio.business.pro.rmat.mapper.LoseDetailMapper;
import com.lorlalio.business.pro.rmat.service.ILoseDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("loseDetailService")
public class LoseDetailServiceImpl extends BaseServiceImpl<LoseDetailMapper, LoseDetailEntity> implements ILoseDetailService {

}
