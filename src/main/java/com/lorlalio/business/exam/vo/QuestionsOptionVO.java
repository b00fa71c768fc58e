/*
 * Transfer form of a question option, mirroring QuestionsOptionEntity's fields; pid links it to
 * its question.
 */
package com.lorlalio.business.exam.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class QuestionsOptionVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String optionNum;

    private String optionName;

    private String optionType;

    private Integer isAnswer;
}
