/*
 * Transfer form of a question, mirroring QuestionsEntity's fields one for one, with its options as
 * QuestionsOptionVO rows in a list that starts empty.
 */
package com.lorlalio.business.exam.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Data
public class QuestionsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long offerPaperId;

    private String offerPaperName;

    private Long modeId;

    private String categoryName;

    private String questionName;

    private String questionType;

    private BigDecimal questionScore;

    private String answer;

    /**
     * Comma-separated option ids, or for a short-answer question the answer itself, as on the
     * entity.
     */
    private String answerOptionIds;

    private Integer questionState;

    private String questionService;

    private Long questionPost;

    private Long orgId;

    private String orgName;

    private List<QuestionsOptionVO> questionsOptionList = new ArrayList<>();
}
