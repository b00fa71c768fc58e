/*
 * Maps nine QR code page positions between a code such as topLeft, a Chinese display name and the
 * enum constant. getByCode resolves a code through a static map filled once when the class
 * initializes.
 */
package com.lorlalio.business.contractbase.enums;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum QRCodePagePositonEnum {
    左上角("topLeft", "左上角"),
    右上角("topRight", "右上角"),
    顶部居中("topCenter", "顶部居中"),
    左侧居中("middleLeft", "左侧中间"),
    右侧中间("middleRight", "右侧中间"),
    页面中心("middleCenter", "页面中心"),
    左下角("bottomLeft", "左下角"),
    右下角("bottomRight", "右下角"),
    底部居中("bottomCenter", "底部居中"),
    ;
    private String positionCode;
    private String positionName;
    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    private QRCodePagePositonEnum(String positionCode, String positionName) {
        this.positionCode = positionCode;
        this.positionName = positionName;
    }

    private static Map<String, QRCodePagePositonEnum> enumMap = new HashMap<>();
    static {
        // Keyed by positionCode, and the merge function keeps the later constant if two codes
        // collide. Since the map is built once, changing a code through setPositionCode afterwards
        // does not change lookups.
        enumMap = EnumSet.allOf(QRCodePagePositonEnum.class).stream().collect(Collectors.toMap(QRCodePagePositonEnum::getPositionCode, Function.identity(), (k1,k2) -> k2));
    }


    public static QRCodePagePositonEnum getByCode(String code) {
        return enumMap.get(code);
    }
}
