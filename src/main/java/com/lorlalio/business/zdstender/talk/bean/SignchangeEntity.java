/*
 * Maps table ejc_tender_signchange, tied to a report by reportId. It records a recommended deal
 * unit and contact next to the changed unit and contact, whose names are stored alongside their
 * ids.
 */
package com.lorlalio.business.zdstender.talk.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_signchange")
public class SignchangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private Long reportId;
    private Long recommendDealUnitId;
    private Long dealUnitContactId;
    private Long changedDealUnitId;
    private String changedDealUnitName;
    private Long changedDealUnitContactId;
    private String changedDealUnitContactName;
}
