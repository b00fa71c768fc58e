/*
 * Transfer form of a paper: its header fields plus its question rows and examinee rows, both lists
 * starting empty.
 */
package com.lorlalio.business.exam.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class PaperVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String paperName;

    private String paperTypeName;

    private Long orgId;

    private List<PaperQuestionsVO> paperQuestionsList = new ArrayList<>();

    /**
     * Examinees use PaperUserDTO, so each row can also carry the paper's name and type.
     */
    private List<PaperUserDTO> paperUserList = new ArrayList<>();
}
