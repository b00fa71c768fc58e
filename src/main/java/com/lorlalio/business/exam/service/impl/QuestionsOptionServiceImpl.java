package com.lorlalio.business.exam.service.impl;

import com.lorlalio.business.exam.bean.QuestionsOptionEntity;
import com.lorlalio.business.exam.mapper.QuestionsOptionMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 试题的选项：子表，由主表的 @SubEntity 保存与读取
 */
@Service("questionsOptionService")
public class QuestionsOptionServiceImpl extends BaseServiceImpl<QuestionsOptionMapper, QuestionsOptionEntity> {

}
