/*
 * Holds the input for adding a review plan. Lombok generates the getters, setters, both
 * constructors, equals/hashCode and toString over all six fields.
 */
package com.lorlalio.business.quatity.model.vo;

import java.util.Date;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes the fields in declaration order, so fileTopic comes before type.
 */
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class ReviewPlanAddVo {

    @Getter
    @Setter
    private String fileTopic;

    @Getter
    @Setter
    @NotEmpty(message = "分类不能为空")
    private String type;

    @Getter
    @Setter
    private String reviewPlanFile;

    @Getter
    @Setter
    private Date uploadTime;

    @Getter
    @Setter
    private String uploader;

    @Getter
    @Setter
    private String uploadProject;

}
