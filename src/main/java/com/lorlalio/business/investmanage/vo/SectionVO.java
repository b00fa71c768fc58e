/*
 * Carries a section between client and server with the same fields as SectionEntity, plus ids so
 * one request can name several sections.
 */
package com.lorlalio.business.investmanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.List;

@Data
public class SectionVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private Long parentId;

    private String innerCode;

    private Long orgId;

    private Long projectId;

    private String memo;

    private Integer enabled;

    private Integer billType;

    /**
     * 删除的 id
     */
    private List<Long> ids;
}
