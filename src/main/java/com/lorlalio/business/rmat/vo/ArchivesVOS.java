package com.lorlalio.business.rmat.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The archives asked for by id, optionally of one org.
 */
@Data
public class ArchivesVOS implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> ids;
    private Long orgId;
}
