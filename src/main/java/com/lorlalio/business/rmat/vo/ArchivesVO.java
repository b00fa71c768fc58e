/*
 * Data holder for a material archive of an org and a category. Lombok's @Data generates its
 * accessors, equals and hashCode.
 */
package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ArchivesVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;
    private Long categoryId;
    private String code;
    private String name;
    private String spec;
    private String unitName;
    private Integer enableState;
}
