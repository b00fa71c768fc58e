/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.lorlalio.business.busniessplan.vo;

public class RespRiskMonitorVO {
}
