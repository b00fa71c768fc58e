package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 周转材档案: a turnover material of an org, with its category and unit; enableState is the
 * switch turnSwitch flips.
 */
@Data
@TableName("ejc_rmat_archives")
public class ArchivesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;
    private Long categoryId;
    private String code;
    private String name;
    private String spec;
    private String unitName;
    private Integer enableState;
}
