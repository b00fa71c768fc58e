/*
 * Binds ExamineschememainMapper and ExamineschememainEntity to BaseServiceImpl to implement
 * IExamineschememainService; the body declares nothing, so all behaviour is inherited, and Spring
 * names the bean examineschememainService.
 */
package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.ExamineschememainEntity;
import com.lorlalio.business.work.mapper.ExamineschememainMapper;
import com.lorlalio.business.work.service.IExamineschememainService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("examineschememainService")
public class ExamineschememainServiceImpl extends BaseServiceImpl<ExamineschememainMapper, ExamineschememainEntity> implements IExamineschememainService {

}
