/*
 * Filter and paging input for the affiliated-project list. If the defaults are left unchanged, the
 * service returns all matching rows at once.
 */
package com.lorlalio.business.labor.query;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AffilProjectMaintQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null or empty means no project-code filter is applied.
     */
    private List<String> projectCodeFilter;

    /** 页码，从 1 起 */
    private long pageIndex = 1;

    /** 每页条数；-1 为不分页 */
    private long pageSize = -1;
}
