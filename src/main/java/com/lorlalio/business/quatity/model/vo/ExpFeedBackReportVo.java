/*
 * Value object carrying an attachment string and the preparing user's code and name.
 */
package com.lorlalio.business.quatity.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Lombok generates accessors, a builder, both constructors, and equals and hashCode that include
 * the BaseVO fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ToString
public class ExpFeedBackReportVo extends BaseVO {
    private String annex;

    private String preparedUserCode;

    private String preparedUserName;
}
