package com.lorlalio.business.exam.service.impl;

import com.lorlalio.business.exam.bean.PaperQuestionsEntity;
import com.lorlalio.business.exam.mapper.PaperQuestionsMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 试卷的试题：子表，由主表的 @SubEntity 保存与读取
 */
@Service("paperQuestionsService")
public class PaperQuestionsServiceImpl extends BaseServiceImpl<PaperQuestionsMapper, PaperQuestionsEntity> {

}
