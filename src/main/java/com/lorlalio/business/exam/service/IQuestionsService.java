package com.lorlalio.business.exam.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.exam.bean.QuestionsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IQuestionsService extends IBaseService<QuestionsEntity> {

    /**
     * questionCount questions (5 when null) drawn at random from those the conditions find.
     */
    List<QuestionsEntity> getRandomQuestions(Long modeId, String offerPaperName, Long questionPost,
                                             String questionService, String questionType, Integer questionCount);

    /**
     * Saves the questions of an import sheet's rows (the first row is the header).
     */
    JSONObject uploadTemplate(List<List<String>> result);
}
