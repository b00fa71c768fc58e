/*
 * Maps ejc_material_contract_manager_set, a row naming a project with its department and parent
 * org. The manager rows themselves live in ejc_material_contract_manager and point back to it
 * through setId.
 */
package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同管理人员设置: a project's contract managers (contractDetailList: a row a contract, its operator).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_contract_manager_set")
public class ContractManagerSetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This is not a table column, so MyBatis-Plus neither reads nor writes it with this row. It
     * starts as an empty list, and the SubEntity annotation ties it to contractManagerService,
     * with setId as the link.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "contractManagerService", pidName = "setId")
    private List<ContractManagerEntity> contractDetailList = new ArrayList<>();

    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long projectId;
    private String projectCode;
    private String projectName;
}
