/*
 * Maps one row of ejc_invest_project_work_list for MyBatis-Plus: the project and organization it
 * belongs to, its name, code, enabled and bill-type flags, and an oldListId. The equals and
 * hashCode that Lombok's @Data generates compare only the fields declared here, not those
 * inherited from BaseEntity.
 */
package com.lorlalio.business.earlier.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 工程清单（树：parentId，innerCode 为自根至本级的 id 串）
 */
@Data
@TableName("ejc_invest_project_work_list")
public class ProjectWorkListEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private Long orgId;

    private String name;

    private String code;

    private String memo;

    private Long parentId;

    private String innerCode;

    private Integer enabled;

    private Integer billType;

    private String remarks;

    private Long oldListId;
}
