/*
 * Light colours with codes -1 to 3, each one below its ordinal(), so the first constant has code
 * -1.
 */
package com.lorlalio.business.progress.enums;

public enum LightTypeEnum {
    绿灯(-1),
    蓝灯(0),
    黄灯(1),
    红灯(2),
    紫灯(3);


    private Integer code;


    LightTypeEnum(Integer code) {
        this.code = code;
    }


    public Integer getCode() {
        return code;
    }
}
