package com.lorlalio.business.exam.service.impl;

import com.lorlalio.business.exam.bean.QuestionsModePostEntity;
import com.lorlalio.business.exam.mapper.QuestionsModePostMapper;
import com.lorlalio.business.exam.service.IQuestionsModePostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 岗位的题目板块设置
 */
@Service("questionsModePostService")
public class QuestionsModePostServiceImpl extends BaseServiceImpl<QuestionsModePostMapper, QuestionsModePostEntity> implements IQuestionsModePostService {

}
