/*
 * Maps a stop bill row of ejc_rmat_stop and carries its material rows as a child list that is not
 * a column.
 */
package com.lorlalio.business.rmat.bean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 周转材料停用单 (ejc_rmat_stop) with its material rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_stop")
public class StopEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String contractId;

    private Long projectId;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private Date stopTime;

    /**
     * Annotated with stopDetailService and stopId, the field of StopDetailEntity that holds this
     * bill's id. The list starts empty, never null, on a new instance.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "stopDetailService", pidName = "stopId")
    private List<StopDetailEntity> stopDetailList = new ArrayList<>();
}
