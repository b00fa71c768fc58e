package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * A payment register bill of a project: its hooks read the project and the register date.
 */
@Getter
@Setter
@TableName("ejc_budgetmanage_payment")
public class PaymentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "register_date")
    private Date registerDate;
}
