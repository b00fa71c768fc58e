/*
 * Holds the input for adding a refinement advice, with its attachment, upload time, uploader and
 * department. No field has a validation constraint, so any field may be null.
 */
package com.lorlalio.business.quatity.model.vo;

import java.util.Date;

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
public class ReviewRefineAdviceAddVo {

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
