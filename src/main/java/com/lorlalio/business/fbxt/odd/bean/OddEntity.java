package com.lorlalio.business.fbxt.odd.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 零星用工单: sourceType 2 marks a bill the supplier sent in (its creator is told of each confirmation),
 * oddSource the source that the NC sync reads; its lines (oddInfoEntities) are rows of ejc_fbxt_odd_info.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_fbxt_odd")
public class OddEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer sourceType;
    private Integer oddSource;

    @TableField(exist = false)
    @SubEntity(serviceName = "oddInfoService", pidName = "oddId")
    private List<OddInfoEntity> oddInfoEntities;
}
