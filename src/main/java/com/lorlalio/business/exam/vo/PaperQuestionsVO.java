/*
 * Transfer form of one paper's question row: pid links it to the paper, next to the question's id,
 * name, score and number; @Data's equals covers only these fields.
 */
package com.lorlalio.business.exam.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class PaperQuestionsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String createUserName;

    private String updateUserName;

    private Long pid;

    private Long questionsId;

    private String questionsName;

    private BigDecimal questionsScore;

    private Integer questionsNumber;

    private String memo;
}
