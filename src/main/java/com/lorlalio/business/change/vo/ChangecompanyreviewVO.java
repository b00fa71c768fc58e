package com.lorlalio.business.change.vo;

import com.lorlalio.business.record.bean.RecordcompanyreviewEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import lombok.Data;

/**
 * A change bill of a company review, with the review's records it is shown with.
 */
@Data
public class ChangecompanyreviewVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long companyReviewId;

    private String changeReason;

    private Integer billState;

    private List<RecordcompanyreviewEntity> recordcompanyreviewList;
}
