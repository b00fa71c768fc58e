package com.lorlalio.business.exam.service.impl;

import com.lorlalio.business.exam.bean.QuestionsModeEntity;
import com.lorlalio.business.exam.mapper.QuestionsModeMapper;
import com.lorlalio.business.exam.service.IQuestionsModeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 题目板块
 */
@Service("questionsModeService")
public class QuestionsModeServiceImpl extends BaseServiceImpl<QuestionsModeMapper, QuestionsModeEntity> implements IQuestionsModeService {

}
