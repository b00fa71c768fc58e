package com.lorlalio.business.fbxt.odd.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An imported 零星用工单: the odd bill's head (ejc_fbxt_odd) with its import lines, rows of ejc_fbxt_odd_info
 * (infoVOList, the name its VO gives them).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_fbxt_odd")
public class OddImportEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer oddSource;

    @TableField(exist = false)
    @SubEntity(serviceName = "oddImportInfoService", pidName = "oddId")
    private List<OddImportInfoEntity> infoVOList;
}
