package com.lorlalio.business.probuilddiary.person.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A cost management (examinations) row of a personal diary (personId); projectId is the project it is gathered into when the diary names none.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probuilddiary_person_examine")
public class PersonExamineEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long personId;
    private Long projectId;
    private Long moldId;
    private String moldName;
    private String moldCode;
    private String makeName;
    private String inspectName;
    private String examineName;
    private BigDecimal examineNum;
    private String examineMemo;
    private String fileType;
    private String logNumber;
    private Integer projectManagerFlag;
}
