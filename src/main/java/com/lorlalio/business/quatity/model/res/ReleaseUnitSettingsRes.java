/*
 * Response model for a rule type's release-unit settings, holding release units as two lists
 * (codes and names) plus the preparer and the owning and parent organizations; Lombok generates
 * accessors and both constructors.
 */
package com.lorlalio.business.quatity.model.res;

import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class ReleaseUnitSettingsRes extends BaseEntity {
    /** 制度类型 */
    private String type;

    /** 发布单位 */
    private List<String > releaseUnitsCode;

    /** 发布单位 */
    private List<String > releaseUnitsName;
    
    /** 制定人 */
    private String preparedUserCode;

    /** 所属组织 */
    private Long orgId;

    /** 所属组织 */
    private String orgName;

    /** 上级组织Id */
    private Long parentOrgId;

    /** 上级组织名称 */
    private String parentOrgName;
}
