/*
 * Maps a score bill (table ejc_procurement_score) tied to an approveId, with a scoreStatus, a
 * billState and a scoreTime.
 */
package com.lorlalio.business.procurement.perform.bean;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_score")
public class ScoreEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A plain Long id, with no code or name copied beside it.
     */
    private Long approveId;

    private Integer scoreStatus;

    private Integer billState;

    /** Set on approval, cleared on the abstain (so a null is written too). */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private Date scoreTime;




}
