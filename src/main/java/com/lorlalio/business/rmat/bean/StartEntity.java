/*
 * Maps a start bill row of ejc_rmat_start and carries its material rows as a child list that is
 * not a column.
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
 * 周转材料启用单 (ejc_rmat_start) with its material rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_start")
public class StartEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date startTime;

    private String contractId;

    private Long projectId;

    private String billCode;

    private Integer billState;

    private Long orgId;

    /**
     * Annotated with startDetailService and startId, the field of StartDetailEntity that holds
     * this bill's id. The list starts empty, never null, on a new instance.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "startDetailService", pidName = "startId")
    private List<StartDetailEntity> startDetailList = new ArrayList<>();
}
