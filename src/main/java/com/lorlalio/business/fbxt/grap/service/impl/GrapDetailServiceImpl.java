package com.lorlalio.business.fbxt.grap.service.impl;

import com.lorlalio.business.fbxt.grap.bean.GrapDetailEntity;
import com.lorlalio.business.fbxt.grap.mapper.GrapDetailMapper;
import com.lorlalio.business.fbxt.grap.service.IGrapDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 模拟清单计量明细
 */
@Service("grapDetailService")
public class GrapDetailServiceImpl extends BaseServiceImpl<GrapDetailMapper, GrapDetailEntity> implements IGrapDetailService {

}
