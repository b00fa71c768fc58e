/*
 * Registers the Spring service bean seasonAnalyseDetailService for SeasonAnalyseDetailEntity
 * records. It declares no members, so all behaviour is inherited from BaseServiceImpl, bound to
 * SeasonAnalyseDetailMapper.
 */
package com.lorlalio.business.zhht.service.impl;

import com.lorlalio.business.zhht.bean.SeasonAnalyseDetailEntity;
import com.lorlalio.business.zhht.mapper.SeasonAnalyseDetailMapper;
import com.lorlalio.business.zhht.service.ISeasonAnalyseDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("seasonAnalyseDetailService")
public class SeasonAnalyseDetailServiceImpl extends BaseServiceImpl<SeasonAnalyseDetailMapper, SeasonAnalyseDetailEntity> implements ISeasonAnalyseDetailService {

}
