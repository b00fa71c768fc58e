package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.ExamineplanmainEntity;
import com.lorlalio.business.work.mapper.ExamineplanmainMapper;
import com.lorlalio.business.work.service.IExamineplanmainService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("examineplanmainService")
public class ExamineplanmainServiceImpl extends BaseServiceImpl<ExamineplanmainMapper, ExamineplanmainEntity> implements IExamineplanmainService {

}
