package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_change_detail")
public class ChangeDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_id")
    private Long changeId;

    @TableField("parent_id")
    private Long parentId;

    @TableField("source_type")
    private Integer sourceType;

    @TableField("src_tbl_id")
    private Long srcTblId;

    @TableField("tid")
    private String tid;

    @TableField("tpid")
    private Long tpid;

}
