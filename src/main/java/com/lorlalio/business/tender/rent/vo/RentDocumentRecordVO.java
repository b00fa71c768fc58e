/*
 * Transfer object for a time change on a tender document, holding the old and new time, the
 * reason, the employee and changeType; equality also covers BaseVO's fields.
 */
package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RentDocumentRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;

    private Date newTime;

    private Date oldTime;

    private String reason;

    private Long employeeId;

    private String employeeName;

    private Integer changeType;
}
