package com.lorlalio.business.market.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A project department that an outside system syncs: its id in that system, the sync type (1 add,
 * 2 update, 3 disable), the system's code, the project type ("1" turns the material check on), its
 * name, code and the id of its org in that system.
 */
@Data
public class SynchroDataParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private Integer syncType;

    private String systemCode;

    private String type;

    private String name;

    private String code;

    private String orgId;
}
