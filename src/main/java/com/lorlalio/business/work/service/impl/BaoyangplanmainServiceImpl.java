package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.BaoyangplanmainEntity;
import com.lorlalio.business.work.mapper.BaoyangplanmainMapper;
import com.lorlalio.business.work.service.IBaoyangplanmainService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("baoyangplanmainService")
public class BaoyangplanmainServiceImpl extends BaseServiceImpl<BaoyangplanmainMapper, BaoyangplanmainEntity> implements IBaoyangplanmainService {

}
