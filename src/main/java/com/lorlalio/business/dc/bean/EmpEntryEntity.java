/*
 * MyBatis-Plus entity for ejc_ztpchr_emp_entry, the entry bill for one person. It holds the bill
 * code and state, organization, department and project placement, identity and personal details,
 * archive ids for education, post and similar attributes, entry and work dates, and health and
 * safety status. Its columns match EmpInfoEntity's, but it carries none of that class's child
 * lists. Changes to the shared columns should be made in EmpInfoEntity and EmpPoolEntity too, so
 * the three classes stay in step.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 人员入场单据：与人员信息采集单据同一 id
 */
@Data
@TableName("ejc_ztpchr_emp_entry")
public class EmpEntryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    /**
     * Integer here, while the dc entities such as DcDrawdistributeInfoEntity store billState as a
     * String.
     */
    private Integer billState;

    /** 所属组织（项目部） */
    private Long orgId;

    private String orgCode;

    private String orgName;

    /** 上级组织 */
    private Long parentOrgId;

    private String parentOrgName;

    /** 部门 */
    private Long deptId;

    private Long projectDepartmentId;

    private String projectDepartmentName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    /** 工程类别 */
    private Long projectCategory;

    /** 所属公司 */
    private Long companyId;

    private String companyName;

    /** 身份证号 */
    private String idNo;

    private String name;

    /** 工号 */
    private String workCode;

    private Date birthday;

    /**
     * Stored beside birthday rather than computed from it, so the two can disagree unless callers
     * keep them in step.
     */
    private Integer age;

    /** 0 男 1 女 */
    private Integer gender;

    /** 学历、政治面貌、民族、人员来源、用工类别、岗位属性、岗位工种：自定义档案的档案 id */
    private Long educationLevel;

    private Long politicalOutlook;

    private String nativePlace;

    private Long national;

    private Long empSourceId;

    /**
     * A separate text column beside empSourceId, which holds the archive id.
     */
    private String empSource;

    private String contactPhone;

    private Long empType;

    private Long postAttribute;

    private Long postId;

    /** 常住地址 */
    private String contactAddress;

    private String homeAddress;

    /** 进场日期 */
    private Date entryDate;

    /** 是否特种人员：0 是 1 否 */
    private Integer specialFlag;

    /** 参加工作日期 */
    private Date workDate;

    private String teamName;

    /** 核电从业年限 */
    private String nuclearWorkYear;

    /** 1 新增、2 从人员池新增 */
    private Integer isAddByPool;

    /** 体检报告状态、安全学习状态：自定义档案的档案 id */
    private Long phyexamState;

    private Long safetyLearnAttachmentState;
}
