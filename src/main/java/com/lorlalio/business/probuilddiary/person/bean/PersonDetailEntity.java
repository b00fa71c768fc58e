package com.lorlalio.business.probuilddiary.person.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A labour and construction progress row of a personal diary (personId); projectId is the project it is gathered into when the diary names none.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probuilddiary_person_detail")
public class PersonDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long personId;
    private Long projectId;
    private Long constructId;
    private String constructName;
    private String constructCode;
    private String teamName;
    private BigDecimal workNum;
    private String workMemo;
    private String dutyId;
    private String dutyName;
    private String dutyCode;
    private String fileType;
    private String logNumber;
    private Integer projectManagerFlag;
}
