/*
 * Maps one row of ejc_record_budgetmanage_subpackage holding its bill code, and carries the detail
 * rows as a list that is not a column; the SubEntity annotation ties that list to
 * recordsubpackagedetailService through the parent key mid.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.record.bean.RecordsubpackagedetailEntity;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The record of a subpackage scope (bill code rule budgetmanager-recordsubpackage) with its detail rows.
 */
@Getter
@Setter
@TableName("ejc_record_budgetmanage_subpackage")
public class RecordsubpackageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Starts as an empty ArrayList, so a newly built entity has no details rather than null, and
     * exist = false keeps MyBatis-Plus from treating the list as a table column.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "recordsubpackagedetailService", pidName = "mid")
    private List<RecordsubpackagedetailEntity> subpackagedetailEntities = new ArrayList<>();
}
