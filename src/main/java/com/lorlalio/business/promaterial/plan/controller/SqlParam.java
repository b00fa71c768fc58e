package com.lorlalio.business.promaterial.plan.controller;

import lombok.Data;

import java.io.Serializable;

/**
 * The conditions of the capital plan warning query (IProjectCapitalPlanService.queryProCapitalPlanWarn);
 * its one caller hands the list on to the mapper unread.
 */
@Data
public class SqlParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
