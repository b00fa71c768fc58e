/*
 * Maps a header row of tcx_hourly_rate whose detail lines live in a separate table.
 */
package com.lorlalio.business.basedata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 计时工资：各岗位类别的定额与各级别费率在明细行中。
 */
@Data
@TableName("tcx_hourly_rate")
public class HourlyRateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Not a column: SubEntity names the service that loads and saves the detail rows and the pid
     * field that links them to this row. The list starts empty, so a new entity never holds null
     * here.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "hourlyRateDetailService", pidName = "pid")
    private List<HourlyRateDetailEntity> hourlyRateDetailList = new ArrayList<>();
}
