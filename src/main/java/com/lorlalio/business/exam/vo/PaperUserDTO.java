/*
 * A query result row, the element type of IPaperService.queryListData and of PaperVO's examinee
 * list.
 */
package com.lorlalio.business.exam.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 参考人员的一场考试：试卷的参考人员行，带试卷的名称与类型
 */
@Data
public class PaperUserDTO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long userId;

    private String examState;

    private String paperName;

    private String paperTypeName;
}
