/*
 * Maps a row of ejc_probid_bid_record_sub_staff. bidRecordId holds the parent's id, matching the
 * pidName declared on RecordEntity.recordStaffList.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 投标备案信息项目管理机构人员名单：工程投标备案 bidRecordId 的子表行。
 */
@Data
@TableName("ejc_probid_bid_record_sub_staff")
public class RecordStaffEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long bidRecordId;
}
