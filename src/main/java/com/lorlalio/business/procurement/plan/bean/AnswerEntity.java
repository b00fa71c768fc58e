/*
 * Maps ejc_procurement_purchase_answer through MyBatis-Plus and carries the answer's detail rows
 * in answerDetailList.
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
 * 招标立项-答疑会：its rows (answer_id) are the opinions that approval copies into a reply.
 */
@Data
@TableName("ejc_procurement_purchase_answer")
public class AnswerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * exist = false keeps the list out of the table's columns; the SubEntity annotation names
     * answerDetailService as the service and answerId as the pidName.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "answerDetailService", pidName = "answerId")
    private List<AnswerDetailEntity> answerDetailList = new ArrayList<>();
}
