/*
 * Maps the table ejc_tender_central_pur_type through MyBatis-Plus's @TableName. Its equals and
 * hashCode include BaseEntity's fields because callSuper is true.
 */
package com.lorlalio.business.zdstender.requirement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_central_pur_type")
public class CentralPurTypeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String modifyUserName;
    private String code;
    private String createUserName;
    private String name;
    private Long typeId;
    private String typeCode;
    private String typeName;
    private Long checkUserId;
    private String checkUserName;
    /**
     * An Integer rather than a boolean, so it may be null as well as any number.
     */
    private Integer enabled;
}
