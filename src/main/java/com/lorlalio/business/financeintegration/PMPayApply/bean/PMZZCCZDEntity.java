package com.lorlalio.business.financeintegration.PMPayApply.bean;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * A line of a revolving material disposal bill pushed to the finance intermediate database; DJBHID is
 * the id of the bill it came from.
 */
@Data
@TableName("PMZZC_CZD")
public class PMZZCCZDEntity {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private String id;

    @TableField("DJBHID")
    private String sourceId;
}
