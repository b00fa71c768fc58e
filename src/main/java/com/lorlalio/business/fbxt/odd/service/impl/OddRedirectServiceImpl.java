package com.lorlalio.business.fbxt.odd.service.impl;

import com.lorlalio.business.fbxt.odd.bean.OddRedirectEntity;
import com.lorlalio.business.fbxt.odd.mapper.OddRedirectMapper;
import com.lorlalio.business.fbxt.odd.service.IOddRedirectService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 流程重定向表 实现类
 *
 */
@Service("oddRedirectService")
public class OddRedirectServiceImpl extends BaseServiceImpl<OddRedirectMapper, OddRedirectEntity> implements IOddRedirectService {

}
