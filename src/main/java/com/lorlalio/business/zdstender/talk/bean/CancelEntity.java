package com.lorlalio.business.zdstender.talk.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_cancel")
public class CancelEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private Long cancelTypeId;
    private Long inviteId;
    private String billCode;
    /** 单据状态: a cancel in the workflow (1, 3) is no duplicate of a new one of type 2028764534849589249. */
    private Integer billState;
}
