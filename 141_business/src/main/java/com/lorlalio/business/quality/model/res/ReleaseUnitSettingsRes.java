/*
 * Holds release unit settings data by adding user names, release units, responsible people and
 * organization details to the fields inherited from BaseEntity; Lombok generates accessors and
 * both constructors.
 */
package com.lorlalio.business.quality.model.res;

import com.lorlalio.business.quality.model.vo.BaseInfoVo;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Equality and hash code also compare the inherited BaseEntity fields, so matching fields here
 * alone do not make two objects equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ReleaseUnitSettingsRes extends BaseEntity {
    private String createUserName;//创建人
    private String updateUserName;//修改人
    private String type;
    private List<BaseInfoVo> releaseUnits;//发布单位
    private List<BaseInfoVo> charge;//责任人
    private String preparedUserCode;//制定人编码
    private Long orgId;//组织ID
    private String orgName;//组织名称
    private Long parentOrgId;//上级组织ID
    private String parentOrgName;//上级组织名称
}
