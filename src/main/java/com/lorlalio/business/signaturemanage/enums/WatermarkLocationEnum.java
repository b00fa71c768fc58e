/*
 * Watermark positions. Each constant carries a code equal to its own name plus a Chinese label,
 * with getters generated by Lombok.
 */
package com.lorlalio.business.signaturemanage.enums;

import lombok.Getter;

/**
 * 签章水印位置枚举
 */
@Getter
public enum WatermarkLocationEnum {

    UPPER_LEFT("UPPER_LEFT", "左上角"),

    UPPER_RIGHT("UPPER_RIGHT", "右上角"),

    LOWER_LEFT("LOWER_LEFT", "左下角"),

    LOWER_RIGHT("LOWER_RIGHT", "右下角"),

    MIDDLE_CENTER("MIDDLE_CENTER", "居中"),

    TILE("TILE", "平铺"),

    FILL("FILL", "填充");

    /**
     * Because code equals name(), valueOf(code) gives back the same constant.
     */
    private final String code;
    private final String description;

    WatermarkLocationEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }
}
