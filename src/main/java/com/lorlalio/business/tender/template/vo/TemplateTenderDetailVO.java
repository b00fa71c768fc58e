/*
 * Carries one node of a tender template's tree. Its children list holds the nodes below it, so a
 * whole tree nests inside its roots.
 */
package com.lorlalio.business.tender.template.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.template.bean.TemplateTenderDetailEntity} that callers send and receive.
 */
@Data
public class TemplateTenderDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long cid;
    private Long parentId;
    private String detailIndex;
    private String tid;
    private String tpid;
    private List<TemplateTenderDetailVO> children;
}
