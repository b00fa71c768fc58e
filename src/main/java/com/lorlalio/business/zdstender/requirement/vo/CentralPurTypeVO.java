/*
 * Transfer object with a name and code, a type given by id, code and name, a checking user, and an
 * enabled flag held both as a number and as text (enabledStr).
 */
package com.lorlalio.business.zdstender.requirement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CentralPurTypeVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String name;
    private Long typeId;
    private String typeCode;
    private String typeName;
    private Long checkUserId;
    private String checkUserName;
    private Integer enabled;
    private String code;
    private String enabledStr;
}
