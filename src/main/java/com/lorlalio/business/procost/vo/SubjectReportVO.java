package com.lorlalio.business.procost.vo;

import java.math.BigDecimal;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 科目报表: a cost subject with its amount, the lower subjects as children.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubjectReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private Long subjectId;
    private BigDecimal happenMny;
    private String subjectCode;
    private String subjectName;
    private Long parentId;
    private List<SubjectReportVO> children;

    /** The tree keys of the subject: its id, and its parent's. */
    public Long getTid() {
        return getId();
    }

    public Long getTpid() {
        return parentId;
    }
}
