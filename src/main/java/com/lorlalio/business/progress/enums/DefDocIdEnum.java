/*
 * Three named categories, each tied to a fixed Long code returned by getCode.
 */
package com.lorlalio.business.progress.enums;

public enum DefDocIdEnum {

    项目管控级别(586861015288397923L),
    项目类别(525255154720194640L),
    偏差原因类型(662323828479377468L);

    private Long code;

    DefDocIdEnum(Long code) {
        this.code = code;
    }

    public Long getCode() {
        return code;
    }


}
