/*
 * Provides the return-goods detail entity service as bean "supReturnGoodsDetailService". It
 * declares no members, so all reads and writes come from BaseServiceImpl over
 * SupReturnGoodsDetailMapper.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.lorlalio.business.zdssupbusiness.material.bean.SupReturnGoodsDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.mapper.SupReturnGoodsDetailMapper;
import com.lorlalio.business.zdssupbusiness.material.service.ISupReturnGoodsDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("supReturnGoodsDetailService")
public class SupReturnGoodsDetailServiceImpl extends BaseServiceImpl<SupReturnGoodsDetailMapper, SupReturnGoodsDetailEntity> implements ISupReturnGoodsDetailService {

}
