package com.lorlalio.business.work.service.impl;

import com.lorlalio.business.work.bean.ExamineplandetaillEntity;
import com.lorlalio.business.work.mapper.ExamineplandetaillMapper;
import com.lorlalio.business.work.service.IExamineplandetaillService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service("examineplandetaillService")
public class ExamineplandetaillServiceImpl extends BaseServiceImpl<ExamineplandetaillMapper, ExamineplandetaillEntity> implements IExamineplandetaillService {

}
