/*
 * Maps a purchase project in table ejc_procurement_purchase_project, which holds its flags,
 * businessState, execute plan id, perform way, bid method, supervisor and number of lots. The
 * project's members are not a column; they are bound to purchaseProjectMemberService through
 * @SubEntity.
 */
package com.lorlalio.business.procurement.perform.bean;

import java.util.ArrayList;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_purchase_project")
public class PurchaseProjectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer expertFlag;

    private Integer directFlag;

    /**
     * Integer code; BusinessStateEnum.getNameByCode gives its name, or null for an unknown code.
     */
    private Integer businessState;

    private Integer resultFlag;

    private Long executePlanId;

    private Integer billState;

    private String performWay;

    private Integer bidMethod;

    private Long supervisorId;

    private String supervisorName;


    /**
     * Integer count of lots, separate from the lot numbers kept on supplier lines elsewhere.
     */
    private Integer lotNum;

    /**
     * Not mapped to a column; it starts empty, so a new project can take members without a null
     * check.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "purchaseProjectMemberService")
    private List<PurchaseProjectMemberEntity> memberList = new ArrayList<>();
}
