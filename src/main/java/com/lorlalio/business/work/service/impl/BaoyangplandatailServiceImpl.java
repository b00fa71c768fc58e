package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.BaoyangplandatailEntity;
import com.lorlalio.business.work.mapper.BaoyangplandatailMapper;
import com.lorlalio.business.work.service.IBaoyangplandatailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("baoyangplandatailService")
public class BaoyangplandatailServiceImpl extends BaseServiceImpl<BaoyangplandatailMapper, BaoyangplandatailEntity> implements IBaoyangplandatailService {

}
