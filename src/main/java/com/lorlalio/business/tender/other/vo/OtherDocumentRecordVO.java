/*
 * Carries one deadline change of a document as plain data. Unlike the @Data-only views beside it,
 * @EqualsAndHashCode(callSuper = true) makes equals and hashCode include BaseVO's fields.
 */
package com.lorlalio.business.tender.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.other.bean.OtherDocumentRecordEntity}: a deadline change of a
 * document.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OtherDocumentRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    private Date newTime;
    private Date oldTime;
    private String reason;
    private Long employeeId;
    private String employeeName;
    private Integer changeType;
}
