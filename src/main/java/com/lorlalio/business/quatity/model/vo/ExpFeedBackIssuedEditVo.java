/*
 * Value object holding the editable fields of an issued feedback record, including release unit
 * codes and names as separate lists and both an organisation and its parent organisation by id and
 * name.
 */
package com.lorlalio.business.quatity.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.sql.Date;
import java.util.List;

/**
 * Equality includes BaseVO fields through callSuper = true; unlike the add object, no builder is
 * generated, so instances come from the constructors or setters.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ExpFeedBackIssuedEditVo extends BaseVO {

    private String attributionType;

    private String specialized;

    private String topic;

    private String substance;

    private List<String> releaseUnitsCode;

    private List<String> releaseUnitsName;

    private String completion;

    /**
     * Typed as java.sql.Date, whose toString prints only year, month and day.
     */
    private Date releaseTime;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;


}
