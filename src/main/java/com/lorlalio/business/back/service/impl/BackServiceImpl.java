/*
 * Spring service implementing IBackService for BackEntity; all persistence comes from the
 * framework base class working through BackMapper.
 */
package com.lorlalio.business.back.service.impl;

import com.lorlalio.business.back.bean.BackEntity;
import com.lorlalio.business.back.mapper.BackMapper;
import com.lorlalio.business.back.service.IBackService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("backService")
public class BackServiceImpl extends BaseServiceImpl<BackMapper, BackEntity> implements IBackService {

}
