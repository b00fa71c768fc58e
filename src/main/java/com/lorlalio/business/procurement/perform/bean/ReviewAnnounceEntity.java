/*
 * Maps the header of a review announcement in table ejc_procurement_review_announce. It holds the
 * purchase project and execute plan as an id plus a copied code or name, along with flags,
 * methods, organisation and employee. Its confirm tree is not a column; it is bound to
 * reviewAnnounceConfirmService by @SubEntity.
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
@TableName("ejc_procurement_review_announce")
public class ReviewAnnounceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long purchaseProjectId;

    private Integer resultFlag;

    /**
     * A second Integer flag, kept apart from resultFlag.
     */
    private Integer supplierResFlag;

    private String performWay;

    private String billCode;

    private String businessType;

    private Integer permissionType;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private String purchaseProjectCode;

    private String purchaseProjectName;

    private Long executePlanId;

    private String executePlanCode;

    private Integer nobidMethod;

    private String name;





    /**
     * exist = false keeps the list out of the SQL; it starts empty for new announcements.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "reviewAnnounceConfirmService")
    private List<ReviewAnnounceConfirmEntity> reviewAnnounceConfirmList = new ArrayList<>();
}
