/*
 * Maps one personal diary to a row of ejc_probuilddiary_person through MyBatis-Plus, and holds ten
 * child lists that are not columns of that table. Each list's @SubEntity names a service and the
 * field personId. Child rows such as PersonDetailEntity carry that field and map to their own
 * tables, so they point back to this diary by its id. gatherFlag marks whether the diary has been
 * gathered. Lombok generates the accessors.
 */
package com.lorlalio.business.probuilddiary.person.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A personal diary: what one informant did on one project and day; its approval gathers it into the project log.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probuilddiary_person")
public class PersonEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private String billStateName;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date effectiveDate;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long informantId;
    private String informantCode;
    private String informantName;
    /**
     * informantDate is the diary's day, written and read as a date without time in GMT+8.
     * effectiveDate and commitDate keep the time to the second.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date informantDate;
    private String logTemplate;
    /**
     * Boolean is a wrapper, so an unset flag is null, not false, and unboxing it in a plain if
     * throws NullPointerException.
     */
    private Boolean gatherFlag;
    private Long commitUserId;
    private String commitUserCode;
    private String commitUserName;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;

    /**
     * exist = false keeps MyBatis-Plus from treating the list as a column of
     * ejc_probuilddiary_person. Without it, the generated insert, update and select SQL would
     * include the list as a column. The same holds for each of the ten lists below.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "personDetailService", pidName = "personId")
    private List<PersonDetailEntity> detailList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "personScheduleService", pidName = "personId")
    private List<PersonScheduleEntity> scheduleList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "personTypeService", pidName = "personId")
    private List<PersonTypeEntity> typeList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "personQualityService", pidName = "personId")
    private List<PersonQualityEntity> qualityList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "personSafetyService", pidName = "personId")
    private List<PersonSafetyEntity> safetyList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "personMaterialService", pidName = "personId")
    private List<PersonMaterialEntity> materialList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "personEquipmentService", pidName = "personId")
    private List<PersonEquipmentEntity> equipmentList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "personExamineService", pidName = "personId")
    private List<PersonExamineEntity> examineList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "personInformationService", pidName = "personId")
    private List<PersonInformationEntity> informationList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "personOtherService", pidName = "personId")
    private List<PersonOtherEntity> otherList = new ArrayList<>();
}
