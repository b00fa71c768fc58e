/*
 * Registers the Spring service bean seasonAnalyseService for SeasonAnalyseEntity records. All
 * behaviour is inherited from BaseServiceImpl, bound to SeasonAnalyseMapper.
 */
package com.lorlalio.business.zhht.service.impl;

import com.lorlalio.business.zhht.bean.SeasonAnalyseEntity;
import com.lorlalio.business.zhht.mapper.SeasonAnalyseMapper;
import com.lorlalio.business.zhht.service.ISeasonAnalyseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("seasonAnalyseService")
public class SeasonAnalyseServiceImpl extends BaseServiceImpl<SeasonAnalyseMapper, SeasonAnalyseEntity> implements ISeasonAnalyseService {

}
