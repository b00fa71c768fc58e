package com.lorlalio.business.fbxt.odd.service.impl;

import com.lorlalio.business.fbxt.odd.bean.OddSetEntity;
import com.lorlalio.business.fbxt.odd.mapper.OddSetMapper;
import com.lorlalio.business.fbxt.odd.service.IOddSetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 流程单据表 实现类
 *
 */
@Service("oddSetService")
public class OddSetServiceImpl extends BaseServiceImpl<OddSetMapper, OddSetEntity> implements IOddSetService {

}
