/*
 * Value object for a bid stop application, with its organization, project, employee, reason and
 * displayed state name. Lombok generates accessors and equals/hashCode.
 */
package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标停止申请；records 为其项目的投标跟踪记录
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class StopApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    /**
     * This is the key RecordServiceImpl.getRecord filters by, which ties the records list to this
     * application.
     */
    private String engineeringCode;

    private String engineeringName;

    private Long employeeId;

    private String employeeName;

    private String stopReason;

    private String billStateName;

    private List<RecordVO> records;
}
