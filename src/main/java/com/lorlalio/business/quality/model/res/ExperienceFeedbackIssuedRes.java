/*
 * Response model that adds the issued-feedback fields and a nested detail list to the BaseEntity
 * fields; Lombok's equals and hashCode include the BaseEntity fields. When serialised with
 * Jackson, the release date is written as yyyy-MM-dd in GMT+8. The release unit code and name are
 * marked for string shape.
 */
package com.lorlalio.business.quality.model.res;

import com.lorlalio.business.quality.entity.ExperienceFeedbackIssuedDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.sql.Date;
import java.util.List;

/**
 * 
 * @Description: 经验反馈下发 实体类
 *
 */

@NoArgsConstructor
@AllArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
public class ExperienceFeedbackIssuedRes extends BaseEntity {

    /** 归属专业类别 */
    private String attributionTypeSpecialized;
    /** 主题 */
    private String topic;
    /** 实质内容 */
    private String substance;
    /** 下发单位Code */
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private String releaseUnitsCode;
    /** 下发单位Name */
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private String releaseUnitsName;
    /** 处理完成情况 */
    private String completion;
    /** 下发日期 */
    @JsonFormat(pattern="yyyy-MM-dd",timezone="GMT+8")
    private Date releaseTime;
    /** 制表人Code */
    private String preparedUserCode;
    /** 制表人Name */
    private String preparedUserName;
    /**
     * Id of the filling department; it has no string-shape annotation, so Jackson writes it as a
     * JSON number.
     */
    private Long orgId;
    /** 填报部门 */
    private String orgName;
    /**
     * Id of the filling company, also written as a JSON number; it pairs with parentOrgName below.
     */
    private Long parentOrgId;
    /** 填报公司 */
    private String parentOrgName;
    /** 经验反馈下发详情 */
    private List<ExperienceFeedbackIssuedDetailEntity> detailList;
}
