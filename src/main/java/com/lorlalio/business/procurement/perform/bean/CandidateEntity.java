/*
 * Maps the header of a candidate bill in table ejc_procurement_candidate. It holds the purchase
 * project, execute plan, organisation and employee each as an id plus a copied code or name. Two
 * child lists, supervise items and candidate suppliers, are not columns; each is bound by
 * @SubEntity to the service bean it names.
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
@TableName("ejc_procurement_candidate")
public class CandidateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The id is stored together with purchaseProjectCode and purchaseProjectName, so changing the
     * project means setting all three.
     */
    private Long purchaseProjectId;

    private Integer resultFlag;

    private String billCode;


    private String performWay;

    private String businessType;

    private Integer permissionType;

    private Integer biddingProgram;

    private Integer purchaseDeployPlace;

    private Integer nobidMethod;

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





    /**
     * exist = false keeps this list out of the table's SQL, and the empty ArrayList lets a new
     * bill be iterated or appended to without a null check.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "candidateSuperviseService")
    private List<CandidateSuperviseEntity> candidateSuperviseList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "candidateSupplierService")
    private List<CandidateSupplierEntity> candidateSupplierList = new ArrayList<>();
}
