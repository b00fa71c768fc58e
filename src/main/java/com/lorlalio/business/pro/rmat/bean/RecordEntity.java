/*
 * Maps a record head of ejc_prormat_record, tied to a change by changeId, with change and sign
 * dates. Its daily and month rent lines travel in dailyRentList and monthRentList, neither a
 * column of this table, each linked back by the line's recordId.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.Date;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_record")
public class RecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date changeDate;

    @SubEntity(serviceName = "recordDailyRentService", pidName = "recordId")
    @TableField(exist = false)
    private List<RecordDailyRentEntity> dailyRentList;

    @SubEntity(serviceName = "recordMonthRentService", pidName = "recordId")
    @TableField(exist = false)
    private List<RecordMonthRentEntity> monthRentList;

    private Date signDate;

    private Long changeId;
}
