/*
 * Maps ejc_procurement_authapply through MyBatis-Plus and carries the application's rows in
 * authapplyDetailList.
 */
package com.lorlalio.business.procurement.plan.bean;

import java.util.ArrayList;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import lombok.Data;

/**
 * 授权申请：authapplyType "2" changes the permission of the purchase plan rows it lists.
 */
@Data
@TableName("ejc_procurement_authapply")
public class AuthapplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A String, so test it with equals against "2", not as a number.
     */
    private String authapplyType;

    /**
     * exist = false keeps the list out of the table's columns; unlike the one on AnswerEntity,
     * this SubEntity annotation gives no pidName.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "authapplyDetailService")
    private List<AuthapplyDetailEntity> authapplyDetailList = new ArrayList<>();
}
