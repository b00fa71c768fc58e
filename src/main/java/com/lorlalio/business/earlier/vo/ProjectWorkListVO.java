/*
 * Transfer form of ProjectWorkListEntity with the same fields, plus a list of ids that the entity
 * lacks.
 */
package com.lorlalio.business.earlier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import lombok.Data;

@Data
public class ProjectWorkListVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private Long orgId;

    private String name;

    private String code;

    private String memo;

    private Long parentId;

    private String innerCode;

    private Integer enabled;

    private Integer billType;

    private String remarks;

    private Long oldListId;

    /**
     * The only field here with no matching column. One object can therefore name several work list
     * rows at once.
     */
    private List<Long> ids;
}
