/*
 * Spring service bean generalDetailService for GeneralDetailEntity records; the class is empty, so
 * all behaviour comes from BaseServiceImpl bound to GeneralDetailMapper.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.GeneralDetailEntity;
import com.lorlalio.business.pro.income.mapper.GeneralDetailMapper;
import com.lorlalio.business.pro.income.service.IGeneralDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("generalDetailService")
public class GeneralDetailServiceImpl extends BaseServiceImpl<GeneralDetailMapper, GeneralDetailEntity> implements IGeneralDetailService {

}
