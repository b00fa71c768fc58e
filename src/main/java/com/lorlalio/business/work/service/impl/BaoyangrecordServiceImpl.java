package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.BaoyangrecordEntity;
import com.lorlalio.business.work.mapper.BaoyangrecordMapper;
import com.lorlalio.business.work.service.IBaoyangrecordService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("baoyangrecordService")
public class BaoyangrecordServiceImpl extends BaseServiceImpl<BaoyangrecordMapper, BaoyangrecordEntity> implements IBaoyangrecordService {

}
