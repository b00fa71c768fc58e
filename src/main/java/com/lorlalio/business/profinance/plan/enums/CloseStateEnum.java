/*
 * Two closure states, each holding a fixed Chinese display label that getName returns.
 */
package com.lorlalio.business.profinance.plan.enums;

public enum CloseStateEnum {

  NOT_CLOSED("未关闭"),
  CLOSED("已关闭");

  private final String name;

  CloseStateEnum(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
