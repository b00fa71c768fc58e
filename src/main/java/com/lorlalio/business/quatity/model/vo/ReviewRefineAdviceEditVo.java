/*
 * Holds the input for editing a refinement advice: a Long id, a type, and the add form's advice,
 * attachment and upload fields. Lombok generates the accessors, constructors and equality.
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

@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class ReviewRefineAdviceEditVo {

    @Getter
    @Setter
    @NotNull(message = "id不能为空")
    private Long id;

    /**
     * When the object is validated, type must be non-null and non-empty, a check the add form does
     * not have.
     */
    @Getter
    @Setter
    @NotEmpty(message = "分类不能为空")
    private String type;

    @Getter
    @Setter
    private String refineAdvice;

    @Getter
    @Setter
    private String refineAdviceAttachment;

    @Getter
    @Setter
    private Date uploadTime;

    @Getter
    @Setter
    private String uploader;

    @Getter
    @Setter
    private String uploadDept;

}
