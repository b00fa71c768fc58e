package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.BaoyangrecorddatailEntity;
import com.lorlalio.business.work.mapper.BaoyangrecorddatailMapper;
import com.lorlalio.business.work.service.IBaoyangrecorddatailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("baoyangrecorddatailService")
public class BaoyangrecorddatailServiceImpl extends BaseServiceImpl<BaoyangrecorddatailMapper, BaoyangrecorddatailEntity> implements IBaoyangrecorddatailService {

}
