/*
 * Row type that RecordServiceImpl.getRecord returns oldest first, and StopApplyVO.records holds a
 * list of them. Lombok generates accessors and equals/hashCode.
 */
package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标信息跟踪记录
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long billId;

    private String engineeringCode;

    private Integer stage;

    private String stageName;
}
