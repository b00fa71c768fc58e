/*
 * Holds one change to a tender document's time: new and old times, the reason, the employee who
 * made it and a change type code; Lombok @Data writes the accessors.
 */
package com.lorlalio.business.tender.equipment.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.equipment.bean.EquipmentDocumentRecordEntity} that callers send and receive.
 */
@Data
public class EquipmentDocumentRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    private Date newTime;
    private Date oldTime;
    private String reason;
    private Long employeeId;
    private String employeeName;
    private Integer changeType;
}
