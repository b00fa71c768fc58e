/*
 * Change types with codes 0 to 6, equal to each ordinal(); getCode keeps the stored value fixed
 * even if the constants are reordered.
 */
package com.lorlalio.business.progress.enums;

/**
 *  变更类型
 */
public enum ChangeTypeEnum {
    未变更(0),
    变更开始日期(1),
    变更结束日期(2),
    变更开始结束日期(3),
    变更其他(4),
    新增项(5),
    终止项(6);


    private Integer code;

    ChangeTypeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
