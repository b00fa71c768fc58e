/*
 * Holds the input for editing a review plan: the id of the plan to change, plus the same fields as
 * the add form. Lombok generates the accessors, constructors, equality and toString.
 */
package com.lorlalio.business.quatity.model.vo;

import java.util.Date;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor order here is id, type, fileTopic, unlike the add form.
 */
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class ReviewPlanEditVo {

    @Getter
    @Setter
    @NotNull(message = "id不能为空")
    private Integer id;

    @Getter
    @Setter
    @NotEmpty(message = "分类不能为空")
    private String type;

    @Getter
    @Setter
    private String fileTopic;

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
